/*
 * Paints a hue and saturation wheel for one lightness: a sweep of fully saturated hues, with a
 * gray layer on top that is opaque at the centre and fades to clear at the edge. onSizeChanged
 * takes the centre and radius from the rect's smaller side and builds both shaders. A lightness
 * change rebuilds the shaders and invalidates the host. setView must run first, because the
 * listener and the setup use the host and the paints. ready stays false, and no shader is built,
 * until a rect with a positive radius arrives.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.View;

import androidx.annotation.NonNull;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.ColorUtil;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.IColorPalettePainter;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.value.ColorWeight;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.value.RxValue;

public class HslWheelPainter implements IColorPalettePainter {

    private ColorWeight lightness;

    private float centerX;
    private float centerY;
    private float radius;
    private Paint huePaint;
    private Paint saturationPaint;
    private View host;
    private boolean ready = false;

    public HslWheelPainter(@NonNull ColorWeight lightness) {
        this.lightness = lightness;

        lightness.addListener((owner, value, val, fromUser) -> {
            setupHuePaint();
            host.invalidate();
        });
    }

    @Override
    public void setView(View v) {
        host = v;
        huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onSizeChanged(RectF rect) {
        // The radius is half the smaller side. For example, a 300 by 200 rect gives 100.
        radius = rect.width();
        if (radius > rect.height()) {
            radius = rect.height();
        }
        radius /= 2.0f;
        // An empty rect sets ready false. No shader is built until a usable size arrives, since
        // RadialGradient rejects a radius of zero or less.
        if (radius <= 0) {
            ready = false;
            return;
        }
        centerX = rect.centerX();
        centerY = rect.centerY();
        ready = true;

        setupHuePaint();
    }

    private void setupHuePaint() {
        if (!ready) {
            return;
        }
        final int COLOR_CNT = 6;
        int[] colors = new int[COLOR_CNT + 1];

        float[] hsl = new float[3];
        hsl[1] = 1.0f;
        hsl[2] = lightness.getValue();

        // There are six hues, stepping down by 60 degrees: 360, 300, 240, 180, 120, 60. Since the
        // sweep runs clockwise from the right, hue falls clockwise and rises counterclockwise on
        // screen.
        for (int i = 0; i < COLOR_CNT; i++) {
            hsl[0] = 360.0f - i * 360.0f / COLOR_CNT;
            colors[i] = ColorUtil.HSLToColor(hsl);
        }
        // The seventh stop repeats the first, so the sweep closes at 0 degrees without a seam.
        colors[COLOR_CNT] = colors[0];

        // Hue paint
        Shader hueShader = new SweepGradient(centerX, centerY, colors, null);
        huePaint.setShader(hueShader);

        // saturation paint
        int gray = (int) (hsl[2] * 255);
        int centerColor = Color.argb(255, gray, gray, gray);
        int edgeColor = Color.argb(0, gray, gray, gray);
        Shader saturationShader = new RadialGradient(centerX, centerY, radius, centerColor, edgeColor, Shader.TileMode.CLAMP);

        saturationPaint.setShader(saturationShader);
    }

    @Override
    public void drawPalette(Canvas canvas, RectF rect) {
        // The hue circle is drawn first, so the gray layer blends over it and pulls the colours
        // toward gray nearer the centre.
        canvas.drawCircle(centerX, centerY, radius, huePaint);
        canvas.drawCircle(centerX, centerY, radius, saturationPaint);
    }
}
