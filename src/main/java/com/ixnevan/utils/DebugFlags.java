package com.ixnevan.utils;

public final class DebugFlags
{
  public static boolean debugMode = false;
  /**
   * Shows every seat's name as asterisks.
   */
  public static boolean hideNames = false;
}
