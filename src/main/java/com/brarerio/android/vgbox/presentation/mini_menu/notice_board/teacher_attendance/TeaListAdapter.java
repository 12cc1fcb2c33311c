/*
 * List adapter for the teacher filter popup. It shows names from one list and labels from a second
 * list at the same index. selectedPosition marks one row by selecting its name and showing a check
 * icon. Rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.notice_board.teacher_attendance;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.growthrecord.adapter.BaseUpdateAdapter;

import java.util.List;

/**
 * 筛选教师列表adapter
 */
public class TeaListAdapter extends BaseUpdateAdapter {
    private Context context;
    private List<String> dataBeanList;
    /**
     * Indexed in step with dataBeanList, so it must have at least as many entries.
     */
    private List<String> teaLabelList;
    /**
     * Starts at 0, so the first row is marked until setSelectedPosition is called.
     */
    private int selectedPosition;

    public TeaListAdapter(Context context, List<String> list, List<String> labelList) {
        this.dataBeanList = list;
        this.teaLabelList = labelList;
        this.context = context;
    }

    @Override
    public int getCount() {

        // The row count comes from the name list only; the label list is read at the same indexes.
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int point, View view, ViewGroup parent) {
        ViewHolder holder;
        // Only a new view is inflated and bound. A recycled view reuses the holder saved in its
        // tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_teacher_select, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvName.setText(dataBeanList.get(point));
        // An empty label, such as the one paired with the first entry, hides the label view for
        // that row.
        holder.tvJob.setVisibility(TextUtils.isEmpty(teaLabelList.get(point)) ? View.GONE:View.VISIBLE);
        holder.tvJob.setText(teaLabelList.get(point));
        // Only the row whose index equals selectedPosition gets a selected name and a visible
        // icon. Every other row is reset, which matters for recycled views.
        holder.tvName.setSelected(selectedPosition == point);
        holder.imgSelect.setVisibility(selectedPosition == point ? View.VISIBLE : View.GONE);
        return view;
    }

    static class ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_job)
        TextView tvJob;
        @BindView(R.id.img_select)
        ImageView imgSelect;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }
}
