/*
 * Draws a picker cursor. The view passes itself, then each region resize, then the cursor position
 * on every draw.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

public interface IColorCursorPainter
{
    void setView(View view);

    void onSizeChanged(RectF region);

    void drawCursor(Canvas canvas, float cursorX, float cursorY, RectF region);

}
