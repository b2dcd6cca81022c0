/*
 * A ViewPager whose swipe paging can be switched off at run time. While the flag is false, both
 * touch hooks return false without calling the superclass, so the pager neither takes touches from
 * its children nor pages on drags. Setting it back to true restores normal paging.
 */
package com.ralmetro.ble.gr.toolbox.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerSlide extends ViewPager {
    private boolean isSlide = true;

    public ViewPagerSlide(@NonNull Context context) {
        super(context);
    }

    public ViewPagerSlide(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is read on every event, so a change applies from the next touch.
     */
    public void setSlide(boolean isSlide) {
        this.isSlide = isSlide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isSlide) {
            return isSlide;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isSlide) {
            return isSlide;
        }
        return super.onTouchEvent(ev);
    }
}
