/*
 * Lists one-to-one records in a RecyclerView, with a check mark per row, and tracks which rows are
 * chosen by an id string. Selection lives in selectList, keyed by stid when homework is true and
 * by systid otherwise. Tapping a row toggles its id through addPosition and then passes the
 * position to the registered listener. Rows that CommonUtil.isHaveGraduation accepts are shown in
 * gray; otherwise a missing teacher name is shown in red. The context is cached from the parent in
 * onCreateViewHolder, which RecyclerView always calls before binding.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_oto_list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OTOListSendObjectBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OnOneToOneListAdapter extends RecyclerView.Adapter<OnOneToOneListAdapter.ViewHolder> {
    private Context context;
    private List<OTOListSendObjectBean.DataBean> dataBeanList;
    /**
     * getSelectList hands out this live list and setSelectList replaces it, so callers read and
     * change the real selection.
     */
    private List<String> selectList;
    private OnClickListener listener;
    private boolean homework=false;//是否是作业

    public OnOneToOneListAdapter(List<OTOListSendObjectBean.DataBean> dataBeanList,boolean homework) {
        this.dataBeanList = dataBeanList;
        selectList = new ArrayList<>();
        this.homework=homework;
    }

    /**
     * Toggles membership: calling with "s1" adds it, and calling again with "s1" removes it, so
     * repeated taps never leave duplicates. A negative position refreshes every row instead of
     * one.
     */
    public void addPosition(int position, String array){
        if (selectList.contains(array)){
            selectList.remove(array);
        }else {
            selectList.add(array);
        }
        if (position>-1){
            notifyItemChanged(position);
        }else{
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return dataBeanList==null?0:dataBeanList.size();
    }

    public List<String> getSelectList() {
        return selectList;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * No notify call is made here, so check marks change only when rows are next bound.
     */
    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
    }

    @Override
    public void onBindViewHolder( ViewHolder holder,final int position) {
        final OTOListSendObjectBean.DataBean dataBean = dataBeanList.get(position);
        PicassoUtil.showImage(context, dataBean.picurl, holder.mIvHead);
        holder.mTvNameCourse.setText(TextUtils.isEmpty(dataBean.claname) ? "暂无名称": dataBean.claname);
        holder.mTvTeacher.setText(TextUtils.isEmpty(dataBean.tname) ? "未分配" : dataBean.tname);
        // The graduation check wins over the red missing-teacher color, so such rows are all gray.
        if (CommonUtil.isHaveGraduation(dataBean.ststatus, dataBean.refundflg, dataBean.closureflg)){
            holder.mTvNameCourse.setTextColor(holder.mGrayColor);
            holder.mTvTeacher.setTextColor(holder.mGrayColor);
        }else {
            holder.mTvNameCourse.setTextColor(holder.mBlackColor);
            holder.mTvTeacher.setTextColor(TextUtils.isEmpty(dataBean.tname)?holder.mRedColor:holder.mBlackColor);
        }
        holder.mTvPhone.setText(dataBean.phone);
        // The key must match the one the click handler toggles, so both use the same homework
        // choice.
        holder.mIvCk.setSelected(selectList.contains(homework?dataBean.stid:dataBean.systid));
        // With no listener, rows get no click handler, and selection changes only through
        // addPosition or setSelectList.
        if (listener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is toggled before the listener runs, so the callback already
                    // sees the updated list.
                    addPosition(position,homework?dataBean.stid:dataBean.systid);
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public OnOneToOneListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken once from the first parent and reused for inflation and image
        // loading in onBindViewHolder.
        if (context==null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_on_one_to_one_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Colors are resolved once per holder, at creation, rather than on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ck)
        ImageView mIvCk;
        @BindView(R.id.iv_head)
        CircleImageView mIvHead;
        @BindView(R.id.tv_name_course)
        TextView mTvNameCourse;
        @BindView(R.id.tv_teacher)
        TextView mTvTeacher;
        @BindView(R.id.tv_phone)
        TextView mTvPhone;

        @BindColor(R.color.weilai_color_112)
        int mRedColor;
        @BindColor(R.color.weilai_color_104)
        int mGrayColor;
        @BindColor(R.color.weilai_color_101)
        int mBlackColor;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Called after the tapped row's id has been toggled, with the position captured when the row
     * was bound.
     */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
