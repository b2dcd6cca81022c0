/*
 * Paints a bar whose colour runs from lightness 0 through 0.5 to 1 at the current hue and
 * saturation. The constructor subscribes to both weights. A change only raises a flag and
 * invalidates the host, and the next drawPalette rebuilds the gradient. setView must come before
 * onSizeChanged, which uses the paint. It must also come before any weight change, because the
 * listener calls the host.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.painter;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.ColorUtil;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.IColorPalettePainter;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.value.ColorWeight;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.value.IRxValueListener;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.value.RxValue;

public class HslBarPainter implements IColorPalettePainter, IRxValueListener {
    private ColorWeight hue;
    private ColorWeight saturation;
    private Paint lightnessPaint;
    private RectF rect;
    private View host;

    private boolean needUpdatePaint = false;


    public HslBarPainter(ColorWeight hue, ColorWeight saturation) {
        this.hue = hue;
        this.saturation = saturation;

        hue.addListener(this);
        saturation.addListener(this);
    }


    @Override
    public void setView(View v) {
        host = v;
        lightnessPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    public void onSizeChanged(RectF rect) {
        this.rect = rect;
        setupLightnessPaint();
    }

    private void setupLightnessPaint() {
        int[] colors = new int[3];
        // Lightness is 0 for the first stop, then set to 0.5 and 1.0 for the next two. With no
        // positions array, the three stops are spaced evenly.
        float[] hsl = {hue.getValue(), saturation.getValue(), 0};

        colors[0] = ColorUtil.HSLToColor(hsl);
        hsl[2] = 0.5f;
        colors[1] = ColorUtil.HSLToColor(hsl);
        hsl[2] = 1.0f;
        colors[2] = ColorUtil.HSLToColor(hsl);

        // The gradient runs along the rect's diagonal from top-left to bottom-right, so on a wide,
        // thin bar the colour changes mostly across the width.
        Shader shader = new LinearGradient(rect.left, rect.top, rect.right, rect.bottom, colors, null, Shader.TileMode.CLAMP);

        lightnessPaint.setShader(shader);
    }

    @Override
    public void drawPalette(Canvas canvas, RectF rect) {
        // The flag is cleared before the rebuild, so it only records changes that arrive after
        // this rebuild.
        if (needUpdatePaint) {
            needUpdatePaint = false;
            setupLightnessPaint();
        }
        canvas.drawRect(rect, lightnessPaint);
    }

    @Override
    public void onColorWeightChanged(Object owner, RxValue value, float val, boolean fromUser) {
        needUpdatePaint = true;
        host.invalidate();
    }
}
