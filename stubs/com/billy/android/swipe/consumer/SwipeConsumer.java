// Stands in for SwipeConsumer of the swipe library com.billy.android.swipe, which is not served in the API this code uses.
package com.billy.android.swipe.consumer;

import android.view.MotionEvent;

import com.billy.android.swipe.SmartSwipeWrapper;

/**
 * Handles the touches of the wrapper it is added to.
 */
public abstract class SwipeConsumer {
    protected SmartSwipeWrapper mWrapper;

    public void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        mWrapper = wrapper;
    }

    public abstract boolean onInterceptTouchEvent(MotionEvent ev);

    public abstract boolean onTouchEvent(MotionEvent ev);
}
