/*
 * Hosts child views on a pannable, pinch-zoomable canvas and draws red lines between linked pairs
 * of those views. The drawing code and the touch code share one transform, made of
 * translateX/translateY and scale. dispatchDraw applies it as screen = translate + scale ×
 * content, and dispatchTouchEvent applies its inverse before children see an event. One-finger
 * drags and the ScaleListener's pinches both rewrite that transform and invalidate. setScreenFit
 * defers a fit-to-children computation to the next draw. recycleViewAndLink moves views and
 * ViewLink objects into pools, and createView and createLink hand them back out, so a diagram can
 * be rebuilt without inflating again.
 */
package com.ralmetro.ble.libuihelper.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;

/**
 * A generic layout which supports scale and drag
 */
@SuppressWarnings({"WeakerAccess", "UnusedReturnValue"})
public class ScaleLayout extends FrameLayout {
    // Line paint, created on first use in drawViewLink and then reused for every later frame.
    Paint pp = null;
    // Pairs drawn as lines on each frame. createLink does not add to this list, so a link appears
    // only after the caller adds it here.
    public final ArrayList<ViewLink> links = new ArrayList<>();
    // Scratch rectangles reused on every draw and fit, so that no objects are allocated while
    // drawing.
    final Rect hitRect = new Rect();
    final Rect srcRect = new Rect();
    final Rect dstRect = new Rect();

    private ScaleGestureDetector scaleDetector;
    private boolean dragging = false;
    // Together with translateX and translateY, maps a content point p to screen point translate +
    // scale × p. Pinching keeps scale in [0.1, 5], but setScreenTransform and doFitScreen do not
    // clamp it.
    private float scale = 1;
    private float translateX;
    private float translateY;
    // Raw screen coordinates of the gesture's anchor. They are reset at the drag start, so motion
    // within the touch slop is not applied.
    private float downX;
    private float downY;
    // Translation captured when a drag begins. Each move sets the translation to this value plus
    // the offset from the anchor, not adding up per-event deltas.
    private float downTransX;
    private float downTransY;
    private int touchSlop;
    private int activePointerId;
    private boolean fitScreenRequest;
    private int fitScreenPadding;

    // Keep the views after reset view
    private final ArrayList<ViewLink> linkPool = new ArrayList<>();
    private final ArrayList<View> viewPool = new ArrayList<>();

    // Each constructor builds the pinch detector and reads the platform touch slop that separates
    // a tap from a drag.
    public ScaleLayout(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public ScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public ScaleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The fit runs here, not in setScreenFit, because only at draw time are the children laid
        // out and this layout's width and height known.
        if (fitScreenRequest) {
            fitScreenRequest = false;
            doFitScreen();
        }
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale);
        // Lines are drawn after the transform and before the children, so they move with the
        // content and sit underneath the views.
        drawViewLink(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawViewLink(Canvas canvas) {
        if (pp == null) {
            pp = new Paint();
            pp.setColor(Color.RED);
            pp.setStrokeWidth(5);
        }
        // getHitRect reports rectangles in this layout's content coordinates, so src and dst
        // should be direct children for the line ends to land on them.
        for (ViewLink link : links) {
            link.src.getHitRect(srcRect);
            int sCX = srcRect.centerX();
            int sCY = srcRect.centerY();
            link.dst.getHitRect(dstRect);
            int dCX = dstRect.centerX();
            int dCY = dstRect.centerY();

            int sx = sCX;
            int sy = sCY;
            int dx = dCX;
            int dy = dCY;
            // Each end is pulled to the edge of its rectangle that faces the other view's centre.
            // Example: src (0,0,100,50) and dst centred at (300,25) give sx=100; dCY lies within
            // the top-bottom span and sx is no longer the centre, so sy stays 25, the middle of
            // the right edge.
            if (dCX < srcRect.left) {
                sx = srcRect.left;
            } else if (dCX > srcRect.right) {
                sx = srcRect.right;
            }
            if (dCY < srcRect.top) {
                sy = srcRect.top;
            } else if (dCY > srcRect.bottom) {
                sy = srcRect.bottom;
            } else if (sx == sCX) {
                sy = srcRect.bottom;
            }

            if (sCX < dstRect.left) {
                dx = dstRect.left;
            } else if (sCX > dstRect.right) {
                dx = dstRect.right;
            }
            if (sCY < dstRect.top) {
                dy = dstRect.top;
            } else if (sCY > dstRect.bottom) {
                dy = dstRect.bottom;
            } else if (dx == dCX) {
                dy = dstRect.bottom;
            }
            canvas.drawLine(sx, sy, dx, dy, pp);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact size on both axes, the layout keeps that size, but its children are
        // measured again without constraints so they keep their natural size.
        boolean force = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (force) {
            // Let children take their own size while this layout keeps its measured size
            int w = this.getMeasuredWidth();
            int h = this.getMeasuredHeight();
            int wm = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int hm = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            super.onMeasure(wm, hm);
            // The second measure pass overwrote this layout's own size with one derived from its
            // children, so the exact size is restored here.
            setMeasuredDimension(w, h);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector gets the event before it is relocated, so focus points stay in this
        // layout's untransformed coordinates, the same space as translateX.
        scaleDetector.onTouchEvent(ev);
        float x = ev.getX();
        float y = ev.getY();
        // Inverse of the draw transform. With translateX=50 and scale=2, a touch at x=150 reaches
        // the children at content x=50.
        x = x - translateX;
        y = y - translateY;
        x /= scale;
        y /= scale;

        ev.setLocation(x, y);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a drag or pinch is under way, the gesture is taken from the children, and
        // onTouchEvent receives the rest of it.
        // An UP seen here ends a child's gesture, so it is the child's click and not the layout's.
        if (ev.getActionMasked() != MotionEvent.ACTION_UP && handleMoveAndScale(ev)) {
            Log.i("+++", "-----------------");
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Keeps ancestors from taking the gesture once this layout is handling it.
        requestDisallowInterceptTouchEvent(true);
        handleMoveAndScale(ev);
        // Returning true asks for the rest of the gesture's events, even when nothing was
        // consumed.
        return true;
    }

    // Returns true when a drag moved the canvas or a pinch is active, which is what makes
    // onInterceptTouchEvent take the gesture. On the move that first passes the slop it returns
    // false, so interception starts on the following move.
    private boolean handleMoveAndScale(MotionEvent ev) {
        boolean ret = false;
        if (ev.getPointerCount() == 1) {
            // Raw coordinates are used because dispatchTouchEvent has already rewritten the
            // event's location into content space.
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            int dx = (int) (x - downX);
            int dy = (int) (y - downY);
            int pointerId = ev.getPointerId(0);
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Only an UP that ends no drag is a click; a cancelled gesture is none.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && !dragging
                            && dx * dx + dy * dy < touchSlop * touchSlop && !scaleDetector.isInProgress()) {
                        performClick();
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    activePointerId = pointerId;
                    downX = x;
                    downY = y;
                    Log.i("+++", "DOWN: id= " + pointerId + " x= " + x + " y= " + y + " TransX= " + downTransX + " TransY= " + downTransY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    Log.i("+++", "Move: id= " + pointerId + " x= " + x + " y= " + y + " dx= " + dx + " dy= " + dy);
                    if (activePointerId == pointerId && !scaleDetector.isInProgress()) {
                        if (dragging) {
                            translateX = downTransX + dx;
                            translateY = downTransY + dy;
                            invalidate();
                            ret = true;
                        } else if (dx * dx + dy * dy > (touchSlop * touchSlop)) {
                            dragging = true;
                            downX = x;
                            downY = y;
                            downTransX = translateX;
                            downTransY = translateY;
                        }
                    }
                    break;
            }
        }
        // An active pinch always counts as handled, even with one pointer reported.
        return ret | scaleDetector.isInProgress();
    }

    // Moves all links, and unless linkOnly is set all children, into the pools and empties the
    // layout. Children are pooled last-first, so createView, which searches from the end, hands
    // them back in their original order.
    public void recycleViewAndLink(boolean linkOnly) {
        int count = links.size();
        linkPool.clear();
        linkPool.ensureCapacity(count);
        linkPool.addAll(links);
        links.clear();
        if (linkOnly) return;

        count = getChildCount();
        viewPool.clear();
        viewPool.ensureCapacity(count);
        for (int i = count - 1; i >= 0; i--) {
            viewPool.add(getChildAt(i));
        }
        removeAllViews();
    }

    // Reuses the most recently pooled link object when one exists, overwriting both its ends.
    public ViewLink createLink(View src, View dst) {
        ViewLink ret = null;
        if (!linkPool.isEmpty()) {
            ret = linkPool.remove(linkPool.size() - 1);
            ret.src = src;
            ret.dst = dst;
        } else {
            ret = new ViewLink(src, dst);
        }
        return ret;
    }

    // A view counts as reusable only if its tag under the layout id points to this layout, which
    // is set when it is inflated below. Views from other layouts, or from another ScaleLayout, are
    // left in the pool.
    public View createView(@LayoutRes int layout) {
        View view = null;
        if (!viewPool.isEmpty()) {
            for (int i = viewPool.size() - 1; i >= 0; i--) {
                View v = viewPool.get(i);
                if (v.getTag(layout) == this) {
                    viewPool.remove(i);
                    view = v;
                    break;
                }
            }
        }

        if (view == null) {
            // Inflating against this parent without attaching gives the view this layout's
            // MarginLayoutParams, which the positioned overload relies on.
            view = LayoutInflater.from(getContext()).inflate(layout, this, false);
            view.setTag(layout, this);
        }
        addView(view);
        return view;
    }

    // The margins are set after addView because addView has only requested a layout, so the pass
    // that follows reads them as the view's position in content space.
    public View createView(@LayoutRes int layout, int x, int y) {
        View view = createView(layout);
        ((MarginLayoutParams) view.getLayoutParams()).leftMargin = x;
        ((MarginLayoutParams) view.getLayoutParams()).topMargin = y;
        return view;
    }

    // Drops pooled objects, so later create calls inflate and allocate fresh ones.
    public void clearViewAndLinkPool() {
        viewPool.clear();
        linkPool.clear();
    }

    public void setScreenTransform(float scale, float translateX, float translateY) {
        this.translateX = translateX;
        this.translateY = translateY;
        this.scale = scale;
        invalidate();
    }

    // Only records the request. The fit is computed in the next dispatchDraw.
    public void setScreenFit(int paddingPx) {
        fitScreenRequest = true;
        fitScreenPadding = paddingPx;
        invalidate();
    }

    // Scales the union of the children's hit rectangles to fill the layout minus padding on each
    // side, and centres it. Example: layout 1000×800, padding 50, bounds (0,0)-(450,300) give
    // targets 900×700, scale min(2, 2.33)=2, translateX=500−2×450/2=50 and
    // translateY=400−2×300/2=100.
    private void doFitScreen() {
        int left = 0, right = 0, top = 0, bottom = 0;
        int count = getChildCount();
        if (count > 0) {
            View v = getChildAt(0);
            v.getHitRect(hitRect);
            left=hitRect.left; right = hitRect.right; top=hitRect.top;bottom=hitRect.bottom;
        }
        for (int i = 1; i < count; i++) {
            View v = getChildAt(i);
            v.getHitRect(hitRect);
            if (hitRect.left < left) left = hitRect.left;
            if (hitRect.right > right) right = hitRect.right;
            if (hitRect.top < top) top = hitRect.top;
            if (hitRect.bottom > bottom) bottom = hitRect.bottom;
        }

        int mw = getWidth();
        int mh = getHeight();
        int mcx = mw / 2;
        int mcy = mh / 2;
        // cx and cy are twice the centre of the bounds, which is why they are halved when the
        // translation is computed.
        int cx = right + left;
        int cy = top + bottom;
        int targetW = mw - fitScreenPadding * 2;
        int targetH = mh - fitScreenPadding * 2;
        int sw = right - left;
        int sh = bottom - top;
        // With no children, or only empty ones, there is nothing to fit and the transform stays.
        if (sw == 0 && sh == 0) {
            return;
        }
        float scaleX = (1F * targetW / sw);
        float scaleY = (1F * targetH / sh);

        scale = Math.min(scaleX, scaleY);
        translateX = mcx - (scale * cx / 2);
        translateY = mcy - (scale * cy / 2);
    }

    class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Returning true makes the detector report each scale factor relative to the previous
            // event, so multiplying scale by it builds up the whole pinch.
            if (detector.isInProgress()) {
                float scaleFactor = detector.getScaleFactor();

                float prevScale = scale;
                // scaleFactor > 1   放大
                // scaleFactor in [0, 1]  缩小
                // scaleFactor = 0   错误
                scale *= scaleFactor;
                // A one-finger pan that goes on after the pinch starts again from where it is.
                dragging = false;
                scale = Math.max(0.1f, Math.min(scale, 5.0f));
                // When the scale stays pinned at a bound, the translation is left alone so the
                // content does not slide while the pinch continues past the limit.
                if (!(prevScale == 0.1f && scale == 0.1f)
                        && !(prevScale == 5 && scale == 5)) {
                    float focusX = detector.getFocusX();
                    float focusY = detector.getFocusY();
                    // Solves so that the content point under the focus stays put: the new
                    // translation is focus − factor × (focus − translation). Example: translation
                    // 0, focus 100 and factor 2 give −100, and content x 100 still shows at screen
                    // x 100.
                    translateX = (focusX - translateX) * (1 - scaleFactor) + translateX;
                    translateY = (focusY - translateY) * (1 - scaleFactor) + translateY;
                }

                invalidate();
            }
            return true;
        }
    }

    // A directed pair of views drawn by drawViewLink. Its fields are package-private so createLink
    // can refill pooled instances.
    public static class ViewLink {
        View src;
        View dst;

        public ViewLink(View src, View dst) {
            this.src = src;
            this.dst = dst;
        }
    }
}
