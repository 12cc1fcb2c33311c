/*
 * Shows one student whose record is incomplete as a row with a select mark, a name and a delete
 * control. Selection lives in the adapter's set of selected ids, so refresh mirrors that set into
 * the mark. A row tap flips both the mark and the set, calls the add or remove callback, then asks
 * the adapter to redraw the row. Delete taps pass the bound position to the more-operations
 * listener.
 */
package com.brarerio.android.vgbox.presentation.remind_select.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.base.BaseSelectIdRecyclerviewAdapter;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.StuListAdapter;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * 信息不全的
 */
public class IncompleteStuListViewHolder extends BaseViewHolder<SelectRemindStuList.DataBean> {

    @BindView(R.id.checkbox)
    ImageView mIvSelect;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.fl_close)
    FrameLayout mFlDelete;

    /**
     * Both listeners may be null; each is checked before it is called.
     */
    StuListAdapter.OnItemAddOrRemoveListener itemAddOrRemoveListener;
    private StuListAdapter.MoreOperationsListener mMoreOperationsListener;

    public IncompleteStuListViewHolder(View convertView, BaseRecyclerviewAdapter adapter,
                                       StuListAdapter.OnItemAddOrRemoveListener itemAddOrRemoveListener,
                                       StuListAdapter.MoreOperationsListener moreOperationsListener) {
        super(convertView, adapter);
        ButterKnife.bind(this, convertView);
        this.itemAddOrRemoveListener = itemAddOrRemoveListener;
        this.mMoreOperationsListener = moreOperationsListener;
    }

    @Override
    protected void refresh(List<SelectRemindStuList.DataBean> list, final int position) {
        final SelectRemindStuList.DataBean bean = list.get(position);
        if (bean == null) {
            return;
        }
        // The adapter must be a BaseSelectIdRecyclerviewAdapter, otherwise this cast throws
        // ClassCastException on every bind.
        final BaseSelectIdRecyclerviewAdapter selectAdapter = (BaseSelectIdRecyclerviewAdapter) adapter;
        final LinkedHashSet selectIds = selectAdapter.getSelectIds();
        final String stid = list.get(position).getStid();
        // Recycled rows may carry another student's mark, so the state is rewritten from the id
        // set on each bind.
        mIvSelect.setSelected(selectIds.contains(stid));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled mark makes the whole row ignore taps; nothing in this holder enables
                // or disables it.
                if (mIvSelect.isEnabled()) {
                    if (mIvSelect.isSelected()) {
                        mIvSelect.setSelected(false);
                        selectAdapter.removeSelectId(stid);
                        if (itemAddOrRemoveListener != null) {
                            itemAddOrRemoveListener.onRemove(position, bean);
                        }
                    } else {
                        mIvSelect.setSelected(true);
                        selectAdapter.setSelcetedId(stid);
                        if (itemAddOrRemoveListener != null) {
                            itemAddOrRemoveListener.onAdd(position, bean);
                        }
                    }
                    // The position goes along as a string payload, e.g. position 4 sends "4".
                    adapter.notifyDataItemChanged(position, position + "");
                }

            }
        });
        // A null or empty name shows placeholder text instead.
        if (!StringUtils.isEmptyString(bean.getStname())) {
            mTvName.setText(bean.getStname());
        } else
            mTvName.setText("暂无");
        mVDivider.setVisibility(View.GONE);
        // The click handler captures the position from this bind; without a listener the control
        // gets no handler from here.
        if (mMoreOperationsListener != null) {
            mFlDelete.setOnClickListener((v) -> {
                mMoreOperationsListener.onDeleteClick(position);
            });
        }
    }

}
