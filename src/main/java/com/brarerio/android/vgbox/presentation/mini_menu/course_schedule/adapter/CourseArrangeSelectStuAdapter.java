/*
 * Lists students to pick from, in two row kinds chosen by each item's isUnComplete flag, and keeps
 * the picked student ids in an insertion-ordered set. Rows read that set when they bind to draw
 * their check icon, and clicking the icon adds or removes the row's stid. Bulk select-all and
 * clear-all redraw every row. The add, remove and bulk methods also report the new count to the
 * inherited dateChangeListener when it is set. Incomplete rows also have a close area that passes
 * the row position to a MoreOperationsListener, if one was set before the row bound.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.LinkedHashSet;
import java.util.List;

public class CourseArrangeSelectStuAdapter extends BaseRecyclerviewAdapter<SelectRemindStuList.DataBean, BaseViewHolder<SelectRemindStuList.DataBean>> {

    private MoreOperationsListener mMoreOperationsListener;

    /**
     * getItemViewType returns 1 for items flagged isUnComplete and 0 otherwise. createViewHolder2
     * and getLayoutId turn these into the holder class and the layout.
     */
    private final int TYPE_NOMAL = 0;
    private final int TYPE_UNCOMPELETE = 1;

    /**
     * 已选的学生id
     */
    private LinkedHashSet<String> selectIds = new LinkedHashSet<>();

    public CourseArrangeSelectStuAdapter(Context context, List<SelectRemindStuList.DataBean> list) {
        super(context, list);
    }

    @Override
    protected BaseViewHolder<SelectRemindStuList.DataBean> createViewHolder2(View view, int viewType) {
        // Any viewType other than TYPE_NOMAL gets the incomplete holder, which matches the else
        // branch in getLayoutId.
        if (viewType == TYPE_NOMAL) {
            return new StuViewHolder(view, this);
        } else {
            return new InCompeleteStuViewHolder(view, this);
        }
    }

    @Override
    public int getItemCount() {
        // A null items list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This reads items directly, so it relies on getItemCount having reported a non-null list
        // that covers this position.
        if (items.get(position).isUnComplete)
            return TYPE_UNCOMPELETE;
        else
            return TYPE_NOMAL;
    }

    /**
     * Returns the live set, not a copy. Holders read it on every bind, and callers see later
     * changes to it.
     */
    public LinkedHashSet<String> getSelectIDs() {
        return selectIds;
    }

    /***
     * 全选取消
     */
    @Override
    public void removeAllSelected() {
        // notifyDataSetChanged makes every visible row rebind and redraw its icon as unchecked
        // before the listener hears a count of 0.
        selectIds.clear();
        notifyDataSetChanged();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    public void removeSelectId(String id) {
        // No redraw is requested here because the clicking holder has already flipped its own icon
        // and calls notifyItemChanged itself.
        selectIds.remove(id);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    public void setMoreOperationsListener(MoreOperationsListener delegate) {
        mMoreOperationsListener = delegate;
    }

    /***
     * 根据已知条件设置被选的item
     */
    public void setSelcetId(String id) {
        // A null or empty id is ignored and does not fire the listener. A duplicate id leaves the
        // size unchanged, but the listener still hears it.
        if (TextUtils.isEmpty(id))
            return;
        selectIds.add(id);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * 全选
     */
    @Override
    public void setSelectAll() {
        // Adds to the current selection rather than replacing it. For example, starting from {C},
        // rows with ids A, B, B and one empty id give {C, A, B}, and the listener hears 3.
        for (SelectRemindStuList.DataBean stuListBeanItem : items) {
            if (!TextUtils.isEmpty(stuListBeanItem.getStid()))
                selectIds.add(stuListBeanItem.getStid());
        }
        notifyDataSetChanged();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * 设置已选的学生id
     */
    public void setSelectIds(LinkedHashSet<String> selectIds) {
        // Copies the ids into this adapter's own set, so later edits to the caller's set do not
        // affect it. No count is sent to the listener here.
        this.selectIds.clear();
        this.selectIds.addAll(selectIds);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == TYPE_NOMAL) {
            return R.layout.list_item_course_schedule_select_by_stu_normal;
        } else {
            return R.layout.list_item_course_schedule_select_by_stu_incomplete;
        }
    }

    /**
     * Only onDeleteClick is invoked in this adapter, from the incomplete row's close area.
     */
    public interface MoreOperationsListener {
        /**
         * 完善档案
         */
        void onImproveClick(int position);

        /**
         * 删除档案
         */
        void onDeleteClick(int position);
    }

    /**
     * Row for a complete student record, showing name, avatar, age, phone and class, plus a select
     * toggle.
     */
    class StuViewHolder extends BaseViewHolder<SelectRemindStuList.DataBean> {
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.iv_head)
        RoundImageViewEdge mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.ll_name)
        LinearLayout mLlName;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;
        @BindView(R.id.tv_class_name)
        TextView mTvClassName;
        @BindView(R.id.v_divider)
        View mVDivider;


        StuViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }

        @Override
        protected void refresh(List<SelectRemindStuList.DataBean> list, int position) {
            SelectRemindStuList.DataBean cla = list.get(position);
            String studentName = cla.getStname();
            String sex = cla.getSex();
            String className = cla.getClaname();
            String phone = cla.getSendphone();

            mTvName.setText(studentName);
            PicassoUtil.showImageWithDefault(getConvertView().getContext(), cla.getPicurl(), mIvHead, R.mipmap.students);
            mTvAge.setText(StringUtil.isEmpty(cla.getAge()) ? "-" : cla.getAge());
            // The age view's selected state tells the two sexes apart. Any other value falls back
            // to the unselected state.
            if (TextUtils.equals(sex, Constants.SEX_MAN)) {
                mTvAge.setSelected(false);
            } else if (TextUtils.equals(sex, Constants.SEX_WOMAN)) {
                mTvAge.setSelected(true);
            } else {
                mTvAge.setSelected(false);
            }
            // A null, empty or "-" phone shows the no-phone text. Either way a middle dot is
            // appended.
            if (StringUtil.isEmpty(phone) || "-".equals(phone)) {
                mTvPhone.setText("暂无手机号" + "·");
            } else {
                mTvPhone.setText(phone + "·");
            }
            if (StringUtil.isEmpty(className)) {
                mTvClassName.setText("暂无班级");
            } else {
                mTvClassName.setText(className);
            }

            // stid is captured as final so the click listener toggles the id of the item bound
            // now, not of a later one.
            final String stid = cla.getStid();

            // The icon state is rebuilt from the shared set on every bind, since a recycled holder
            // still shows the icon of the row it drew before.
            mIvSelect.setSelected(((CourseArrangeSelectStuAdapter) adapter).getSelectIDs().contains(stid));

            mIvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The icon's selected flag decides the action: if it is selected, the id is
                    // removed; otherwise it is added.
                    if (mIvSelect.isSelected()) {
                        mIvSelect.setSelected(false);
                        ((CourseArrangeSelectStuAdapter) adapter).removeSelectId(stid);
                    } else {
                        mIvSelect.setSelected(true);
                        ((CourseArrangeSelectStuAdapter) adapter).setSelcetId(stid);
                    }
                    // position was captured when refresh ran, so this rebinds the row at that
                    // index with a payload string.
                    adapter.notifyItemChanged(position, "" + position);
                }
            });
        }
    }

    /**
     * Row for an incomplete student record, showing a name or placeholder, a select toggle, and a
     * close area that asks for deletion.
     */
    class InCompeleteStuViewHolder extends BaseViewHolder<SelectRemindStuList.DataBean> {
        @BindView(R.id.checkbox)
        ImageView mIvSelect;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.fl_close)
        FrameLayout mFlDelete;
        @BindView(R.id.v_divider)
        View mVDivider;

        public InCompeleteStuViewHolder(View view, BaseRecyclerviewAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<SelectRemindStuList.DataBean> list, int position) {
            SelectRemindStuList.DataBean cla = list.get(position);
            String studentName = cla.getStname();
            // A blank name shows placeholder text instead.
            if (!StringUtils.isEmptyString(cla.getStname()))
                mTvName.setText(studentName);
            else
                mTvName.setText("暂无");

            // The last row hides its divider. For example, with 4 items, position 3 gets GONE and
            // positions 0 to 2 get VISIBLE. Both branches set the visibility because holders are
            // recycled.
            if (position == list.size() - 1)
                mVDivider.setVisibility(View.GONE);
            else
                mVDivider.setVisibility(View.VISIBLE);

            final String stid = cla.getStid();

            // Same selection handling as StuViewHolder: the icon state comes from the shared set,
            // and a click flips it and updates the set.
            mIvSelect.setSelected(((CourseArrangeSelectStuAdapter) adapter).getSelectIDs().contains(stid));

            mIvSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mIvSelect.isSelected()) {
                        mIvSelect.setSelected(false);
                        ((CourseArrangeSelectStuAdapter) adapter).removeSelectId(stid);
                    } else {
                        mIvSelect.setSelected(true);
                        ((CourseArrangeSelectStuAdapter) adapter).setSelcetId(stid);
                    }
                    adapter.notifyItemChanged(position, "" + position);
                }
            });
            // The close-area click handler is attached only if a MoreOperationsListener was set
            // when this row bound. A listener set later takes effect only once rows rebind.
            if (mMoreOperationsListener != null) {
                mFlDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mMoreOperationsListener.onDeleteClick(position);
                    }
                });
            }
        }
    }

}
