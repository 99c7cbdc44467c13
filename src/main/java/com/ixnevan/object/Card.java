package com.ixnevan.object;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.Serializable;

/**
 * One playing card sent as a positional array [number, index]: number 2 to 14 with the ace 14,
 * index the suit 0 to 3.
 */
public class Card
  implements Serializable
{
  private final int number;
  private final int index;
  
  public Card(JSONArray array)
    throws JSONException
  {
    // Reads the number first, then the suit. A shorter array throws JSONException.
    this.number = array.getInt(0);
    this.index = array.getInt(1);
  }
  
  public final int getNumber()
  {
    return this.number;
  }
  
  public final int getIndex()
  {
    return this.index;
  }
  
  @Override
  public String toString()
  {
    // For example, [14, 0] gives 14_0. Cards are looked up by this key.
    return this.number + "_" + this.index;
  }
}
