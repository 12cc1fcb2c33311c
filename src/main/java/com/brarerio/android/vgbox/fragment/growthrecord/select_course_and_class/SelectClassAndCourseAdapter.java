/*
 * Shows one selectable row per class or course item and records the selection in two maps keyed by
 * stid. The activity reads these maps when it returns a result. Each bind sets the row's checkbox
 * from selectIds, builds the label from the item's names, and adds a click handler. That handler
 * adds the row to both maps or removes it from both, then reports the new count to the listener.
 * setSelectIds seeds the maps from an earlier selection once items exist.
 */
package com.brarerio.android.vgbox.fragment.growthrecord.select_course_and_class;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectClassOrCourseModel;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SelectClassAndCourseAdapter extends BaseRecyclerviewAdapter<SelectClassOrCourseModel.DataBean, SelectClassAndCourseAdapter.ViewHolder> {

    /**
     * Maps stid to the label text shown for that row. It decides the checkbox state and is
     * returned as "arg_data".
     */
    public HashMap<String, String> selectIds = new HashMap<>();
    /**
     * Maps stid to claid for selected rows and is returned as "arg_claid".
     */
    public HashMap<String, String> selectData = new HashMap<>();

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_select_class_course;
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    public SelectClassAndCourseAdapter(Context context, List<SelectClassOrCourseModel.DataBean> data) {
        super(context, data);
    }

    class ViewHolder extends BaseViewHolder<SelectClassOrCourseModel.DataBean> {

        @BindView(R.id.checkbox)
        ImageView mCheckbox;
        @BindView(R.id.fl_ck)
        FrameLayout mFlCk;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this,itemView);
        }

        @Override
        protected void refresh(List<SelectClassOrCourseModel.DataBean> items, int position) {
            super.refresh(items, position);
            SelectClassOrCourseModel.DataBean data = items.get(position);
            String stid = data.stid;
            // The checkbox state comes from the map rather than from the recycled view, so reused
            // holders show the right state.
            mCheckbox.setSelected(selectIds.keySet().contains(stid));
            // "01" marks a one-to-one course, which shows only cilname. Otherwise className "A"
            // with cilname "B" gives "A（B）"; with one of them empty the other is shown; with both
            // empty a fixed placeholder is shown.
            if (TextUtils.equals(data.oneforone, "01")) {//强制更新name,一对一的课程，只显示课程名称
                mTvName.setText(data.cilname);
            } else {
                if (TextUtils.isEmpty(data.className)) {
                    if (TextUtils.isEmpty(data.cilname)) {
                        mTvName.setText("暂未购买课程");
                    } else {
                        mTvName.setText(data.cilname);
                    }
                } else {
                    if (TextUtils.isEmpty(data.cilname)) {
                        mTvName.setText(data.className);
                    } else {
                        mTvName.setText(data.className + "（" + data.cilname + "）");
                    }
                }
            }
            // A new listener is set on every bind so that it captures this position's stid and
            // data and not those of the item the holder showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCheckbox.isSelected()) {
                        selectIds.remove(stid);
                        mCheckbox.setSelected(false);
                        selectData.remove(stid);
                    } else {
                        // The label text as it is on screen at click time is stored, so the value
                        // matches the formatting chosen above.
                        outerAdapter().selectIds.put(stid, mTvName.getText().toString());
                        mCheckbox.setSelected(true);
                        selectData.put(stid, StringUtils.handleString(data.claid));
                    }
                    // The listener is used without a null check; the activity sets it in onCreate
                    // before any row can be clicked.
                    dateChangeListener.onSelectDataNumChange(selectIds.size());
                }
            });
        }

        final SelectClassAndCourseAdapter outerAdapter(){
            return SelectClassAndCourseAdapter.this;
        }
    }

    /**
     * Only a non-empty map changes anything, and it replaces selectIds completely. selectData is
     * not cleared; for each item whose stid is in the map, its claid is stored. For example, the
     * map {s1:"A", s9:"B"} with items s1 and s2 puts s1's claid in selectData, while s9 stays only
     * in selectIds.
     */
    public void setSelectIds(HashMap<String, String> initialSelectIds) {
        if (initialSelectIds != null && initialSelectIds.size() > 0) {
            selectIds.clear();
            selectIds.putAll(initialSelectIds);
            for (SelectClassOrCourseModel.DataBean data : items) {
                Set<String> ids = selectIds.keySet();
                for (String stid : ids) {
                    if (TextUtils.equals(data.stid, stid)) {
                        selectData.put(stid, data.claid);
                        break;
                    }
                }
            }
        }
    }
}
