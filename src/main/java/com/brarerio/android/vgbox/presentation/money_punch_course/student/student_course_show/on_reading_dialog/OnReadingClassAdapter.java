/*
 * Shows a list of classes as RecyclerView rows and keeps a list of selected class ids that each
 * tap toggles. onBindViewHolder sets the row name and marks the row selected when its id is in
 * selectedIdList. A tap toggles the id through setSelectedId, which redraws every row, and then
 * reports the position to the listener. Callers read the selection back through getSelectedIdList.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_course_show.on_reading_dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.OnReadingClassBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：报读课程的班级适配器
 */
public class OnReadingClassAdapter extends RecyclerView.Adapter<OnReadingClassAdapter.ViewHolder> {
    /**
     * May be null, in which case the adapter reports zero rows; the caller's list is stored as
     * given, not copied.
     */
    private List<OnReadingClassBean.DataBean> dataBeanList;

    private OnClickListener listener;
    private Context context;
    private List<String> selectedIdList;

    public OnReadingClassAdapter(List<OnReadingClassBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        selectedIdList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public List<String> getSelectedIdList() {
        return selectedIdList;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Toggles the id: an id already present is removed, otherwise it is appended, so two calls
     * with the same id leave the list as it was. notifyDataSetChanged rebinds all rows so their
     * selected state matches the list.
     */
    public void setSelectedId(String id){
        if(selectedIdList.contains(id)) {
            selectedIdList.remove(id);
        } else {
            selectedIdList.add(id);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvClassName.setText(dataBeanList.get(position).className);
        holder.itemView.setSelected(selectedIdList.contains(dataBeanList.get(position).id));

        // Rows become clickable only when a listener was set before binding; without one, taps
        // never change the selection.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedId(dataBeanList.get(position).id);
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
        View v = LayoutInflater.from(context)
                .inflate(R.layout.list_item_on_reading_class, parent, false);
        return new ViewHolder(v);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ck)
        ImageView mIvCk;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }
}
