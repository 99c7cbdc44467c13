package com.ixnevan.us;

import android.app.Application;
import android.graphics.Typeface;

/**
 * Holds the typeface that the game's labels share.
 */
public class MyApplication
  extends Application
{
  /**
   * Null until onCreate runs, so read it only after the application is created.
   */
  public static Typeface typeface;
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    typeface = Typeface.create("sans-serif", Typeface.BOLD);
  }
}
