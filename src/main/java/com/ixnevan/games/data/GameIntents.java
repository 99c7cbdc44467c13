/*
 * Maps a game name to an Intent for its activity, adding single-top and brought-to-front flags.
 */
package com.ixnevan.games.data;

import android.content.Context;
import android.content.Intent;

import com.ixnevan.games.songbai.Domino99Activity;

public final class GameIntents
{
  public static Intent createGameIntent(String game, Context context)
  {
    Intent intent = null;
    // Only "DOMINO99" is matched, compared case-sensitively.
    if (game.equals("DOMINO99")) {
      intent = new Intent(context, Domino99Activity.class);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
    return intent;
  }
}
