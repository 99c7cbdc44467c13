/*
 * Settlement detail parsed from a positional JSON array and stored in GameState.detail by the
 * detailed layout.
 */
package com.ixnevan.games.data;

import com.ixnevan.object.Card;

import org.json.JSONArray;
import org.json.JSONException;

public final class SettlementInfo
  extends BaseDetail
{
  public int score = 0;
  public String summary;
  
  public SettlementInfo(JSONArray array)
  {
    try
    {
      // Layout: 0 active, 1 start, 2 end, 3 kind, 4 name; when active, 5 count, 6 desc, 7 card
      // arrays, 8 score, 9 summary; index 10, extraJson, is read in both cases.
      this.active = array.getBoolean(0);
      this.startTime = array.getLong(1);
      this.endTime = array.getLong(2);
      this.kind = array.getInt(3);
      this.name = array.getString(4);
      if (this.active)
      {
        this.count = array.getInt(5);
        this.desc = array.getString(6);
        this.bets = new Card[array.getJSONArray(7).length()];
        int i = 0;
        while (i < this.bets.length)
        {
          this.bets[i] = new Card(array.getJSONArray(7).getJSONArray(i));
          i += 1;
        }
        this.score = array.getInt(8);
        this.summary = array.getString(9);
      }
      this.extraJson = array.getString(10);
    }
    catch (JSONException e)
    {
      // extraJson falls back to "{}"; bets stays null if the error came before index 7 was read.
      this.extraJson = "{}";
      e.printStackTrace();
    }
  }
}
