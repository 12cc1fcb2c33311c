/*
 * RecyclerView adapter that draws one-to-one course rows from a list of
 * ClassOneToOneBean.DataBean. onBindViewHolder turns the flags of each item into a status badge,
 * teacher and schedule text, and grey, black or red text colors. A row click reports the bound
 * position to an optional listener. ButterKnife fills the holder's views and colors when the
 * holder is created.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.fragments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;

import java.util.List;

public class OneToOneClassAdapter extends RecyclerView.Adapter<OneToOneClassAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; changes made by the caller show up after a notify call. A
     * null list counts as zero rows.
     */
    private List<ClassOneToOneBean.DataBean> dataBeanList;

    /**
     * Taken from the first parent in onCreateViewHolder, so it is set before any bind uses it for
     * image loading.
     */
    private Context context;
    private OnClickListener listener;

    public OneToOneClassAdapter(List<ClassOneToOneBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ClassOneToOneBean.DataBean itemData = dataBeanList.get(position);

        //设置课程头像
        PicassoUtil.showImage(context,itemData.picurl,holder.mIvHead);

        //设置课程名字
        holder.mTvNameCourse.setText(itemData.stname+"—"+itemData.cilname);

        //设置课程下结课状态
        if(TextUtils.equals("01",itemData.ststatus)){
            holder.mTvFinishCourse.setVisibility(View.VISIBLE);
            holder.mTvFinishCourse.setText("已结业");
            holder.mTvFinishCourse.setBackgroundColor(holder.mBgGrayColor);

        }else if(TextUtils.equals(itemData.closureflg,"01")){
            holder.mTvFinishCourse.setVisibility(View.VISIBLE);
            holder.mTvFinishCourse.setText("已结课");
            holder.mTvFinishCourse.setBackgroundColor(holder.mBgGrayColor);
        }else if(TextUtils.equals(itemData.refundflg,"01")){
            holder.mTvFinishCourse.setVisibility(View.VISIBLE);
            holder.mTvFinishCourse.setText("已退费");
            holder.mTvFinishCourse.setBackgroundColor(holder.mBgGrayColor);
        }else if(TextUtils.equals(itemData.transferflg,"01")){
            holder.mTvFinishCourse.setVisibility(View.VISIBLE);
            holder.mTvFinishCourse.setText("已转课");
            holder.mTvFinishCourse.setBackgroundColor(holder.mBgGrayColor);
        }else if(TextUtils.equals(itemData.stopflg,"01")){
            holder.mTvFinishCourse.setVisibility(View.VISIBLE);
            holder.mTvFinishCourse.setText("已停课");
            // Only the stopped state uses the yellow background; the other badges share the grey
            // one.
            holder.mTvFinishCourse.setBackgroundColor(holder.mYellowColor);
        }else{
            holder.mTvFinishCourse.setVisibility(View.GONE);
            holder.mTvFinishCourse.setBackgroundColor(holder.mBgGrayColor);
        }


        //设置老师信息
        if(TextUtils.isEmpty(itemData.teaName)){
            holder.mTvTeacher.setText("未分配");
        }else{
            // Several teachers are shown as the first name plus a count. For example, teaName
            // "A,B,C" splits into 3 and shows A followed by the "等3人" suffix.
            int count = itemData.teaName.split(",").length;
            if(count > 1){
                holder.mTvTeacher.setText(itemData.teaName.split(",")[0]+"等"+count+"人");
            }else{
                holder.mTvTeacher.setText(itemData.teaName);
            }
        }
        //设置课程排课信息
        if(itemData.classtableCnt <= 0){
            // A classtableCnt of zero or below shows the not-scheduled text; otherwise both counts
            // are shown, e.g. 12 and 5 give "12/5".
            holder.mTvSchedule.setText("暂未排课");
        }else{
            holder.mTvSchedule.setText(itemData.classtableCnt+"/"+itemData.attendclassCnt);
        }
        // Finished, closed, stopped or refunded rows are greyed; a transferred row keeps the
        // normal colors even though it has a badge.
        if(TextUtils.equals(itemData.ststatus,"01") || TextUtils.equals(itemData.closureflg,"01")||
                TextUtils.equals(itemData.stopflg,"01") ||
                TextUtils.equals(itemData.refundflg,"01")){

            holder.mTvNameCourse.setTextColor(holder.mGrayColor);
            holder.mTvTeacher.setTextColor(holder.mGrayColor);
            holder.mTvSchedule.setTextColor(holder.mGrayColor);
        }else{
            holder.mTvNameCourse.setTextColor(holder.mBlackColor);
            // In an active row a missing teacher or missing schedule is shown in red to draw
            // attention.
            holder.mTvTeacher.setTextColor(!TextUtils.isEmpty(itemData.teaName) ? holder.mBlackColor : holder.mRedColor);
            holder.mTvSchedule.setTextColor(itemData.classtableCnt > 0 ?holder.mBlackColor : holder.mRedColor);
        }
        //点击事件
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_one_to_one_class_fragment, parent, false);
        return new ViewHolder(view);
    }

     /**
      * Holds the row views and the five preloaded colors; ButterKnife.bind in the constructor
      * fills every annotated field.
      */
     static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name_course)
        TextView mTvNameCourse;
        @BindView(R.id.iv_stick)
        ImageView mIvStick;
        @BindView(R.id.tv_finish_course)
        TextView mTvFinishCourse;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.ll_teacher)
        LinearLayout mLlTeacher;
        @BindView(R.id.tv_schedule)
        TextView mTvSchedule;
        @BindView(R.id.ll_schedule)
        LinearLayout mLlSchedule;
        @BindView(R.id.iv_arrow_down)
        ImageView mIvArrowDown;
         @BindColor(R.color.weilai_color_101)
         int mBlackColor;
         @BindColor(R.color.weilai_color_104)
         int mGrayColor;
         @BindColor(R.color.weilai_color_102)
         int mBgGrayColor;
         @BindColor(R.color.weilai_color_112)
         int mRedColor;
         @BindColor(R.color.weilai_color_1115)
         int mYellowColor;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
