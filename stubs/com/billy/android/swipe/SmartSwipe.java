// Stands in for SmartSwipe of the swipe library com.billy.android.swipe, which is not served in the API this code uses.
package com.billy.android.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SmartSwipe {

    /**
     * Puts a SmartSwipeWrapper in the view's place in its parent, with the view inside it.
     */
    public static SmartSwipeWrapper wrap(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeViewAt(index);

        SmartSwipeWrapper wrapper = new SmartSwipeWrapper(view.getContext(), view);
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parent.addView(wrapper, index, params);
        return wrapper;
    }
}
