/*
 * A vertical LinearLayout that scrolls itself between 0 and the header's height before handing
 * drags to its body, so the header collapses and expands ahead of the body's own scrolling.
 * dispatchTouchEvent records positions on DOWN, passes touches on the visible header straight
 * through, and sends MOVE events to delegateMoveEvent, which uses the scroll position and drag
 * direction to choose moving the container (moveWithDistance), passing the event to the children,
 * or both. Header and body are looked up by attribute ids after inflation, and the body is made
 * taller by the header height. An optional delegate can veto container scrolling, and a callback
 * reports each move.
 */
package com.common.android.applib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.common.android.applib.R;

// 支持支付宝选择页面效果
public class AlipayListViewContainer extends LinearLayout
{
    /**
     * Y of the latest ACTION_DOWN. On release it is compared with the last Y to tell a tap from a
     * drag.
     */
    private float mTouchDownY;
    /**
     * Y of the previous event. mLastY minus the current Y is the container scroll distance, which
     * is positive when the finger moves up.
     */
    private float mLastY;

    // 监听容器滑动过程
    public interface MoveCallback
    {
        /**
         * headerHeight is the full header height and y is the container's current scrollY.
         */
        void onMove(int headerHeight, int y);
    }

    // 滚动性判断
    public interface ListViewScrollableDelegate
    {
        // 是否允许容器滚动
        boolean enableContainerScrollDown(int containerScrollY);
        /**
         * Each method receives the current scrollY and returns true to let the container move.
         * canChildScrollDown inverts the Down result, and the Up result is checked only at scrollY
         * 0 while the finger moves up.
         */
        boolean enableContainerScrollUp(int containerScrollY);
    }

    private View mHeader;
    private View mBody;
    private int  mHeaderHeight;

    /**
     * Y of the visible header's bottom edge in container coordinates. It stays 0 until the first
     * move, so at first only touches at the very top count as header touches.
     */
    private float mHeaderLastY;

    private Runnable markHeaderLastYRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // 头部可见区域的底部位置
            mHeaderLastY = mHeader.getHeight() - getScrollY();

            if (mMoveCallback != null)
                mMoveCallback.onMove(mHeaderHeight, getScrollY());
        }
    };

    private MoveCallback            mMoveCallback;
    private ListViewScrollableDelegate mScrollableDelegate;

    private void init(@Nullable AttributeSet attrs)
    {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AlipayListViewContainer);

        final int headerId = typedArray.getResourceId(R.styleable.AlipayListViewContainer_header, -1);
        final int bodyId = typedArray.getResourceId(R.styleable.AlipayListViewContainer_body, -1);
        typedArray.recycle();

        // Posted because children from XML are added after the constructor runs, so findViewById
        // would find nothing yet.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                mHeader = findViewById(headerId);
                mBody = findViewById(bodyId);

                // The second post waits for the header's layout so that getHeight reports its real
                // size.
                mHeader.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // 设置头部高度
                        mHeaderHeight = mHeader.getHeight();

                        // Example: body 1000 and header 300 give 1300, so the body still fills the
                        // view after the container scrolls the 300px header away.
                        int bodyHeight = mBody.getHeight() + mHeaderHeight;

                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                                     bodyHeight);
                        mBody.setLayoutParams(lp);
                    }

                });
            }
        });
    }

    public AlipayListViewContainer(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);

        init(attrs);
    }

    public AlipayListViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init(attrs);
    }

    public void setMoveCallback(MoveCallback mMoveCallback)
    {
        this.mMoveCallback = mMoveCallback;
    }

    public void setScrollableDelegate(ListViewScrollableDelegate scrollableDelegate)
    {
        this.mScrollableDelegate = scrollableDelegate;
    }

    private boolean isViewAtBottom()
    {
        // scrollY 0 means the header is fully shown.
        return getScrollY() == 0;
    }

    private boolean isViewAtTop()
    {
        // scrollY equal to the header height means the header is fully scrolled out.
        return getScrollY() == mHeaderHeight;
    }

    private boolean isMoveUp(MotionEvent event)
    {
        return (event.getY() < mLastY);
    }

    /**
     * True means the body can still scroll toward its start, and then a downward drag goes to the
     * body instead of moving the container.
     */
    private boolean canChildScrollDown()
    {
        // 根据滚动条状态判断子容器是否可以滚动
        if (mScrollableDelegate != null)
            return !mScrollableDelegate.enableContainerScrollDown(getScrollY());
        else
            return checkViewScroll(mBody);
    }

    private void moveWithDistance(float distanceY, MotionEvent event)
    {
        // Negative distance means the finger moved down, so the container scrolls back toward 0
        // and reveals the header.
        if (distanceY < 0)
        {
            // 超出滚动范围判断
            if (getScrollY() + distanceY <= 0)
            {
                // Clamp at 0. For example, scrollY 50 with distance -80 becomes -50.
                distanceY = -getScrollY();

                // 竟然会执行 disaptchTouchEvent
                event.setAction(MotionEvent.ACTION_DOWN);
                // Re-sent as ACTION_DOWN through this class's dispatchTouchEvent so the children
                // start a fresh gesture and take over the following moves. The event object stays
                // rewritten for the caller.
                dispatchTouchEvent(event);
            }

            if (!isViewAtBottom())
                scrollBy(0, (int) distanceY);
        } else
        {
            // 超出滚动范围判断
            if (getScrollY() + distanceY > mHeaderHeight)
            {
                // Clamp at the header height. For example, header 300 and scrollY 280 with
                // distance 50 becomes 20.
                distanceY = mHeaderHeight - getScrollY();

                // 竟然会执行 disaptchTouchEvent
                event.setAction(MotionEvent.ACTION_DOWN);
                dispatchTouchEvent(event);
            }

            if (!isViewAtTop())
                scrollBy(0, (int) distanceY);
        }

        // Posted so the header bottom and the callback read the scroll position after scrollBy has
        // been applied.
        post(markHeaderLastYRunnable);
    }

    public boolean checkViewScroll(View view)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            if (view instanceof AbsListView)
            {
                final AbsListView absListView = (AbsListView) view;

                // On old platforms an empty list counts as not scrollable, and otherwise the list
                // can scroll up unless item 0 is visible with its top at or below the top padding.
                return absListView.getChildCount() > 0 && !(
                        absListView.getFirstVisiblePosition() <= 0 &&
                        absListView.getChildAt(0).getTop() >= absListView.getPaddingTop());
            } else
            {
                return ViewCompat.canScrollVertically(view, -1) || view.getScrollY() > 0;
            }
        } else
            return ViewCompat.canScrollVertically(view, -1);
    }

    private boolean isTouchHeaderArea(MotionEvent event)
    {
        return (event.getY() <= mHeaderLastY);
    }

    private boolean delegateMoveEvent(MotionEvent event)
    {
        if (isViewAtTop())
        {
            if (isMoveUp(event))
            {
                mLastY = event.getY();
                // With the header hidden and the finger moving up, the body keeps scrolling its
                // content.
                return super.dispatchTouchEvent(event);
            } else
            {
                if (canChildScrollDown())
                {
                    // 正常处理
                    mLastY = event.getY();
                    return super.dispatchTouchEvent(event);
                } else
                {
                    // 移动容器
                    moveWithDistance(mLastY - event.getY(), event);
                    mLastY = event.getY();
                    return true;
                }
            }
        } else if (isViewAtBottom())
        {
            if (isMoveUp(event))
            {
                // Without a delegate, an upward drag at scrollY 0 always moves the container and
                // collapses the header.
                if (mScrollableDelegate != null &&
                    !mScrollableDelegate.enableContainerScrollUp(getScrollY()))
                {
                    mLastY = event.getY();
                    return super.dispatchTouchEvent(event);
                } else
                {
                    moveWithDistance(mLastY - event.getY(), event);
                    mLastY = event.getY();
                    return true;
                }
            } else
            {
                // 正常处理
                mLastY = event.getY();
                return super.dispatchTouchEvent(event);
            }
        } else
        {
            // 正常移动
            moveWithDistance(mLastY - event.getY(), event);
            mLastY = event.getY();
            // Between the two ends the container moves and the same event is also passed to the
            // children.
            return super.dispatchTouchEvent(event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        // 禁用触摸事件
        if (!isEnabled())
        {
            return super.dispatchTouchEvent(event);
        }

        // 头部区域直接触摸，不需要支持自己的滚动
        if (isTouchHeaderArea(event))
        {
            mLastY = event.getY();
            return super.dispatchTouchEvent(event);
        }

        // Only exact action values are compared, and every other action falls through to the
        // default dispatch at the end.
        if (MotionEvent.ACTION_DOWN == event.getAction())
        {
            mLastY = event.getY();
            mTouchDownY = event.getY();

            return super.dispatchTouchEvent(event);
        } else if (MotionEvent.ACTION_MOVE == event.getAction())
            return delegateMoveEvent(event);
        else if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_CANCEL == event.getAction())
        {
            mLastY = event.getY();

            // 点击事件：优先级由最底层view处理
            // 如果滑动到中途，则不响应点击事件
            if (!isViewAtBottom() && !isViewAtTop() && mTouchDownY != mLastY)
            {
                return true;
            } else
                // 其他情況
                return super.dispatchTouchEvent(event);
        }

        return super.dispatchTouchEvent(event);
    }
}
