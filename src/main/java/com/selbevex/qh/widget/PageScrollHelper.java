/*
 * Attaches a PagerSnapHelper to a RecyclerView so that a drag or fling ends on a single item. It
 * also watches for scrolling to stop. At that point it asks the snap helper which child it settled
 * on and reports that child's adapter position to the listener. setUpRecycleView must run before
 * scrollToPosition, because that method uses the stored view.
 */
package com.selbevex.qh.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontal RecyclerView page one item at a time and reports the page it settles on.
 */
public class PageScrollHelper {

    public interface OnPageChangeListener {
        void onPageChange(int index);
    }

    private RecyclerView mRecyclerView;
    /**
     * One snap helper per instance, created with the object and attached in setUpRecycleView.
     */
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnPageChangeListener mOnPageChangeListener;

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Only the idle state counts, so dragging and settling report nothing. Without a
                // listener there is nothing to report.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || mOnPageChangeListener == null) {
                    return;
                }
                RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                // Returns the child closest to the snap point, or null when no child is laid out,
                // for example with an empty adapter.
                View snapView = mSnapHelper.findSnapView(layoutManager);
                if (snapView != null) {
                    int position = layoutManager.getPosition(snapView);
                    // Skips a view that has no adapter position, so the listener only ever
                    // receives a real index.
                    if (position != RecyclerView.NO_POSITION) {
                        mOnPageChangeListener.onPageChange(position);
                    }
                }
            }
        });
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * The smooth path animates and ends in the idle state, which then reports the new page through
     * the listener.
     */
    public void scrollToPosition(int index, boolean smooth) {
        if (smooth) {
            mRecyclerView.smoothScrollToPosition(index);
        } else {
            mRecyclerView.scrollToPosition(index);
        }
    }
}
