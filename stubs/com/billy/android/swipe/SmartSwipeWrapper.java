// Stands in for SmartSwipeWrapper of the swipe library com.billy.android.swipe, which is not served in the API this code uses.
package com.billy.android.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.billy.android.swipe.consumer.SwipeConsumer;

/**
 * The frame SmartSwipe.wrap puts around a view; its consumer handles the swipes on it.
 */
public class SmartSwipeWrapper extends FrameLayout {
    private final View mContentView;
    private SwipeConsumer mConsumer;

    SmartSwipeWrapper(Context context, View contentView) {
        super(context);
        mContentView = contentView;
    }

    public View getContentView() {
        return mContentView;
    }

    public <T extends SwipeConsumer> T addConsumer(T consumer) {
        mConsumer = consumer;
        consumer.onAttachToWrapper(this);
        return consumer;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mConsumer.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mConsumer.onTouchEvent(ev);
    }
}
