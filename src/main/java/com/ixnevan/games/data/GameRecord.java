/*
 * Parses one positional JSON array into record fields; GameState builds one per element of its
 * records array.
 */
package com.ixnevan.games.data;

import com.ixnevan.object.Card;

import org.json.JSONArray;
import org.json.JSONException;

public final class GameRecord
  extends BaseRecord
{
  public GameRecord(JSONArray array)
  {
    try
    {
      // Layout: 0 title, 1 enabled, 2 timestamp, 3 state, 4 code; when enabled, 5 rank, 6 label
      // and, if the array has at least eight elements, 7 a list of card arrays; 8 extraJson.
      this.title = array.getString(0);
      this.enabled = array.getBoolean(1);
      this.timestamp = array.getLong(2);
      this.state = array.getInt(3);
      this.code = array.getString(4);
      if (this.enabled)
      {
        this.rank = array.getInt(5);
        this.label = array.getString(6);
        if (array.length() >= 8)
        {
          JSONArray cards = array.getJSONArray(7);
          this.items = new Card[cards.length()];
          int i = 0;
          while (i < this.items.length)
          {
            this.items[i] = new Card(cards.getJSONArray(i));
            i += 1;
          }
        }
      }
      this.extraJson = array.getString(8);
    }
    catch (JSONException e)
    {
      // On a JSON error extraJson goes back to "{}", while fields read before the failure keep
      // their values.
      this.extraJson = "{}";
      e.printStackTrace();
    }
  }
}
