/*
 * Shows a list of students for punch-in, where each row either offers attend, leave and absent
 * buttons or, for a student who cannot punch in, a read-only tip explaining why. Row choices live
 * in selectMap, keyed by adapter position with a status code. Each change goes through setSelected
 * or removeSelected and then resetExpcnt, which rewrites the student's PunchInRequestBean (attend
 * type, attend-only flag, deduction count) and re-binds that row. Binding reads that bean and
 * selectMap to build the package summary, the remaining balance and the deduction text.
 * dateChangeListener hears the selection count after changes, and setDisable locks the buttons and
 * hides the deduction text.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.no_schedule;

import android.content.Context;
import android.content.Intent;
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
import com.brarerio.android.vgbox.presentation.mini_menu.course_schedule.org.leave_adjust.LeaveApplyListActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.HashMap;
import java.util.List;

public class NoSchedulePunchInAdapter extends BaseRecyclerviewAdapter<PunchInDataResponse.StuListBean, BaseViewHolder<PunchInDataResponse.StuListBean>> {

    /**
     * View types chosen by getItemViewType: 0 for students that canPunchIn accepts, 1 for all
     * others, each with its own layout and holder.
     */
    public static final int TYPE_REAL_STU = 0;
    public static final int TYPE_CUSTOM_STU = 1;

    private Context context;

    /**
     * Deduction that resetExpcnt applies when a student with a chosen package gets status "01"; it
     * is 1 until setDefaultExpcnt changes it.
     */
    private double defaultExpcnt = 1;

    /**
     * Position to status code: "01" attend, "02" leave, "03" absent, and "04", which refresh also
     * shows as attend. Keys are adapter positions, so they match rows only while the item list
     * keeps its order. The map's size is the count passed to onSelectDataNumChange.
     */
    private HashMap<Integer, String> selectMap = new HashMap<>();

    /**
     * 是否禁止点击
     */
    private boolean disable;

    public NoSchedulePunchInAdapter(Context context, List<PunchInDataResponse.StuListBean> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Tip-only layout for blocked students; every other view type falls back to the normal row
        // layout.
        if (viewType == TYPE_CUSTOM_STU) {
            return R.layout.item_select_custom_stu_for_punch_in;
        }

        return R.layout.item_select_stu_for_punch_in;
    }

    public void setDefaultExpcnt(double defaultExpcnt) {
        this.defaultExpcnt = defaultExpcnt;
    }

    /**
     * 设置textview右边的图片，id为-1时清除图片
     */
    private void setDrawable(TextView tv, @DrawableRes int id) {
        if (tv == null) {
            return;
        }

        // -1 is the value for removing the drawable, not a resource id.
        if (id == -1) {
            tv.setCompoundDrawables(null, null, null, null);
            return;
        }

        Drawable nav_up = ContextCompat.getDrawable(context, id);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set here
        // from its minimum size.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());

        tv.setCompoundDrawables(null, null, nav_up, null);
    }

    /**
     * Returns the field itself, so changes made directly on it do not reach dateChangeListener.
     */
    public HashMap<Integer, String> getSelectMap() {
        return selectMap;
    }

    /**
     * Counts the rows that pass canPunchIn; selectAllAttendStatus uses it as the size a full
     * selection must reach.
     */
    public int getCanPunchInCount(){
        int canPunchInAmount = 0;
        for(int i=0;i<items.size();i++){
            if(canPunchIn(items.get(i))){
                canPunchInAmount++;
            }
        }
        return canPunchInAmount;
    }

    public boolean selectAllAttendStatus(){
        // True only when the map holds as many entries as there are eligible rows and every value
        // is "01". For example, 3 eligible rows with {0:"01", 1:"01", 2:"02"} give count 2, which
        // is not 3, so false. An empty map returns false.
        if(getSelectMap().size()>0&&getSelectMap().size()==getCanPunchInCount()){
            int count=0;
            for(String status:getSelectMap().values()){
                if(status.equals("01")){
                    count++;
                }
            }

            return count==getSelectMap().size();
        }
        return false;
    }

    /**
     * A student is blocked when delflg is "05" or any of isAdjust, refundflg, stopflg, closureflg
     * and transferflg is "01". A null field counts as not blocked, because the literal sits on the
     * left of equals.
     */
    public boolean canPunchIn(PunchInDataResponse.StuListBean stuListBean){
        //删除、调课、退费、停课、结课、转课的学员不能打卡
        return !"05".equals(stuListBean.getDelflg())
                && !"01".equals(stuListBean.getIsAdjust())
                && !"01".equals(stuListBean.refundflg)
                && !"01".equals(stuListBean.stopflg)
                && !"01".equals(stuListBean.closureflg)
                && !"01".equals(stuListBean.transferflg);
    }

    @Override
    public int getItemViewType(int position) {
        // Recomputed on each call, so a bean whose flags change switches layout on its next bind.
        return canPunchIn(items.get(position)) ? TYPE_REAL_STU : TYPE_CUSTOM_STU;
    }

    /**
     * Adds or overwrites the status for one row and reports the map size; overwriting an existing
     * key leaves the size unchanged.
     */
    public void setSelected(int index, String status) {
        selectMap.put(index, status);
        if(dateChangeListener!=null){
            dateChangeListener.onSelectDataNumChange(getSelectMap().size());
        }
    }

    public void setDisable(boolean disable) {
        // Either value clears the item click listener, then all rows are re-bound so each holder
        // applies the enabled state to its buttons.
        this.disable = disable;
        setOnItemClickListener(null);
        notifyDataSetChanged();
    }

    public boolean isDisable() {
        return disable;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<PunchInDataResponse.StuListBean> holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind, which also sets the remark text. Partial binds
        // from notifyItemChanged with a payload, as resetExpcnt and removeAllSelected issue, skip
        // updateBackupTxt and leave the remark view as it was.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            updateBackupTxt(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    private void updateBackupTxt(BaseViewHolder<PunchInDataResponse.StuListBean> holder, int position) {
        // Only normal rows have a remark view; the tip-row holder fails this check and is skipped.
        if (holder instanceof ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            String backup = null;

            PunchInDataResponse.StuListBean bean = items.get(position);

            // The remark comes from the chosen package bean; with no bean, backup stays null and
            // the view is hidden.
            if (bean.getPunchInPkg() != null) {
                backup = bean.getPunchInPkg().getBack();
            }

            h.mTvContent.setHideOpenHint("...展开", " 收起");
            h.mTvContent.setVisibility(TextUtils.isEmpty(backup) ? View.GONE : View.VISIBLE);
            h.mTvContent.setTextContent(backup, 3);
        }
    }

    @Override
    public void setSelectAll() {
        // Marks every eligible row "01", overwriting earlier leave or absent choices, and
        // recomputes each row's deduction; resetExpcnt re-binds each of those rows.
        if (!CommonUtil.isListEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                if(canPunchIn(items.get(i))){
                    selectMap.put(i, "01");
                    resetExpcnt(i);
                }
            }
        }
        // Reported once after the loop rather than once per row.
        if(dateChangeListener!=null){
            dateChangeListener.onSelectDataNumChange(getSelectMap().size());
        }
    }

    @Override
    public void removeAllSelected() {
        // The map is cleared before the re-bind so refresh finds no status. resetExpcnt is not
        // called, so each bean keeps its last attend type and deduction.
        selectMap.clear();
        if(dateChangeListener!=null){
            dateChangeListener.onSelectDataNumChange(getSelectMap().size());
        }
        if (!CommonUtil.isListEmpty(items)) {
            for (int i = 0; i < items.size(); i++) {
                if(canPunchIn(items.get(i))) {
                    // The payload (the index) only makes the bind partial; onBindViewHolder checks
                    // whether payloads is empty and never reads the value.
                    notifyItemChanged(i, i);
                }
            }
        }
    }

    public void removeSelected(int index) {
        // Removing a key that is absent leaves the map as it is but still notifies.
        selectMap.remove(index);
        if(dateChangeListener!=null){
            dateChangeListener.onSelectDataNumChange(getSelectMap().size());
        }
    }

    @Override
    protected BaseViewHolder createViewHolder2(View itemView, int viewType) {
        if (viewType == TYPE_CUSTOM_STU) {
            // The tip row uses an anonymous holder that looks up its two views directly rather
            // than through bound fields.
            return new BaseViewHolder<PunchInDataResponse.StuListBean>(itemView, NoSchedulePunchInAdapter.this) {

                TextView tvName;
                TextView tvTip;

                {
                    tvName = (TextView) itemView.findViewById(R.id.tv_name);
                    tvTip = (TextView) itemView.findViewById(R.id.tv_tip);
                }

                @Override
                protected void refresh(List<PunchInDataResponse.StuListBean> list, int position) {
                    PunchInDataResponse.StuListBean bean = list.get(position);
                    String stname = bean.getStname();
                    tvName.setText(stname);
                    // Clears any listener left from an earlier bind of this recycled holder; only
                    // the leave case sets a new one.
                    tvTip.setOnClickListener(null);

                    // The checks run in order: adjusted, leave applied, refunded, stopped, closed,
                    // transferred, else the temporary-student tip. A row with several flags shows
                    // only the first match, and a row blocked only by delflg "05" gets the
                    // temporary-student tip.
                    if (TextUtils.equals("01",list.get(position).getIsAdjust())) {
                        tvTip.setText("已调课，无法在当前排课打卡");
                    }else if ("01".equals(items.get(position).getIsLeave())) {

                        // Two-colour text with a click listener that starts LeaveApplyListActivity
                        // from the row's own context.
                        CommonUtil.setTextWithTwoColor(tvTip,
                                8,
                                "已申请请假，不允许打卡，请先去处理请假申请",
                                Color.parseColor("#61696f"),
                                Color.parseColor("#576b95"));

                        tvTip.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {// 跳转到处理请假申请的页面
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), LeaveApplyListActivity.class));
                            }
                        });
                    } else if ("01".equals(items.get(position).refundflg)) {
                        tvTip.setText("学员课程已退费，不支持打卡");
                    } else if ("01".equals(items.get(position).stopflg)) {
                        tvTip.setText("学员课程已停课，不支持打卡");
                    } else if ("01".equals(items.get(position).closureflg)) {
                        tvTip.setText("学员课程已结课，不支持打卡");
                    } else if ("01".equals(items.get(position).transferflg)) {
                        tvTip.setText("学员课程已转课，不支持打卡");
                    } else {
                        tvTip.setText("临时录入学员，不支持打卡");
                    }
                }
            };
        }
        return new ViewHolder(itemView, NoSchedulePunchInAdapter.this);
    }

    /**
     * Normal row: shows name, package summary, balance and deduction text, plus the three status
     * buttons that write into selectMap.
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
        @BindColor(R.color.color_grey_999999)
        int colorGrey;
        @BindColor(R.color.weilai_color_003)
        int colorBlue;
        @BindColor(R.color.weilai_color_112)
        int colorRed;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Fills the annotated fields from itemView before any refresh can run.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<PunchInDataResponse.StuListBean> list, int position) {
            PunchInDataResponse.StuListBean entity = list.get(position);
            mTvName.setText(entity.getStname());
            // Uses the bean's own canPunchIn rather than the adapter's; a warning icon after the
            // name marks students it rejects.
            if (entity.canPunchIn()) {
                setDrawable(mTvName, -1);
            } else {
                setDrawable(mTvName, R.mipmap.icon_exclamatory_mark);
            }
            int size = entity.getPkgSize();

            // The count badge shows only for two or more packages; for example, size 1 hides it
            // and size 3 shows "3".
            if (size > 1) {
                mTvNum.setVisibility(View.VISIBLE);
                mTvNum.setText(size + "");

                mTvNum.setVisibility(View.VISIBLE);
            } else {
                //课程包不超过一个时不显示数量
                mTvNum.setVisibility(View.GONE);
            }

            // Summary text: an explicit attend-only choice, the chosen package with its course
            // name, or the count of paid packages. Without a bean, attendType "04" also gives the
            // no-package text, and size 0 shows that no course was bought.
            if(size>=1){//有已缴费课程包
                if(entity.getPunchInPkg()!=null){//老师选择过课程包数据
                    if(entity.getPunchInPkg().isAttendOnlyFlg()){//仅记录考勤
                        mTvInfo.setText("不选择任何课程包");
                        mTvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                    }else{//已选择课包
                        if(!StringUtils.isEmptyString(entity.getPunchInPkg().getStdid())){
                            String str = entity.getPunchInPkg().getSelectCourseName();
                            // Package info "A" with course name "B" gives "A(B)"; an empty course
                            // name drops the brackets.
                            mTvInfo.setText(entity.getPunchInPkg().getPkgTextInfo()+(!TextUtils.isEmpty(str) ? "(" + str + ")" : ""));
                            mTvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));
                        }else{//未选择课包
                            mTvInfo.setText(size+"个已缴费课程");
                            mTvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                        }
                    }
                }else{//未选择课程包数据
                    //仅考勤
                    if(TextUtils.equals(entity.attendType,"04")){
                        mTvInfo.setText("不选择任何课程包");
                        mTvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                    }else{
                        mTvInfo.setText(size+"个已缴费课程");
                        mTvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                    }
                }
            }else{//没有已缴费课程
                mTvInfo.setText("暂未购买课程");
                mTvInfo.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_112));
                mTvNum.setVisibility(View.GONE);
            }

            // Status "04" lights the attend button as well, so attend-only rows look attended.
            String status = selectMap.get(position);
            mRbAttend.setSelected("01".equals(status) || "04".equals(status));
            mRbLeave.setSelected("02".equals(status));
            mRbAbsent.setSelected("03".equals(status));

            // Each button works like a toggle. Tapping an unselected one stores its code and
            // unselects the other two, so a row has at most one status. Tapping the selected one
            // turns it off, and with all three off the position leaves the map.
            mRbAttend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mRbAttend.isSelected()) {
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

                    // Runs after the map change so the bean's attend type and deduction match the
                    // new status; it also re-binds this row partially.
                    resetExpcnt(position);

                    if(dateChangeListener!=null){
                        dateChangeListener.onSelectDataNumChange(getSelectMap().size());
                    }
                }
            });

            mRbLeave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mRbLeave.isSelected()) {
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

                    if(dateChangeListener!=null){
                        dateChangeListener.onSelectDataNumChange(getSelectMap().size());
                    }
                }
            });

            mRbAbsent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mRbAbsent.isSelected()) {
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

                    if(dateChangeListener!=null){
                        dateChangeListener.onSelectDataNumChange(getSelectMap().size());
                    }
                }
            });


            // The balance and deduction section depends on whether a package bean exists and on
            // the paid-package count; a bean with size 0 only records attendance.
            if (entity.getPunchInPkg() != null) {
                if (size == 0) {
                    mTvLastHour.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(status) ) {
                        mTvConsumeStatus.setText("");
                    } else {
                        mTvConsumeStatus.setText("仅记录考勤信息，不扣减课时");
                        CommonUtil.setTextWithTwoColor(mTvConsumeStatus,
                                6, mTvConsumeStatus.getText().toString(), colorGrey, colorGrey);
                    }
                } else {
                    mTvLastHour.setVisibility(View.VISIBLE);

                    PunchInRequestBean reqBean = entity.getPunchInPkg();
                    // If the formatted balance is empty or the string "0.0", it becomes "0" so the
                    // zero check below matches.
                    String lastHour = CommonUtil.getDoubleString(reqBean.getLasthour());
                    if (TextUtils.isEmpty(lastHour) || lastHour.equals("0.0")) {
                        lastHour = "0";
                    }
                    String lastHourType = reqBean.getTypesign();
                    // typesign picks the unit: "00" and "05" lesson hours, "01" times, "04" hours
                    // (times), and anything else days left until endtime.
                    if ("00".equals(lastHourType)) {//课时
                        String lastHourText = lastHour + "课时";
                        mTvLastHour.setText("剩余：" + lastHourText);

                        // A zero balance, or a negative one containing "-", is recoloured grey and
                        // red; 3 is the length of the "剩余：" label.
                        if (lastHour.contains("-") || lastHour.equals("0")) {
                            String txt = mTvLastHour.getText().toString();
                            CommonUtil.setTextWithTwoColor(mTvLastHour,
                                    3, txt, colorGrey, colorRed);
                        }

                    } else if ("01".equals(lastHourType)) {//次数
                        String lastHourText = lastHour + "次";
                        mTvLastHour.setText("剩余：" + lastHourText);

                        if (lastHour.contains("-") || lastHour.equals("0")) {
                            String txt = mTvLastHour.getText().toString();
                            CommonUtil.setTextWithTwoColor(mTvLastHour,
                                    3, txt, colorGrey, colorRed);
                        }

                    } else if ("04".equals(lastHourType)) {//课时（次数）
                        String lastHourText = lastHour + "课时（次）";
                        mTvLastHour.setText("剩余：" + lastHourText);

                        if (lastHour.contains("-") || lastHour.equals("0")) {
                            String txt = mTvLastHour.getText().toString();
                            CommonUtil.setTextWithTwoColor(mTvLastHour,
                                    3, txt, colorGrey, colorRed);
                        }
                    } else if ("05".equals(lastHourType)) {
                        //和课时一致
                        String lastHourText = lastHour + "课时";
                        mTvLastHour.setText("剩余：" + lastHourText);

                        //负数或等于0
                        if (lastHour.contains("-") || lastHour.equals("0")) {
                            String txt = mTvLastHour.getText().toString();
                            CommonUtil.setTextWithTwoColor(mTvLastHour,
                                    3, txt, colorGrey, colorRed);
                        }
                    } else {
                        //按有效期剩余天数
                        String validDate = reqBean.getEndtime();
                        long day = 0;
                        if (StringUtil.isEmpty(validDate)) {
                            lastHour = "暂无";
                        } else {
                            // Negative day counts are clamped to 0; for example, a result of -4
                            // shows "0天" in red. With no endtime, day stays 0, so "暂无" is also
                            // drawn red.
                            day = TimeUtil.getOutOfDateDays(validDate);
                            if (day < 0) {
                                day = 0;
                            }
                            lastHour = day + "天";
                        }
                        mTvLastHour.setText("剩余：" + lastHour);

                        if (day <= 0) {
                            String txt = mTvLastHour.getText().toString();
                            CommonUtil.setTextWithTwoColor(mTvLastHour,
                                    3, txt, colorGrey, colorRed);
                        }

                    }

                    //加载消课状态
                    if (TextUtils.isEmpty(status)) {
                        // No status means nothing will be deducted, so the deduction text is
                        // cleared.
                        mTvConsumeStatus.setText("");
                    } else {
                        if (size > 0) {
                            double expectDeduct = reqBean.getExpendcnt();

                            if (TextUtils.isEmpty(getSelectMap().get(position))) {
                                mTvConsumeStatus.setText("");
                            } else {
                                // Shows the bean's expendcnt as resetExpcnt set it; with status
                                // "01" and defaultExpcnt 1.5 it shows the 6-character label, then
                                // getDoubleString(1.5) in blue.
                                mTvConsumeStatus.setText("本次扣减课时" + CommonUtil.getDoubleString(expectDeduct));
                                CommonUtil.setTextWithTwoColor(mTvConsumeStatus,
                                        6, mTvConsumeStatus.getText().toString(), colorGrey, colorBlue);
                            }

                            mTvLastHour.setVisibility(View.VISIBLE);

                            // Attend-only overrides the deduction text just set and hides the
                            // balance.
                            if (reqBean.isAttendOnlyFlg()) {
                                mTvConsumeStatus.setText("仅记录考勤信息，不扣减课时");
                                CommonUtil.setTextWithTwoColor(mTvConsumeStatus,
                                        6, mTvConsumeStatus.getText().toString(), colorGrey, colorGrey);

                                mTvLastHour.setVisibility(View.GONE);
                            }
                        } else {
                            mTvConsumeStatus.setText("仅记录考勤信息，不扣减课时");
                            CommonUtil.setTextWithTwoColor(mTvConsumeStatus,
                                    6, mTvConsumeStatus.getText().toString(), colorGrey, colorGrey);
                            mTvLastHour.setVisibility(View.GONE);
                        }
                    }
                }
            } else {//未选择
                // No package bean: any status only records attendance, and the balance is never
                // shown.
                if (TextUtils.isEmpty(status)) {
                    mTvConsumeStatus.setText("");
                } else {
                    mTvConsumeStatus.setText("仅记录考勤信息，不扣减课时");
                    CommonUtil.setTextWithTwoColor(mTvConsumeStatus,
                            6, mTvConsumeStatus.getText().toString(), colorGrey, colorGrey);
                }

                mTvLastHour.setVisibility(View.GONE);
            }

            mTvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTvContent.setShowAll();
                }
            });

            // Read through the adapter given at construction; disabling hides the deduction text
            // and disables the buttons, but selectMap keeps its entries.
            if (((NoSchedulePunchInAdapter) adapter).isDisable()) {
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
     * 根据选择的考勤状态重置课包的扣减课时
     */
    private void resetExpcnt(int position) {
        // Runs after every status change. It creates a bean when the student has none, so later
        // binds take the bean branch of refresh.
        String status = selectMap.get(position);
        PunchInDataResponse.StuListBean childRoot = items.get(position);
        PunchInRequestBean bean = childRoot.getPunchInPkg();
        if (bean == null) {
            bean = new PunchInRequestBean();
        }
        bean.setAttendType(status);

        // Only "04" sets attend-only; null or any other status clears it.
        bean.setAttendOnly("04".equals(status));

        // Deduction rules: no package id gives 0; a package with a null status (deselected) gives
        // 1; "01" gives defaultExpcnt; "02", "03" or "04" gives 0. For example, a set stdid with
        // leave chosen gives 0.
        if (TextUtils.isEmpty(bean.getStdid())) {
            bean.setExpendcnt(0);
        } else if (status == null) {
            bean.setExpendcnt(1);
        } else {
            if (status.equals("01")) {
                bean.setExpendcnt(defaultExpcnt);
            } else {
                bean.setExpendcnt(0);
            }
        }

        // Writes the bean back into the list, then re-binds only this row with a payload, so the
        // remark view is left alone.
        PunchInDataResponse.StuListBean tmp = items.get(position);
        tmp.setPunchInPkg(bean);
        items.set(position, tmp);

        notifyItemChanged(position, position);
    }
}
