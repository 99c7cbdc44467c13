/*
 * User entry built from either a positional JSON array or a keyed JSON object, adding alias,
 * badge, badge color and status to the inherited user fields.
 */
package com.ixnevan.games.data;

import com.ixnevan.object.UserBase;
import com.ixnevan.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendData
  extends UserBase
{
  public String alias = "";
  public String badge = "";
  public String badgeColor = "";
  public int status = -1;
  
  public FriendData() {}
  
  public FriendData(JSONArray array)
  {
    // Array layout: 0 username, 1 alias, 2 coin, 4 avatar, 5 status, then 6 badge and 7 badge
    // color only when status is 1; index 3 is not read. A JSONException stops parsing where it
    // occurs and is logged, leaving later fields at their defaults.
    try
    {
      this.username = array.getString(0);
      this.alias = array.getString(1);
      try
      {
        this.coin = array.getLong(2);
      }
      catch (Exception exception)
      {
        // fall back to the string value without its last two characters
        String str = array.getString(2);
        // For "150000.0" the substring is "150000", which parses to 150000.
        this.coin = Long.parseLong(str.substring(0, str.length() - 2));
      }
      this.avatar = array.getString(4);
      this.status = array.getInt(5);
      if (this.status == 1)
      {
        this.badge = array.getString(6);
        this.badgeColor = array.getString(7);
      }
    }
    catch (JSONException e)
    {
      LogUtil.logError(getClass().getName(), "Erorr@FriendData:" + e.getMessage(), e);
    }
  }
  
  public FriendData(JSONObject object)
    throws JSONException
  {
    // Object form reads only the username, ncoin and avatar keys and passes a JSONException for a
    // missing key on to the caller; alias and status are reset to their defaults.
    this.username = object.getString("username");
    this.alias = "";
    this.coin = object.getLong("ncoin");
    this.avatar = object.getString("avatar");
    this.status = -1;
    if (this.status == 1)
    {
      this.badge = "";
      this.badgeColor = "";
    }
  }
}
