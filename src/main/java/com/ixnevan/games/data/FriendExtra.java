/*
 * FriendData with three extra string fields, each starting empty.
 */
package com.ixnevan.games.data;

public final class FriendExtra extends FriendData {
  public String detail = "";
  public String label = "";
  public String value = "";
}
