/*
 * A LinearLayout inside a RelativeLayout whose topMargin is dragged to reveal or hide a header
 * view set by setTopHeadLinearLayout: closed is topMargin -topHeadHeight, open is 0.
 * onInterceptTouchEvent claims vertical drags that head toward the other state, onTouchEvent moves
 * the margin with the finger, and ACTION_UP snaps to openTopHead or closeTopHead depending on
 * whether the drag passed a third of the header height. setTopHeadLinearLayout must be called
 * before the first measure, since onMeasure reads the header's height once.
 */
package com.brarerio.android.vgbox.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

public class PullToHeadLinearLayout extends LinearLayout {

    private static final String TAG = "PullToHeadLinearLayout";

    /**
     * Raw Y at the last ACTION_DOWN; drags are measured from it.
     */
    private int previousY;
    /**
     * previousY minus current Y: positive when the finger moves up, negative when pulling down;
     * ACTION_UP reuses the last value.
     */
    private int offsetY;

    /**
     * currentState starts at STATE_DEFAULT, where drags neither intercept nor move anything until
     * a state is set by open, close or setTopHeadVisibility.
     */
    private static int STATE_DEFAULT = 0;//缺省状态
    private static int STATE_DRAG = 1;//拖拽
    private static int STATE_OPEN = 2;//展开状态
    private static int STATE_CLOSE = 3;//闭合状态
    private onClickListener onClickListener;

    private int currentState;
    private LinearLayout topHead;
    private RelativeLayout rlDailyProgram;

    /**
     * An overload, not an override of View's listener setter: it only stores the callback for
     * daily program clicks.
     */
    public void setOnClickListener(PullToHeadLinearLayout.onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private TextView tvDailyProgramCount;

    private int topHeadHeight;

    /**
     * Divisor applied to the drag distance; 3 adds resistance once the pull passes the header
     * height.
     */
    private int offsetRadio = 1;
    /**
     * Makes onMeasure capture the header height only on the first pass.
     */
    private boolean isCreated = true;
    /**
     * Allows one vibration per pull; closeTopHead re-arms it.
     */
    private boolean canVibrator = true;
    /**
     * Gates pulling the header open from the closed state; closing is not affected.
     */
    private boolean readyOpenTopHead = true;


    public void setReadyOpenTopHead(boolean readyOpenTopHead) {
        this.readyOpenTopHead = readyOpenTopHead;
    }

    private void setOffsetRadio(int offsetRadio){
        this.offsetRadio = offsetRadio;
    }

    public PullToHeadLinearLayout(Context context) {
        super(context);
    }

    public PullToHeadLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToHeadLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void closeTopHead(){
        canVibrator = true;
        currentState = STATE_CLOSE;
        //滚动回默认状态
        setOffsetRadio(1);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        // Animates the margin from where it is to -topHeadHeight over 500 ms, re-applying the
        // params on each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(params.topMargin , -topHeadHeight);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                params.topMargin = (int) animation.getAnimatedValue();
                setLayoutParams(params);
                invalidate();
            }
        });

        valueAnimator.start();

        // The listener is attached after start(); only its end callback does work, showing the
        // pull indicator again once the header is hidden.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (expandPointView != null){
                    expandPointView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private boolean isIntercept;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Raw screen Y is used because moving the margin moves this view, which would shift
        // view-relative coordinates.
        int currentY = (int) ev.getRawY();

        switch (ev.getAction()){

            case MotionEvent.ACTION_DOWN:

                //让父布局不拦截事件，父布局还在事件分发，那么子布局还是没有权限处理事件。
                getParent().requestDisallowInterceptTouchEvent(true);
                // Down is not intercepted, so children still get taps; the start point is kept for
                // the move checks.
                previousY = currentY;
                isIntercept = false;
                break;

            case MotionEvent.ACTION_MOVE:

                int offset = currentY - previousY;
                Log.d(TAG, "onInterceptTouchEvent: " + previousY+ " " + currentY +" " + offset );

                //状态是闭合且拖拽距离是向下时，由本布局拦截事件
                if (currentState == STATE_CLOSE && readyOpenTopHead && offset > 0){
                    getParent().requestDisallowInterceptTouchEvent(true);
                    isIntercept = true;

                }else if (currentState == STATE_OPEN && offset < 0){
                    getParent().requestDisallowInterceptTouchEvent(true);
                    isIntercept = true;

                }else{
                    // Any other drag is left to children and the parent, such as scrolling
                    // content.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    isIntercept = false;
                }

                Log.d(TAG, "onInterceptTouchEvent: " + currentState + " " + readyOpenTopHead + " " + offset + " " + offsetRadio);
                break;
            default:
                break;
        }
        return isIntercept;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (isCreated){
            // Header height is read after the first measure, so later header size changes are not
            // picked up.
            topHeadHeight = topHead.getMeasuredHeight();

            isCreated = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int currentY = (int) event.getRawY();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:

                previousY = currentY;

                break;
            case MotionEvent.ACTION_MOVE:

                // With topHeadHeight 300, pulling down 150 px gives offsetY -150 and margin 150 -
                // 300 = -150, half the header shown; the indicator percent is 150 / 100 = 1.5, and
                // the phone vibrates once the pull reaches 100 px.
                offsetY = previousY - currentY;
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();

                // Open: the margin follows the finger directly, so moving up 60 px gives -60.
                if (currentState == STATE_OPEN){
                    //若状态是展开时，只需要将其还原即可
                    params.topMargin = -offsetY / offsetRadio ;
                }else if (currentState != STATE_DEFAULT){

                    //状态是闭合时

                    if (-offsetY >= topHeadHeight){
                        //下拉超过头布局高度时增大阻尼
                        setOffsetRadio(3);
                        // Past the header height the excess is divided by 3: a 390 px pull gives
                        // (390 - 300) / 3 = 30.
                        params.topMargin = (-offsetY - topHeadHeight) / offsetRadio;
                    }else{
                        setOffsetRadio(1);
                        params.topMargin = -offsetY / offsetRadio - topHeadHeight ;
                        //移动距离小于头布局高度时，改变指示器大小，移动距离达到头布局的三分之一，震动手机反馈
                        if (expandPointView != null){
                            expandPointView.setPercent((float) Math.abs(offsetY) / (topHeadHeight / 3));
                        }
                        if (-offsetY >= topHeadHeight / 3 && canVibrator){
                            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                            // This produces a 20 millisecond burst of vibration.
                            vibrator.vibrate(20);

                            canVibrator = false;
                        }
                    }
                }

                setLayoutParams(params);
                invalidate();

                break;
            case MotionEvent.ACTION_UP:

                // Open: moving up more than a third of the header closes it; a shorter drag
                // springs back open.
                if (currentState == STATE_OPEN){

                    if (offsetY > topHeadHeight / 3){
                        closeTopHead();
                    }else{
                        openTopHead();
                    }

                }else if (currentState != STATE_DEFAULT){

                    // Closed: pulling down more than a third opens it; a shorter pull springs back
                    // closed.
                    if (-offsetY > topHeadHeight / 3){
                        //拖拽距离大于头布局的三分之一
                        openTopHead();
                    }else{
                        closeTopHead();
                    }
                }

                break;
        }

        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true;
    }

    private ExpandPointView expandPointView;

    public void openTopHead(){
        currentState = STATE_OPEN;
        //滚动回头布局全部显示状态
        setOffsetRadio(1);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        // Animates the margin to 0 over 500 ms; on end the indicator is hidden, mirroring
        // closeTopHead.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(params.topMargin, 0);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                params.topMargin = (int) animation.getAnimatedValue();
                setLayoutParams(params);
                invalidate();
            }
        });


        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (expandPointView != null){
                    expandPointView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * The header must contain rl_daily_program and tv_new_count; clicks on the former go to the
     * listener only if one is set.
     */
    public void setTopHeadLinearLayout(LinearLayout topHeadLinearLayout){
        this.topHead = topHeadLinearLayout;
        this.rlDailyProgram = (RelativeLayout) topHead.findViewById(R.id.rl_daily_program);
        this.tvDailyProgramCount = (TextView) topHead.findViewById(R.id.tv_new_count);
        this.rlDailyProgram.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null){
                    onClickListener.onDailyProgramClick(view);
                }
            }
        });
    }
    /**
     * Only valid after setTopHeadLinearLayout has found the count view.
     */
    public void setTvDailyProgramCount(String text){
        tvDailyProgramCount.setText(text);
    }

    public void setTvDailyProgramCountVisibility(int visible){
        tvDailyProgramCount.setVisibility(visible);
    }

    /**
     * Both branches reset the margin to 0; hiding also sets STATE_DEFAULT, so later drags are
     * ignored.
     */
    public void setTopHeadVisibility(boolean visible){
        if (visible){
                topHead.setVisibility(VISIBLE);
                //回到初始位置
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
                params.topMargin = 0;
                setLayoutParams(params);
                invalidate();

            currentState = STATE_OPEN;
        }else{
            topHead.setVisibility(GONE);
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.topMargin = 0;
            setLayoutParams(params);
            invalidate();
            currentState = STATE_DEFAULT;
        }

    }



    /**
     * Callback for taps on the daily program area of the header.
     */
    public interface onClickListener{
        void onDailyProgramClick(View view);
    }
}
