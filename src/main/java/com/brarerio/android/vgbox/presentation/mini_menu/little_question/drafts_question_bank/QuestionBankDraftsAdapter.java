/*
 * Renders draft question banks as list rows from a list that the activity owns and changes. The
 * adapter keeps that same reference and relies on the caller to call notifyDataSetChanged. Row
 * taps and delete taps are forwarded by position to a single OnClickListener. That listener must
 * be set before rows bind, because bind attaches click handlers only when a listener exists. The
 * context comes from the first parent seen in onCreateViewHolder and is reused for inflating rows,
 * converting dp, and loading images.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.drafts_question_bank;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LittleQuestionBankListBean;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class QuestionBankDraftsAdapter extends RecyclerView.Adapter<QuestionBankDraftsAdapter.ViewHolder> {

    private List<LittleQuestionBankListBean.DataBean> dataBeanList;

    private Context context;

    public interface OnClickListener {
        void onDeleteClick(int position);

        void onItemClick(int position);
    }
    private OnClickListener listener;

    public QuestionBankDraftsAdapter(List<LittleQuestionBankListBean.DataBean> dataBeanList){
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)holder.itemView.getLayoutParams();
        // The last row gets a 70dp bottom margin and the others get 13dp; with 5 rows, position 4
        // gets 70dp. The margin is set on every bind because a recycled view may have been the
        // last row before.
        layoutParams.bottomMargin = ViewUtils.dp2px(context, position==getItemCount()-1 ? 70.0F : 13.0F);
        holder.itemView.setLayoutParams(layoutParams);
        LittleQuestionBankListBean.DataBean bean = dataBeanList.get(position);
        // An empty title shows placeholder text instead of a blank row.
        holder.mTvTitle.setText(TextUtils.isEmpty(bean.title) ? "暂无题库标题" : bean.title);
        PicassoUtil.showImage(context, bean.picurl, holder.mIvHead);
        holder.mTvTeacherName.setText(bean.name + "·");
        holder.mTvTime.setText(TimeUtil.InformationTime(bean.updatetime) + "更新");
        holder.mTvTotalNum.setText("共" + String.valueOf(bean.num) + "道题");

        // New listeners are attached on each bind, so the position they capture matches the row
        // being bound.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
            holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDeleteClick(position);
                }
            });


        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder depends on this field, and RecyclerView creates a holder before binding
        // it, so the field is already set by then.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_little_question_draft, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds one row's views, which are bound from the row layout in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_total_num)
        TextView mTvTotalNum;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
