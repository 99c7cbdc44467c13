/*
 * Thin wrappers over android.util.Log: log writes at debug level, and both logError forms write at
 * error level, one of them with a stack trace.
 */
package com.ixnevan.utils;

import android.util.Log;

public final class LogUtil
{
  public static void log(String tag, String msg)
  {
    Log.d(tag, msg);
  }
  
  public static void logError(String tag, String msg)
  {
    Log.e(tag, msg);
  }
  
  public static void logError(String tag, String msg, Throwable throwable)
  {
    Log.e(tag, msg, throwable);
  }
}
