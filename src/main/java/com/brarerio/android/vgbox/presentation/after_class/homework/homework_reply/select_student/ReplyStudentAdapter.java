/*
 * Lists pending-reply students in a RecyclerView as single-choice rows. Each row shows the
 * student's name with its class and is marked selected when its stid equals the stored selected
 * id. Tapping a row stores that row's stid through setSelectedId, which redraws every row, and
 * then tells the registered listener which position was tapped.
 */
package com.brarerio.android.vgbox.presentation.after_class.homework.homework_reply.select_student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.HomeworkBean;

import java.util.List;

public class ReplyStudentAdapter extends RecyclerView.Adapter<ReplyStudentAdapter.ViewHolder> {

    private List<HomeworkBean.PendingReplyBean> dataBeanList;
    private OnClickListener listener;
    private String mSelectedId;
    private  Context context;

    public ReplyStudentAdapter(List<HomeworkBean.PendingReplyBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows no rows instead of failing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * 设置单选选中状态
     * @param stid  选中对象id
     */
    public void setSelectedId(String stid) {
        mSelectedId = stid;
        // All rows are redrawn because the previously selected row also has to lose its selected
        // state. TextUtils.equals treats two nulls as equal, so a null id matches only rows whose
        // stid is also null.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvStuName.setSelected(TextUtils.equals(mSelectedId, dataBeanList.get(position).stid));
        // Example: name A with class B shows as A(B). An empty or null class shows the name
        // followed by a full-width placeholder suffix instead.
        holder.mTvStuName.setText(dataBeanList.get(position).stname + (TextUtils.isEmpty(dataBeanList.get(position).claname) ? "（暂无班级）" : "(" + dataBeanList.get(position).claname + ")"));
        // Rows bound before setOnClickListener is called get no click handler until they are bound
        // again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated before the listener runs, so the list is already
                    // marked when the callback reacts.
                    setSelectedId(dataBeanList.get(position).stid);
                    listener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public ReplyStudentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused for every later inflation.
        if (context == null)
            context = parent.getContext();

        View v = LayoutInflater.from(context).inflate(R.layout.list_item_set_reply_student, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_invite_name)
        TextView mTvStuName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }
}
