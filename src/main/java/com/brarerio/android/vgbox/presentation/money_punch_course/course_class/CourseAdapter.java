/*
 * Feeds a RecyclerView with two kinds of rows. A null entry in the list becomes an "add course"
 * button row, and every other entry becomes a course card. getItemViewType picks the kind,
 * onCreateViewHolder inflates the layout for that kind and sizes cards to half of the screen's
 * leftover width, and onBindViewHolder fills the card views from the bean. The Context cached at
 * creation time is used later during binding. A single OnClickListener receives button taps and
 * card taps, and card taps carry the row position.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NewCourseBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BUTTON_TYPE = 1;
    private static final int COMMON_TYPE = 2;
    /**
     * Held by reference, not copied, so changes made to this list from outside appear only after
     * the adapter is notified.
     */
    private List<NewCourseBean.DataBean> dataBeanList;
    /**
     * Taken from the first parent seen in onCreateViewHolder, which RecyclerView calls before any
     * bind, so binding can rely on it being set.
     */
    private Context context;
    /**
     * May stay null, in which case binding attaches no click handlers.
     */
    private OnClickListener listener;

    public CourseAdapter(List<NewCourseBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element marks the add button row. This call throws if dataBeanList itself is
        // null, although getItemCount reports zero rows in that case.
        if(dataBeanList.get(position)==null){
            return BUTTON_TYPE;
        }
        else{
            return COMMON_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if(holder instanceof ButtonViewHolder){
            if(listener!=null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onButtonClick();
                    }
                });
            }
        }
        else if(holder instanceof ViewHolder){
            NewCourseBean.DataBean dataBean = dataBeanList.get(position);
            // Selected state drives the selector drawables set below. Only type "02" is selected,
            // and any other value, including null, gets the class-course label.
            holder.itemView.setSelected(TextUtils.equals(dataBean.type,"02") ? true : false);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mTvCourseType.setText(TextUtils.equals(dataBean.type,"02") ? "一对一" : "班课");
            // The example flag takes precedence over status "01". A bean that has both shows the
            // example label, not the stopped-course icon.
            if(dataBean.isExampleFlg){
                viewHolder.mIvExampleLabel.setVisibility(View.VISIBLE);
                viewHolder.mIvExampleLabel.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.selector_example_label));
            }else if("01".equals(dataBean.status)){
                viewHolder.mIvExampleLabel.setVisibility(View.VISIBLE);
                viewHolder.mIvExampleLabel.setImageResource(R.mipmap.icon_stop_course);
            }else{
                // Cleared explicitly because a recycled holder may still show a label from an
                // earlier row.
                viewHolder.mIvExampleLabel.setVisibility(View.GONE);
            }
            // Status "01" gets fixed grey shapes. Every other status gets selector drawables that
            // follow the selected state set above.
            viewHolder.mRlParent.setBackground(context.getResources().getDrawable("01".equals(dataBean.status) ? R.drawable.shape_rectangle_bg_c3c6d3_radius_10 : R.drawable.selector_bg_28b5df_d6bc8b_radius_10));
            viewHolder.mTvCourseType.setBackground(context.getResources().getDrawable("01".equals(dataBean.status) ? R.drawable.shape_rectangle_bg_9b9faf_topleft_bottomright_radius_10 : R.drawable.selector_bg_1797ce_c0974b_topleft_bottomright_radius_10));
            viewHolder.mTvCourseName.setText(dataBean.cilname);
            // A null courseInfo gets placeholder text. An empty list goes to the else branch and
            // produces two empty strings.
            if(dataBean.courseInfo == null){
                viewHolder.mTvChargePattern.setText("暂无收费标准");
                viewHolder.mTvChargeStandard.setText("");
            }else{
                StringBuffer chargePattern = new StringBuffer();
                StringBuffer chargeStandard = new StringBuffer();
                for (int i = 0; i < dataBean.courseInfo.size(); i++) {
                    // Each charge pattern is added once, checked by substring search, so a label
                    // that already appears inside the appended text is also skipped. For example,
                    // entries giving patterns A, B, A build "A、B、", and the trim below leaves
                    // "A、B".
                    if(chargePattern.indexOf(CommonUtil.getChargePattern2(dataBean.courseInfo.get(i).typesign)) < 0){
                        chargePattern.append(CommonUtil.getChargePattern2(dataBean.courseInfo.get(i).typesign)+"、");
                    }
                    // Unlike the pattern, every entry adds a standard. Three entries give
                    // "s1/s2/s3/", and the trailing slash is removed below.
                    chargeStandard.append(CommonUtil.getChargeStandard(dataBean.courseInfo.get(i).typesign,dataBean.courseInfo.get(i).hour,dataBean.courseInfo.get(i).money)+"/");
                }
                // This length check keeps deleteCharAt from running on an empty buffer when
                // courseInfo has no entries.
                if(chargePattern.length()>0){
                    chargePattern.deleteCharAt(chargePattern.length()-1);
                }
                if(chargeStandard.length()>0){
                    chargeStandard.deleteCharAt(chargeStandard.length()-1);
                }
                viewHolder.mTvChargePattern.setText(chargePattern.toString());
                viewHolder.mTvChargeStandard.setText(chargeStandard.toString());
            }
            if(listener!=null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured when the row is bound, so the listener gets the
                        // index the row had at that time.
                        listener.onItemClick(position);
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the first parent's context is kept, and later views are inflated from it as well.
        if(context==null){
            context = parent.getContext();
        }
        if(viewType == BUTTON_TYPE){
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_add_course, parent, false);
            ButtonViewHolder holderButton = new ButtonViewHolder(view);
            return holderButton;
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_course, parent, false);
            ViewHolder holder = new ViewHolder(view);
            // Cards are laid out two per row. The space left after subtracting 104dp is split in
            // half, and integer division rounds down. With a 1080-pixel screen and 312 pixels from
            // dp2px, each card is (1080 - 312) / 2 = 384 pixels wide.
            int actWidth = (SizeUtil.getScreenWidth(context) - ViewUtils.dp2px(context,104.0F))/2;
            //设置宽度
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.width = actWidth;
            holder.itemView.setLayoutParams(layoutParams);
            return holder;
        }
    }


    /**
     * Takes effect for rows bound after this call. Rows that are already bound get the handler
     * only when they are bound again.
     */
    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    /**
     * Holds the add button row. ButterKnife.bind fills mTvAdd from list_item_add_course.
     */
    static class ButtonViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_add)
        TextView mTvAdd;

        public ButtonViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Holds one course card. Its fields are filled by ButterKnife.bind and are written on each
     * bind in onBindViewHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_parent)
        RelativeLayout mRlParent;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseType;
        @BindView(R.id.iv_example_label)
        ImageView mIvExampleLabel;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_charge_pattern)
        TextView mTvChargePattern;
        @BindView(R.id.tv_charge_standard)
        TextView mTvChargeStandard;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onItemClick receives the adapter position of a course card, and onButtonClick fires for the
     * null-entry add row.
     */
    public interface OnClickListener {
        void onItemClick(int position);
        void onButtonClick();
    }

}
