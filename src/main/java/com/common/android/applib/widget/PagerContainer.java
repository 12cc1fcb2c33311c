/*
 * A vertical LinearLayout that collapses a header by scrolling itself up to the header's height
 * before the current ViewPager page's list scrolls, and expands it again once that list is back at
 * its top. Setup runs through chained post() calls: resolve the header, bottom and tab views from
 * styled attributes, stretch the bottom view, find the ViewPager, then record at most one
 * vertically scrollable child per page in mTargets. During touch dispatch, the container's own
 * scrollY, kept between 0 and the header height, decides whether a move event scrolls the
 * container or goes to the children.
 */
package com.common.android.applib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.common.android.applib.R;

import java.util.ArrayList;
import java.util.List;

public class PagerContainer extends LinearLayout {

    private View mHeader;
    private View mBottom;
    private View mPageTab;
    /**
     * Measured header height, set once after layout; it is also the largest scrollY the container
     * allows.
     */
    private float mHeaderHeight;

    public PagerContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PagerContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Indexed by page position; an entry stays null until its page's posted runnable runs, or
     * forever if that page has no ScrollView, RecyclerView or ListView child.
     */
    private View[] mTargets;

    private View mTargetView;

    /**
     * Y of the previous event; the difference to the next event's Y is the scroll distance.
     */
    private float mLastY;

    /**
     * 监听头部滑动收起之后是否有继续上滑动事件，若操作则分发事件给RecycleView
     */
    private float mHeaderLastY;

    private ViewPager mViewPager;

    private void initView(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PagerContainer);
        // -1 is the "not set" sentinel, so leaving out any of the three attributes throws.
        final int headerId = typedArray.getResourceId(R.styleable.PagerContainer_pc_header, -1);
        final int bottomId = typedArray.getResourceId(R.styleable.PagerContainer_pc_bottom, -1);
        final int pagerTabId = typedArray.getResourceId(R.styleable.PagerContainer_pc_pager_tab, -1);
        typedArray.recycle();
        if (headerId == -1 || bottomId == -1 || pagerTabId == -1) {
            throw new IllegalArgumentException("id 不能为空");
        }
        // Posted so the children exist, then posted again on the header so its height has been
        // measured before it is read.
        post(new Runnable() {
            @Override
            public void run() {
                mBottom = findViewById(bottomId);
                mHeader = findViewById(headerId);
                mPageTab = findViewById(pagerTabId);
                mHeader.post(new Runnable() {
                    @Override
                    public void run() {
                        mHeaderHeight = mHeader.getHeight();
                        // The bottom view gets its own height plus the header height, so it still
                        // fills the space once the header is scrolled off; e.g. header 300 and
                        // bottom 1200 give 1500.
                        final int height = (int) mHeaderHeight + mBottom.getHeight();
                        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                                height);
                        mBottom.setLayoutParams(params);
                        initChildPageViews(PagerContainer.this);
                    }
                });
            }
        });
    }

    /**
     * 设置头部滑动到临界值监听
     */
    public interface MoveCallback {

        void onMove(float headerHeight,int scrollY);

    }

    /**
     * Optional; null means no notification.
     */
    MoveCallback moveCallback;

    public void setMoveCallBack(MoveCallback callback){
        this.moveCallback = callback;
    }

    /**
     * 获取本容器的ViewPage，及样式为ViewGroup的类型子视图，作为mTargets。
     * 本容器的mTargets，可以是ListView、ScrollView、RecyclerView，
     * 目的判断这些视图是否滚动到底或者顶部，事件应交给谁处理等
     */
    private void initChildPageViews(final ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView instanceof  ViewPager) {
                mViewPager = (ViewPager) childView;
                initViewPager(mViewPager);
            }
        }
    }

    /**
     * 获取ViewPager所有的直接子元素为ViewGroup的子元素集合
     * @param viewPager viewPager
     */
    private void initViewPager(final ViewPager viewPager) {
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                List<ViewGroup> viewGroups = new ArrayList<>();
                for (int i = 0; i < viewPager.getChildCount(); i++) {
                    View childView = viewPager.getChildAt(i);
                    if (childView instanceof ViewGroup) {
                        viewGroups.add((ViewGroup) childView);
                    }
                }
                // Moves the first collected child to the current position; e.g. current 2 with [A,
                // B, C] becomes [B, C] and then [B, C, A].
                int currentPosition = mViewPager.getCurrentItem();
                if(currentPosition != 0
                        && currentPosition < viewGroups.size() ){
                    final ViewGroup targetView = viewGroups.get(0);
                    viewGroups.remove(0);
                    viewGroups.add(currentPosition,targetView);
                }
                initTargetViews(viewGroups);
            }
        });
    }


    /**
     * 遍历viewPageGroups子View集合，其中某个ViewGroup的子元素
     * 中存在可以上下滚动的视图，
     * 则赋值该子View给mTargets[index]
     */
    private void initTargetViews(final List<ViewGroup> viewPageGroups) {
        // Sized by how many ViewGroup pages are attached at this moment.
        mTargets = new View[viewPageGroups.size()];
        for (int i = 0; i < viewPageGroups.size(); i++) {
            final int index = i;
            final ViewGroup group = viewPageGroups.get(index);
            // Each page is scanned in its own post, so entries fill in later; the first matching
            // direct child wins and deeper nested scrollables are not found.
            group.post(new Runnable() {
                @Override
                public void run() {
                    for (int j = 0; j < group.getChildCount(); j++) {
                        View view = group.getChildAt(j);
                        if (isViewVerticalScrollable(view)) {
                            mTargets[index] = view;
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * 判断child是否为：
     *              ListView、ScrollView或者RecyclerView
     */
    private boolean isViewVerticalScrollable(View child) {
        if (child instanceof ScrollView) {
            return true;
        } else if (child instanceof RecyclerView) {
            return true;
        } else if (child instanceof ListView) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // mHeaderLastY starts at 0, so before the first container scroll only touches at y <= 0
        // count as header touches.
        if (isTouchHeaderArea(ev)) {
            mLastY = ev.getY();
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
        } else if (MotionEvent.ACTION_MOVE == ev.getAction()) {
            /**
             * 监听ACTION_MOVE事件，判断或者顶部，则分发事件处理权，
             * 否则在容器内滚动
             */
            return delegateMoveEvent(ev);
        } else if (MotionEvent.ACTION_UP == ev.getAction()) {
            mLastY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 监听ACTION_MOVE事件，判断或者顶部，则分发事件给RecycleView，
     * 否则在容器内滚动，方向判断依据坐标与开始事件坐标差值变化
     */
    private boolean delegateMoveEvent(MotionEvent ev) {
        // Fully collapsed: upward moves and lists that can still scroll back go to the child;
        // otherwise the container scrolls down and the child's gesture is cancelled.
        if (isViewAtTop()) {
            if (isMoveUp(ev)) {
                mLastY = ev.getY();
                return super.dispatchTouchEvent(ev);
            }
            if (canChildScrollDown()) {
                mLastY = ev.getY();
                return super.dispatchTouchEvent(ev);
            }
            // Positive when the finger moves up; e.g. mLastY 500 and Y 480 give 20.
            float distance = mLastY - ev.getY();
            moveWithDistance(distance, ev);
            mLastY = ev.getY();
            // The same event is re-dispatched as CANCEL; this method passes CANCEL straight to
            // super, so children drop the gesture.
            ev.setAction(MotionEvent.ACTION_CANCEL);
            dispatchTouchEvent(ev);
            return true;
        }
        // Fully expanded: upward moves scroll the container, downward moves go to the children.
        if (isViewAtBottom()) {
            if (isMoveUp(ev)) {
                float distance = mLastY - ev.getY();
                moveWithDistance(distance, ev);
                mLastY = ev.getY();
                // moveWithDistance turns the event into DOWN when it clamps and has already
                // re-dispatched it, so the cancel is skipped in that case.
                if (ev.getAction() != MotionEvent.ACTION_DOWN) {
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    dispatchTouchEvent(ev);
                }
                return true;
            }
            mLastY = ev.getY();
            return super.dispatchTouchEvent(ev);
        }
        // Between the two limits the container consumes every move itself.
        float distance = mLastY - ev.getY();
        moveWithDistance(distance, ev);
        mLastY = ev.getY();
        return true;
    }

    private void moveWithDistance(float distance, MotionEvent ev) {
        // Keeps scrollY within 0 and mHeaderHeight; e.g. scrollY 10 and distance -25 become -10,
        // landing at 0, and the event is re-dispatched as DOWN so children start a fresh gesture.
        if (distance < 0) {
            //向下滑动
            if (getScrollY() + distance <= (float) 0) {
                distance = -getScrollY();
                ev.setAction(MotionEvent.ACTION_DOWN);
                dispatchTouchEvent(ev);
            }
            // Checked before scrolling, so nothing scrolls when the container already sits at 0.
            if (!isViewAtBottom()) {
                scrollBy(0, (int) distance);
            }
        } else {
            //向上滑动
            if (getScrollY() + distance > mHeaderHeight) {
                distance = mHeaderHeight - getScrollY();
                ev.setAction(MotionEvent.ACTION_DOWN);
                dispatchTouchEvent(ev);
            }
            // Likewise no scroll when scrollY already equals the header height.
            if (!isViewAtTop()) {
                scrollBy(0, (int) distance);
            }
        }
        // Posted so the values below are read after the scroll has been applied.
        post(markHeaderLastYRunnable);
    }

    private Runnable markHeaderLastYRunnable = new Runnable() {
        @Override
        public void run() {
            // Bottom edge of the header and tab in container coordinates; e.g. header 300, tab 100
            // and scrollY 120 give 280.
            mHeaderLastY = mHeader.getHeight() + mPageTab.getHeight() - getScrollY();
            if (moveCallback != null){
                moveCallback.onMove(mHeaderHeight,getScrollY());
            }
        }
    };


    private void updateTargetView() {
        int currentItem = mViewPager.getCurrentItem();
        // Uses the current page index; the target is null when the index is past the array or that
        // page has no scrollable child.
        if (mTargets.length > currentItem) {
            mTargetView = mTargets[currentItem];
        } else {
            mTargetView = null;
        }
    }


    private boolean isMoveUp(MotionEvent ev) {
        return ev.getY() < mLastY;
    }

    /**
     * 指定观察{@link MotionEvent ev}是否点击到头部区域，
     * 若点击到，说明滑动是操作头部布局
     */
    private boolean isTouchHeaderArea(MotionEvent ev) {
        // Inclusive, so a touch exactly on the boundary counts as the header area.
        if (ev.getY() <= mHeaderLastY) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isViewAtTop() {
        // mHeaderHeight comes from an int height, so the cast is exact.
        return getScrollY() == (int) mHeaderHeight;
    }

    private boolean isViewAtBottom() {
        return getScrollY() == 0;
    }

    /**
     * 判断当前页的可滚动子视图是否还能向上滚动
     *
     * @return 若可以滚动则返回true
     */
    public boolean canChildScrollDown() {
        // Refreshed on every call so it follows page changes.
        updateTargetView();
        if (mTargetView == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            //There are its own methods for detecting this
            return ViewCompat.canScrollVertically(mTargetView, -1);
        } else {
            // Older-API fallback: a list counts as scrolled when its first visible item is past 0
            // or the first child's top lies above the top padding.
            if (mTargetView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) mTargetView;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return ViewCompat.canScrollVertically(mTargetView, -1) || mTargetView.getScrollY()
                        > 0;
            }
        }
    }

}
