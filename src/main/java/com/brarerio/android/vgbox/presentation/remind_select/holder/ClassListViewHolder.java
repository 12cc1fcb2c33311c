/*
 * Binds one class row of a class and student picker: a header with the class name, a checkbox,
 * student counts and an expand arrow, over a nested list of that class's students run by a
 * ClassListSubListAdapter. State lives in the parent ClassListAdapter and is shared by every row:
 * its selected row positions, its map from row position to chosen student ids, and its set of
 * expanded row positions. refresh reads that state, rebuilds the sub-list through
 * initRecyclerView, and only then restores the student selection and the count text, since both
 * read the new sub-adapter. Checkbox clicks push the class choice down to every student, and
 * sub-adapter callbacks push the student count back up to the class checkbox.
 */
package com.brarerio.android.vgbox.presentation.remind_select.holder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.ClassListAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.ClassListSubListAdapter;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class ClassListViewHolder extends BaseViewHolder<OrgClassSimpleData.DataBean> {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_rv)
    LinearLayout mLlRv;
    @BindView(R.id.divider_line)
    View line;
    @BindView(R.id.checkbox)
    ImageView mCheckbox;
    @BindView(R.id.fl_ck)
    FrameLayout mFlCk;
    @BindView(R.id.tv_all_size)
    TextView mTvAllSize;
    @BindView(R.id.tv_select_size)
    TextView mTvSelectSize;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.arrow)
    ImageView mIvArrow;

    /**
     * Replaced by a new instance on every initRecyclerView call, so setSelectTxt and
     * onClassItemClick must only run after the row has been refreshed at least once.
     */
    ClassListSubListAdapter subAdapter;
    /**
     * Can be null; every call through it is guarded, and initRecyclerView also hands it to each
     * new sub-adapter.
     */
    ClassListAdapter.OnStuAddOrRemoveListener stuAddOrRemoveListener;

    /**
     * Grey marks a class whose students are all chosen and blue a partly chosen class; both
     * colours are resolved once in the constructor.
     */
    private int colorGrey;
    private int colorBlue;
    /**
     * Kept only to be passed into each new ClassListSubListAdapter.
     */
    private int type;

    /**
     * Last selection count reported by the sub-adapter's listener.
     */
    private int mStuSelectSize = 0;


    public ClassListViewHolder(View itemView, BaseRecyclerviewAdapter adapter,
                               int type, ClassListAdapter.OnStuAddOrRemoveListener stuAddOrRemoveListener) {
        super(itemView, adapter);

        ButterKnife.bind(this, itemView);
        this.type = type;
        this.stuAddOrRemoveListener = stuAddOrRemoveListener;

        colorGrey = ContextCompat.getColor(itemView.getContext(), R.color.weilai_color_104);
        colorBlue = ContextCompat.getColor(itemView.getContext(), R.color.weilai_color_003);

    }


    /**
     * 判读班级是否选中
     *
     * @param selectStuSet
     * @param items
     * @return
     */
    private boolean isClassSelect(LinkedHashSet<Integer> selectStuSet, ArrayList<SelectRemindStuList.DataBean> items) {
        // True only when both collections are non-empty and equal in size; only sizes are
        // compared, not ids, so 3 items with 3 selected ids gives true and 3 items with 2 gives
        // false.
        if (items == null || items.size() == 0 || selectStuSet == null || selectStuSet.size() != items.size()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 班级item点击事件
     *
     * @param position
     * @param isSelect
     */
    private void onClassItemClick(int position, boolean isSelect) {
        // refresh disables the checkbox when the class has no students, so clicking such a row
        // changes nothing.
        if (mCheckbox.isEnabled()) {
            //班级全选
            mCheckbox.setSelected(isSelect);
            // Deselecting clears the class mark in the adapter, tells the listener, then empties
            // the sub-list selection; selecting mirrors this and chooses every student.
            if (!isSelect) {
                ((ClassListAdapter) adapter).removeClassSelect(position);
                if (stuAddOrRemoveListener != null) {
                    stuAddOrRemoveListener.onRemove(position);
                }
                subAdapter.removeAllSelected();
            } else {
                //班级list
                ((ClassListAdapter) adapter).setClassSelect(position);
                if (stuAddOrRemoveListener != null) {
                    stuAddOrRemoveListener.onAdd(position);
                }
                subAdapter.setSelectAll();
            }
            // Passes the position as a string payload, so the adapter gets a payload-carrying
            // change notice rather than a plain one.
            adapter.notifyItemChanged(position, "" + position);

        }
    }


    /**
     * 设置已选择学生上
     *
     * @param totalCount
     */
    private void setSelectTxt(int totalCount) {
        // Reads the sub-adapter's current selection, not mStuSelectSize; for example, with 10
        // students and 4 chosen the texts become "学员 10," and "已选 4" in blue, with 10 chosen the
        // second text is grey, and with 0 chosen only "学员 10" is shown.
        int selectStuSize = subAdapter.getSelectData().size();
        if (selectStuSize > 0) {
            mTvAllSize.setText("学员 " + totalCount + ",");
            mTvSelectSize.setVisibility(View.VISIBLE);
            if (selectStuSize == totalCount) {
                mTvSelectSize.setTextColor(colorGrey);
            } else {
                mTvSelectSize.setTextColor(colorBlue);
            }
            mTvSelectSize.setText("已选 " + selectStuSize);
        } else {
            mTvAllSize.setText("学员 " + totalCount);
            mTvSelectSize.setVisibility(View.GONE);
        }
    }


    public void initRecyclerView(final int position, final OrgClassSimpleData.DataBean dataBean) {
        // Starts from an empty list so the sub-adapter still gets a list when the class carries no
        // student data.
        ArrayList items = new ArrayList<>();
        if (dataBean.getData() != null) {
            items = dataBean.getData();
        }
        subAdapter = new ClassListSubListAdapter(itemView.getContext(), items, type, position);
        subAdapter.setOnDateChangeListener(new BaseRecyclerviewAdapter.OnDateChangeListener() {
            @Override
            public void onSelectDataNumChange(int selectNum) {//学员选择监听

                // An empty sub-list leaves the checkbox, the adapter and the counts untouched.
                if (subAdapter.getItemCount() == 0) {
                    return;
                }
                mStuSelectSize = selectNum;
                int selceItemSize = subAdapter.getItemCount();
                if (position < 0) {
                    return;
                }
                // Example with 5 students: 5 chosen ticks the class and adds the row to the
                // adapter's selection, 3 chosen unticks and removes it, and 0 chosen also unticks
                // and removes it.
                if (mStuSelectSize > 0) {
                    if (selceItemSize > mStuSelectSize) {
                        mCheckbox.setSelected(false);
                        adapter.removeSelect(position);
                    } else {
                        mCheckbox.setSelected(true);
                        adapter.setSelceted(position);
                    }
                } else {
                    mCheckbox.setSelected(false);
                    adapter.removeSelect(position);
                }
                // The stored set is then written into the adapter map under this row's position,
                // so the next refresh can restore it.
                setSelectTxt(dataBean.getSize());
                ((ClassListAdapter) adapter).getSelectStuData().put(position, subAdapter.getSelectData());
            }
        });
        subAdapter.setOnItemAddOrRemoveListener(stuAddOrRemoveListener);
        mRv.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // RecyclerView keeps its decorations across rebinds, so adding one on every bind would
        // stack extra dividers.
        if (mRv.getItemDecorationCount() == 0) {
            mRv.addItemDecoration(new DividerDecoration(itemView.getContext(), 76, 0));
        }
        mRv.setAdapter(subAdapter);
        subAdapter.notifyDataSetChanged();
    }

    @Override
    protected void refresh(final List<OrgClassSimpleData.DataBean> list, final int position) {


        OrgClassSimpleData.DataBean item = list.get(position);
        if (item == null) {
            return;
        }
        // The divider under the last row is hidden.
        if (position == adapter.getItemCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        final int totalCount = item.getSize();
        // A class of zero or fewer students gets a disabled checkbox, header and arrow; the
        // enabled branch resets the arrow, which the expanded-set check below then sets again.
        if (totalCount <= 0) {
            mCheckbox.setEnabled(false);
            mRlContent.setEnabled(false);
            mIvArrow.setEnabled(false);
        } else {
            mCheckbox.setEnabled(true);
            mRlContent.setEnabled(true);
            mIvArrow.setEnabled(true);
            mIvArrow.setSelected(false);
        }
        final LinkedHashMap<Integer, LinkedHashSet<Integer>> selectStuDatas = ((ClassListAdapter) adapter).getSelectStuData();
        // The ticked state comes from the adapter's selected positions, not from the previous
        // binding of this reused holder.
        mCheckbox.setSelected(adapter.getSelectData().contains(position));

        mFlCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCheckbox.isSelected()) {
                    onClassItemClick(position, false);
                } else {
                    onClassItemClick(position, true);
                }

            }
        });

        String str = item.getClaname();
        if (StringUtil.isEmpty(str)) {
            mTvClassName.setText("暂无班级");
        } else {
            mTvClassName.setText(str);
        }
        // Must run before the next two lines, because they use the sub-adapter this call creates.
        initRecyclerView(position, item);
        // Restores this class's chosen students from the adapter map, keyed by row position.
        subAdapter.setSelectData(selectStuDatas.get(position));
        setSelectTxt(totalCount);
        final HashSet<Integer> set = ((ClassListAdapter) adapter).getmExpandedItemIndexes();
        // Rows listed in the adapter's expanded set show the student list and point the arrow
        // open.
        if (set.contains(position)) {
            mIvArrow.setSelected(true);
            mLlRv.setVisibility(View.VISIBLE);
            subAdapter.notifyDataSetChanged();
        } else {
            mIvArrow.setSelected(false);
            mLlRv.setVisibility(View.GONE);
        }

        mRlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing removes the row from the shared expanded set and rebinds it, which
                // hides the list; expanding only flips the arrow and leaves the rest to the
                // listener's onStuListExpand.
                if (mIvArrow.isSelected()) {
                    set.remove(position);
                    mIvArrow.setSelected(false);
                    adapter.notifyItemChanged(position);
                } else {
                    mIvArrow.setSelected(true);
                    if (stuAddOrRemoveListener != null) {
                        stuAddOrRemoveListener.onStuListExpand(position);
                    }
                }
            }
        });
    }
}
