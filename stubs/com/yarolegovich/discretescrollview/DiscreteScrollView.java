// Stand-in for DiscreteScrollView of the DiscreteScrollView library (not served by any registry here).
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that snaps to one current item at its centre (PagerSnapHelper), tells its
 * listeners the current item whenever it changes (first layout with items, scrollToPosition,
 * a settled swipe or smooth scroll, a data change; with no items: null holder and NO_POSITION)
 * and lets a transformer change each item by its distance from the centre.
 */
public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends RecyclerView.ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener<ViewHolder>> listeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper() {
        @Override
        protected SmoothScroller createScroller(LayoutManager lm) {
            return newScroller();
        }
    };
    private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override public void onChanged() { pending = true; }
        @Override public void onItemRangeChanged(int start, int count) { onChanged(); }
        @Override public void onItemRangeInserted(int start, int count) { onChanged(); }
        @Override public void onItemRangeRemoved(int start, int count) { onChanged(); }
        @Override public void onItemRangeMoved(int from, int to, int count) { onChanged(); }
    };
    private DiscreteScrollItemTransformer transformer;
    private int transitionTimeMillis = 150;
    private int current = NO_POSITION;
    /** The current item is to be centred and reported at the next layout. */
    private boolean pending;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // This stub lays items out with a plain LinearLayoutManager snapped by a PagerSnapHelper,
        // unlike the library, which positions, snaps and scrolls items with its own layout
        // manager.
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation == DSVOrientation.HORIZONTAL ? HORIZONTAL : VERTICAL);
    }

    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        listeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
        transformItems();
    }

    /** Duration of one snap or smooth scroll. */
    public void setItemTransitionTimeMillis(int millis) {
        transitionTimeMillis = millis;
    }

    public int getCurrentItem() {
        return current;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public void setAdapter(@Nullable Adapter adapter) {
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(dataObserver);
        current = 0;
        pending = true;
        super.setAdapter(adapter); // an InfiniteScrollAdapter moves current to its middle here
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
    }

    @Override
    public void scrollToPosition(int position) {
        current = position;
        pending = true;
        super.scrollToPosition(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        SmoothScroller scroller = newScroller();
        scroller.setTargetPosition(position);
        layoutManager.startSmoothScroll(scroller); // reported when the scroll settles
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pending) {
            int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
            if (count == 0) {
                pending = false;
                current = NO_POSITION;
                notifyCurrent(null);
            } else {
                current = Math.max(0, Math.min(current, count - 1));
                View view = layoutManager.findViewByPosition(current);
                if (view == null) {
                    post(() -> scrollToPosition(current));
                } else {
                    pending = false;
                    int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
                    scrollBy(distance[0], distance[1]);
                    notifyCurrent(getChildViewHolder(view));
                }
            }
        }
        transformItems();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformItems();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        View view = state == SCROLL_STATE_IDLE && !pending ? snapHelper.findSnapView(layoutManager) : null;
        int position = view == null ? NO_POSITION : getChildAdapterPosition(view);
        if (position != NO_POSITION && position != current) {
            current = position;
            notifyCurrent(getChildViewHolder(view));
        }
    }

    private void notifyCurrent(@Nullable ViewHolder holder) {
        for (OnItemChangedListener<ViewHolder> listener : new ArrayList<>(listeners)) {
            listener.onCurrentItemChanged(holder, current);
        }
    }

    /** Gives each child its distance from the centre, in item sizes, clamped to -1..1. */
    private void transformItems() {
        if (transformer == null) return;
        boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
        float centre = horizontal ? (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f
                : (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            float offset = (horizontal ? child.getLeft() + child.getRight() : child.getTop() + child.getBottom()) / 2f - centre;
            float position = size == 0 ? 0 : Math.max(-1f, Math.min(1f, offset / size));
            transformer.transformItem(child, position);
        }
    }

    /** A scroller that centres its target within the item transition time. */
    private SmoothScroller newScroller() {
        return new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                return Math.max(1, transitionTimeMillis);
            }

            @Override
            protected int calculateTimeForDeceleration(int dx) {
                return Math.max(1, transitionTimeMillis);
            }
        };
    }
}
