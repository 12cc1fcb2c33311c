/*
 * Shows a list of teachers, each row with an avatar, a name and a like count, and reports taps on
 * a row's like area to a listener by position. The adapter keeps the list it was given and the
 * context of the first parent it inflates into. onCreateViewHolder inflates and binds a row, and
 * onBindViewHolder sizes and fills it.
 */
package com.brarerio.android.vgbox.fragment.attend.orgManage.stu_teachers;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MyOrgsBean;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.List;

public class TeachersAdapter extends RecyclerView.Adapter<TeachersAdapter.ViewHolder> {
    private List<MyOrgsBean.DataBean.TeaListBean> dataBeanList;
    private Context                                context;
    private OnClickListener listener;

    public TeachersAdapter(List<MyOrgsBean.DataBean.TeaListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Each row gets a fifth of the screen width, e.g. a 1080 px screen gives 216 px rows.
        // context is already set here because onCreateViewHolder runs before any bind.
        lp.width = SizeUtil.getScreenWidth(context) / 5;//设置item的宽度
        holder.itemView.setLayoutParams(lp);

        MyOrgsBean.DataBean.TeaListBean bean = dataBeanList.get(position);
        PicassoUtil.showImage(context, bean.picurl, holder.mIvHead);
        holder.mTvName.setText(bean.tname);
        // A count of zero or less shows the like label instead of a number.
        holder.mTvLikeNum.setText(bean.pracnt > 0 ? String.valueOf(bean.pracnt) : "赞");

        holder.mLlLike.setSelected(TextUtils.equals(bean.praisestate, "00"));

        // The listener is checked at bind time, so one set after rows are bound only reaches rows
        // bound later. The callback reports the position captured at this bind.
        if (listener != null) {
            holder.mLlLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPraiseClick(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_stu_teachers_studying_teacher, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView        mTvName;
        @BindView(R.id.tv_like_num)
        TextView        mTvLikeNum;
        @BindView(R.id.ll_like)
        LinearLayout    mLlLike;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onPraiseClick(int pos);
    }
}
