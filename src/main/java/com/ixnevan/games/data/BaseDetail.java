/*
 * Serializable bag of detail fields whose defaults are false, zero, empty strings, "{}" for
 * extraJson and null bets.
 */
package com.ixnevan.games.data;

import com.ixnevan.object.Card;

import java.io.Serializable;

public class BaseDetail
  implements Serializable
{
  public boolean active = false;
  public Card[] bets = null;
  public int count = 0;
  public String desc = "";
  public long endTime = 0L;
  public String extraJson = "{}";
  public int kind = 0;
  public String name = "";
  public long startTime = 0L;
}
