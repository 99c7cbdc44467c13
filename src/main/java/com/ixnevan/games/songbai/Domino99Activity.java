package com.ixnevan.games.songbai;

/**
 * The betting table of the game "DOMINO99".
 */
public class Domino99Activity extends BaiToActivity {

	/**
	 * No-argument, so Android can create it; it fixes the game code.
	 */
	public Domino99Activity() {
		super("DOMINO99");
	}
}
