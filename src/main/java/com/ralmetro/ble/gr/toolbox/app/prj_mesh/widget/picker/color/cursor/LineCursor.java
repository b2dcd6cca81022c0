/*
 * Draws the cursor as a black line across the bar, with a small triangular marker at one end.
 * setView builds the paint and converts the size from dp to pixels. onSizeChanged builds the
 * triangle from that pixel size, and drawCursor places a moved copy of it each frame, so the calls
 * must come in that order.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.cursor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.IColorCursorPainter;

public class LineCursor implements IColorCursorPainter {

    private Paint cursorPaint;
    private Path cursorShape;
    private Path cursorShapeTmp = new Path();
    private float cursorSizeDp;
    private int cursorSizePx;

    public LineCursor(float cursorSizeDp) {
        this.cursorSizeDp = cursorSizeDp;
    }

    @Override
    public void setView(View v) {
        cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursorPaint.setColor(Color.BLACK);
        cursorSizePx = (int) (cursorSizeDp * v.getResources().getDisplayMetrics().density);
        cursorShape = new Path();
        cursorShape.setFillType(Path.FillType.WINDING);
    }

    @Override
    public void onSizeChanged(RectF rect) {
        // The triangle has a base of twice the size along y 0 and its apex one size below. For
        // example, a size of 10 px gives (0,0), (20,0) and (10,10).
        cursorShape.reset();
        cursorShape.moveTo(0, 0);
        cursorShape.lineTo(cursorSizePx * 2, 0);
        cursorShape.lineTo(cursorSizePx, cursorSizePx);
        cursorShape.close();
    }

    @Override
    public void drawCursor(Canvas canvas, float cursorX, float cursorY, RectF rect) {
        // A rect wider than tall is a horizontal bar: the line is vertical at cursorX, and the
        // triangle sits above the top edge with its apex touching the line. Otherwise the line is
        // horizontal at cursorY, and the triangle sits above that line with its apex at the left
        // edge.
        if (rect.width() > rect.height()) {
            canvas.drawLine(cursorX, rect.top, cursorX, rect.bottom, cursorPaint);
            // offset writes into the scratch path and leaves cursorShape as it is, so the shape
            // does not drift further on each frame.
            cursorShape.offset(cursorX - cursorSizePx, rect.top - cursorSizePx, cursorShapeTmp);
            canvas.drawPath(cursorShapeTmp, cursorPaint);
        } else {
            canvas.drawLine(rect.left, cursorY, rect.right, cursorY, cursorPaint);
            cursorShape.offset(rect.left - cursorSizePx, cursorY - cursorSizePx, cursorShapeTmp);
            canvas.drawPath(cursorShapeTmp, cursorPaint);
        }
    }
}
