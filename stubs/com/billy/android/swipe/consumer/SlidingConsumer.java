// Stands in for SlidingConsumer of the swipe library com.billy.android.swipe, which is not served in the API this code uses.
package com.billy.android.swipe.consumer;

import android.animation.ValueAnimator;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.billy.android.swipe.SmartSwipeWrapper;

/**
 * Dragging the wrapped view sideways slides it over the drawer view, which lies behind it, by at
 * most the drawer's width. Released past half of that width it slides open, else back closed.
 */
public class SlidingConsumer extends SwipeConsumer {
    private View mDrawerView;
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mDownOffset;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    @Override
    public void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        super.onAttachToWrapper(wrapper);
        mTouchSlop = ViewConfiguration.get(wrapper.getContext()).getScaledTouchSlop();
    }

    /**
     * Moves the view from its parent into the wrapper, behind the wrapped view; it is shown on the
     * side the wrapped view uncovers.
     */
    public SlidingConsumer setHorizontalDrawerView(View drawerView) {
        mDrawerView = drawerView;
        ((ViewGroup) drawerView.getParent()).removeView(drawerView);
        drawerView.setVisibility(View.INVISIBLE);
        mWrapper.addView(drawerView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startDragIfHorizontal(ev);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || startDragIfHorizontal(ev)) {
                    setOffset(mDownOffset + ev.getX() - mDownX);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    settle();
                }
                break;
        }
        return true;
    }

    private void onDown(MotionEvent ev) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownOffset = mWrapper.getContentView().getTranslationX();
        mDragging = false;
    }

    private boolean startDragIfHorizontal(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        // Twice the slop: a child that drags sideways itself (a SeekBar) claims the gesture at the
        // slop, so the wrapper is no longer asked.
        if (Math.abs(dx) > 2 * mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
            mDownX = ev.getX();
            mWrapper.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    private void setOffset(float offset) {
        int width = mDrawerView.getWidth();
        offset = Math.max(-width, Math.min(width, offset));
        mWrapper.getContentView().setTranslationX(offset);
        // The drawer lies at the right; dragged to the right, the wrapped view uncovers the left.
        mDrawerView.setTranslationX(offset > 0 ? width - mWrapper.getWidth() : 0);
        mDrawerView.setVisibility(offset == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void settle() {
        float from = mWrapper.getContentView().getTranslationX();
        float half = mDrawerView.getWidth() / 2f;
        float to = Math.abs(from) > half ? Math.signum(from) * mDrawerView.getWidth() : 0;
        mAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator.addUpdateListener(animation -> setOffset((float) animation.getAnimatedValue()));
        mAnimator.start();
    }
}
