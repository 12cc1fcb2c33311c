/*
 * Shows teachers as selectable rows and keeps the chosen teacher ids in one shared set. Each row's
 * holder reads that set to draw its check mark. On a click, the holder adds or removes its id
 * through the adapter, which reports the new count to dateChangeListener. When the caller is done,
 * getSelectTeaData maps the chosen ids to names and stores each one's invite status.
 * getChangedTeaData then compares those ids with the ones given to setOldTeaIds to list added and
 * removed teachers, so the two must be called in that order.
 */
package com.brarerio.android.vgbox.activity.course.new_course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectTeacherResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class SelectTeaAdapter extends BaseRecyclerviewAdapter<SelectTeacherResponse.DataBean, BaseViewHolder<SelectTeacherResponse.DataBean>> {

    public interface OnClickListener {
        void onItemClick(int position);
    }

    private OnClickListener listener;
    /**
     * When true, rows hide the check icon, but a click on a row still toggles its selection.
     */
    private boolean mSelectHideFlag;
    //是否为多选，true 多选，false 单选
    private boolean isMultipleChoice = true;
    /**
     * Previously chosen ids set by setOldTeaIds; getChangedTeaData compares against them, and this
     * stays null if none were given.
     */
    private List<String> oldSelectTeaIds;
    /**
     * Selected teacher ids; being a set, selecting an id twice or selecting all twice never counts
     * an id twice.
     */
    private HashSet<String> selectIds = new HashSet<>();
    /**
     * Rebuilt by each getSelectTeaData call, mapping each selected id that was found in the data
     * to its invite status; getChangedTeaData reads it.
     */
    private HashMap<String, String> newSelectTeaIdsMap;
    /**
     * When non-empty, searched instead of items when resolving names, invite statuses and phone
     * numbers.
     */
    protected List<SelectTeacherResponse.DataBean> originalListData;


    public SelectTeaAdapter(Context context, List<SelectTeacherResponse.DataBean> items) {
        super(context, items);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return this.items == null ? 0 : items.size();
    }


    public void setMultipleChoice(boolean multipleChoice) {
        isMultipleChoice = multipleChoice;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_select_teachers;
    }

    class TeacherViewHolder extends BaseViewHolder<SelectTeacherResponse.DataBean> {

        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.iv_avatar)
        RoundCornerImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_role_name)
        TextView mTvRoleName;
        @BindView(R.id.tv_lable)
        TextView mTvLable;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;
        @BindView(R.id.v_divider)
        View mVDivider;

        public TeacherViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills one row from list[position], using fallback texts when the name or phone is
         * missing. The check mark is redrawn from the adapter's selection set rather than from the
         * view's own state, so a recycled row shows its own teacher's selection.
         */
        @Override
        protected void refresh(final List<SelectTeacherResponse.DataBean> list, final int position) {
            final SelectTeacherResponse.DataBean bean = list.get(position);
            PicassoUtil.showImageWithDefault(itemView.getContext(), bean.picurl, mIvAvatar, R.mipmap.teachers);
            if (!StringUtils.isEmptyString(bean.name)) {
                mTvName.setText(bean.name);
            } else {
                mTvName.setText("暂无教师名");
            }
            if (!StringUtils.isEmptyString(bean.label)) {
                mTvLable.setVisibility(View.VISIBLE);
                mTvLable.setText(bean.label);
            } else {
                mTvLable.setVisibility(View.GONE);
            }
            mTvRoleName.setText(CommonUtil.getManagerRoleName(bean.roleid, bean.ridchildren));
            if (!StringUtils.isEmptyString(bean.tecphone)) {
                mTvPhone.setText(bean.tecphone);
            } else {
                mTvPhone.setText("暂无手机号");
            }
            // Only the last row hides its divider.
            if (position == list.size() - 1) {
                mVDivider.setVisibility(View.GONE);
            } else {
                mVDivider.setVisibility(View.VISIBLE);
            }
            final String tid = bean.tid;
            if (mSelectHideFlag) {
                mIvSelect.setVisibility(View.GONE);
            } else {
                mIvSelect.setVisibility(View.VISIBLE);
            }
            boolean isSelected = ((SelectTeaAdapter)adapter).getSelectIDs().contains(tid);
            mIvSelect.setSelected(isSelected);

            // The listener is replaced on each bind and captures this row's tid and position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon's selected state is flipped first, then the shared set is updated
                    // to match it.
                    if (mIvSelect.isSelected()) {
                        mIvSelect.setSelected(false);
                        ((SelectTeaAdapter)adapter).removeSelectId(tid);
                    } else {
                        mIvSelect.setSelected(true);
                        ((SelectTeaAdapter)adapter).setSelcetId(tid);
                    }
                    // In multiple choice only this row changed, so only it is redrawn, with a
                    // payload. In single choice setSelcetId has cleared the previous pick, so
                    // every row is redrawn to drop its old check mark.
                    if (isMultipleChoice) {
                        adapter.notifyItemChanged(position, position + "");
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    if (listener != null)
                        listener.onItemClick(position);

                }
            });

        }
    }

    @Override
    protected BaseViewHolder<SelectTeacherResponse.DataBean> createViewHolder2(View itemView, int viewType) {
        return new TeacherViewHolder(itemView, this);
    }

    /**
     * Returns the live set, not a copy; rows read it to draw their check marks.
     */
    public HashSet<String> getSelectIDs() {
        return selectIds;
    }

    /**
     * 获取选中老师的ID与姓名，并记录选中老师的邀请状态
     */
    public HashMap<String, String> getSelectTeaData() {
        // For each selected id, scans originalListData if it is non-empty, else items, and stops
        // at the first bean with that tid. The bean's name goes into the returned map, and its
        // invitestatus, or "00" when empty, goes into newSelectTeaIdsMap. Ids with no matching
        // bean appear in neither map. Example: selected {t1, t9}, where only t1 is listed and has
        // an empty status, gives {t1: name} and {t1: "00"}.
        newSelectTeaIdsMap = new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        // With nothing selected, both maps come back empty.
        if (selectIds.size() > 0) {
            for (String id : selectIds) {
                List<SelectTeacherResponse.DataBean> data;
                if (!CommonUtil.isListEmpty(originalListData)) {
                    data = originalListData;
                } else {
                    data = items;
                }
                for (SelectTeacherResponse.DataBean bean : data) {
                    if (TextUtils.equals(bean.tid, id)) {
                        map.put(id, bean.name);
                        newSelectTeaIdsMap.put(id, TextUtils.isEmpty(bean.invitestatus)?"00":bean.invitestatus);
                        break;
                    }
                }
            }
        }
        return map;
    }

    /**
     * 根据已选老师与原有老师进行对比，获取新增老师ID、移除老师ID、新增老师的邀请状态与移除老师的手机号
     *
     * @return 各项均用逗号分隔
     * 索引0返回 新增老师ID
     * 索引1返回 移除老师ID
     * 索引2返回 新增老师的邀请状态
     * 索引3返回 移除老师手机号
     */
    public String[] getChangedTeaData() {
        // Must run after getSelectTeaData, because newSelectTeaIdsMap is null until that method
        // runs. The current ids are that map's keys, so selected ids that matched no bean are left
        // out of the comparison.
        List<String> newTeaIds = new ArrayList<>(newSelectTeaIdsMap.keySet());
        //老师的邀请状态
        List<String> newTeaStatus;
        //新增老师ID
        List<String> newTeaTID;
        //移除老师ID
        List<String> wipeTeaTID = new ArrayList<>();
        // Without old ids, nothing counts as removed.
        if (oldSelectTeaIds != null) {
            wipeTeaTID.addAll(oldSelectTeaIds);
            //移除仍被选中的ID，剩下来的就是移除老师ID
            wipeTeaTID.removeAll(newTeaIds);
        }
        //已选老师ID与原ID重叠的老师ID
        List<String> overlapID = new ArrayList<>();
        if (oldSelectTeaIds != null) {
            overlapID.addAll(oldSelectTeaIds);
        }
        //求出两集合重叠老师ID
        overlapID.retainAll(newTeaIds);
        //重新申明一个对象，放入当前ID
        List<String> addTeas = new ArrayList<>();
        addTeas.addAll(newTeaIds);
        //移除所有重叠ID
        addTeas.removeAll(overlapID);
        // With old [a, b] and current {b, c}, removed is [a] and overlap is [b], so added is [c].
        // With no old ids, every current id counts as added.
        newTeaTID = addTeas;
        newTeaStatus = new ArrayList<>();
        // Statuses are added in newTeaTID order, so entry i of the status string belongs to entry
        // i of the id string; that order follows the HashMap's keys and is not fixed.
        for (int i = 0; i < newTeaTID.size(); i++) {
            newTeaStatus.add(newSelectTeaIdsMap.get(newTeaTID.get(i)));
        }
        List<String> delTeaPhoneList = new ArrayList<>();
        if (!CommonUtil.isListEmpty(wipeTeaTID)) {
            HashMap<String, String> map = new HashMap<>();
            // Phones are looked up in originalListData when it is non-empty, else in items. A removed
            // teacher missing from that list maps to null, which goes through StringUtils.handleString.
            List<SelectTeacherResponse.DataBean> phoneData = !CommonUtil.isListEmpty(originalListData) ? originalListData : items;
            for (SelectTeacherResponse.DataBean classHoursNumBean : phoneData) {
                if (wipeTeaTID.contains(classHoursNumBean.tid)) {//是否包含,如果是将返回对象进行集合添加
                    map.put(classHoursNumBean.tid, classHoursNumBean.tecphone);
                }
            }
            // Likewise, one phone is added per removed id in wipeTeaTID order, so the id and phone
            // strings line up.
            for (String s : wipeTeaTID) {
                delTeaPhoneList.add(StringUtils.handleString(map.get(s)));
            }
        }
        //新增的ID不包含原有老师的ID，移除的ID不包含仍被选中老师的ID
        return new String[]{
                CommonUtil.listToString(newTeaTID, ","),
                CommonUtil.listToString(wipeTeaTID, ","),
                CommonUtil.listToString(newTeaStatus, ","),
                CommonUtil.listToString(delTeaPhoneList, ",")
        };
    }

    /**
     * Null or empty ids are ignored. In single choice the set is cleared first, so at most one id
     * stays selected. Each accepted call reports the new size to dateChangeListener.
     */
    public void setSelcetId(String tid) {
        if (TextUtils.isEmpty(tid)) {
            return;
        }
        if (isMultipleChoice) {
            selectIds.add(tid);
        } else {
            selectIds.clear();
            selectIds.add(tid);
        }
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * Replaces the selection with the given ids and redraws every row; unlike the other selection
     * methods, it does not report the count to dateChangeListener.
     */
    public void setSelectIds(HashSet<String> selectIdsTemp){
        selectIds.clear();
        selectIds.addAll(selectIdsTemp);
        notifyDataSetChanged();
    }

    public void setSelectHideFlag(boolean selectHideFlag) {
        mSelectHideFlag = selectHideFlag;
    }

    /**
     * Removing an id that is not selected still reports the unchanged count.
     */
    public void removeSelectId(String tid) {
        selectIds.remove(tid);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }


    /**
     * A null or empty array keeps any ids set earlier. The stored list is a fixed-size view of the
     * array, which getChangedTeaData only copies from.
     */
    public void setOldTeaIds(String[] oldTeaIds) {
        if (oldTeaIds != null && oldTeaIds.length != 0) {
            oldSelectTeaIds = Arrays.asList(oldTeaIds);
        }
    }

    @Override
    public void removeAllSelected() {
        // Clears the selection, redraws all rows and reports a count of zero.
        selectIds.clear();
        notifyDataSetChanged();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }


    @Override
    public void setSelectAll() {
        // Adds every non-empty tid from items, not from originalListData, and keeps any ids
        // already selected.
        for (SelectTeacherResponse.DataBean classesData : items) {
            if (!TextUtils.isEmpty(classesData.tid)) {
                selectIds.add(classesData.tid);
            }
        }
        notifyDataSetChanged();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    public void setOriginalListData(List<SelectTeacherResponse.DataBean> originalListData) {
        this.originalListData = originalListData;
    }
}
