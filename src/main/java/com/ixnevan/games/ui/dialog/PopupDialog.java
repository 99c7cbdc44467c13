package com.ixnevan.games.ui.dialog;

import android.app.Dialog;

/**
 * Dialog built with a null context.
 */
public final class PopupDialog
  extends Dialog
{
  protected PopupDialog()
  {
    super(null);
  }
}
