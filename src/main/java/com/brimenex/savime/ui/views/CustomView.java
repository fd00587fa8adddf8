/*
 * View that, on each draw, paints a fixed green square 200 pixels on a side, from (100,100) to
 * (300,300) in the view's own coordinates.
 */
package com.brimenex.savime.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class CustomView extends View {

  private Rect rectangle;
  private Paint paint;

  public CustomView(Context context) {
    super(context);

    rectangle = new Rect(100, 100, 300, 300);

    paint = new Paint();
    paint.setColor(Color.GREEN);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    canvas.drawRect(rectangle, paint);

  }
}
