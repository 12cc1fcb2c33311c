/*
 * Shows a list of teacher records in a RecyclerView and keeps the uids of checked teachers in
 * selectList. Each row has an avatar, name, optional label, role text, phone text and a check
 * mark. A row click toggles that row's uid through addPosition and refreshes the row, then tells
 * the registered OnClickListener the position, so the listener already sees the updated selection
 * through getSelectList. The Context used for image loading comes from the first parent passed to
 * onCreateViewHolder and is reused afterwards.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_teacher_list;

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
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeacherListSendObjectBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.RadiusEdgeImageView;

import java.util.ArrayList;
import java.util.List;

public class OnTeacherListAdapter extends RecyclerView.Adapter<OnTeacherListAdapter.ViewHolder>{

    /**
     * Null until the first onCreateViewHolder; onBindViewHolder relies on it being set by then.
     */
    private Context context;

    private List<TeacherListSendObjectBean.DataBean> dataBeanList;

    private OnClickListener listener;

    /**
     * Uids of checked teachers; while only addPosition edits it, a uid appears at most once.
     */
    private List<String> selectList;

    public static interface OnClickListener {
        void onItemClick(int position);
    }

    public OnTeacherListAdapter(List<TeacherListSendObjectBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        selectList = new ArrayList<>();

    }

    /**
     * Toggles uid in selectList: with ["a"], addPosition(2, "a") leaves [] and redraws row 2,
     * while addPosition(-1, "b") gives ["b"] and redraws every row, since a negative position
     * names no single row.
     */
    public void addPosition(int position, String uid) {
        if (selectList.contains(uid)) {
            selectList.remove(uid);
        } else {
            selectList.add(uid);
        }
        if (position > -1){
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Returns the live list, not a copy, so a caller's edits change which rows bind as checked.
     */
    public List<String> getSelectList() {
        return selectList;
    }

    public void setOnClickListener(OnClickListener listener){
        this.listener = listener;
    }

    /**
     * Stores the given list itself and triggers no redraw; rows already shown keep their old check
     * state until rebound.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final TeacherListSendObjectBean.DataBean dataBean = dataBeanList.get(position);
        PicassoUtil.showImage(context, dataBean.picurl, holder.mIvHead);
        holder.mTvName.setText(dataBean.name);
        holder.mTvLabel.setVisibility(TextUtils.isEmpty(dataBean.label) ? View.GONE : View.VISIBLE);
        holder.mTvLabel.setText(dataBean.label);
        // Falls back to "教师" when CommonUtil gives an empty or null role name for this rid and
        // ridchildren pair.
        holder.mTvIdentity.setText(TextUtils.isEmpty(CommonUtil.getTeacherListRoleName(dataBean.rid, dataBean.ridchildren)) ? "教师" : CommonUtil.getTeacherListRoleName(dataBean.rid, dataBean.ridchildren));
        holder.mTvPhone.setText(dataBean.tecphone);
        holder.mIvCk.setSelected(selectList.contains(dataBean.uid));

        // The click handler is attached only if a listener was set before the row is bound; it
        // uses the position and uid captured at bind time.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addPosition(position, dataBean.uid);
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_on_teacher_list, parent,false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_ck)
        ImageView mIvCk;
        @BindView(R.id.iv_head)
        RadiusEdgeImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.tv_identity)
        TextView mTvIdentity;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
