/*
 * Fills one student row in a per-date attendance detail list. The row shows the name, head, age,
 * class, a date line, and a mentor line, and may also show a deducted and a remaining lesson
 * count. The constructor fixes isLeave from typesign for the whole list. refresh then picks one of
 * three layouts: no class (date and mentor only), an unknown unit type (also date and mentor
 * only), or a known unit type. In the last layout the deduction and remaining count appear, and
 * the mentor line moves to the right bottom when something was deducted. setGreyAndRedText colours
 * the remaining count when it is zero or below.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.order_by_date.holder;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AttendanceDataByDateDetail;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.RoundImageViewEdge;

import java.util.List;

/**
 * Describe:学生按日期排序
 */
public class AttencRecByDateDetailViewHolder extends BaseViewHolder<AttendanceDataByDateDetail.DataBean>{


    @BindView(R.id.iv_head)
    RoundImageViewEdge mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.ll_lasthour_and_tea)
    LinearLayout mLlLasthourAndTea;
    @BindView(R.id.ll_attend_info)
    LinearLayout mLlAttendInfo;
    @BindView(R.id.tv_left_top)
    TextView mTvLeftTop;
    @BindView(R.id.tv_left_bottom)
    TextView mTvLeftBottom;
    @BindView(R.id.tv_right_top)
    TextView mTvRightTop;
    @BindView(R.id.tv_right_bottom)
    TextView mTvRightBottom;
    int accentColor;
    int baseColor;
    /**
     * Set once per holder; true makes the date line read 请假 instead of 出勤, and it suppresses the
     * remaining count.
     */
    boolean isLeave;

    public AttencRecByDateDetailViewHolder(View convertView, BaseRecyclerviewAdapter adapter, String typesign) {
        super(convertView, adapter);
        ButterKnife.bind(this, convertView);
        accentColor = ContextCompat.getColor(convertView.getContext(), R.color.weilai_color_112);
        baseColor = ContextCompat.getColor(convertView.getContext(), R.color.weilai_color_101);
        // Only the exact string "01" counts as leave; a null or any other typesign gives an
        // attendance list.
        isLeave = "01".equals(typesign);
    }

    /**
     * Gives the first three characters colour 104 and the rest colour 112. With "剩余：0课时", "剩余："
     * gets 104 and "0课时" gets 112. The text must be at least three characters long, or setSpan
     * throws.
     */
    private void setGreyAndRedText(TextView textView, String text){
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getConvertView().getContext(), R.color.weilai_color_104)),0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getConvertView().getContext(), R.color.weilai_color_112)),3, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    protected void refresh(List<AttendanceDataByDateDetail.DataBean> list, int position) {
        if (list != null){
            AttendanceDataByDateDetail.DataBean bean = list.get(position);
            String stname = bean.getStname();
            String sex = bean.getSex();
            String claname = bean.getClaname();
            String lesdate = bean.getLesdate();
            double expendcnt = bean.getExpendcnt();
            String remhour = bean.getRemhour();
            String leaderName = bean.getName();
            // For example, with isLeave true and lesdate "X", the text becomes "请假：X".
            String leftTop = (isLeave ? "请假：" : "出勤：") + lesdate;
            // An empty or null mentor name shows as "导师：暂无".
            String leftBottom = "导师：" + (StringUtil.isEmpty(leaderName) ? "暂无" : leaderName);
            String unitType = bean.getTypesign();
            mTvName.setText(stname);
            PicassoUtil.showImageWithDefault(getConvertView().getContext(), bean.getPicurl(), mIvHead, R.mipmap.students);
            mTvAge.setText(StringUtil.isEmpty(bean.getAge()) ? "-" : bean.getAge());
            if (TextUtils.equals(sex, Constants.SEX_MAN)) {
                mTvAge.setSelected(false);
            } else if (TextUtils.equals(sex, Constants.SEX_WOMAN)) {
                mTvAge.setSelected(true);
            } else {
                mTvAge.setSelected(false);
            }
            // When stdid or claname is null, only the date and mentor lines are written, then the
            // method returns. mTvRightTop and mTvRightBottom are not touched on this path, so they
            // keep their earlier state.
            if (bean.getStdid() == null || bean.getClaname() == null ) {
                mTvClassName.setVisibility(View.GONE);
                mLlLasthourAndTea.setVisibility(View.GONE);
                mTvLeftTop.setText(leftTop);
                mTvLeftBottom.setText(leftBottom);
                return;
            } else {
                mTvClassName.setVisibility(View.VISIBLE);
                mLlLasthourAndTea.setVisibility(View.VISIBLE);
                mTvClassName.setText(claname);
            }

            // Only the unit types "00", "05" and "01" carry counts. Any other value, including
            // null, shows just the date and mentor lines and hides the count container.
            if (!"00".equals(unitType)
                    && !"05".equals(unitType)
                    && !"01".equals(unitType)){
                mTvRightTop.setVisibility(View.GONE);
                mTvLeftTop.setText(leftTop);
                mTvLeftBottom.setText(leftBottom);
                mLlLasthourAndTea.setVisibility(View.GONE);
            } else {
                // The deduction uses 课时 for "00" and "05", while "01" uses 次. The remaining
                // count below uses the same units.
                String expendString = "扣减：" + CommonUtil.getDoubleString(expendcnt) + ("00".equals(unitType) || "05".equals(unitType) ? "课时" : "次");
                // Stays empty when the remaining count is skipped below; it is only used inside
                // the branch that fills it.
                String remhourStr = "";
                // Leave rows and rows without remhour hide the remaining count.
                if (!isLeave && !StringUtil.isEmpty(bean.getRemhour())){
                    // "00" and "05" produce the same 课时 text; only "01" (the else branch) uses 次.
                    if ("00".equals(unitType)){
                        remhourStr = "剩余：" + CommonUtil.getDoubleString(remhour) + "课时";
                    } else if ("05".equals(unitType)){
                        remhourStr = "剩余：" + CommonUtil.getDoubleString(remhour) + "课时";
                    } else {
                        remhourStr = "剩余：" + CommonUtil.getDoubleString(remhour) + "次";
                    }
                    try {
                        double realRemHour = Double.parseDouble(remhour);//将String 解析成 double,尝试捕获异常，显示与隐藏用户剩余时间
                        // Sizes the view to the label's character count in ems; for example,
                        // "剩余：12课时" has 7 characters, so the view is 7 ems wide.
                        mTvRightTop.setEms(remhourStr.length());
                        // A count of zero or below, such as remhour "-1", gets the two-colour
                        // span; a positive count is plain text.
                        if (realRemHour <= 0){
                            setGreyAndRedText(mTvRightTop, remhourStr);
                        } else {
                            mTvRightTop.setText(remhourStr);
                        }
                        mTvRightTop.setVisibility(View.VISIBLE);
                    }catch (NumberFormatException e1){
                        mTvRightTop.setVisibility(View.GONE);
                    }
                } else {
                    mTvRightTop.setVisibility(View.GONE);
                }


                // The check is exact equality. With nothing deducted, the mentor stays at the left
                // bottom and the count container is hidden. Otherwise the deduction goes to the
                // left bottom and the mentor moves to the right bottom.
                if (expendcnt == 0){
                    mTvLeftBottom.setText(leftBottom);
                    mTvLeftTop.setText(leftTop);
                    mTvLeftBottom.setVisibility(View.VISIBLE);
                    mTvLeftTop.setVisibility(View.VISIBLE);
                    mLlLasthourAndTea.setVisibility(View.GONE);
                } else {
                    // This branch leaves mLlLasthourAndTea as set VISIBLE above, so the deduction
                    // and the mentor both show.
                    mTvRightBottom.setVisibility(View.VISIBLE);
                    mTvRightBottom.setText(leftBottom);
                    mTvLeftTop.setText(leftTop);
                    mTvLeftTop.setVisibility(View.VISIBLE);

                    mTvLeftBottom.setText(expendString);
                    mTvLeftBottom.setVisibility(View.VISIBLE);
                }
            }


        }
    }
}
