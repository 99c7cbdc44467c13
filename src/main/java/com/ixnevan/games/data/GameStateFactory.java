/*
 * Picks the GameState layout for a game: for "DOMINO99", withDetail selects the settlement-bearing
 * constructor, and other names return null.
 */
package com.ixnevan.games.data;

import org.json.JSONArray;

public final class GameStateFactory
{
  public static BaseGame parseGame(JSONArray array, boolean withDetail, String game)
  {
    GameState state;
    if (game.equals("DOMINO99"))
    {
      state = withDetail ? new GameState(array, (byte)0) : new GameState(array);
    }
    else
    {
      state = null;
    }
    return state;
  }
}
