/*
 * Shows a list of organisations, each row holding the organisation name and a nested list of its
 * paid courses. Each bind builds a new MyCourseAdapter over that organisation's payList and gives
 * the nested RecyclerView a new vertical LinearLayoutManager. It also forwards course clicks from
 * the nested adapter to this adapter's listener. The context used for margins and layout managers
 * is captured in onCreateViewHolder, which RecyclerView calls before it binds any row.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.stu_my_course;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.MyCourseBean;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class OrgCourseAdapter extends RecyclerView.Adapter<OrgCourseAdapter.ViewHolder> {

    private List<MyCourseBean.DataBean> dataBeanList;
    private Context context;
    /**
     * Read at bind time, so it must be set before rows are bound; rows bound earlier get no
     * forwarding listener.
     */
    private OnItemClickListener onItemClickListener;

    public OrgCourseAdapter(List<MyCourseBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnItemClickListener(
            OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView
                .getLayoutParams();
        // The first row gets an 11dp top margin and the last row a 30dp bottom margin; other rows
        // get 0 and 15dp. With 3 rows, row 0 gets 11/15 and row 2 gets 0/30, and a single row gets
        // 11/30.
        params.topMargin = position == 0 ? ViewUtils.dp2px(context, 11.0F) : 0;
        params.bottomMargin = ViewUtils
                .dp2px(context, position == getItemCount() - 1 ? 30.0F : 15.0F);
        // Margins are set again on every bind, so a reused row does not keep the values from its
        // earlier position.
        holder.itemView.setLayoutParams(params);

        final MyCourseBean.DataBean bean = dataBeanList.get(position);
        holder.mTvOrgName.setText(bean.oname);

        MyCourseAdapter adapter = new MyCourseAdapter(bean.payList);
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.mRecyclerView.setAdapter(adapter);
        if (onItemClickListener != null) {
            adapter.setOnItemClickListener(new MyCourseAdapter.OnItemClickListener() {
                @Override
                public void onClick(View v, MyCourseBean.DataBean.PayListBean bean) {
                    onItemClickListener.onClick(v, bean);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_stu_my_org_course, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_org_name)
        TextView mTvOrgName;
        @BindView(R.id.recycler_view)
        RecyclerView mRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {

        void onClick(View v, MyCourseBean.DataBean.PayListBean dataBean);
    }
}
