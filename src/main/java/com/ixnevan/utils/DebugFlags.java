package com.ixnevan.utils;

/**
 * Static and mutable, so anything that sets it must restore it.
 */
public final class DebugFlags
{
  /**
   * Shows every seat's name as asterisks.
   */
  public static boolean hideNames = false;
}
