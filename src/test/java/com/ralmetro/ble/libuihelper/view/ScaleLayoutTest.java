/*
 * Checks how ScaleLayout pans, tells taps from drags, zooms with a pinch, fits, and draws links,
 * all without a window. Touches go through dispatchTouchEvent. Pinches call the layout's
 * ScaleListener with a fake detector. Results are read back by drawing into RecordingCanvas, where
 * the first two ops are the translate and scale the layout applies. Each test starts from a fresh
 * layout whose click listener sets clicked, so a test can tell whether a gesture counted as the
 * layout's own click.
 */
package com.ralmetro.ble.libuihelper.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralmetro.ble.gr.toolbox.app.prj_mesh.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScaleLayoutTest {
    private ScaleLayout layout;
    private boolean clicked;

    /**
     * Records the transform and the lines of the layout's own drawing; the children's drawing
     * that follows is left out.
     */
    static class RecordingCanvas extends Canvas {
        /**
         * Ops are kept in call order; other canvas calls are not recorded.
         */
        final List<String> ops = new ArrayList<>();

        @Override
        public void translate(float dx, float dy) {
            ops.add("translate " + dx + " " + dy);
        }

        @Override
        public void scale(float sx, float sy) {
            ops.add("scale " + sx + " " + sy);
        }

        @Override
        public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
            ops.add("line " + startX + " " + startY + " " + stopX + " " + stopY);
        }
    }

    /**
     * dispatchDraw is called directly on a canvas without a bitmap, so nothing needs attaching and
     * only the three overridden calls are logged.
     */
    private List<String> draw() {
        RecordingCanvas canvas = new RecordingCanvas();
        layout.dispatchDraw(canvas);
        return canvas.ops;
    }

    private void touch(int action, float x, float y) {
        // Down time and event time are the same and the meta state is 0, so only the action and
        // position vary between calls.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private void pinch(float factor, float focusX, float focusY) {
        // The anonymous detector reports an ongoing pinch with the given factor and focus, so
        // onScale runs as if a two-finger gesture were under way without the detector being fed
        // any events.
        layout.new ScaleListener().onScale(new ScaleGestureDetector(layout.getContext(), null) {
            @Override
            public boolean isInProgress() {
                return true;
            }

            @Override
            public float getScaleFactor() {
                return factor;
            }

            @Override
            public float getFocusX() {
                return focusX;
            }

            @Override
            public float getFocusY() {
                return focusY;
            }
        });
    }

    @Before
    public void setUp() {
        layout = new ScaleLayout(RuntimeEnvironment.getApplication());
        // The listener sets a field so each test can check whether the layout itself was clicked.
        layout.setOnClickListener(v -> clicked = true);
    }

    @Test
    public void straightPanMovesTheContentAndIsNoClick() {
        // The slop comes from ViewConfiguration so the moves below cross it whatever its value.
        int slop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // the first move past the slop starts the drag from where it is
        touch(MotionEvent.ACTION_MOVE, 100 + slop + 5, 100);
        // The drag counts from the first move past the slop, so the content moves (slop + 45) -
        // (slop + 5) = 40 px.
        touch(MotionEvent.ACTION_MOVE, 100 + slop + 45, 100);
        touch(MotionEvent.ACTION_UP, 100 + slop + 45, 100);
        assertEquals("translate 40.0 0.0", draw().get(0));
        // A gesture that became a drag is not a click, even though it ends with ACTION_UP.
        assertFalse(clicked);

        touch(MotionEvent.ACTION_DOWN, 100, 100);
        // A new drag adds to the existing offset: y moves (100 - slop - 35) - (100 - slop - 5) =
        // -30, and x keeps 40.
        touch(MotionEvent.ACTION_MOVE, 100, 100 - slop - 5);
        touch(MotionEvent.ACTION_MOVE, 100, 100 - slop - 35);
        assertEquals("translate 40.0 -30.0", draw().get(0));
    }

    @Test
    public void onlyATapOnTheLayoutItselfIsItsClick() {
        int slop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        // A cancelled press is no click.
        touch(MotionEvent.ACTION_CANCEL, 10, 10);
        assertFalse(clicked);
        // a drag that ends where it started is no tap
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 100 + slop + 5, 100);
        touch(MotionEvent.ACTION_MOVE, 100 + slop + 45, 100);
        // The gesture comes back to 1 px from where the drag began.
        touch(MotionEvent.ACTION_MOVE, 100 + slop + 6, 100);
        touch(MotionEvent.ACTION_UP, 100 + slop + 6, 100);
        assertFalse(clicked);

        boolean[] childTapped = {false};
        // The child consumes every event and records whether an ACTION_UP reached it.
        layout.addView(new View(layout.getContext()) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                childTapped[0] |= event.getActionMasked() == MotionEvent.ACTION_UP;
                return true;
            }
        }, 100, 100);
        // Measure and layout give the child its 100 x 100 bounds at the origin, so (10,10) hits
        // the child and (500,500) hits only the layout.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1000, 1000);
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_UP, 10, 10);
        assertTrue(childTapped[0]);
        // The child's tap does not also count as the layout's click.
        assertFalse(clicked);
        touch(MotionEvent.ACTION_DOWN, 500, 500);
        touch(MotionEvent.ACTION_UP, 500, 500);
        // A tap on empty space counts as the layout's click.
        assertTrue(clicked);
    }

    @Test
    public void panAfterAPinchGoesOnFromWhereThePinchLeftTheContent() {
        int slop = ViewConfiguration.get(layout.getContext()).getScaledTouchSlop();
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 100 + slop + 5, 100);
        // The offset is now 40, as in the straight pan.
        touch(MotionEvent.ACTION_MOVE, 100 + slop + 45, 100);
        // 0 - (0 - 40) * 2 = 80
        pinch(2f, 0, 0);
        // The first move after the pinch only sets a new starting point, and the next adds 10 px:
        // 80 + 10 = 90.
        touch(MotionEvent.ACTION_MOVE, 100 + slop + 55, 100);
        touch(MotionEvent.ACTION_MOVE, 100 + slop + 65, 100);
        assertEquals("translate 90.0 0.0", draw().get(0));
    }

    @Test
    public void fitWithNothingToFitKeepsTheTransform() {
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1000, 1000);
        // Sets scale 2 and offset (10,20) directly.
        layout.setScreenTransform(2f, 10, 20);
        // The layout has no child views, so with 50 passed as the fit argument the transform stays
        // as set.
        layout.setScreenFit(50);
        assertEquals(List.of("translate 10.0 20.0", "scale 2.0 2.0"), draw().subList(0, 2));
    }

    @Test
    public void pinchZoomsAroundItsFocusWithinTheLimits() {
        // y follows the same rule as the x in the note below: 50 - (50 - 0) * 2 = -50.
        pinch(2f, 100, 50);
        // the content point under the focus stays there: 100 - (100 - 0) * 2 = -100
        assertEquals(List.of("translate -100.0 -50.0", "scale 2.0 2.0"), draw().subList(0, 2));

        // The pinch starts from scale 0.1, so halving it would go below the limit.
        layout.setScreenTransform(0.1f, 10, 20);
        pinch(0.5f, 100, 50);
        // at the minimum scale a further pinch in changes nothing
        assertEquals(List.of("translate 10.0 20.0", "scale 0.1 0.1"), draw().subList(0, 2));
    }

    @Test
    public void linksRunBetweenTheFacingEdgesOfTheirViews() {
        // createView places a view inflated from the resource at the given content position; width
        // and height are then overridden below so that the geometry is known.
        View left = layout.createView(R.layout.mesh_cfg_inc_value_getter, 0, 0);
        View right = layout.createView(R.layout.mesh_cfg_inc_value_getter, 300, 0);
        View big = layout.createView(R.layout.mesh_cfg_inc_value_getter, 0, 400);
        View inside = layout.createView(R.layout.mesh_cfg_inc_value_getter, 50, 450);
        left.getLayoutParams().width = right.getLayoutParams().width = inside.getLayoutParams().width = 100;
        left.getLayoutParams().height = right.getLayoutParams().height = inside.getLayoutParams().height = 50;
        big.getLayoutParams().width = 400;
        big.getLayoutParams().height = 200;
        layout.links.add(layout.createLink(left, right));
        // the source's centre lies inside the destination: the line ends on its bottom edge
        layout.links.add(layout.createLink(inside, big));
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1000, 1000);

        // Ops 0 and 1 are the translate and scale; the link lines follow in the order the links
        // were added.
        List<String> ops = draw();
        // left spans x 0 to 100 and right spans 300 to 400, both y 0 to 50, so the line runs from
        // left's right edge to right's left edge at the centre height 25.
        assertEquals("line 100.0 25.0 300.0 25.0", ops.get(2));
        // inside spans (50,450) to (150,500) with centre (100,475), within big's (0,400) to
        // (400,600). The line leaves inside's right edge at (150,475) and ends on big's bottom
        // edge at big's centre x, (200,600).
        assertEquals("line 150.0 475.0 200.0 600.0", ops.get(3));
    }
}
