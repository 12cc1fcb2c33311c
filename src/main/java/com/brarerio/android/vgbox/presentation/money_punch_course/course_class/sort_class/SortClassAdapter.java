/*
 * Shows a list of class entries as rows, each with a name label, a drag icon, an end-class tag and
 * a divider. The list passed to the constructor is kept by reference, not copied, and every
 * binding reads straight from it. Each holder looks up its views once when it is created and is
 * then reused for whatever position it is bound to.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.sort_class;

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
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;

import java.util.List;

public class SortClassAdapter extends RecyclerView.Adapter<SortClassAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<ClassOneToOneBean.DataBean> dataBeanList;
    private Context context;


    public SortClassAdapter(List<ClassOneToOneBean.DataBean> dataBeans) {
        this.dataBeanList = dataBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the first parent seen and is reused for every later inflation.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_class_sort, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvLabel.setText(dataBeanList.get(position).className);
        // TextUtils.equals treats null as unequal to "01", so an entry with no flag hides the
        // end-class tag and leaves the name unselected.
        if (TextUtils.equals("01", dataBeanList.get(position).closureflg)) {
            holder.mTvEndClassLabel.setVisibility(View.VISIBLE);
            holder.mTvLabel.setSelected(true);
        } else {
            holder.mTvEndClassLabel.setVisibility(View.GONE);
            holder.mTvLabel.setSelected(false);
        }
        // Only the last row hides its divider. With 3 items, positions 0 and 1 show it and
        // position 2 hides it.
        if (position != getItemCount() - 1) {
            holder.viewDivider.setVisibility(View.VISIBLE);
        } else {
            holder.viewDivider.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.iv_drag)
        ImageView mIvDrag;
        @BindView(R.id.tv_end_class_label)
        TextView mTvEndClassLabel;
        @BindView(R.id.divider)
        View viewDivider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
