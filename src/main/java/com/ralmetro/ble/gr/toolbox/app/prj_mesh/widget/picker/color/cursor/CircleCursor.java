/*
 * Draws the picker cursor as a black, 2-pixel stroked circle centred on the cursor point. setView
 * must run before drawCursor, because it builds the paint and turns the dp radius into pixels. A
 * size change needs no work.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.cursor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.IColorCursorPainter;

public class CircleCursor implements IColorCursorPainter {
    private Paint cursorPaint;
    private float radiusDp;
    private int radiusPx;

    public CircleCursor(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    @Override
    public void setView(View v) {
        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursorPaint.setColor(Color.BLACK);
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(2);
        // The cast truncates toward zero. For example, 6 dp at density 2.75 is 16.5, stored as 16
        // px.
        radiusPx = (int) (radiusDp * v.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onSizeChanged(RectF rect) {

    }

    @Override
    public void drawCursor(Canvas canvas, float cursorX, float cursorY, RectF rect) {
        canvas.drawCircle(cursorX, cursorY, radiusPx, cursorPaint);
    }
}
