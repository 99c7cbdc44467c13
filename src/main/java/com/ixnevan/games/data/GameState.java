/*
 * Builds a game snapshot from a positional JSON array in two layouts: the plain one, and one
 * selected by the byte-marker constructor that puts a settlement array at index 6 and moves each
 * later element up one index. Both set the ProgressView duration first, build a GameRecord per
 * nested record array, copy the player ids and pass level through setLevel for clamping. A
 * JSONException ends parsing and is logged, leaving the remaining fields at their defaults.
 */
package com.ixnevan.games.data;

import com.ixnevan.customviews.ProgressView;
import com.ixnevan.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;

public final class GameState
  extends BaseGame
{
  /**
   * -1 means no seat was given; it stays so when the seat element is JSON null.
   */
  public int seat = -1;
  
  public GameState() {}
  
  public GameState(JSONArray array)
  {
    try
    {
      this.ready = array.getInt(0) == 1;
      // Static call made before any field is parsed, so the duration is set even when later
      // parsing fails.
      ProgressView.setDuration(array.getInt(1));
      this.startTime = array.getLong(2);
      this.endTime = array.getLong(3);
      this.bet = array.getLong(4);
      this.pot = array.getLong(5);
      // The nested array's length fixes the records size, and each element must itself be a JSON
      // array.
      this.records = new GameRecord[array.getJSONArray(6).length()];
      int i = 0;
      while (i < this.records.length)
      {
        this.records[i] = new GameRecord(array.getJSONArray(6).getJSONArray(i));
        i += 1;
      }
      this.playerIds = new long[array.getJSONArray(7).length()];
      i = 0;
      while (i < this.playerIds.length)
      {
        this.playerIds[i] = array.getJSONArray(7).getLong(i);
        i += 1;
      }
      // A JSON null message leaves message as "".
      if (!array.isNull(8)) {
        this.message = array.getString(8);
      }
      setLevel(array.getInt(9));
      this.mode = array.getInt(10);
      if (!array.isNull(11)) {
        this.seat = array.getInt(11);
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      LogUtil.logError(getClass().getName(), "Error:" + e.getMessage());
    }
  }
  
  /**
   * The marker's value is not read; it only selects this overload, where index 6 is settlement
   * detail and the rest shift: records 7, player ids 8, message 9, level 10, mode 11, seat 12.
   */
  public GameState(JSONArray array, byte marker)
  {
    try
    {
      this.ready = array.getInt(0) == 1;
      ProgressView.setDuration(array.getInt(1));
      this.startTime = array.getLong(2);
      this.endTime = array.getLong(3);
      this.bet = array.getLong(4);
      this.pot = array.getLong(5);
      this.detail = new SettlementInfo(array.getJSONArray(6));
      this.records = new GameRecord[array.getJSONArray(7).length()];
      int i = 0;
      while (i < this.records.length)
      {
        this.records[i] = new GameRecord(array.getJSONArray(7).getJSONArray(i));
        i += 1;
      }
      this.playerIds = new long[array.getJSONArray(8).length()];
      i = 0;
      while (i < this.playerIds.length)
      {
        this.playerIds[i] = array.getJSONArray(8).getLong(i);
        i += 1;
      }
      if (!array.isNull(9)) {
        this.message = array.getString(9);
      }
      setLevel(array.getInt(10));
      this.mode = array.getInt(11);
      if (!array.isNull(12)) {
        this.seat = array.getInt(12);
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      LogUtil.logError(getClass().getName(), "Error:" + e.getMessage());
    }
  }
}
