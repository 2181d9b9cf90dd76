/*
 * Draws a frames-per-second readout in a black box at the top-right corner of the canvas. tick
 * must be called once per drawn frame: it counts calls within the current wall-clock second, and
 * when the second changes it publishes that count as lastFPS before rendering, so the shown value
 * lags by up to one second.
 */
package com.renrirex.framework2d.classes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.renrirex.framework2d.implementation.Main;

public class FPS {
    //FPS
    private int counter;
    private int second;
    private int lastFPS;
    // Draw
    private final Rect drawRect;
    private final Paint paint;
    private final Paint paintText;

    public FPS(){
        int drawRectWidth = 80;
        int drawRectHeight = 30;
        drawRect = new Rect(Main.CANVAS_WIDTH - drawRectWidth, 0, Main.CANVAS_WIDTH, drawRectHeight);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paintText = new Paint();
        paintText.setColor(Color.WHITE);
        paintText.setTextSize(20);
        counter = 1;
        second = (int) (System.currentTimeMillis() / 1000L);
        lastFPS = 0;
    }

    public void tick(Canvas canvas) {
        int currentSecond = (int) (System.currentTimeMillis() / 1000L);
        if (currentSecond == second) {
            counter++;
        } else {
            lastFPS = counter;
            // Restarts at 1 because this tick is the first frame of the new second.
            counter = 1;
            second = currentSecond;
        }
        render(canvas);
    }

    public void render(Canvas canvas) {
        canvas.drawRect(drawRect, paint);
        // The text starts 8 pixels in from the box's left edge, and its baseline is bottom / 2 +
        // 5, which is 20 for the 30-pixel box.
        canvas.drawText("FPS:" + lastFPS, drawRect.left + 8, drawRect.bottom / 2 + 5, paintText);
    }
}
