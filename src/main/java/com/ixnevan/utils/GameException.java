/*
 * A checked exception that carries only a message; DropTarget.onDrop may throw it.
 */
package com.ixnevan.utils;

public class GameException
  extends Exception
{
  public GameException(String message)
  {
    super(message);
  }
}
