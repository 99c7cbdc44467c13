/*
 * Declares no methods; the card controller only checks whether it holds an instance of this
 * interface.
 */
package com.ixnevan.games.songbai.cangkulan.customviews;

public interface CenterCardCallback {
}
