/*
 * A horizontal LinearLayout that puts its first inflated child, a RecyclerView, between two blank
 * spacer views MAX_WIDTH wide and, as a nested-scrolling parent, shifts its own scrollX once the
 * list reaches either end, giving a stretchy over-scroll at both edges. The rest position is
 * scrollX == MAX_WIDTH, where the header spacer is just off screen, and scrollTo keeps scrollX
 * within 0 to 2 * MAX_WIDTH. When the nested scroll stops away from rest, ProgressAnimation eases
 * the view back and sets isRunAnim, which refuses new nested scrolls until it finishes.
 * onTouchEvent lets the outer parent take mostly vertical drags, and an optional listener is given
 * the list's horizontal scroll fraction.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class HorizontalOverScrollView extends LinearLayout implements NestedScrollingParent, NestedScrollingChild {

    private View mHeaderView;
    private View mFooterView;
    /**
     * Touch-down coordinates stored on ACTION_DOWN and compared on each ACTION_MOVE to tell
     * vertical drags from horizontal ones.
     */
    int downX;
    int downY;
    private int mTouchSlop;


    ScrollPercentChangeListener scrollPercentListener;

    public interface ScrollPercentChangeListener {
        void onScrollPercent(float percent);
    }

    public HorizontalOverScrollView(@NonNull Context context) {
        super(context);
    }

    public HorizontalOverScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        mHeaderView = new View(context);
        mFooterView = new View(context);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    public HorizontalOverScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // NestedScrollingParent

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // A nested scroll is taken only from a RecyclerView, and none while the spring-back
        // animation runs, so a new drag cannot fight the animation.
        return (target instanceof RecyclerView) && !isRunAnim;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {

    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        // The content is taken to be at rest when scrollX equals MAX_WIDTH. Any other offset
        // starts the animation back to MAX_WIDTH.
        if (getScrollX() != MAX_WIDTH) {
            // The ProgressAnimation constructor sets isRunAnim, so onStartNestedScroll rejects
            // drags from this point on.
            startAnimation(new ProgressAnimation());
        }
    }

    /**
     * MAX_WIDTH is both the spacer width and the rest offset, so scrollX below it shows the header
     * spacer and above it shows the footer spacer.
     */
    private int MAX_WIDTH = 100; //平移距离
    /**
     * The view moves dx / mDrag in integer division: dx 9 with mDrag 2 moves 4 px, and dx 1 moves
     * 0 px yet is still consumed.
     */
    private int mDrag = 2; //阻尼系数，该系数越大，拖动的感觉越大. 越不灵敏

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        getParent().requestDisallowInterceptTouchEvent(true);//当滑动时告诉父布局不要拦截事件

        // Positive dx while the header shows and the list is at its start raises scrollX back
        // toward rest; negative dx at the list's start lowers it and exposes the header.
        boolean headerOverScroll = dx > 0
                && getScrollX() < MAX_WIDTH //Header露出
                && !ViewCompat.canScrollHorizontally(target, -1); //RecyclerView已经滑动到起始端
        boolean headerOverScroll2 = dx <0
                && !ViewCompat.canScrollHorizontally(target, -1);//RecyclerView滑动到起始端时应该滑动父容器，实现回弹


        // These are the mirror cases at the list's end: negative dx pulls an exposed footer back,
        // and positive dx pushes scrollX above MAX_WIDTH to expose the footer.
        boolean footerOverScroll2 = dx <0
                && getScrollX() > MAX_WIDTH //Footer露出
                && !ViewCompat.canScrollHorizontally(target, 1); //RecyclerView已经滑动到末端

        boolean footerOverScroll = dx > 0
                && !ViewCompat.canScrollHorizontally(target, 1);//RecyclerView滑动到末端时应该滑动父容器，实现回弹


        if (headerOverScroll || headerOverScroll2 || footerOverScroll || footerOverScroll2) { //满足任一条件时开始回弹
            scrollBy(dx / mDrag, 0);//按照阻尼系数来移动
            // The whole dx is reported as consumed even though only dx / mDrag was applied, so the
            // list itself does not scroll during the stretch.
            consumed[0] = dx;//告诉recyclerview 你消耗了多少
        }


        // When the footer is showing while the list reports being at its start and can still
        // scroll to its end, the view snaps straight to rest. The next block does the same for
        // the header at the list's end.
        if (dx > 0
                && getScrollX() > MAX_WIDTH //如果Footer露出
                && !ViewCompat.canScrollHorizontally(target, -1) //此时RecyclerView在起始端
                && ViewCompat.canScrollHorizontally(target, 1)) {
            scrollTo(MAX_WIDTH, 0); // 回到初始位置
        }
        if (dx < 0
                && getScrollX() < MAX_WIDTH //如果Header露出
                && !ViewCompat.canScrollHorizontally(target, 1) //此时RecyclerView在末端
                && ViewCompat.canScrollHorizontally(target, -1)) {
            scrollTo(MAX_WIDTH, 0);
        }
    }


    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        //处于回弹状态时消费掉fling
        return getScrollX() != MAX_WIDTH;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }


    @Override
    public int getNestedScrollAxes() {
        return 0;
    }

    /**
     * Each frame moves a share p of the distance left to MAX_WIDTH: at scrollX 40 and p 0.5 it
     * scrolls by 30 to 70, and at p 1 it covers the whole rest of the distance.
     */
    private class ProgressAnimation extends Animation {
        private float startProgress = 0; //起始进度
        private float endProgress = 1f; //结束进度

        private ProgressAnimation() {
            isRunAnim = true;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            float p = startProgress + (endProgress - startProgress) * interpolatedTime;
            scrollBy((int) ((MAX_WIDTH - getScrollX()) * p), 0);
            // Clearing the flag on the last frame lets onStartNestedScroll accept drags again.
            if (p == 1F) isRunAnim = false;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            setDuration(260);
            // The accelerating curve makes the return start slowly and end fast over its 260 ms.
            setInterpolator(new AccelerateInterpolator());
        }
    }

    private boolean isRunAnim = false;


    @Override
    public boolean isNestedScrollingEnabled() {
        // Returning false means this view does not pass scrolls on to its own ancestors as a
        // nested child.
        return false;
    }

    private Rect normal = new Rect();

    public boolean isNeedAnimation() {
        return !normal.isEmpty();// 是否需要动画
    }

    public boolean isNeedMove() {
        int offset = contentView.getMeasuredWidth() - getWidth();
        int scrollX = getScrollX();
        return scrollX == 0 || scrollX == offset;
    }

    View contentView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content view is read before the spacers are added, so index 0 is still the XML
        // child.
        contentView = getChildAt(0);
        // Starting at the rest offset hides the header spacer, which is inserted at index 0 just
        // after.
        scrollBy(MAX_WIDTH,0);
        LayoutParams lp = new LayoutParams(MAX_WIDTH, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mHeaderView, 0, lp);
        addView(mFooterView, getChildCount(), lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content is given this view's width so that it fills the viewport and the spacers lie
        // outside it; super.onMeasure has already run, so the new width applies from the next
        // measure pass.
        contentView.getLayoutParams().width = getMeasuredWidth();
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void scrollTo(int x, int y) {
        // 限制滚动范围在 0 到 2 倍平移距离之间
        if (x<0)x=0;
        else if (x>MAX_WIDTH*2)x=MAX_WIDTH*2;
        // scrollBy goes through this override, so drags and the animation are clamped too: scrollX
        // 190 plus 30 ends at 200.
        super.scrollTo(x,y);
    }

    public void setScrollPercentChangeListener(ScrollPercentChangeListener listener) {
        this.scrollPercentListener = listener;
        // The hook is added only once inflation has set contentView to a RecyclerView, and every
        // call adds one more scroll listener.
        if (contentView != null && contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (listener != null) {
                        float currentLocation = recyclerView.computeHorizontalScrollOffset();// 已经滑动的距离
                        int remains = recyclerView.computeHorizontalScrollRange()-recyclerView.computeHorizontalScrollExtent();
                        // For example, offset 150, range 1000 and extent 400 give 150 / 600 =
                        // 0.25. When the list fits (remains 0), the percent is reported as 0.
                        float x = remains == 0 ? 0f : currentLocation * 1.0f  / remains;
                        listener.onScrollPercent(x);
                    }
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Parents are told not to intercept from the start of the touch, so horizontal drags
            // stay here by default.
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                Log.e("motion_event","down   x==y  "+downX +" ==== "+downY);
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("motion_event","move   x==y  "+downX +" ==== "+downY);
                int y = (int) event.getY();
                int x = (int) event.getX();
                // With a slop of 8, a move of dy 12 and dx 10 lets the parent intercept, while dx
                // 20 keeps the touch here.
                if (Math.abs(y-downY)>mTouchSlop&&Math.abs(x-downX)<mTouchSlop*2){
                    //纵向滑动时交给父布局处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                }else{
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.e("motion_event","up   x==y  "+downX +" ==== "+downY);
                break;
            default:
                break;
        }
        // The event is still passed to the LinearLayout handling whatever branch ran.
        return super.onTouchEvent(event);
    }
}
