/*
 * Declares no methods; MauBinhUserCard keeps one in callback, possibly null.
 */
package com.ixnevan.games.songbai.maubinh.customviews;

public interface UserCardCallback {
}
