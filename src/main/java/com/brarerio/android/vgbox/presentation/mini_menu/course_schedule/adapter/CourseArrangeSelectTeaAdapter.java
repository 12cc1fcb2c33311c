/*
 * Lists teachers for course scheduling and lets the user check several of them. Each row's type
 * comes from its data: uid "-1" marks a custom entry, and an empty phone marks an incomplete one.
 * Both of these use the compact layout and holder, while other rows get the full layout with
 * avatar, label and phone. The selection is a set of uids held by the adapter, which every holder
 * reaches by casting its adapter reference. The add, remove, select-all and clear methods report
 * the new count to the inherited dateChangeListener.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseScheduleTeacherListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.LinkedHashSet;
import java.util.List;

public class CourseArrangeSelectTeaAdapter extends
        BaseRecyclerviewAdapter<CourseScheduleTeacherListBean.DataBean, BaseViewHolder<CourseScheduleTeacherListBean.DataBean>> {

    public final int TYPE_NOMAL = 0;
    public final int TYPE_UNCOMPELETE = 1;
    public final int TYPE_CUSTOM = 2;//自定义老师

    /**
     * Holds the uids of checked teachers in insertion order. Because it is a set, checking the
     * same uid twice leaves the count unchanged. Rows read it on every bind to draw their check
     * state.
     */
    private LinkedHashSet<String> selectIds = new LinkedHashSet<>();

    /**
     * Receives delete clicks from incomplete rows. It is read when a row binds, so it must be set
     * before rows are shown to take effect.
     */
    private MoreOperationsListener mMoreOperationsListener;

    public CourseArrangeSelectTeaAdapter(Context context, List<CourseScheduleTeacherListBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Only TYPE_NOMAL gets the full layout. TYPE_UNCOMPELETE and TYPE_CUSTOM both fall into
        // the else branch and share the incomplete layout.
        int ret = R.layout.list_item_course_schedule_select_by_teachers_nomal;
        if (viewType == TYPE_NOMAL) {
            ret = R.layout.list_item_course_schedule_select_by_teachers_nomal;
        } else {
            ret = R.layout.list_item_course_schedule_select_by_teachers_incomplete;
        }
        return ret;
    }

    @Override
    protected BaseViewHolder<CourseScheduleTeacherListBean.DataBean> createViewHolder2(View view, int viewType) {
        BaseViewHolder holder = null;
        // Must stay paired with getLayoutId, because the holder chosen here binds the view ids of
        // the layout chosen there. TYPE_CUSTOM rows therefore also get
        // InCompeleteTeacherViewHolder.
        if (viewType == TYPE_NOMAL) {
            holder = new TeacherViewHolder(view, this);
        } else {
            holder = new InCompeleteTeacherViewHolder(view, this);
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The custom check comes first, so a "-1" row stays custom even when it has a phone. For
        // example, uid "-1" with phone "123" gives TYPE_CUSTOM, and uid "7" with an empty phone
        // gives TYPE_UNCOMPELETE.
        if (items.get(position).uid.equals("-1")) {//自定义老师
            return TYPE_CUSTOM;
        } else {
            if (TextUtils.isEmpty(items.get(position).tecphone)) {//手机号是否为空 false为正常老师
                return TYPE_UNCOMPELETE;//手机号为空，信息不完整老师
            } else {
                return TYPE_NOMAL;//正常老师
            }

        }

    }

    /**
     * Adds one uid and reports the new size, ignoring an empty or null id. It does not redraw
     * rows, so the click handler that calls it updates the checkbox view itself.
     */
    public void setSelcetId(String id) {
        if (TextUtils.isEmpty(id)) return;

        selectIds.add(id);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    @Override
    public void setSelectAll() {
        // Selects every row with a non-empty uid, including custom rows. For uids "a", "" and "b"
        // with nothing selected before, the set becomes {a, b} and the listener gets 2.
        for (CourseScheduleTeacherListBean.DataBean dataBean : items) {
            if (!TextUtils.isEmpty(dataBean.uid)) {
                selectIds.add(dataBean.uid);
            }
        }
        notifyDataSetChanged();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    @Override
    public void removeAllSelected() {
        // Clearing and then redrawing unchecks every visible row, and the listener then receives
        // 0.
        selectIds.clear();
        notifyDataSetChanged();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    public void removeSelectId(String id) {
        selectIds.remove(id);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * Returns the adapter's own set, not a copy. Changes made through it skip both the count
     * listener and the row redraw.
     */
    public LinkedHashSet<String> getSelectIDs() {
        return selectIds;
    }

    public void setSelectIds(LinkedHashSet<String> selectIds) {
        // Copies the given uids into the existing set instead of keeping the caller's set, then
        // redraws all rows. The count listener is not called here.
        this.selectIds.clear();
        this.selectIds.addAll(selectIds);
        notifyDataSetChanged();
    }

    public void setMoreOperationsListener(MoreOperationsListener moreOperationsListener) {
        this.mMoreOperationsListener = moreOperationsListener;
    }

    class InCompeleteTeacherViewHolder extends BaseViewHolder<CourseScheduleTeacherListBean.DataBean> {

        @BindView(R.id.checkbox)
        ImageView mIvSelect;//选择框
        @BindView(R.id.tv_name)
        TextView mTvName;//姓名
        @BindView(R.id.fl_close)
        FrameLayout mFlClose;//删除

        public InCompeleteTeacherViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleTeacherListBean.DataBean> data, final int position) {
            final CourseScheduleTeacherListBean.DataBean dataBean = data.get(position);

            if (!StringUtils.isEmptyString(dataBean.NAME)) {
                mTvName.setText(dataBean.NAME);
            } else {
                mTvName.setText("暂无教师名");
            }

            final String uid = dataBean.uid;

            // The check state is rebuilt from the shared set on every bind, because a recycled
            // view still carries the state of the row it showed before.
            mIvSelect.setSelected(((CourseArrangeSelectTeaAdapter) adapter).getSelectIDs().contains(uid));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle follows the view's state, which was just set from the set, so the
                    // view and the set stay in step. The adapter call then updates the set and the
                    // count.
                    if (mIvSelect.isSelected()) {
                        mIvSelect.setSelected(false);
                        ((CourseArrangeSelectTeaAdapter) adapter).removeSelectId(uid);
                    } else {
                        mIvSelect.setSelected(true);
                        ((CourseArrangeSelectTeaAdapter) adapter).setSelcetId(uid);
                    }

                    // Asks the RecyclerView to rebind only this row, passing the position as a
                    // string payload.
                    adapter.notifyItemChanged(position, position + "");
                }
            });

            // The close area gets a click listener only when a MoreOperationsListener exists at
            // bind time. It passes this row's bound position to onDeleteClick.
            if (mMoreOperationsListener != null) {
                mFlClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onDeleteClick(position);
                    }
                });
            }
        }
    }

    class TeacherViewHolder extends BaseViewHolder<CourseScheduleTeacherListBean.DataBean> {

        @BindView(R.id.iv_select)
        ImageView mIvSelect;//选择框
        @BindView(R.id.iv_avatar)
        RoundCornerImageView mIvAvatar;//头像
        @BindView(R.id.tv_name)
        TextView mTvName;//姓名
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;//电话
        @BindView(R.id.tv_lable)
        TextView mTvLable;//身份标签
        @BindView(R.id.v_divider)
        View mVDivider;//分割线

        public TeacherViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleTeacherListBean.DataBean> data, final int position) {
            final CourseScheduleTeacherListBean.DataBean dataBean = data.get(position);

            PicassoUtil.showImageWithDefault(itemView.getContext(), dataBean.picurl, mIvAvatar, R.mipmap.teachers);
            if (!StringUtils.isEmptyString(dataBean.NAME)) {
                mTvName.setText(dataBean.NAME);
            } else {
                mTvName.setText("暂无教师名");
            }

            // Label and phone views are hidden with GONE when their text is empty, so the row
            // closes the gap.
            if (!StringUtils.isEmptyString(dataBean.label)) {
                mTvLable.setVisibility(View.VISIBLE);
                mTvLable.setText(dataBean.label);
            } else {
                mTvLable.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmptyString(dataBean.tecphone)) {
                mTvPhone.setVisibility(View.VISIBLE);
                mTvPhone.setText(dataBean.tecphone);
            } else {
                mTvPhone.setVisibility(View.GONE);
            }

            // Only the last row drops its divider. With 5 items, position 4 hides it and positions
            // 0 to 3 show it.
            if (position == data.size() - 1) {
                mVDivider.setVisibility(View.GONE);
            } else {
                mVDivider.setVisibility(View.VISIBLE);
            }
            final String uid = dataBean.uid;

            mIvSelect.setSelected(((CourseArrangeSelectTeaAdapter) adapter).getSelectIDs().contains(uid));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mIvSelect.isSelected()) {
                        mIvSelect.setSelected(false);
                        ((CourseArrangeSelectTeaAdapter) adapter).removeSelectId(uid);
                    } else {
                        mIvSelect.setSelected(true);
                        ((CourseArrangeSelectTeaAdapter) adapter).setSelcetId(uid);
                    }

                    adapter.notifyItemChanged(position, position + "");
                }
            });
        }
    }

    //补充操作及删除操作
    public interface MoreOperationsListener {
        void onImproveClick(int position);

        void onDeleteClick(int position);
    }
}
