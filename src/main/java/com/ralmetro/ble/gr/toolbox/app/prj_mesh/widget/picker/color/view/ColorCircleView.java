/*
 * A circular picker that reports the cursor as an angle in degrees and a distance from the centre
 * as a fraction of the radius. onUpdateRegion takes the centre and radius from the draw region and
 * shrinks the touch area to the circle's bounding square. onClampCursor pulls a point outside the
 * circle back to its edge. onCursorChanged turns the point into polar values and posts them as
 * user changes. setAngle, setDistance and onReady place the cursor through updateCursor, which
 * does nothing until the base view is ready.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.view;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.AbstractColorPickerView;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.value.RxValue;

public class ColorCircleView extends AbstractColorPickerView {

    RxValue angle    = new RxValue(this);
    RxValue distance = new RxValue(this);

    private float centerX;
    private float centerY;
    private float radius;

    public ColorCircleView(Context context) {
        super(context);
    }

    public ColorCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ColorCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RxValue getAngle() {
        return angle;
    }

    public RxValue getDistance() {
        return distance;
    }

    public void setAngle(float angle) {
        // Out-of-range angles reset to 0 instead of wrapping. For example, 370 becomes 0; 360, which
        // a touch can give too, stays.
        if (angle > 360 || angle < 0) {
            angle = 0;
        }
        this.angle.postValue(angle, false);
        updateCursor();
    }

    public void setDistance(float distance) {
        if (distance > 1) {
            distance = 1;
        } else if (distance < 0) {
            distance = 0;
        }
        this.distance.postValue(distance, false);
        updateCursor();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode  = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width      = MeasureSpec.getSize(widthMeasureSpec);
        int height     = MeasureSpec.getSize(heightMeasureSpec);

        // When only the width is fixed, the height becomes half the width. When only the height is
        // fixed, the width matches it. For example, a fixed width of 600 gives a height of 300, so
        // the radius, from the smaller side, is 150.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.EXACTLY);
        } else if(widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onCursorChanged(float x, float y, RectF rect) {
        float dx    = x - centerX;
        float dy    = y - centerY;
        // The distance is a fraction of the radius. For example, a point 75 px from the centre
        // with a radius of 150 gives 0.5.
        float   r   = (float) (Math.sqrt(dx * dx + dy * dy) / radius);
        // The angle runs counterclockwise on screen from the right, from 0 to 360. A point right
        // of the centre gives 360, above gives 90, left gives 180 and below gives 270.
        float   ang = (float) (Math.atan2(dy, -dx) / Math.PI * 180) + 180;

        // The angle is posted before the distance, so an angle listener that reads the distance
        // still sees the previous value.
        angle.postValue(ang, true);
        distance.postValue(r, true);
        Log.d("+++++", "onCursorChanged() called with: ang = [" + ang + "], r = [" + r + "]");
    }

    @Override
    protected void onClampCursor(float[] cursorXY, RectF rect) {
        float dx = cursorXY[0] - centerX;
        float dy = cursorXY[1] - centerY;
        float r  = (float)Math.sqrt(dx * dx + dy * dy);
        // This scales the offset back to the radius and keeps its direction. For example, with
        // radius 100, an offset of (120, 160), at distance 200, becomes (60, 80). Points inside
        // the circle keep their position.
        if (r > radius) {
            dx *= radius / r;
            dy *= radius / r;
        }
        cursorXY[0] = centerX + dx;
        cursorXY[1] = centerY + dy;
    }

    @Override
    protected void onReady(RectF rect) {
        super.onReady(rect);
        updateCursor();
    }

    @Override
    protected void onUpdateRegion(RectF touchableRegion, RectF drawRegion) {
        this.centerX = drawRegion.centerX();
        this.centerY = drawRegion.centerY();
        this.radius  = drawRegion.width();
        if (radius > drawRegion.height()) {
            radius = drawRegion.height();
        }
        radius *= 0.5f;
        // The touchable region is the square around the circle. On a 600 by 300 draw region it
        // covers only the middle 300 by 300.
        touchableRegion.left   = centerX - radius;
        touchableRegion.right  = centerX + radius;
        touchableRegion.top    = centerY - radius;
        touchableRegion.bottom = centerY + radius;
    }

    protected void updateCursor() {
        if (!isReady()) return;
        float r        = distance.getValue();
        double a       = angle.getValue() * Math.PI / 180;
        // The sine is negated because screen y grows downward, which reverses the conversion in
        // onCursorChanged. For example, angle 90 at distance 1 with radius 150 puts the cursor 150
        // px above the centre.
        float dy = - (float) (Math.sin(a) * r);
        float dx = (float) (Math.cos(a) * r);
        setCursor( centerX + dx * radius,
                   centerY + dy * radius );
        invalidate();
    }
}
