/*
 * Supplies a list of course beans, drawing each one as either a normal course row or an incomplete
 * row, and tracks which rows are ticked in a shared set of course ids. getItemViewType picks the
 * row kind from the bean's delflg. getLayoutId and createViewHolder2 turn that kind into a layout
 * and a holder, and each holder's refresh fills its views and wires the clicks. A row click
 * toggles an id through setSelcetId or removeSelectId, which report the new count to
 * dateChangeListener. The bulk methods change the set and redraw every row.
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

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.CourseScheduleCourseListBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.LinkedHashSet;
import java.util.List;

public class CourseArrangeSelectCourseAdapter extends BaseRecyclerviewAdapter<CourseScheduleCourseListBean.DataBean,BaseViewHolder<CourseScheduleCourseListBean.DataBean>> {



    /**
     * These are the view-type codes. Only beans whose delflg is "03" get 1; every other bean,
     * including one with a null delflg, gets 0.
     */
    private final int TYPE_NOMAL = 0;
    private final int TYPE_UNCOMPELETE = 1;

    /**
     * Ids of ticked courses, kept unique and in insertion order. Holders read this set on every
     * bind to set the tick icon.
     */
    private LinkedHashSet<String> selectIds = new LinkedHashSet<>();
    /**
     * If this is null when an incomplete row is bound, that row's improve and delete views get no
     * click listeners.
     */
    private MoreOperationsListener mMoreOperationsListener;

    public CourseArrangeSelectCourseAdapter(Context context, List<CourseScheduleCourseListBean.DataBean> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutId(int viewType) {
        if (viewType == TYPE_NOMAL){
            return R.layout.list_item_course_schedule_select_by_course_normal;
        }

        return R.layout.list_item_course_schedule_select_by_course_incomplete;
    }

    @Override
    public int getItemViewType(int position) {
        // Comparing against the literal first means a null delflg gives the normal type instead of
        // throwing.
        String delflag=items.get(position).delflg;

        if("03".equals(delflag)){//判断是暂存
            return TYPE_UNCOMPELETE;

        }
        return TYPE_NOMAL;
    }

    @Override
    protected BaseViewHolder<CourseScheduleCourseListBean.DataBean> createViewHolder2(View v, int viewType) {
        if (viewType == TYPE_NOMAL){
            return new CourseViewHolder(v,this);
        }

        return new InCompeleteCourseViewHolder(v,this);
    }

    @Override
    public int getItemCount() {

        return  items == null ? 0 : items.size();
    }

    public void setSelectIds(LinkedHashSet<String> selectIds) {

        // Replaces the current selection rather than merging into it, then redraws all rows. The
        // selection-count listener is not called here.
        this.selectIds.clear();
        this.selectIds.addAll(selectIds);
        notifyDataSetChanged();
    }

    public LinkedHashSet<String> getSelectIDs() {
        // Returns the live set, so changes a caller makes show up on later binds without a redraw.
        return selectIds;
    }

    @Override
    public void setSelectAll() {
       for(CourseScheduleCourseListBean.DataBean b : items) {
               // Blank ids are skipped and the set drops duplicates. For example, items with cilid
               // "a", "", "a" and "b" leave a count of 2.
               if (!TextUtils.isEmpty(b.cilid))
                selectIds.add(b.cilid);
       }
       notifyDataSetChanged();

        if(dateChangeListener != null){
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    @Override
    public void removeAllSelected() {
        selectIds.clear();
        notifyDataSetChanged();

        if(dateChangeListener != null){
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * Unlike the bulk methods, this does not redraw. The row's click handler refreshes its own
     * item after calling it. The listener gets the count even when the id was not in the set.
     */
    public void removeSelectId(String id){

            selectIds.remove(id);

        if(dateChangeListener != null){
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    class CourseViewHolder extends BaseViewHolder<CourseScheduleCourseListBean.DataBean> {
        @BindView(R.id.fl_select)
        FrameLayout mFlSelect;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_label)
        TextView mTvLabel;
        @BindView(R.id.ll_course_info)
        LinearLayout mLlCourseInfo;
        @BindView(R.id.tv_course_type)
        TextView mTvCourseType;
        @BindView(R.id.tv_course_size)
        TextView mTvCourseSize;
        @BindView(R.id.tv_charge_type)
        TextView mTvChargeType;
        @BindView(R.id.tv_course_fee)
        TextView mTvCourseFee;
        @BindView(R.id.v_divider)
        View mVDivider;

        public CourseViewHolder(View itemView, BaseRecyclerviewAdapter mAdapter) {
            super(itemView, mAdapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleCourseListBean.DataBean> items, final int position) {
            final CourseScheduleCourseListBean.DataBean bean = items.get(position);

            // Falls back to a fixed placeholder name when cilname is empty.
            if(!StringUtils.isEmptyString(bean.cilname))
            {
                mTvCourseName.setText(bean.cilname);
            } else{
                mTvCourseName.setText("暂无课程名");
            }

            if(TextUtils.isEmpty(bean.lname)){
                mTvLabel.setVisibility(View.GONE);
            }else{
                mTvLabel.setVisibility(View.VISIBLE);
                mTvLabel.setText(bean.lname);
            }
            // Only type "00" gets the first label. Any other value, null included, shows the
            // second label.
            String type = "00".equals(bean.type)?"一对一":"班级制";
            mTvCourseType.setText(type);
            // Shows the count followed by the unit word from gethourlong. For example, hour 12
            // with chargetype "00" shows 12课时.
            mTvCourseSize.setText(bean.hour+gethourlong(bean));
            String chargetype = chargeMode(bean);
            mTvChargeType.setText(chargetype);
            mTvCourseFee.setText("¥"+bean.price);
            // The last row hides its divider.
            if(position == items.size()-1){
                mVDivider.setVisibility(View.GONE);
            }else{
                mVDivider.setVisibility(View.VISIBLE);
            }

            final String selectId = bean.cilid;
            // The tick state is restored from the adapter's set on every bind, because a recycled
            // view still carries the previous row's state.
            mIvSelect.setSelected(((CourseArrangeSelectCourseAdapter) adapter).getSelectIDs().contains(selectId));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle reads the icon's current state, not the set, and then updates
                    // both so they stay in step.
                    if(mIvSelect.isSelected()){
                        mIvSelect.setSelected(false);
                        ((CourseArrangeSelectCourseAdapter) adapter).removeSelectId(selectId);
                    }else{
                        mIvSelect.setSelected(true);
                        ((CourseArrangeSelectCourseAdapter) adapter).setSelcetId(selectId);
                    }
                    // Rebinds only this row, passing the position captured at bind time as a
                    // string payload.
                    adapter.notifyItemChanged(position,position+"");
                }
            });
        }
    }

    class InCompeleteCourseViewHolder extends BaseViewHolder<CourseScheduleCourseListBean.DataBean> {
        @BindView(R.id.fl_select)
        FrameLayout mFlSelect;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_course_name)
        TextView mTvCourseName;
        @BindView(R.id.tv_improve)
        TextView mTvImprove;
        @BindView(R.id.tv_delete)
        TextView mTvDelete;
        @BindView(R.id.v_divider)
        View mVDivider;

        public InCompeleteCourseViewHolder(View itemView, BaseRecyclerviewAdapter mAdapter) {
            super(itemView, mAdapter);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<CourseScheduleCourseListBean.DataBean> items, final int position) {
            final CourseScheduleCourseListBean.DataBean bean = items.get(position);

            // Unlike normal rows, an empty name is shown as it is, with no placeholder.
            mTvCourseName.setText(bean.cilname);

            final String selectId = bean.cilid;
            mIvSelect.setSelected(((CourseArrangeSelectCourseAdapter) adapter).getSelectIDs().contains(selectId));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mIvSelect.isSelected()){
                        mIvSelect.setSelected(false);
                        ((CourseArrangeSelectCourseAdapter) adapter).removeSelectId(selectId);
                    }else{
                        mIvSelect.setSelected(true);
                        ((CourseArrangeSelectCourseAdapter) adapter).setSelcetId(selectId);
                    }
                    adapter.notifyItemChanged(position,position+"");
                }
            });

            // Both callbacks report the position captured when this row was bound.
            if(mMoreOperationsListener != null){

                mTvImprove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onImproveClick(position);
                    }
                });

                mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMoreOperationsListener.onDeleteClick(position);
                    }
                });
            }
        }
    }

    public void setSelcetId(String selectId){
        // Empty or null ids are ignored and trigger no count update. A repeated id leaves the size
        // unchanged but still reports it.
        if(TextUtils.isEmpty(selectId))
            return;
        selectIds.add(selectId);

        if(dateChangeListener != null){
            dateChangeListener.onSelectDataNumChange(selectIds.size());
        }
    }

    /**
     * Maps chargetype to a charge-mode label. "00", "01" and "03" have fixed labels, and "02"
     * defers to unittime. Any other value, or null, gets the same label as "00".
     */
    private String chargeMode(CourseScheduleCourseListBean.DataBean item){
        String type = item.chargetype;
        if ("00".equals(type)){
            return "按课时";
        }else if ("01".equals(type)){
            return "按次数";
        }else if ("03".equals(type)){
            return "按学期";
        }
        if("02".equals(type)){
            String unit = item.unittime;

            return getUnit(unit);
        }
        return "按课时";
    }
    private String getUnit(String unit){
        // Appending an empty string turns a null unit into the text "null". That matches no case,
        // so the switch cannot throw and falls to the default.
        switch (unit+""){
            case "00":
                return "按天";
            case "01":
                return "按月";
            case "02":
                return "按季度";
            case "03":
                return "按年";
            default:
                return "按天";
        }
    }

    /**
     * Picks the unit word that follows the hour count, using the same chargetype branches as
     * chargeMode. For example, chargetype "02" with unittime "02" gives 季度.
     */
    private String gethourlong(CourseScheduleCourseListBean.DataBean item){
        String type = item.chargetype;
        String unit = item.unittime;
        if ("00".equals(type)){
            return "课时";
        }else if ("01".equals(type)){
            return "次";
        }else if ("03".equals(type)){
            return "学期";
        }
        if("02".equals(type)){
            if("00".equals(unit)){
                return "天";
            }else if("01".equals(unit)){
                return "月";
            }else if("02".equals(unit)){
                return "季度";
            }else {
                return "年";
            }
        }
        return "课时";
    }

    public void setMoreOperationsListener(MoreOperationsListener moreOperationsListener) {
        mMoreOperationsListener = moreOperationsListener;
    }

    /**
     * Callbacks for the improve and delete taps on incomplete rows. Each receives the row
     * position.
     */
    public interface MoreOperationsListener{
        void onImproveClick(int position);
        void onDeleteClick(int position);
    }
}
