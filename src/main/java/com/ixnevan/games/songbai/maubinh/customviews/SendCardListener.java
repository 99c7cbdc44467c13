/*
 * Declares no methods; CardSendListener.onDrop throws unless PlayerSeat holds one.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

public interface SendCardListener {
}
