/*
 * Base view for touch color pickers. It keeps a cursor inside a padded drawing region and lets
 * pluggable painters draw the palette and cursor, with a gray fill and crosshair as fallbacks. It
 * reports cursor moves to subclasses through onCursorChanged, at most once per update interval. A
 * size change rebuilds the region, lets subclasses adjust the touch area, recenters the cursor
 * until the first touch, and notifies both painters. A touch that starts inside the touchable
 * region moves the cursor and asks the parent not to intercept the gesture.
 */
package com.ralmetro.ble.gr.toolbox.app.prj_mesh.widget.picker.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@SuppressWarnings("deprecation")
public abstract class AbstractColorPickerView extends View
{

    /**
     * Shared by all instances and restyled before each fallback draw step. Color, style, stroke
     * and text size are set right before use, never assumed.
     */
    protected static final Paint DEFAULT_PAINT;
    IColorPalettePainter palettePainter;
    IColorCursorPainter cursorPainter;

    /**
     * Stays true until setCursor first runs. While it is true, every size change moves the cursor
     * back to the region center.
     */
    private boolean useDefaultCursorPos = true;
    /**
     * Cursor position in view pixels as [x, y], kept inside region by onClampCursor.
     */
    private float[] cursorXY = new float[2];

    protected RectF region = new RectF();
    /**
     * A touch-down must land here to start tracking. It is reset to region on each size change,
     * and subclasses may then reshape it in onUpdateRegion.
     */
    protected RectF touchableRegion = new RectF();

    /**
     * Set by ACTION_DOWN and cleared only by ACTION_CANCEL. After ACTION_UP it keeps its value
     * until the next down.
     */
    private boolean processingTouch = false;


    /**
     * The no-arg Handler uses the looper of the thread that builds the view, so throttled
     * callbacks run on that thread.
     */
    Handler timer = new Handler();
    /**
     * Together these throttle onCursorChanged. At the default 40 ms, a steady stream of moves
     * yields at most about 25 callbacks a second.
     */
    boolean hasPendingChange = false;
    int updateIntervalMillis = 40;


    boolean showFps = false;
    /**
     * Holds the frame count of the last finished one-second window, drawn at the region center.
     */
    StringBuffer fpsStr = new StringBuffer();
    long fpsStartTime = 0;
    int fpsCount = 0;

    private boolean ready = false;

    public AbstractColorPickerView(Context context)
    {
        super(context);
    }

    public AbstractColorPickerView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AbstractColorPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AbstractColorPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setPalettePainter(IColorPalettePainter painter)
    {
        palettePainter = painter;
        // Gives the painter a reference to this view. A null painter throws here.
        painter.setView(this);
    }

    public void setCursorPainter(IColorCursorPainter painter)
    {
        cursorPainter = painter;
        painter.setView(this);
    }

    public void setUpdateIntervalMillis(int millis)
    {
        // Applies to changes posted later. A callback already queued keeps the delay it was posted
        // with.
        updateIntervalMillis = millis;
    }

    public void setShowFps(boolean show)
    {
        showFps = show;
    }


    public boolean isReady()
    {
        return ready;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Repeated on every event of a tracked gesture, so a scrolling parent cannot take over
        // while the cursor is dragged.
        if (processingTouch)
            getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        updateRegion(w, h);

        // onReady runs only after the first size, when region has already been filled in.
        if (!ready)
        {
            ready = true;
            onReady(region);
        }
    }

    private void updateRegion(int w, int h)
    {
        region.top = getPaddingTop();
        region.left = getPaddingStart();
        region.bottom = h - getPaddingBottom();
        region.right = w - getPaddingEnd();

        // Resetting first stops subclass changes from piling up across repeated size changes.
        touchableRegion.set(region);
        onUpdateRegion(touchableRegion, region);

        if (useDefaultCursorPos)
        {
            cursorXY[0] = region.centerX();
            cursorXY[1] = region.centerY();
        }

        // Painters may be null if not yet set. They receive the new region before the next draw
        // uses it.
        if (palettePainter != null)
            palettePainter.onSizeChanged(region);
        if (cursorPainter != null)
            cursorPainter.onSizeChanged(region);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getActionMasked();
        float x = event.getX();
        float y = event.getY();
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a down outside the area means this view gets no further
                // events of that gesture.
                processingTouch = touchableRegion.contains(x, y);
                if (!processingTouch) return false;
                // 按下后继续按移动处理光标

            case MotionEvent.ACTION_MOVE:
                if (processingTouch)
                {
                    setCursor(x, y);
                    invalidate();
                    postChange();
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (processingTouch)
                {
                    // Fires any click listener once for each gesture that began inside the
                    // touchable area.
                    performClick();
                    return true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                processingTouch = false;
        }
        return super.onTouchEvent(event);
    }


    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The background is drawn here as well, before the palette, so the palette paints over it.
        if (getBackground() != null)
            getBackground().draw(canvas);

        if (palettePainter != null)
            palettePainter.drawPalette(canvas, region);
        else
        {
            // Fallback with no palette painter: the whole view is light gray and region is darker,
            // which shows the padding.
            DEFAULT_PAINT.setColor(0xffcccccc);
            DEFAULT_PAINT.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, 0, getWidth(), getHeight(), DEFAULT_PAINT);

            DEFAULT_PAINT.setColor(0xff888888);
            DEFAULT_PAINT.setStyle(Paint.Style.FILL);
            canvas.drawRect(region, DEFAULT_PAINT);
        }


        // 绘制光标
        if (cursorPainter != null)
            cursorPainter.drawCursor(canvas, cursorXY[0], cursorXY[1], region);
        else
        {
            DEFAULT_PAINT.setColor(0xff000000);
            DEFAULT_PAINT.setStrokeWidth(2);
            DEFAULT_PAINT.setStyle(Paint.Style.STROKE);
            // Fallback crosshair, 100 px wide and tall, centered on the cursor.
            canvas.drawLine(cursorXY[0] - 50, cursorXY[1], cursorXY[0] + 50, cursorXY[1], DEFAULT_PAINT);
            canvas.drawLine(cursorXY[0], cursorXY[1] - 50, cursorXY[0], cursorXY[1] + 50, DEFAULT_PAINT);
        }

        if (showFps)
        {
            long now = System.currentTimeMillis();
            // Counts frames until a second has passed, then publishes the count and restarts. The
            // frame that closes a window is not counted in the new one.
            if (now - fpsStartTime < 1000)
            {
                fpsCount++;
            }
            else
            {
                fpsStr.delete(0, fpsStr.length());
                fpsStr.append(fpsCount);
                fpsStartTime = now;
                fpsCount = 0;
            }
            DEFAULT_PAINT.setTextSize(50);
            DEFAULT_PAINT.setStyle(Paint.Style.FILL);
            canvas.drawText(fpsStr, 0, fpsStr.length(), region.centerX(), region.centerY(), DEFAULT_PAINT);
        }
    }

    /**
     * Coalesces moves: the first call queues one callback, and calls made before it fires are
     * dropped. The callback reads cursorXY when it runs, so it reports the latest position rather
     * than the first.
     */
    protected void postChange()
    {
        if (!hasPendingChange)
        {
            hasPendingChange = true;
            timer.postDelayed(() ->
            {
                if (hasPendingChange)
                {
                    hasPendingChange = false;
                    onCursorChanged(cursorXY[0], cursorXY[1], region);
                }
            }, updateIntervalMillis);
        }
    }

    /**
     * Receives the clamped cursor position and the current drawing region.
     */
    protected abstract void onCursorChanged(float x, float y, RectF region);

    protected void setCursor(float x, float y)
    {
        // Once the user has placed the cursor, later resizes keep its coordinates instead of
        // recentering it.
        useDefaultCursorPos = false;
        cursorXY[0] = x;
        cursorXY[1] = y;
        onClampCursor(cursorXY, region);
    }

    /**
     * Keeps the cursor inside region, edges included. For example, with left 10 and right 110, x =
     * 150 becomes 110 and x = 3 becomes 10. Subclasses can override this for other shapes.
     */
    protected void onClampCursor(float[] cursorXY, RectF rect)
    {
        if (cursorXY[0] < region.left)
            cursorXY[0] = region.left;
        else if (cursorXY[0] > region.right)
            cursorXY[0] = region.right;

        if (cursorXY[1] < region.top)
            cursorXY[1] = region.top;
        else if (cursorXY[1] > region.bottom)
            cursorXY[1] = region.bottom;
    }

    /**
     * drawRegion is the live region field, so changing it also moves where painting and clamping
     * happen.
     */
    protected void onUpdateRegion(RectF touchableRegion, RectF drawRegion)
    {
        // 默认为两个一样
    }

    /**
     * Hook that runs once, on the first size change, with the computed drawing region.
     */
    protected void onReady(RectF dstRect)
    {

    }

    static
    {
        DEFAULT_PAINT = new Paint();
    }


}
