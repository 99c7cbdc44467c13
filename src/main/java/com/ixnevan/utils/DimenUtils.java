package com.ixnevan.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public final class DimenUtils
{
  public static int getPixelSize(Context context, int res)
  {
    return context.getResources().getDimensionPixelSize(res);
  }
  
  public static int dpToPx(Context context, int dp)
  {
    // Truncates toward zero. For example, 481dp at density 1.5 gives 721px.
    return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
  }
  
  /**
   * Shrinks the view to fit the 480dp table width into the screen width; it never enlarges it.
   */
  public static void scaleViews(View view)
  {
    Context context = view.getContext();
    // For example, a 360px screen at density 1.0 gives 360 / 480 = 0.75, while 1080px at density
    // 2.0 gives 1.125, capped to 1.
    float scale = Math.min(1.0F, (float)context.getResources().getDisplayMetrics().widthPixels / dpToPx(context, 480));
    view.setScaleX(scale);
    view.setScaleY(scale);
  }
}
