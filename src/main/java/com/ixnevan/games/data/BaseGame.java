/*
 * Serializable game snapshot whose public fields are filled by subclasses; level is the one field
 * written through a setter, which clamps it.
 */
package com.ixnevan.games.data;

import java.io.Serializable;

public class BaseGame
  implements Serializable
{
  public BaseDetail detail = null;
  public long endTime = 0L;
  public int level = 0;
  public String message = "";
  public long[] playerIds;
  public int mode = 0;
  public String extraInfo = "";
  public BaseRecord[] records;
  public boolean ready = false;
  public String note = "";
  public int phase = 0;
  public long pot;
  public long startTime = 0L;
  public long bet = 0L;
  public String tag = "";
  
  public final void setLevel(int level)
  {
    this.level = level;
    // Clamps level to 0..30: 45 becomes 30, -3 becomes 0 and 12 stays 12.
    this.level = Math.min(30, this.level);
    this.level = Math.max(0, this.level);
  }
}
