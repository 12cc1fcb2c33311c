/*
 * Binds one class in the list of already chosen recipients: the class name, the count of chosen
 * students, and an arrow that shows or hides a six-column grid of those students. Expanded state
 * lives in HasSelectObjAdapter's expand data and is keyed by class id, not by row position.
 * refresh fills the header, rebuilds the grid through initRecyclerView, then sets the arrow and
 * grid visibility from whether the class id is in the expand data. Remove clicks inside the grid
 * reach the parent adapter's remove listener.
 */
package com.brarerio.android.vgbox.presentation.remind_select.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.RemindPostBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.HasSelectObjAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.HasSelectedObjSubAdapter;

import java.util.List;

public class HasSelectObjViewHolder extends BaseViewHolder<RemindPostBean> {

    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_select_stu_info)
    TextView mTvSelectStuInfo;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.rl_class)
    RelativeLayout mRlClass;
    @BindView(R.id.rv)
    RecyclerView mRv;

    public HasSelectObjViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this, itemView);
    }


    /**
     * Wires the header click and builds a new sub-adapter each time the row is bound.
     */
    public void initRecyclerView(final List<RemindPostBean> data, final int position) {
        final RemindPostBean item = data.get(position);

        mRlClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing hides the grid in this row and drops the class id from the adapter.
                // Expanding also records the class id in the adapter and redraws every row.
                if (mIvArrow.isSelected()) {
                    mIvArrow.setSelected(false);
                    mRv.setVisibility(View.GONE);
                    ((HasSelectObjAdapter) adapter).getExpandData().remove(item.getClaid());
                } else {
                    mRv.setVisibility(View.VISIBLE);
                    mIvArrow.setSelected(true);
                    ((HasSelectObjAdapter) adapter).setSelect(item.getClaid());
                    adapter.notifyDataSetChanged();
                }
            }
        });

        HasSelectedObjSubAdapter subAdapter =
                new HasSelectedObjSubAdapter(itemView.getContext(), data.get(position).getStuList(), position);
        // The remove listener comes from the parent adapter, so every class row reports removals
        // to the same handler.
        subAdapter.setOnItemRemoveListener(((HasSelectObjAdapter)adapter).getOnItemRemoveListener());
        // Six student cells per grid row.
        mRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 6));
        mRv.setAdapter(subAdapter);
        // Nested scrolling is turned off so the grid moves with the outer list instead of
        // scrolling by itself.
        mRv.setNestedScrollingEnabled(false);
        subAdapter.notifyDataSetChanged();
    }


    @Override
    protected void refresh(List<RemindPostBean> list, int position) {


        RemindPostBean item = list.get(position);
        if (item == null) {
            return;
        }
        String classId = item.getClaid();
        String className = item.getClassName();
        List<RemindPostBean.StuListBean> stuList = item.getStuList();
        // A null student list counts as zero, showing "已选0人".
        int stuCount = 0;
        if (stuList != null) {
            stuCount = item.getStuList().size();
        }
        if (StringUtil.isEmpty(className)) {
            mTvClassName.setText("暂无班级");
        } else {
            mTvClassName.setText(className);
        }
        mTvSelectStuInfo.setText("已选" + stuCount + "人");

        initRecyclerView(list, position);

        // Expanded state is looked up by class id, so it is restored on every bind of this class.
        boolean bl = ((HasSelectObjAdapter) adapter).getExpandData().contains(classId);

        mIvArrow.setSelected(bl);

        mRv.setVisibility(bl ? View.VISIBLE : View.GONE);
    }
}
