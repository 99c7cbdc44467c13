/*
 * Marker interface taken by PageBuilder.setCallback; it declares no methods.
 */
package com.ixnevan.games.ui.dialog;

public interface PageCallback
{
}
