/*
 * Renders question bank rows from a list it shares with its owner instead of copying it, so the
 * owner edits that list and then calls a notify method. Each row shows an organization name, a
 * date, a read marker, a title and a logo. Taps are reported through an optional listener together
 * with the row's position.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_stu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.LittleQuestionBankStuListBean;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.List;

public class LittleQuestionStuAdapter extends RecyclerView.Adapter<LittleQuestionStuAdapter.ViewHolder> {


    /**
     * Taken from the first parent in onCreateViewHolder, which runs before any bind, so
     * onBindViewHolder can use it to load images.
     */
    private Context context;
    private List<LittleQuestionBankStuListBean.DataBean> dataBeanList;

    public LittleQuestionStuAdapter(List<LittleQuestionBankStuListBean.DataBean> dataBeans){
        this.dataBeanList=dataBeans;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return dataBeanList==null?0:dataBeanList.size();
    }


    // Item click callback
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(LittleQuestionStuAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onClickItem(View view, int position);
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LittleQuestionBankStuListBean.DataBean dataBean = dataBeanList.get(position);

        holder.tvOrgName.setText(dataBean.oname);

        // The date uses updatetime and falls back to createtime when updatetime is null or empty.
        if (!TextUtils.isEmpty(dataBean.updatetime)) {
            holder.tvTime.setText(TimeUtil.InformationTime2(dataBean.updatetime, "yyyy年MM月dd日"));
        } else {
            holder.tvTime.setText(TimeUtil.InformationTime2(dataBean.createtime, "yyyy年MM月dd日"));
        }

        // Only "01" draws the read marker; any other value, including null, draws the unread one.
        if (TextUtils.equals(dataBean.readflg,"01")){
            holder.noReadPoint.setBackgroundResource(R.drawable.shape_daily_examination_read);
        }else {
            holder.noReadPoint.setBackgroundResource(R.drawable.shape_daily_examination);
        }

        holder.tvTitle.setText(dataBean.title);

        // Passes the position captured at bind time, so a row reports a new position only after it
        // is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem( view, position);
                }
            }
        });

        // The logo source is logosurl first, then logo, and otherwise an empty URL; every case
        // passes the same default image.
        if(!StringUtils.isEmptyString(dataBean.logosurl)){
            PicassoUtil.showImageWithDefault(context,dataBean.logosurl,holder.mIvLogo,R.mipmap.pre_default_image);
        }else if(!StringUtils.isEmptyString(dataBean.logo)){
            PicassoUtil.showImageWithDefault(context,dataBean.logo,holder.mIvLogo,R.mipmap.pre_default_image);
        }else{
            PicassoUtil.showImageWithDefault(context,"",holder.mIvLogo,R.mipmap.pre_default_image);
        }

    }

    @Override
    public LittleQuestionStuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_examination, parent, false);
        return new ViewHolder(view);
    }


    public class ViewHolder extends  RecyclerView.ViewHolder {

        @BindView(R.id.tv_org_name)
        TextView tvOrgName;

        @BindView(R.id.tv_time)
        TextView tvTime;

        @BindView(R.id.v_read_flag)
        View noReadPoint;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        @BindView(R.id.iv_org_logo)
        RadiusEdgeImageView mIvLogo;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
