/*
 * Links one circle view and one bar view into an HSL picker. The circle's angle drives hue and its
 * distance drives saturation, while the bar's distance drives lightness. Each component is a
 * ColorWeight bound to a view value. The wheel painter receives lightness, and the bar painter
 * receives hue and saturation.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color;

import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.cursor.CircleCursor;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.cursor.LineCursor;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.painter.HslBarPainter;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.painter.HslWheelPainter;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.value.ColorWeight;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.view.ColorBarView;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.view.ColorCircleView;

public class HslPickerHolder
{
    public ColorCircleView circleView;
    public ColorBarView barView;

    public ColorWeight hue;
    public ColorWeight saturation;
    public ColorWeight lightness;

    public HslPickerHolder()
    {
    }

    /**
     * Each view must be of the cast type, or a ClassCastException is thrown. A missing id yields
     * null, which then fails inside the second attach.
     */
    public void attach(ViewGroup viewGroup, @IdRes int circleViewId, @IdRes int barViewId)
    {
        attach(
                (ColorCircleView) viewGroup.findViewById(circleViewId),
                (ColorBarView) viewGroup.findViewById(barViewId)
        );
    }

    public void attach(ColorCircleView circleView, ColorBarView barView)
    {
        this.circleView = circleView;
        this.barView = barView;

        lightness = new ColorWeight(2).bindTo(barView.getDistance());
        hue = new ColorWeight(0).bindTo(circleView.getAngle());
        saturation = new ColorWeight(1).bindTo(circleView.getDistance());

        // Each attach call installs new painters and cursors, replacing any set before.
        circleView.setPalettePainter(new HslWheelPainter(lightness));
        circleView.setCursorPainter(new CircleCursor(5));

        barView.setPalettePainter(new HslBarPainter(hue, saturation));
        barView.setCursorPainter(new LineCursor(5.0f));

    }

    /**
     * The setters use the views stored by attach, so they throw if attach has not run.
     */
    public void setColor(float h, float s, float l)
    {
        circleView.setAngle(h);
        circleView.setDistance(s);
        barView.setDistance(l);
    }

    public void setHue(float h)
    {
        circleView.setAngle(h);
    }

    public void setSaturation(float s)
    {
        circleView.setDistance(s);
    }

    public void setLightness(float l)
    {
        barView.setDistance(l);
    }


}
