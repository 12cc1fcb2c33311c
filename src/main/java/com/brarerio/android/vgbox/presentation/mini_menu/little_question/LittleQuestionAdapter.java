/*
 * Renders each question bank entry as a card in the activity's RecyclerView and reports taps by
 * position. It reads from the list object it is given without copying it, so the owner refreshes
 * it by editing that list in place and calling notifyDataSetChanged. Rows with orgid "-1" are
 * drawn as examples, with a marker and a fixed avatar; other rows use their own picture or a
 * default one.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class LittleQuestionAdapter extends RecyclerView.Adapter<LittleQuestionAdapter.ViewHolder> {

    private Context context;
    private List<LittleQuestionBankListBean.DataBean> dataBeanList;

    public LittleQuestionAdapter(List<LittleQuestionBankListBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_example)
        ImageView mIvExample;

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

        @BindView(R.id.tv_browse_num)
        TextView mTvBrowseNum;

        @BindView(R.id.tv_note_num)
        TextView mTvNoteNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for inflation, dp conversion and
        // image loading in every later bind.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_little_question, parent, false);
        return new ViewHolder(view);

    }


    private LittleQuestionAdapter.OnClickListener listener;

    public void setOnClickListener(LittleQuestionAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // 修改当前 Item 的 margin
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        // The margin is recomputed on each bind because a recycled view may earlier have been the
        // last row. E.g. with 5 items, position 4 gets 70dp and positions 0 to 3 get 13dp, leaving
        // extra room below the last card.
        layoutParams.bottomMargin = ViewUtils.dp2px(context, position == getItemCount() - 1 ? 70.0F : 13.0F);
        holder.itemView.setLayoutParams(layoutParams);


        LittleQuestionBankListBean.DataBean dataBean = dataBeanList.get(position);

        // An orgid of "-1" marks an example bank. The same test picks the fixed avatar below and
        // sets example_flg in the activity.
        holder.mIvExample.setVisibility(TextUtils.equals(dataBean.orgid,"-1") ? View.VISIBLE : View.GONE);
        holder.mTvTitle.setText(TextUtils.isEmpty(dataBean.title) ? "暂无题库标题" : dataBean.title);

        if (TextUtils.equals(dataBean.orgid,"-1")){
            PicassoUtil.showImage(context, "http://static.media.example/matter/logoWE17.jpg", holder.mIvHead);
        }else {
            PicassoUtil.showImage(context, TextUtils.isEmpty(dataBean.picurl) ? "http://static.images.example/matter/teachers.png" : dataBean.picurl, holder.mIvHead);
        }
        holder.mTvTeacherName.setText((TextUtils.isEmpty(dataBean.name) ? "示例机构" : dataBean.name) + "·");
        holder.mTvTime.setText(TimeUtil.InformationTime(dataBean.updatetime) + "更新");
        holder.mTvTotalNum.setText("共" + String.valueOf(dataBean.num) + "道题");

        // Counts above 99 are shown as "99", e.g. 150 views display 99.
        holder.mTvBrowseNum.setText(dataBean.hitcnt > 99 ? "99" : String.valueOf(dataBean.hitcnt));
        holder.mTvNoteNum.setText(dataBean.evacnt > 99 ? "99" : String.valueOf(dataBean.evacnt));

        // A listener is attached only if one was set before this bind. The activity sets it in
        // initListener, before any data is loaded.
        if (listener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed when the row is bound. The activity calls
                    // notifyDataSetChanged after each list change, which rebinds the rows and
                    // keeps position in step with the list.
                    listener.onItemClick(position);
                }
            });
        }

    }

    public interface OnClickListener {

        void onItemClick(int pos);

    }

}
