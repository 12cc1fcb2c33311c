/*
 * Drives a RecyclerView list for picking classrooms, with one layout and one holder for every
 * item. Chosen classroom ids live in one adapter-wide, insertion-ordered set: rows read it when
 * bound and change it through setSelcetId and removeSelectId when tapped. Those two mutators, like
 * setSelectAll and removeAllSelected, report the new count to the inherited dateChangeListener,
 * while setSelectIds only refreshes rows. Edit and delete taps go by position to a
 * MoreOperationsListener, which has to be set before rows bind.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseScheduleAddressListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * 选择教室item适配器
 */
public class CourseArrangeSelectClassRoomAdapter extends BaseRecyclerviewAdapter<CourseScheduleAddressListBean.ListBean, BaseViewHolder<CourseScheduleAddressListBean.ListBean>> {

    /**
     * Duplicates collapse, so the set's size is the number of selected classrooms reported to the
     * listener.
     */
    private LinkedHashSet<String> selectIds = new LinkedHashSet<>();

    private MoreOperationsListener mMoreOperationsListener;

    public CourseArrangeSelectClassRoomAdapter(Context context, List<CourseScheduleAddressListBean.ListBean> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_select_course_schedule_by_address;
    }

    @Override
    protected BaseViewHolder<CourseScheduleAddressListBean.ListBean> createViewHolder2(View itemView, int viewType) {
        return new AddressViewHolder(itemView, this);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     *获取已选择的id集合
     */
    public LinkedHashSet<String> getSelectIDs() {
        // Returns the live set; changes made through it skip the count callback.
        return selectIds;
    }

    @Override
    public void setSelectAll() {
        //设置所有id
        for (CourseScheduleAddressListBean.ListBean value : items) {
            // Null or empty crids are skipped and existing selections are kept. Example: crids
            // "r1" and "r2" with "r2" already chosen give {"r2", "r1"} and a count of 2.
            if (!TextUtils.isEmpty(value.crid)) {
                selectIds.add(value.crid);
            }
        }
        //刷新UI
        notifyDataSetChanged();
        //回调
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    @Override
    public void removeAllSelected() {
        selectIds.clear();
        //刷新UI
        notifyDataSetChanged();
        //回调
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * 根据教室id设置选中状态
     */
    public void setSelcetId(String crid) {
        // Null or empty ids return early with no callback.
        if (TextUtils.isEmpty(crid)) {
            return;
        }
        selectIds.add(crid);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * 根据教室id移除选中状态
     */
    public void removeSelectId(String crid) {
        // Reports the count even when the id was not in the set.
        selectIds.remove(crid);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * 设置选中状态
     */
    public void setSelectIds(LinkedHashSet<String> selectIds) {
        // Copies into the adapter's own set and refreshes rows without any count callback.
        this.selectIds.clear();
        this.selectIds.addAll(selectIds);
        notifyDataSetChanged();
    }

    class AddressViewHolder extends BaseViewHolder<CourseScheduleAddressListBean.ListBean> {
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.tv_class_size)
        TextView mTvClassSize;
        @BindView(R.id.tv_backup)
        TextView mTvBackup;
        @BindView(R.id.iv_edit)
        ImageView mIvEdit;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        @BindView(R.id.v_divider)
        View mVDivider;
        @BindView(R.id.view_split)
        View mViewSplit;

        @BindColor(R.color.color_grey_999999)
        int colorGrey;
        @BindColor(R.color.weilai_color_003)
        int colorBlue;

        AddressViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleAddressListBean.ListBean> items, int position) {
            final CourseScheduleAddressListBean.ListBean bean = items.get(position);
            // Checked at bind time, so handlers exist only if the listener was set before this row
            // bound. The edit icon is routed to onImproveClick.
            if (null != mMoreOperationsListener) {
                mIvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onImproveClick(position);
                    }
                });
                mIvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onDeleteClick(position);
                    }
                });
            }
            mTvClassName.setText(bean.classroom);
            // A null or empty remark shows placeholder text instead of a blank field.
            if (TextUtils.isEmpty(bean.remark)) {
                mTvBackup.setText("暂无备注");
            } else {
                mTvBackup.setText(bean.remark);
            }
            // Example: capacity 40 gives "容量 40". The 3 passed to CommonUtil equals the length of
            // the three-character prefix "容量 ", so it falls at the first digit. A zero or negative
            // capacity shows placeholder text and no colouring.
            if (bean.capacity > 0) {
                mTvClassSize.setText("容量 " + String.valueOf(bean.capacity));
                CommonUtil.setTextWithTwoColor(mTvClassSize, 3, mTvClassSize.getText().toString(), colorGrey, colorBlue);
            } else {
                mTvClassSize.setText("暂无容量");
            }
            final String crid = bean.crid;
            // Re-derived from the adapter's set on every bind, so a recycled row never keeps
            // another classroom's tick.
            mIvSelect.setSelected(((CourseArrangeSelectClassRoomAdapter) adapter).getSelectIDs().contains(crid));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view is flipped first for instant feedback. The set update then fires
                    // the count callback, and the rebind re-reads the set.
                    if (mIvSelect.isSelected()) {
                        mIvSelect.setSelected(false);
                        ((CourseArrangeSelectClassRoomAdapter) adapter).removeSelectId(crid);
                    } else {
                        mIvSelect.setSelected(true);
                        ((CourseArrangeSelectClassRoomAdapter) adapter).setSelcetId(crid);
                    }
                    // Rebinds only this row at its bind-time position, with that position as a
                    // string payload.
                    adapter.notifyItemChanged(position, "" + position);
                }
            });
        }
    }

    public void setMoreOperationsListener(MoreOperationsListener moreOperationsListener) {
        mMoreOperationsListener = moreOperationsListener;
    }

    public interface MoreOperationsListener {
        /**
         * 编辑教室点击
         * @param pos 所在位置
         */
        void onImproveClick(int pos);

        /**
         * 删除教室点击
         * @param pos 所在位置
         */
        void onDeleteClick(int pos);
    }
}
