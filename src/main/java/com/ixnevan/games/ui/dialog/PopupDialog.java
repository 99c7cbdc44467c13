package com.ixnevan.games.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog built on the given context.
 */
public final class PopupDialog
  extends Dialog
{
  protected PopupDialog(Context context)
  {
    super(context);
  }
}
