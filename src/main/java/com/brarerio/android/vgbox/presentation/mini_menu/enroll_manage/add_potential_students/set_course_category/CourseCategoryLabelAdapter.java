/*
 * Shows the chosen labels as chips in a RecyclerView, reading straight from the caller's list so
 * edits made there appear after a notify call. An empty string renders as fixed placeholder text
 * with its delete icon hidden. Any other string shows itself, and its delete icon reports the
 * row's position to the registered listener.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_course_category;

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

import com.brarerio.android.vgbox.R;

import java.util.List;

public class CourseCategoryLabelAdapter extends RecyclerView.Adapter<CourseCategoryLabelAdapter.ViewHolder> {
    private List<String> dataBeanList;
    private Context context;
    private OnClickListener listener;

    public CourseCategoryLabelAdapter(List<String> dataBeanList) {
        // Held by reference, not copied; the caller owns and mutates this list.
        this.dataBeanList = dataBeanList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_course_category_label_selected
                , parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // TextUtils.isEmpty also treats null as empty, so a null entry shows the placeholder too.
        if (TextUtils.isEmpty(dataBeanList.get(position))) {
            holder.mTvLabel.setText("标签项");
            holder.mIvDelete.setVisibility(View.GONE);
        } else {
            holder.mTvLabel.setText(dataBeanList.get(position));
            holder.mIvDelete.setVisibility(View.VISIBLE);
        }

        // The listener must be set before rows are bound; rows bound earlier get no delete handler
        // until they are rebound.
        if (listener != null) {
            holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so the caller must rebind after
                    // reordering or removals for it to stay correct.
                    listener.onDeleteClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onDeleteClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
