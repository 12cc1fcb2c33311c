/*
 * Lists filter entries, each with a name and a phone, and lets the user tick any number of them.
 * The ticked ids are kept in a HashSet owned by the adapter and seeded from the list given to the
 * constructor. Each row reads the set when bound and adds or removes its own id when tapped.
 * Callers read the choice through getSelectIds and can replace it with setSelectData.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.filter.FilterCoditionBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

public class FilterConditionAdapter extends BaseRecyclerviewAdapter<FilterCoditionBean.DataBean,BaseViewHolder<FilterCoditionBean.DataBean>>{

    private HashSet<String> selectData;

    public FilterConditionAdapter(Context context, List<FilterCoditionBean.DataBean> mList, @NonNull List<String> selectDatas) {
        super(context, mList);
        // Copying into a HashSet drops duplicate ids and detaches the set from the caller's list.
        // A null list would throw here.
        selectData = new HashSet<>(selectDatas);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.list_item_course_consume_arrange_filter;
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        return new ViewHolder(view,this);
    }

    /**
     * 获取选择id
     */
    public HashSet<String> getSelectIds() {
        // The live set is returned, not a copy. A caller that changes it also changes what rows
        // show on their next bind.
        return selectData;
    }

    /**
     * 设置选中数据
     */
    public void setSelectData(List<String> selectData) {
        this.selectData.clear();
        // The old ids are cleared first, so the new list fully replaces the previous choice. All
        // rows are then redrawn to match.
        this.selectData.addAll(selectData);
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseViewHolder<FilterCoditionBean.DataBean> {

        @BindView(R.id.checkbox)
        ImageView mCheckbox;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView,adapter);
            ButterKnife.bind(this, itemView);
        }


        @Override
        protected void refresh(List<FilterCoditionBean.DataBean> list, final int position) {

            final FilterCoditionBean.DataBean item = list.get(position);

            // The tick is shown when the row's id is in the set. Two rows sharing an id therefore
            // tick together.
            mCheckbox.setSelected(((FilterConditionAdapter)adapter).selectData.contains(item.id));
            mTvName.setText(item.name);
            mTvPhone.setText(item.phone);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tick's current state decides the toggle. It was just set from the set at
                    // bind, so the view and the set agree before the change.
                    if (mCheckbox.isSelected()) {
                        mCheckbox.setSelected(false);
                        ((FilterConditionAdapter)adapter).selectData.remove(item.id);
                    } else {
                        mCheckbox.setSelected(true);
                        ((FilterConditionAdapter)adapter).selectData.add(item.id);
                    }
                    // Rebinding this row re-reads the set, which keeps the tick consistent with
                    // the stored id.
                    adapter.notifyItemChanged(position);
                }
            });
        }
    }
}
