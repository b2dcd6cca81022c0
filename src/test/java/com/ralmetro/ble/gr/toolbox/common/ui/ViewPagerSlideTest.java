/*
 * Checks that ViewPagerSlide ignores swipes while setSlide(false) is in force and follows them
 * again after setSlide(true). The test attaches a two-page pager to an activity window and idles
 * the main looper so the pages get built. It then uses the scroll offset reached in the middle of
 * a drag, as returned by swipe, as its measure.
 */
package com.ralmetro.ble.gr.toolbox.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerSlideTest {

    // drags from x=90 to x=10 across a 100 px wide pager and returns how far it scrolled
    private static int swipe(ViewPagerSlide pager) {
        // All events share one down time so they form a single gesture; their event times step by
        // 10 ms.
        long t = SystemClock.uptimeMillis();
        float x = 90;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        // Eight 10 px steps take x from 90 to 10, 80 px in all, which is well past the usual touch
        // slop.
        for (int i = 1; i <= 8; i++) {
            x -= 10;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 50, 0));
        }
        // The offset is read before ACTION_UP, because after release the pager settles toward a
        // page and the offset would no longer show the drag.
        int scrolled = pager.getScrollX();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 50, 0));
        return scrolled;
    }

    @Test
    public void swipesAreRefusedWhenSlideIsOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPagerSlide pager = new ViewPagerSlide(activity);
        // Two pages give the pager room to scroll right; with a single page a swipe would move
        // nothing even with sliding on.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison matches view to key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
        });
        // the pager builds its pages only once attached to a window
        activity.setContentView(pager, new ViewGroup.LayoutParams(100, 100));
        // Runs the queued layout and page-population work so the pages exist before the swipes.
        shadowOf(Looper.getMainLooper()).idle();

        pager.setSlide(false);
        assertEquals(0, swipe(pager));
        // A refused swipe must also leave the current page unchanged.
        assertEquals(0, pager.getCurrentItem());

        pager.setSlide(true);
        // The refused swipe left the pager on page 0, so a nonzero offset here shows that this
        // drag moved it.
        assertNotEquals(0, swipe(pager));
    }
}
