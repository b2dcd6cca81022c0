/*
 * Batches log lines from any thread into list updates on the main thread. log() adds each line to
 * pending under that list's lock, and posts showPending only when no update is already waiting.
 * showPending moves the whole batch into lines and tells the adapter about just the appended
 * range. The adapter reads from lines, and attachView must have been called before an update shows
 * any lines.
 */
package com.ralmetro.ble.gr.toolbox.app.mesh.settings.advanced;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows log lines, each in its own colour, in a RecyclerView, the newest at the bottom and
 * scrolled to. Lines may be logged from any thread: they reach the list on the main thread, in
 * one update per update period.
 */
public class LogListHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Lines already handed to the adapter; a line's index here is its row position.
     */
    private final ArrayList<Line> lines = new ArrayList<>();
    /**
     * Lines logged but not yet shown; its monitor also guards updatePosted.
     */
    private final ArrayList<Line> pending = new ArrayList<>();
    /**
     * True from the posting of an update until it runs, so a burst of lines posts only one update.
     */
    private boolean updatePosted = false;
    private int updatePeriod = 100;
    private RecyclerView recyclerView;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView lineTv = new TextView(parent.getContext());
            lineTv.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // ViewHolder is abstract, hence the empty subclass around the bare TextView.
            return new RecyclerView.ViewHolder(lineTv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView lineTv = (TextView) holder.itemView;
            Line line = lines.get(position);
            lineTv.setTextColor(line.color);
            lineTv.setText(line.text);
        }

        @Override
        public int getItemCount() {
            return lines.size();
        }
    };

    private static class Line {
        final int color;
        final String text;

        Line(int color, String text) {
            this.color = color;
            this.text = text;
        }
    }

    public LogListHelper attachView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        return this;
    }

    /**
     * The text is copied as it is now.
     */
    public LogListHelper log(int color, CharSequence text) {
        // With a period of 100 ms, lines logged at 0, 30 and 90 ms share one update at about 100
        // ms that shows all three, since the delay counts from the first line of the batch.
        synchronized (pending) {
            pending.add(new Line(color, text.toString()));
            if (updatePosted) {
                return this;
            }
            updatePosted = true;
        }
        // Posted outside the lock; the period is read here, so a changed period applies from the
        // next batch on.
        handler.postDelayed(this::showPending, updatePeriod);
        return this;
    }

    public LogListHelper log(String text) {
        return log(Color.BLACK, text);
    }

    /**
     * @param updatePeriod milliseconds from a line logged to the update that shows it
     */
    public LogListHelper setUpdatePeriod(int updatePeriod) {
        this.updatePeriod = updatePeriod;
        return this;
    }

    public LogListHelper setVisibility(int visibility) {
        recyclerView.setVisibility(visibility);
        return this;
    }

    /**
     * Drops the shown lines and those not yet shown.
     */
    public void clearLog() {
        // An update already posted still runs, finds nothing pending and clears updatePosted.
        synchronized (pending) {
            pending.clear();
        }
        lines.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * With 3 lines shown and 2 pending, start is 3, rows 3 and 4 are announced as inserted and the
     * list scrolls to row 4.
     */
    private void showPending() {
        int start = lines.size();
        synchronized (pending) {
            lines.addAll(pending);
            pending.clear();
            updatePosted = false;
        }
        // Skips the notify and the scroll when the batch was cleared before it ran.
        if (lines.size() > start) {
            adapter.notifyItemRangeInserted(start, lines.size() - start);
            recyclerView.scrollToPosition(lines.size() - 1);
        }
    }
}
