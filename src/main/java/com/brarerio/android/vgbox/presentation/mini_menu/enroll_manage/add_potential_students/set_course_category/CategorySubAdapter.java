/*
 * Feeds the right-hand list of HobbiesBean items for one category, each with an add control.
 * onBindViewHolder checks the item's lname against the label list set through setDataBeanListLabel
 * and shows the control as either already added or addable. An OnClickListener receives the tapped
 * position. The label list is read only at bind time, so changes to it appear after the caller
 * rebinds the rows.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.add_potential_students.set_course_category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CateV2Bean;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.List;

public class CategorySubAdapter extends RecyclerView.Adapter<CategorySubAdapter.ViewHolder> {

    private Context context;
    private List<CateV2Bean.DescBean.HobbiesBean> dataBeanList;
    /**
     * Names that are already added. When it is null, no row is marked as added.
     */
    private List<String> dataBeanListLabel;
    private CategorySubAdapter.OnClickListener listener;

    public CategorySubAdapter(List<CateV2Bean.DescBean.HobbiesBean> dataList) {
        this.dataBeanList = dataList;
    }

    @Override
    public CategorySubAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        View v = LayoutInflater.from(context).inflate(R.layout.list_item_category_sub, parent, false);
        return new CategorySubAdapter.ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setDataBeanListLabel(List<String> dataBeanListLabel) {
        this.dataBeanListLabel = dataBeanListLabel;
    }

    public void setOnClickListener(CategorySubAdapter.OnClickListener onClickListener) {
        this.listener = onClickListener;
    }

    @Override
    public void onBindViewHolder(CategorySubAdapter.ViewHolder holder, final int position) {
        holder.mTvRight.setText(dataBeanList.get(position).lname);
        String lName = dataBeanList.get(position).lname;
        // Matching uses exact string equality on lname through List.contains. For example, with
        // labels ["Piano"] a "Piano" row shows as added and a "piano" row does not.
        if (dataBeanListLabel != null && dataBeanListLabel.contains(lName)) {
            // The selected state changes the container's look. The added branch removes the left
            // icon and the other branch restores it, which matters because holders are reused
            // between rows.
            holder.mRlAdd.setSelected(true);
            holder.mTvAdd.setText("已添加");
            holder.mTvAdd.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        } else {
            holder.mRlAdd.setSelected(false);
            holder.mTvAdd.setText("添加");
            holder.mTvAdd.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.ico_add), null, null, null);
            // Sets a 4 dp gap between the plus icon and the text, converted to pixels for the
            // current screen.
            holder.mTvAdd.setCompoundDrawablePadding(ViewUtils.dp2px(context, 4.0F));

        }
        if (listener != null) {
            // Only taps on the add container report the position, not taps on the whole row. The
            // adapter never changes the label list itself, so the caller must update it and
            // rebind.
            holder.mRlAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddClick(position);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_right)
        TextView mTvRight;
        @BindView(R.id.tv_add)
        TextView mTvAdd;
        @BindView(R.id.rl_add)
        RelativeLayout mRlAdd;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface OnClickListener {
        void onAddClick(int position);
    }
}
