package com.ixnevan.object;

import java.io.Serializable;

/**
 * Fields every player shares; name is the one shown at the table.
 */
public class UserBase
  implements Serializable
{
  public String avatar = "";
  public long coin = 0L;
  public String name = "";
  /**
   * Session sets this and name to the same value.
   */
  public String username = "";
}
