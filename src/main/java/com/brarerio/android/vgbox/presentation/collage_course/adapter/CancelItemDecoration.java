/*
 * Draws a labelled header band above RecyclerView rows whose group name, supplied by an
 * OnGroupListener, equals "05", and keeps such a band pinned at the top of the list while the
 * first visible row belongs to that group. getItemOffsets reserves groupDividerHeight pixels above
 * each row with a non-empty group name. onDraw paints the band into that gap behind the rows, and
 * onDrawOver paints the pinned band over the content. All three look up the name through
 * getGroupName by adapter position, so the listener is asked about every visible row on each
 * layout and frame.
 */
package com.brarerio.android.vgbox.presentation.collage_course.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;

public class CancelItemDecoration extends RecyclerView.ItemDecoration {

    private OnGroupListener listener;

    private Context mContext;

    private Paint dividerPaint;

    private Paint textPaint;

    /**
     * Pixel height of both the reserved gap and the drawn band; the offset and the drawing share
     * it, so they stay aligned.
     */
    private int groupDividerHeight;//分组高度

    public CancelItemDecoration(Context context,OnGroupListener listener){
        this.mContext = context;
        this.listener = listener;

        groupDividerHeight = SizeUtil.dip2px(context,25);//分组标签的高度
        initPaint();

    }

    private void initPaint() {
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(mContext.getResources().getColor(R.color.weilai_color_002));
        dividerPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(mContext.getResources().getColor(R.color.weilai_color_104));
        textPaint.setTextSize(SizeUtil.sp2px(mContext,12));
    }
    /**
     * Returns null when no listener was given, which getItemOffsets treats as no group, so no
     * space is reserved.
     */
    public String getGroupName(int position) {
        if(listener!=null){
            return listener.getGroupName(position);
        }
        return null;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // For a view that is being removed this can be RecyclerView.NO_POSITION (-1), which is
        // handed to the listener unchanged.
        int pos = parent.getChildAdapterPosition(view);
        String groupName = getGroupName(pos);
        if(StringUtils.isEmptyString(groupName)){
            return;
        }
        //有分组名时，在顶部留出分组标签的空间
        outRect.top = groupDividerHeight;

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int childCount = parent.getChildCount();

        for(int i=0;i<childCount;i++){
            final View view = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(view);//获取到view在adapter中的位置
            int top = view.getTop();//获取到view相对于父布局的距离顶部的距离
            int left = parent.getPaddingLeft();
            int right = parent.getPaddingRight();

            if(TextUtils.equals("05",getGroupName(pos))){//判断是否为已取消分组
                //在该item顶部绘制分组标签背景
                c.drawRect(left,top-groupDividerHeight,view.getWidth()-right,top,dividerPaint);

                // Centres the text baseline in the band: with top 200, height 50, ascent -12 and
                // descent 3, the band's middle is 175 and the baseline is 175 + 4.5 = 179.5.
                float textY = ( (top - groupDividerHeight)+top)/2f - (textPaint.descent()+textPaint.ascent())/2;

                c.drawText("已取消订单",left + SizeUtil.dip2px(mContext,12),textY,textPaint);

            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        View child = parent.getChildAt(0);
        if(child==null){
            return;
        }
        // Only the first attached child decides the pinned band; rows further down keep the bands
        // drawn in onDraw.
        int findex = parent.getChildAdapterPosition(child);
        String groupName = getGroupName(findex);

        int left = parent.getPaddingLeft();
        int right = child.getWidth()-parent.getPaddingRight();

        if(TextUtils.equals("05",groupName)){

            // The sticky band spans from 0 to a header height, capped at the first child's bottom,
            // so its height shrinks as that child scrolls out.
            int bottom = Math.min(groupDividerHeight, child.getBottom());
            c.drawRect(left,0,right,bottom,dividerPaint);

            // Same centring as in onDraw, but within the possibly shrunk band from 0 to bottom, so
            // the text rises with the band as it shrinks.
            float textY = (bottom )/2f - (textPaint.descent()+textPaint.ascent())/2;

            c.drawText("已取消订单",left + SizeUtil.dip2px(mContext,12),textY,textPaint);
        }


    }
    public interface OnGroupListener{

        public String getGroupName(int position);

    }
}
