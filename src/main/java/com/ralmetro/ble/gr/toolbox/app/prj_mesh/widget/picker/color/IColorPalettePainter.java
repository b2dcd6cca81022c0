/*
 * Draws a picker palette into the region. The view passes itself and reports every region resize.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

public interface IColorPalettePainter
{
    void setView(View view);

    void onSizeChanged(RectF dstRect);

    void drawPalette(Canvas canvas, RectF dstRect);
}
