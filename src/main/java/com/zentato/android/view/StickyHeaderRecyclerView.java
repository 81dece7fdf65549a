/*
 * Pins a copy of a section header over the top of a RecyclerView. The nested decoration creates
 * one holder of view type 0 from the list's own adapter and measures it against the list width. On
 * each onDrawOver it binds that holder to the nearest header at or above the position from findFirstCompletelyVisibleItemPosition() and
 * draws it. When the next header moves up into the pinned header's space, it pushes the pinned
 * copy up. The list registers an observer on each adapter it is given, and that observer's onChanged()
 * calls reset(), so the next draw creates and binds a new holder.
 */
package com.zentato.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderRecyclerView extends RecyclerView {

    /**
     * Draws the header of the current section pinned over the top of the list.
     */
    static class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

        /**
         * Single holder reused for every frame. It is created lazily in onDrawOver and discarded
         * by reset().
         */
        private RecyclerView.ViewHolder cachedHolder;
        /**
         * Items whose adapter view type equals this value count as headers. Nothing changes it, so
         * headers are always type 0.
         */
        private int viewType = 0;
        /**
         * Adapter position currently bound into cachedHolder. It lets a frame skip rebinding while
         * the same header stays pinned.
         */
        private int stickyPosition = NO_POSITION;

        /**
         * Makes the next onDrawOver create, measure and bind a new holder.
         */
        void reset() {
            cachedHolder = null;
            stickyPosition = NO_POSITION;
        }

        @Override
        public void onDrawOver(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {

            final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

            if (layoutManager == null) {
                return;
            }

            int firstCompletelyVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            final int lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

            if (firstCompletelyVisiblePosition == RecyclerView.NO_POSITION) {
                return;
            }

            // Candidate position for the next header: one past the first completely visible position.
            int nextVisibleHeaderIndex = firstCompletelyVisiblePosition + 1;

            final RecyclerView.Adapter adapter = parent.getAdapter();

            if (adapter == null) {
                return;
            }

            // Measured once per holder. The width spec is exact to the list width minus horizontal
            // padding for a match_parent header. The height is unbounded, so a wrap_content header
            // takes its natural height.
            if (cachedHolder == null) {

                cachedHolder = adapter.onCreateViewHolder(parent, viewType);

                final int spec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                final int height = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

                final int childWidth = ViewGroup.getChildMeasureSpec(
                        spec,
                        parent.getPaddingLeft() + parent.getPaddingRight(),
                        cachedHolder.itemView.getLayoutParams().width);

                final int childHeight = ViewGroup.getChildMeasureSpec(
                        height,
                        parent.getPaddingTop() + parent.getPaddingBottom(),
                        cachedHolder.itemView.getLayoutParams().height);

                cachedHolder.itemView.measure(childWidth, childHeight);
                // Laid out at the origin; where it appears on screen comes only from the canvas
                // translation below.
                cachedHolder.itemView.layout(0, 0, cachedHolder.itemView.getMeasuredWidth(), cachedHolder.itemView.getMeasuredHeight());
            }

            // Walks back to the nearest header. For example, a first position of 7 with headers at
            // 0 and 5 binds position 5. If no header is found, the loop ends at -1 and the holder
            // keeps its earlier binding.
            while (firstCompletelyVisiblePosition >= 0) {
                if (adapter.getItemViewType(firstCompletelyVisiblePosition) == viewType) {

                    if (stickyPosition != firstCompletelyVisiblePosition) {
                        stickyPosition = firstCompletelyVisiblePosition;
                        adapter.onBindViewHolder(cachedHolder, firstCompletelyVisiblePosition);
                    }
                    break;
                }
                firstCompletelyVisiblePosition--;
            }

            // Only the left margin is used, as a horizontal offset when drawing.
            final ViewGroup.MarginLayoutParams cachedMarginParams = (ViewGroup.MarginLayoutParams) cachedHolder.itemView.getLayoutParams();

            int translateY = 0;

            // Push-up effect, applied only when the next header differs from the pinned one. For
            // example, a pinned height of 48 and a next-header top of 30 give translateY of -18; a
            // top of 48 or more leaves it at 0.
            if (nextVisibleHeaderIndex != stickyPosition && nextVisibleHeaderIndex < adapter.getItemCount()
                    && adapter.getItemViewType(nextVisibleHeaderIndex) == viewType) {
                final View header = layoutManager.findViewByPosition(nextVisibleHeaderIndex);
                if (header != null) {
                    translateY = Math.min(header.getTop() - cachedHolder.itemView.getMeasuredHeight(), 0);
                }
            }

            canvas.save();
            canvas.translate(cachedMarginParams.leftMargin, translateY);
            cachedHolder.itemView.draw(canvas);
            canvas.restore();
        }
    }

    private StickyHeaderDecoration headerDecoration;

    private RecyclerView.Adapter observedAdapter;

    private RecyclerView.AdapterDataObserver headerObserver;

    public StickyHeaderRecyclerView(final Context context) {
        super(context);
        initDecoration();
    }

    public StickyHeaderRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initDecoration();
    }

    public StickyHeaderRecyclerView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initDecoration();
    }

    /**
     * The decoration is only created and attached outside edit mode.
     */
    private void initDecoration() {
        if (!isInEditMode()) {
            headerDecoration = new StickyHeaderDecoration();
            addItemDecoration(headerDecoration);
        }
    }

    @Override
    public void setAdapter(final RecyclerView.Adapter adapter) {

        if (observedAdapter != null && headerObserver != null) {
            observedAdapter.unregisterAdapterDataObserver(headerObserver);
        }
        observedAdapter = null;
        headerObserver = null;

        super.setAdapter(adapter);

        if (adapter == null) {
            return;
        }

        // Every call registers one observer on the given adapter, replacing the previous one; its
        // callbacks drop the cached header so it is rebuilt from current data.
        headerObserver = new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                headerDecoration.reset();
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount) {
                headerDecoration.reset();
            }

            @Override
            public void onItemRangeInserted(final int positionStart, final int itemCount) {
                headerDecoration.reset();
            }

            @Override
            public void onItemRangeRemoved(final int positionStart, final int itemCount) {
                headerDecoration.reset();
            }

            @Override
            public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
                headerDecoration.reset();
            }
        };
        adapter.registerAdapterDataObserver(headerObserver);
        observedAdapter = adapter;
    }
}
