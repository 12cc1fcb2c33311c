/*
 * Wraps the caller's adapter in an inner adapter that adds fixed rows and offsets every caller
 * position by getItemsStart. A data observer forwards the caller's change notices with the same
 * offset. Touch handling grows and shrinks the refresh header's layout height to show the pull,
 * and the idle scroll state triggers loading more. The flags mIsRefreshing, mIsLoadingData and
 * mIsNoMore are shared by the touch, scroll and footer code, so the caller must end each phase
 * before the next one can start.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with pull-to-refresh and load-more. The adapter set on it is wrapped: adapter
 * position 0 is the refresh header, then the views given to addHeaderView, then the caller's
 * items, then the load-more footer. Pulling the list down past the header's height and letting go
 * calls LoadingListener.onRefresh; scrolling to the footer calls LoadingListener.onLoadMore. The
 * caller ends each with refreshComplete / loadMoreComplete and tells the end of the data with
 * setNoMore.
 */
public class MyXRecycler extends RecyclerView {

    /**
     * View types for fixed rows; header i gets TYPE_HEADER_START + i. The caller's adapter must
     * not use types from 10000 through 10001 plus the header count, because those types are routed
     * to fixed rows first.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_START = 10002;
    /**
     * Finger movement is divided by this, so a 120px drag grows the header by 60px.
     */
    private static final float DRAG_RATE = 2f;

    /**
     * Views shown between the refresh header and the items, in the order they were added. Each
     * view is used directly as its own row.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private LinearLayout mRefreshHeader;
    private TextView mRefreshText;
    private TextView mFooterView;
    /**
     * Height of the header's text row, 50dp in pixels. It is also the pull distance past which a
     * release starts a refresh.
     */
    private int mRefreshHeight;
    private int mRefreshProgressStyle;

    private WrapAdapter mWrapAdapter;
    private Adapter mInnerAdapter;
    private LoadingListener mLoadingListener;
    private MoveCallback mMoveCallback;
    private View mEmptyView;

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mIsRefreshing;
    private boolean mIsLoadingData;
    private boolean mIsNoMore;
    /**
     * Raw Y of the previous touch event, or -1 when no gesture is being tracked.
     */
    private float mLastY = -1;
    /**
     * Height of the first added header as last seen while attached. It is used once that header
     * has scrolled out of the list.
     */
    private int mLastHeaderHeight;

    /**
     * Relays changes from the caller's adapter to the wrapper, shifting each position by
     * getItemsStart; for example, with two headers, caller position 0 is wrapper position 3.
     * Inserts, removals and full changes also check the empty view again.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
            checkEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + getItemsStart(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + getItemsStart(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + getItemsStart(), itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + getItemsStart(), itemCount);
            checkEmpty();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A moved range is relayed as one single-item move per index, each shifted by the same
            // offset.
            int start = getItemsStart();
            for (int i = 0; i < itemCount; i++) {
                mWrapAdapter.notifyItemMoved(fromPosition + start + i, toPosition + start + i);
            }
        }
    };

    public MyXRecycler(Context context) {
        this(context, null);
    }

    public MyXRecycler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mRefreshHeight = SizeUtil.dip2px(context, 50);

        mRefreshHeader = new LinearLayout(context);
        mRefreshHeader.setOrientation(LinearLayout.VERTICAL);
        mRefreshHeader.setGravity(Gravity.BOTTOM);
        // The header starts at height 0, so it takes no space until pulled. Its text child keeps a
        // fixed height and is bottom-aligned, so the text slides into view as the header grows.
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mRefreshText = new TextView(context);
        mRefreshText.setGravity(Gravity.CENTER);
        mRefreshText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRefreshText.setTextColor(0xFF999999);
        mRefreshText.setText("下拉刷新");
        mRefreshHeader.addView(mRefreshText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRefreshHeight));

        mFooterView = new TextView(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mFooterView.setTextColor(0xFF999999);
        mFooterView.setMinHeight(SizeUtil.dip2px(context, 40));
        mFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer row always exists in the wrapper but stays hidden until updateFooter shows a
        // loading or no-more message.
        mFooterView.setVisibility(GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Stops relaying notices from the previous adapter before switching.
        if (mInnerAdapter != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mInnerAdapter = adapter;
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        // A new wrapper is made for each adapter and is given to RecyclerView in its place.
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
        checkEmpty();
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        // Adding a header shifts every later position, so the whole wrapper is refreshed.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The number of views added with addHeaderView; the refresh header is not counted.
     */
    public int getHeaderCount() {
        return mHeaderViews.size();
    }

    public View getRefreshHeader() {
        return mRefreshHeader;
    }

    public void setRefreshProgressStyle(int style) {
        mRefreshProgressStyle = style;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
        if (!enabled) {
            // Collapses the header to zero height.
            setRefreshVisibleHeight(0);
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        updateFooter();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setMoveCallback(MoveCallback moveCallback) {
        mMoveCallback = moveCallback;
    }

    /**
     * While the caller's adapter has no items the empty view is shown in place of this list.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkEmpty();
    }

    /**
     * Shows the refresh header and calls onRefresh, as a completed pull does.
     */
    public void refresh() {
        if (mPullRefreshEnabled && mLoadingListener != null) {
            // Jumps to the top first so the refresh header row is laid out.
            scrollToPosition(0);
            startRefresh();
        }
    }

    public void refreshComplete() {
        mIsRefreshing = false;
        mRefreshText.setText("下拉刷新");
        // Collapses the header. Pulling works again because mIsRefreshing is now false.
        setRefreshVisibleHeight(0);
    }

    public void loadMoreComplete() {
        mIsLoadingData = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        // Also clears the loading flag, so setNoMore ends a load-more in progress.
        mIsLoadingData = false;
        mIsNoMore = noMore;
        updateFooter();
    }

    private void startRefresh() {
        mIsRefreshing = true;
        // A refresh resets the no-more state and any load in progress, which hides the footer
        // until the next load.
        mIsNoMore = false;
        mIsLoadingData = false;
        updateFooter();
        mRefreshText.setText("正在刷新...");
        // Holds the header open at exactly its text height until refreshComplete.
        setRefreshVisibleHeight(mRefreshHeight);
        mLoadingListener.onRefresh();
    }

    private void updateFooter() {
        // The loading text wins over the no-more text. With load-more disabled, the footer is
        // always hidden.
        if (mLoadingMoreEnabled && mIsLoadingData) {
            mFooterView.setText("正在加载...");
            mFooterView.setVisibility(VISIBLE);
        } else if (mLoadingMoreEnabled && mIsNoMore) {
            mFooterView.setText("没有更多了");
            mFooterView.setVisibility(VISIBLE);
        } else {
            mFooterView.setVisibility(GONE);
        }
    }

    private int getRefreshVisibleHeight() {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        return lp == null ? 0 : lp.height;
    }

    private void setRefreshVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        // Clamped at 0, so an upward drag can shrink the header but never give it a negative
        // height.
        lp.height = Math.max(0, height);
        mRefreshHeader.setLayoutParams(lp);
    }

    private boolean isOnTop() {
        // The header row has a parent only while RecyclerView has position 0 attached. That is
        // treated as the list being at the top.
        return mRefreshHeader.getParent() != null;
    }

    private int getItemsStart() {
        // First caller position in the wrapper: one for the refresh header plus one for each added
        // header. With two headers it is 3.
        return 1 + mHeaderViews.size();
    }

    private void checkEmpty() {
        // Does nothing until both an empty view and an adapter are set.
        if (mEmptyView == null || mInnerAdapter == null) {
            return;
        }
        boolean empty = mInnerAdapter.getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        // Only the caller's items count here; added headers do not keep the list visible.
        setVisibility(empty ? GONE : VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Records the down position here as well, because when a child handles the down event,
            // this view's onTouchEvent may not receive it.
            mLastY = e.getRawY();
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // If the start of the gesture was missed, this move only sets the baseline.
                if (mLastY == -1) {
                    mLastY = e.getRawY();
                    break;
                }
                float deltaY = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                // Resizes the header only at the top and when not already refreshing. It does so
                // either while pulling down or while the header is already open, so an upward move
                // shrinks an open header before the list scrolls.
                if (mPullRefreshEnabled && !mIsRefreshing && isOnTop()
                        && (deltaY > 0 || getRefreshVisibleHeight() > 0)) {
                    // Example: a header at 40px and a 30px move down give 40 + 15 = 55px. On a
                    // density-1 screen that is past the 50px threshold, so the release prompt is
                    // shown.
                    setRefreshVisibleHeight(getRefreshVisibleHeight() + (int) (deltaY / DRAG_RATE));
                    mRefreshText.setText(getRefreshVisibleHeight() > mRefreshHeight ? "释放立即刷新" : "下拉刷新");
                    if (getRefreshVisibleHeight() > 0) {
                        // Returning false keeps RecyclerView from scrolling the content while the
                        // header absorbs the drag. Once the header is back at 0, moves fall
                        // through to normal scrolling.
                        return false;
                    }
                }
                break;
            default:
                // Up, cancel and any other action end the gesture. If the header was pulled past
                // its text height and a listener is set, a refresh starts; otherwise the header
                // springs back to 0.
                mLastY = -1;
                if (mPullRefreshEnabled && !mIsRefreshing && isOnTop()) {
                    if (getRefreshVisibleHeight() > mRefreshHeight && mLoadingListener != null) {
                        startRefresh();
                    } else {
                        setRefreshVisibleHeight(0);
                        mRefreshText.setText("下拉刷新");
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more fires only when scrolling settles and nothing is loading, refreshing or
        // finished, load-more is enabled, and the caller has at least one item.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mIsLoadingData || mIsRefreshing
                || mIsNoMore || !mLoadingMoreEnabled || mWrapAdapter == null || mInnerAdapter.getItemCount() == 0) {
            return;
        }
        // The last wrapper position is the footer, so this fires once the footer row is visible.
        // For example, 2 headers and 5 items give 9 rows, and a last visible position of 8
        // triggers it.
        if (findLastVisiblePosition() >= mWrapAdapter.getItemCount() - 1) {
            mIsLoadingData = true;
            updateFooter();
            mLoadingListener.onLoadMore();
        }
    }

    private int findLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so it is handled here too.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Staggered grids report one last position per span; the largest one counts.
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = -1;
            for (int position : last) {
                max = Math.max(max, position);
            }
            return max;
        }
        // Other layout managers report -1, so load-more never fires with them.
        return -1;
    }

    /**
     * Reports how far the first added header has scrolled out of view: total is its height and
     * offset runs from 0 (fully shown) to total (scrolled away).
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mMoveCallback == null || mHeaderViews.isEmpty()) {
            return;
        }
        View header = mHeaderViews.get(0);
        // Attached to this list means the header is still laid out. -getTop is how far it has slid
        // above the top: a top of -120 gives an offset of 120, and a header below the top gives 0.
        if (header.getParent() == this) {
            mLastHeaderHeight = header.getHeight();
            mMoveCallback.onMove(mLastHeaderHeight, Math.max(0, -header.getTop()));
        } else {
            // Once detached, the header is reported as fully scrolled away using the last height
            // seen. That height is 0 if the header was never attached during a scroll.
            mMoveCallback.onMove(mLastHeaderHeight, mLastHeaderHeight);
        }
    }

    /**
     * Holder for the refresh header, the added headers and the footer. These rows are never bound.
     */
    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;
        private GridLayoutManager.SpanSizeLookup mInnerLookup;
        private GridLayoutManager.SpanSizeLookup mWrapLookup;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Mirrors the caller's stable-ID setting; fixed rows report NO_ID.
            setHasStableIds(adapter.hasStableIds());
        }

        private boolean isRefreshHeader(int position) {
            return position == 0;
        }

        private boolean isHeader(int position) {
            return position >= 1 && position < getItemsStart();
        }

        private boolean isFooter(int position) {
            // The footer is always the last wrapper position, so it is present even with zero
            // items.
            return position == getItemCount() - 1;
        }

        private boolean isFixed(int position) {
            return isRefreshHeader(position) || isHeader(position) || isFooter(position);
        }

        /**
         * Decides by view type rather than position, for callbacks that receive only a holder.
         */
        private boolean isFixedType(int viewType) {
            return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER
                    || (viewType >= TYPE_HEADER_START && viewType < TYPE_HEADER_START + mHeaderViews.size());
        }

        @Override
        public int getItemCount() {
            // Counts the refresh header, added headers, caller items and footer; for example, 2
            // headers and 5 items give 1 + 2 + 5 + 1 = 9.
            return getItemsStart() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (isRefreshHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isHeader(position)) {
                // Position 1 maps to TYPE_HEADER_START, position 2 to the next type, and so on.
                // Each header therefore has its own type, and its holder is never reused for
                // another header's slot.
                return TYPE_HEADER_START + position - 1;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - getItemsStart());
        }

        @Override
        public long getItemId(int position) {
            if (isFixed(position)) {
                return NO_ID;
            }
            return adapter.getItemId(position - getItemsStart());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new FixedViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedViewHolder(mFooterView);
            }
            if (viewType >= TYPE_HEADER_START && viewType < TYPE_HEADER_START + mHeaderViews.size()) {
                View header = mHeaderViews.get(viewType - TYPE_HEADER_START);
                // A view can have only one parent, so a header still held by an earlier parent is
                // detached before it becomes a row.
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                return new FixedViewHolder(header);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Fixed rows are already complete views, so only caller rows are bound, with the
            // offset removed.
            if (!isFixed(position)) {
                adapter.onBindViewHolder(holder, position - getItemsStart());
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isFixed(position)) {
                adapter.onBindViewHolder(holder, position - getItemsStart(), payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (!isFixedType(holder.getItemViewType())) {
                adapter.onViewRecycled(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // Fixed rows take the full width in a staggered grid. Caller rows get the caller's
            // attach callback instead.
            if (isFixedType(holder.getItemViewType())) {
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!isFixedType(holder.getItemViewType())) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Only a GridLayoutManager that is already set when the wrapper attaches gets the
            // wrapped lookup, so set the layout manager before the adapter.
            adapter.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup inner = gridManager.getSpanSizeLookup();
                mInnerLookup = inner;
                mWrapLookup = new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Fixed rows fill a whole grid row. Caller rows ask the original lookup,
                        // with the offset removed.
                        if (isFixed(position)) {
                            return gridManager.getSpanCount();
                        }
                        return inner.getSpanSize(position - getItemsStart());
                    }
                };
                gridManager.setSpanSizeLookup(mWrapLookup);
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            // Restores the original lookup only if the wrapped one is still installed, so a lookup
            // set later by the caller is left in place.
            if (manager instanceof GridLayoutManager
                    && ((GridLayoutManager) manager).getSpanSizeLookup() == mWrapLookup) {
                ((GridLayoutManager) manager).setSpanSizeLookup(mInnerLookup);
            }
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface MoveCallback {
        void onMove(int total, int offset);
    }
}
