/*
 * A bar-shaped picker that exposes the cursor position as a fraction from 0 to 1 along the bar's
 * longer side. Touches arrive through onCursorChanged and are posted as user changes. setDistance
 * clamps its input, posts it as a programmatic value and moves the cursor once the base view is
 * ready. onReady places the cursor from the stored value, so a value set before layout still
 * shows.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.view;

import android.content.Context;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.AbstractColorPickerView;
import com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color.value.RxValue;

public class ColorBarView extends AbstractColorPickerView {

    RxValue distance = new RxValue(this);

    public ColorBarView(Context context) {
        super(context);
    }

    public ColorBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ColorBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RxValue getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        if (distance > 1) {
            distance = 1;
        } else if (distance < 0) {
            distance = 0;
        }
        this.distance.postValue(distance, false);
        if (!isReady()) return;
        // Both coordinates are scaled by the same fraction, and onCursorChanged reads only the one
        // along the longer side. For example, 0.25 on a bar from left 10 to 410 puts x at 110.
        setCursor( region.width()  * distance + region.left,
                   region.height() * distance + region.top  );
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode  = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The default thickness is 30 dp in pixels, for example 90 px at density 3.
        int defaultSize = (int) (30 * getResources().getDisplayMetrics().density);

        // When exactly one side is fixed, the other side is forced to the default thickness. When
        // both or neither are fixed, the specs pass through unchanged.
        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(defaultSize, MeasureSpec.EXACTLY);
        } else if(widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(defaultSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onReady(RectF rect) {
        super.onReady(rect);
        setCursor( region.width()  * distance.getValue() + region.left,
                   region.height() * distance.getValue() + region.top );
        invalidate();
    }

    @Override
    protected void onCursorChanged(float x, float y, RectF rect) {
        float total = rect.width();
        float dx    = x - rect.left;
        // On a bar taller than wide, the fraction is taken along y. For example, height 400, top 0
        // and y 100 give 0.25.
        if (total < rect.height()) {
            total = rect.height();
            dx    = y-rect.top;
        }
        float dd    = dx / total;
        distance.postValue(dd, true);
    }

}
