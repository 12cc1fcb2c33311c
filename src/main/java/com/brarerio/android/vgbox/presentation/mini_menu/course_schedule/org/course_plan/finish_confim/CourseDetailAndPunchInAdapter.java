/*
 * Lists a lesson's students for attendance punch-in and keeps each row's attendance choice and
 * hour-deduction data. getItemViewType splits rows by canPunchIn into two layouts: a plain row
 * that shows only the reason it cannot be punched, and a full row with package info, remaining
 * balance and three attendance toggles. Choices live in selectMap, keyed by adapter position
 * rather than by student. A toggle writes the map through setSelected or removeSelected, then
 * resetExpcnt rebuilds that item's PunchInRequestBean and triggers a payload rebind. After each
 * selection change, dateChangeListener receives the number of selected rows.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.course_plan.finish_confim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.PunchInDataResponse;
import com.brarerio.android.vgbox.bean.PunchInRequestBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.HashMap;
import java.util.List;

public class CourseDetailAndPunchInAdapter extends BaseRecyclerviewAdapter<PunchInDataResponse.StuListBean, BaseViewHolder<PunchInDataResponse.StuListBean>> {
    /**
     * Used for drawable and colour lookups while rows are bound.
     */
    private Context context;
    /**
     * Maps a position to its attendance code. A missing key means no choice. "01" and "04" light
     * the attend toggle, "02" the leave toggle and "03" the absent toggle, and the map size is the
     * count sent to dateChangeListener.
     */
    private HashMap<Integer, String> selectMap = new HashMap<>();
    /**
     * The view-type values returned by getItemViewType; createViewHolder2 and getLayoutId both
     * branch on TYPE_CUSTOM_STU.
     */
    public static final int TYPE_REAL_STU = 0;
    public static final int TYPE_CUSTOM_STU = 1;
    /**
     * When true, every full row hides its consume status and disables its three toggles.
     */
    private boolean disable;
    /**
     * Deduction written by resetExpcnt when attend "01" is chosen and a package with an stdid is
     * selected.
     */
    private float defaultExpcnt = 1;
    /**
     * Only the leave-application tip on plain rows calls this listener.
     */
    private ClickListener clickListener;

    public CourseDetailAndPunchInAdapter(Context context, List<PunchInDataResponse.StuListBean> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Affects only later resetExpcnt calls; beans already built keep their expendcnt.
     */
    public void setDefaultExpcnt(float defaultExpcnt) {
        this.defaultExpcnt = defaultExpcnt;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected BaseViewHolder createViewHolder2(View view, int viewType) {
        // Plain rows use an anonymous holder whose two views are looked up once, in its instance
        // initializer.
        if (viewType == TYPE_CUSTOM_STU)
            return new BaseViewHolder<PunchInDataResponse.StuListBean>(view, CourseDetailAndPunchInAdapter.this) {
                TextView nameView;
                TextView tipView;
            {
                nameView = (TextView) this.itemView.findViewById(R.id.tv_name);
                tipView = (TextView) this.itemView.findViewById(R.id.tv_tip);
            }

            @Override
            protected void refresh(List<PunchInDataResponse.StuListBean> data, int position) {
                String name = data.get(position).getStname();
                nameView.setText(name);
                // Holders are recycled, so any listener from an earlier leave row is cleared
                // first; only the leave branch sets it again.
                tipView.setOnClickListener(null);

                // The order of checks decides which reason shows when several flags are set:
                // adjust, leave, refund, stop, closure, then transfer. Since only rows failing
                // canPunchIn get here, the final else is reached when delflg is "05" and none of
                // the flags is "01".
                if (TextUtils.equals("01",data.get(position).getIsAdjust())){
                    tipView.setText("已调课，无法在当前排课打卡");
                }else if ("01".equals(items.get(position).getIsLeave())){
                    CommonUtil.setTextWithTwoColor(
                            tipView,
                            15,"已申请请假，不允许打卡，请先去处理请假申请",
                            Color.parseColor("#61696f"),
                            Color.parseColor("#576b95"));
                    tipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (clickListener!= null){
                                // Reports the position captured when this row was bound.
                                clickListener.onLeave(position);
                            }
                        }
                    });
                } else if ("01".equals(items.get(position).refundflg)) {
                    tipView.setText("学员课程已退费，不支持打卡");
                } else if ("01".equals(items.get(position).stopflg)) {
                    tipView.setText("学员课程已停课，不支持打卡");
                }else if ("01".equals(items.get(position).closureflg)) {
                    tipView.setText("学员课程已结课，不支持打卡");
                }else if ("01".equals(items.get(position).transferflg)) {
                    tipView.setText("学员课程已转课，不支持打卡");
                } else {
                    tipView.setText("临时录入学员，不支持打卡");
                }
            }
        };
        else {
            return new ViewHolder(view, CourseDetailAndPunchInAdapter.this);
        }
    }

    /**
     * Both branches run the normal bind. Only a full bind with no payload also rewrites the backup
     * text, so payload rebinds from resetExpcnt and removeAllSelected leave that text as it is.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder<PunchInDataResponse.StuListBean> holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            updateBackupTxt(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Rebuilds the item's punch-in bean from its current map entry. With an stdid set, type "01"
     * gives defaultExpcnt (e.g. 1.5), "02" or "03" gives 0, and no entry (just deselected) gives
     * 1. Without an stdid the result is always 0, and attendOnly is true only for "04".
     */
    private void resetExpcnt(int position) {
        String type = getSelectMap().get(position);
        PunchInRequestBean bean = items.get(position).getPunchInPkg();
        // After this call the item always holds a bean, so refresh then takes the branch that
        // shows the deduction.
        if (bean == null) {
            bean = new PunchInRequestBean();
        }
        bean.setAttendType(type);
        bean.setAttendOnly("04".equals(type));
        if (TextUtils.isEmpty(bean.getStdid())) {
            //不选择课包
            bean.setExpendcnt(0);
        } else {
            if (type == null) {
                bean.setExpendcnt(1);
            } else if (type.equals("01"))
                bean.setExpendcnt(defaultExpcnt);
            else {
                bean.setExpendcnt(0);
            }
        }

        PunchInDataResponse.StuListBean stuListBean = items.get(position);
        stuListBean.setPunchInPkg(bean);
        items.set(position, stuListBean);
        // The payload is the position boxed as an Integer; any non-empty payload makes
        // onBindViewHolder skip updateBackupTxt.
        notifyItemChanged(position, position);
    }

    /**
     * Marks every punchable row as attend "01", replacing any leave or absent choice, and
     * recomputes its deduction. Rows that cannot be punched are skipped. The count is reported
     * once at the end, and also when the list is empty.
     */
    @Override
    public void setSelectAll() {
        if (!CommonUtil.isListEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                if (canPunchIn(items.get(i))) {
                    selectMap.put(i, "01");
                    resetExpcnt(i);
                }
            }
        }
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(getSelectMap().size());
        }
    }

    /**
     * Clears every choice and reports 0 before rebinding the punchable rows. Beans keep their last
     * expendcnt, but each row shows a blank consume status because no type is mapped.
     */
    @Override
    public void removeAllSelected() {
        selectMap.clear();
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(getSelectMap().size());
        }
        if (!CommonUtil.isListEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                if (canPunchIn(items.get(i))) {
                    notifyItemChanged(i, i);
                }
            }
        }
    }

    /**
     * Passing -1 removes all compound drawables; any other id is placed on the right. Bounds are
     * set first because setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private void setDrawable(TextView view, @DrawableRes int drawable) {
        if (view == null) {
            return;
        }
        if (drawable == -1) {
            view.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable dL = ContextCompat.getDrawable(context, drawable);
        dL.setBounds(0, 0, dL.getMinimumWidth(), dL
                .getMinimumHeight());
        view.setCompoundDrawables(null, null, dL, null);
    }


    /**
     * Must branch the same way as createViewHolder2 so each holder finds its own views.
     */
    @Override
    protected int getLayoutId(int viewType) {

        if (viewType == TYPE_CUSTOM_STU) {
            return R.layout.item_select_custom_stu_for_punch_in;
        } else {
            return R.layout.item_select_stu_for_punch_in;
        }

    }

    /**
     * A row is punchable unless delflg is "05" or any of the six flags is "01". Null fields count
     * as unset because equals is called on the literal.
     */
    public boolean canPunchIn(PunchInDataResponse.StuListBean bean) {
        return !"05".equals(bean.getDelflg())
                && !"01".equals(bean.getIsAdjust())
                && !"01".equals(bean.getIsLeave())
                && !"01".equals(bean.refundflg)
                && !"01".equals(bean.stopflg)
                && !"01".equals(bean.closureflg)
                && !"01".equals(bean.transferflg);
    }

    /**
     * Walks the whole list on every call.
     */
    public int getCanPunchInCount() {
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            if (canPunchIn(items.get(i))) {
                count++;
            }
        }
        return count;
    }

    //是否全选
    public boolean selectAllAttendStatus() {
        if (selectMap.size() > 0 && selectMap.size() == getCanPunchInCount()) {

            int k = 0;
            for (String s : selectMap.values()) {
                if (s.equals("01")) {
                    k++;
                }
            }

            if (k == selectMap.size()) {
                return true;
            }
        }
        return false;

    }

    @Override
    public int getItemViewType(int position) {
        if (canPunchIn(items.get(position))) {
            return TYPE_REAL_STU;
        } else {
            return TYPE_CUSTOM_STU;
        }
    }

    /**
     * Returns the live map, so callers that change it change what the rows show and what is
     * counted.
     */
    public HashMap<Integer, String> getSelectMap() {
        return selectMap;
    }

    /**
     * Full row for punchable students. ButterKnife.bind in the constructor fills the views and
     * colours before refresh uses them.
     */
    public class ViewHolder extends BaseViewHolder<PunchInDataResponse.StuListBean> {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_info)
        TextView mTvInfo;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.ll_pkg_name)
        LinearLayout mLlPkgName;
        @BindView(R.id.tv_last_hour)
        TextView mTvLastHour;
        @BindView(R.id.tv_out_of_date)
        TextView mTvOutOfDate;
        @BindView(R.id.tv_consume_status)
        TextView mTvConsumeStatus;
        @BindView(R.id.iv_arrow)
        ImageView mIvArrow;
        @BindView(R.id.rl_main)
        LinearLayout mRlMain;
        @BindView(R.id.rb_attend)
        TextView mRbAttend;
        @BindView(R.id.rb_leave)
        TextView mRbLeave;
        @BindView(R.id.rb_absent)
        TextView mRbAbsent;
        @BindView(R.id.rg_attend_status)
        RadioGroup mRgAttendStatus;
        @BindView(R.id.tv_content)
        ShowAllTextView mTvContent;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this,itemView);
        }

        @BindColor(R.color.color_grey_999999)
        int colorGrey;
        @BindColor(R.color.weilai_color_003)
        int colorBlue;
        @BindColor(R.color.weilai_color_112)
        int colorRed;

        @Override
        protected void refresh(List<PunchInDataResponse.StuListBean> data, final int position) {

            PunchInDataResponse.StuListBean stuListBean = data.get(position);

            mTvName.setText(stuListBean.getStname());

            // This uses the bean's own canPunchIn, not the adapter's, to decide whether the name
            // carries the warning icon.
            if (stuListBean.canPunchIn()) {
                setDrawable(mTvName, -1);
            } else {
                setDrawable(mTvName, R.mipmap.icon_exclamatory_mark);
            }

            int pkgSize = stuListBean.getPkgSize();

            // The count badge appears only for two or more packages; for example, pkgSize 3 shows
            // "3".
            if(pkgSize > 1) {
                mTvNum.setVisibility(View.VISIBLE);
                mTvNum.setText(pkgSize + "");
            } else {
                mTvNum.setVisibility(View.GONE);
            }

            // The info text prefers, in order: the attend-only flag, then no chosen stdid (shows
            // the package count), then the chosen package text with the course name in parentheses
            // when one exists.
            if(pkgSize >= 1) {
                if(stuListBean.getPunchInPkg() != null && stuListBean.getPunchInPkg().isAttendOnlyFlg()) {
                    mTvInfo.setText("不选择任何课程包");
                    mTvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                } else if(stuListBean.getPunchInPkg() == null || StringUtils.isEmptyString(stuListBean.getPunchInPkg().getStdid())) {
                    mTvInfo.setText(pkgSize + "个已缴费课程");
                    mTvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                } else {
                    String selectCourseName = stuListBean.getPunchInPkg().getSelectCourseName();
                    mTvInfo.setText(stuListBean.getPunchInPkg().getPkgTextInfo() + (TextUtils.isEmpty(selectCourseName) ? "" : "(" + selectCourseName + ")"));
                    mTvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));
                }
            } else {
                mTvInfo.setText("暂未购买课程");
                mTvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                mTvNum.setVisibility(View.GONE);
            }

            // Toggle state is restored from the map on every bind because holders are reused
            // across positions.
            String attendType = selectMap.get(position);
            mRbAttend.setSelected("01".equals(attendType) || "04".equals(attendType));
            mRbLeave.setSelected("02".equals(attendType));
            mRbAbsent.setSelected("03".equals(attendType));

            // Tapping an unselected toggle records its code and clears the other two; tapping the
            // selected one turns it off. Since at most one toggle is on, turning it off leaves
            // none on and removes the entry. setSelected or removeSelected already reports the
            // count, so each tap reports it twice.
            mRbAttend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!mRbAttend.isSelected()) {
                        mRbAttend.setSelected(true);
                        setSelected(position, "01");
                        mRbLeave.setSelected(false);
                        mRbAbsent.setSelected(false);
                    } else {
                        mRbAttend.setSelected(false);
                    }
                    if (!mRbAttend.isSelected() && !mRbLeave.isSelected() && !mRbAbsent.isSelected()) {
                        removeSelected(position);
                    }
                    resetExpcnt(position);

                    if (dateChangeListener != null) {
                        dateChangeListener.onSelectDataNumChange(getSelectMap().size());
                    }
                }
            });

            mRbLeave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!mRbLeave.isSelected()) {
                        mRbLeave.setSelected(true);
                        setSelected(position, "02");
                        mRbAttend.setSelected(false);
                        mRbAbsent.setSelected(false);
                    } else {
                        mRbLeave.setSelected(false);
                    }
                    if (!mRbAttend.isSelected() && !mRbLeave.isSelected() && !mRbAbsent.isSelected()) {
                        removeSelected(position);
                    }
                    resetExpcnt(position);

                    if (dateChangeListener != null) {
                        dateChangeListener.onSelectDataNumChange(getSelectMap().size());
                    }
                }
            });

            mRbAbsent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!mRbAbsent.isSelected()) {
                        mRbAbsent.setSelected(true);
                        setSelected(position, "03");
                        mRbAttend.setSelected(false);
                        mRbLeave.setSelected(false);
                    } else {
                        mRbAbsent.setSelected(false);
                    }
                    if (!mRbAttend.isSelected() && !mRbLeave.isSelected() && !mRbAbsent.isSelected()) {
                        removeSelected(position);
                    }
                    resetExpcnt(position);

                    if (dateChangeListener != null) {
                        dateChangeListener.onSelectDataNumChange(getSelectMap().size());
                    }
                }
            });

            //消耗课时，
            if(stuListBean.getPunchInPkg() != null) {
                if(pkgSize == 0) {
                    mTvLastHour.setVisibility(View.GONE);
                    if(TextUtils.isEmpty(attendType)) {
                        mTvConsumeStatus.setText("");
                    } else {
                        mTvConsumeStatus.setText("仅记录考勤信息，不扣减课时");
                        CommonUtil.setTextWithTwoColor(mTvConsumeStatus, 6, mTvConsumeStatus.getText().toString(), colorGrey, colorGrey);
                    }
                } else {
                    mTvLastHour.setVisibility(View.VISIBLE);
                    PunchInRequestBean punchInPkg = stuListBean.getPunchInPkg();
                    // An empty or "0.0" result is shown as "0" so the zero test below matches it.
                    String lasthour = CommonUtil.getDoubleString(punchInPkg.getLasthour());
                    if(TextUtils.isEmpty(lasthour) || lasthour.equals("0.0")) {
                        lasthour = "0";
                    }
                    String endTime = punchInPkg.getEndtime();
                    boolean isOutOfDate = false;
                    // Only a non-empty end time is checked, parsed with the yyyy-MM-dd pattern.
                    if(!StringUtil.isEmpty(endTime)) {
                        isOutOfDate = TimeUtil.isOutOfDate(endTime, "yyyy-MM-dd");
                    }
                    mTvOutOfDate.setVisibility(isOutOfDate ? View.VISIBLE : View.GONE);
                    String type = punchInPkg.getTypesign();
                    // typesign picks the unit: "00" or "05" counts hours, "01" counts times, "04"
                    // uses the combined label, and any other value shows days left until endTime.
                    // A balance containing "-" or equal to "0", e.g. "-2", is drawn with colorRed.
                    if("00".equals(type) || "05".equals(type)) {
                        String lastHourText = lasthour + "课时";
                        mTvLastHour.setText("剩余：" + lastHourText);

                        if(lasthour.contains("-") || lasthour.equals("0")) {
                            CommonUtil.setTextWithTwoColor(mTvLastHour, 3, mTvLastHour.getText().toString(), colorGrey, colorRed);
                        }
                    } else if("01".equals(type)) {
                        String lastHourText = lasthour + "次";
                        mTvLastHour.setText("剩余：" + lastHourText);

                        if(lasthour.contains("-") || lasthour.equals("0")) {
                            CommonUtil.setTextWithTwoColor(mTvLastHour, 3, mTvLastHour.getText().toString(), colorGrey, colorRed);
                        }
                    } else if("04".equals(type)) {
                        String lastHourText = lasthour + "课时（次）";
                        mTvLastHour.setText("剩余：" + lastHourText);

                        if(lasthour.contains("-") || lasthour.equals("0")) {
                            CommonUtil.setTextWithTwoColor(mTvLastHour, 3, mTvLastHour.getText().toString(), colorGrey, colorRed);
                        }
                    } else {
                        // A negative day count is clamped to 0. With no end time the text stays at
                        // its default and outOfDateDays stays 0, so the red highlight applies then
                        // as well.
                        String day = "暂无";
                        long outOfDateDays = 0;
                        if (!StringUtil.isEmpty(endTime)) {
                            outOfDateDays = TimeUtil.getOutOfDateDays(endTime);
                            if (outOfDateDays < 0) {
                                outOfDateDays = 0;
                            }
                            day = outOfDateDays + "天";
                        }
                        mTvLastHour.setText("剩余：" + day);
                        if (outOfDateDays <= 0) {
                            CommonUtil.setTextWithTwoColor(mTvLastHour, 3, mTvLastHour.getText().toString(), colorGrey, colorRed);
                        }
                    }
                    if(TextUtils.isEmpty(attendType)) {
                        mTvConsumeStatus.setText("");
                    } else {
                        if(pkgSize > 0) {
                            double expcnt = punchInPkg.getExpendcnt();
                            if(TextUtils.isEmpty(getSelectMap().get(position))) {
                                mTvConsumeStatus.setText("");
                            } else {
                                mTvConsumeStatus.setText("本次扣减课时"+CommonUtil.getDoubleString(expcnt));
                                CommonUtil.setTextWithTwoColor(mTvConsumeStatus, 6, mTvConsumeStatus.getText().toString(), colorGrey, colorBlue);
                            }
                            mTvLastHour.setVisibility(View.VISIBLE);
                            // The attend-only flag overrides the deduction text set just above and
                            // hides the remaining balance.
                            if(punchInPkg.isAttendOnlyFlg()) {
                                mTvConsumeStatus.setText("仅记录考勤信息，不扣减课时");
                                CommonUtil.setTextWithTwoColor(mTvConsumeStatus, 6, mTvConsumeStatus.getText().toString(), colorGrey, colorGrey);
                                mTvLastHour.setVisibility(View.GONE);
                            }
                        } else {
                            mTvConsumeStatus.setText("仅记录考勤信息，不扣减课时");
                            CommonUtil.setTextWithTwoColor(mTvConsumeStatus, 6, mTvConsumeStatus.getText().toString(), colorGrey, colorGrey);
                            mTvLastHour.setVisibility(View.GONE);
                        }
                    }
                }

            } else {
                // With no bean, the row can only ever say that attendance is recorded without a
                // deduction.
                if(TextUtils.isEmpty(attendType)) {
                    mTvConsumeStatus.setText("");
                } else {
                    mTvConsumeStatus.setText("仅记录考勤信息，不扣减课时");
                    CommonUtil.setTextWithTwoColor(mTvConsumeStatus, 6, mTvConsumeStatus.getText().toString(), colorGrey, colorGrey);
                }
                mTvLastHour.setVisibility(View.GONE);
            }

            mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvContent.setShowAll();
                }
            });

            // The adapter's flag is read on every bind; setDisable calls notifyDataSetChanged so
            // that every visible row picks it up.
            if(((CourseDetailAndPunchInAdapter)adapter).isDisable()) {
                mTvConsumeStatus.setVisibility(View.GONE);
                mRbAttend.setEnabled(false);
                mRbLeave.setEnabled(false);
                mRbAbsent.setEnabled(false);
            } else {
                mTvConsumeStatus.setVisibility(View.VISIBLE);
                mRbAttend.setEnabled(true);
                mRbLeave.setEnabled(true);
                mRbAbsent.setEnabled(true);
            }
        }
    }

    /**
     * Overwrites any earlier code for the position and reports the new selected count.
     */
    public void setSelected(int position, String type) {
        selectMap.put(position, type);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(getSelectMap().size());
        }
    }

    /**
     * Removing a position that has no entry changes nothing, but the count is still reported.
     */
    public void removeSelected(int position) {
        selectMap.remove(position);
        if (dateChangeListener != null) {
            dateChangeListener.onSelectDataNumChange(getSelectMap().size());
        }
    }

    /**
     * Only full rows have backup text. It is hidden when the item has no bean or the text is
     * empty.
     */
    private void updateBackupTxt(BaseViewHolder<PunchInDataResponse.StuListBean> holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            String backup = null;
            PunchInDataResponse.StuListBean stuListBean = items.get(position);
            if(stuListBean.getPunchInPkg() != null) {
                backup = stuListBean.getPunchInPkg().getBack();
            }
            holder1.mTvContent.setHideOpenHint("...展开", " 收起");
            holder1.mTvContent.setVisibility(TextUtils.isEmpty(backup) ? View.GONE : View.VISIBLE);
            holder1.mTvContent.setTextContent(backup, 3);
        }
    }

    public boolean isDisable() {
        return disable;
    }

    /**
     * The item click listener is cleared on every call, including when the adapter is re-enabled,
     * and this method never sets it again.
     */
    public void setDisable(boolean disable) {
        this.disable = disable;
        setOnItemClickListener(null);
        notifyDataSetChanged();
    }

    public interface ClickListener {
        void onLeave(int position);
    }
}
