/*
 * A frame that inflates view_progress, a progress bar with a percentage label placed horizontally
 * over it. setProgress picks the finished or unfinished drawables, sets the bar and text, then
 * measures the label and moves its left margin so it sits centered on the progress point without
 * running past the bar's end.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;

public class ProgressView extends FrameLayout {
    private TextView mTvProgress;
    private ProgressBar mPbProgress;

    public ProgressView(Context context){
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Inflated without attaching, then added by addView so the layout is added once as this
        // frame's single child.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_progress,this,false);

        mTvProgress = rootView.findViewById(R.id.tv_progress);
        mPbProgress = rootView.findViewById(R.id.pb_progress);
        addView(rootView);
    }


    protected int dpToPx(int dp) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
        return px;
    }

    public void setProgress(int progress){

        if (progress == 100){
            //设置完成状态
            mPbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.course_progressbar));
            mTvProgress.setBackground(getResources().getDrawable(R.drawable.shape_1797ce_radius_6));
        }else{
            mPbProgress.setProgressDrawable(getResources().getDrawable(R.drawable.group_progress_bar));
            mTvProgress.setBackground(getResources().getDrawable(R.drawable.shape_ff4443_radius_6));
        }

        mPbProgress.setProgress(progress);
        mTvProgress.setText(progress + "%");
        // The cast requires the label's parent in view_progress to be a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mTvProgress.getLayoutParams();
        // The margin is reset and the label measured unconstrained to get its natural width for
        // the current text.
        lp.leftMargin  = 0;
        int w = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mTvProgress.measure(w,w);

        // The track is taken as 100 dp wide; maxLeft keeps the label's right edge at the track's
        // end.
        int maxLeft = dpToPx(100) + lp.leftMargin - mTvProgress.getMeasuredWidth();
        // At density 2, 100 dp is 200 px; with a 40 px label, progress 50 gives 100 - 20 = 80;
        // progress 5 gives -10, so the margin stays 0; progress 100 gives 180, clamped to maxLeft
        // 160.
        int left = dpToPx(100) * progress / 100 - mTvProgress.getMeasuredWidth() / 2;
        if (left >= lp.leftMargin) {
            lp.leftMargin = dpToPx(100) * progress / 100 - mTvProgress.getMeasuredWidth() / 2;
        }
        if (left >= maxLeft){
            lp.leftMargin = maxLeft;
        }
        mTvProgress.setLayoutParams(lp);
    }
}
