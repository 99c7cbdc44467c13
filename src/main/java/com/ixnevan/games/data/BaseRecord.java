/*
 * Serializable per-record fields with defaults; items stays null until a subclass fills it, and
 * extraJson starts as "{}".
 */
package com.ixnevan.games.data;

import com.ixnevan.object.Card;

import java.io.Serializable;

public class BaseRecord
  implements Serializable
{
  public String code = "";
  public boolean enabled = false;
  public String extraJson = "{}";
  public Card[] items;
  public String label = "";
  public int rank = 0;
  public int state = 0;
  public long timestamp = 0L;
  public String title = "";
}
