/*
 * Fills a RecyclerView list of a class's students and tracks which rows are checked. The adapter
 * holds page-wide settings: the class name, whether the list has reached its end, and a listener.
 * Its non-static ViewHolder reads these while binding each row. refresh writes name, age, hours,
 * validity, attendance and review counts, then applies status flags that grey the row and hide
 * hour details. Checkbox taps update the adapter's position-based selection set and report a small
 * student bean through OnItemAddOrRemoveListener. Taps on the type area report only the position.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassDetailStuListBean;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class StudentPageListAdapter extends BaseRecyclerviewAdapter<ClassDetailStuListBean.DataBean, StudentPageListAdapter.ViewHolder> {

    /**
     * Shown as the class text on every row whose item has a non-empty courseid. It stays null
     * until setCilname is called.
     */
    private String cilname;
    /**
     * When true, the last row shows the mBottom footer. refresh reads it, so a change appears only
     * after rows are re-bound.
     */
    private boolean noMoredata;
    private OnItemAddOrRemoveListener onItemAddOrRemoveListener;

    public StudentPageListAdapter(Context context, List<ClassDetailStuListBean.DataBean> data) {
        super(context, data);
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        // Each holder receives this adapter and reaches the selection methods through the
        // inherited adapter field.
        return new ViewHolder(view, this);
    }

    public void setCilname(String cilname) {
        this.cilname = cilname;
    }

    public void setNoMoredata(boolean noMoredata) {
        this.noMoredata = noMoredata;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_class_stu_page;
    }

    public void setOnItemAddOrRemoveListener(OnItemAddOrRemoveListener onItemAddOrRemoveListener) {
        this.onItemAddOrRemoveListener = onItemAddOrRemoveListener;
    }

    /**
     * Inner, not static, so refresh can read cilname, noMoredata and onItemAddOrRemoveListener
     * from the enclosing adapter.
     */
    class ViewHolder extends BaseViewHolder<ClassDetailStuListBean.DataBean> {

        @BindColor(R.color.weilai_color_101)
        int mBlackColor;
        @BindColor(R.color.weilai_color_102)
        int mGrayColor;
        @BindColor(R.color.weilai_color_106)
        int mRedColor;
        @BindColor(R.color.weilai_color_1115)
        int mYellowColor;
        @BindView(R.id.checkbox)
        ImageView mCheckbox;
        @BindView(R.id.rl_ck)
        RelativeLayout mRlCk;
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_age)
        TextView mTvAge;
        @BindView(R.id.ll_gender_age)
        LinearLayout mLlGenderAge;
        @BindView(R.id.tv_tab)
        TextView mTvTab;
        @BindView(R.id.tv_class)
        TextView mTvClass;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.ll_money)
        LinearLayout mLlMoney;
        @BindView(R.id.tv_period_validity)
        TextView mTvPeriodValidity;
        @BindView(R.id.ll_period_validity)
        LinearLayout mLlPeriodValidity;
        @BindView(R.id.tv_clocking_in_num)
        TextView mTvClockingInNum;
        @BindView(R.id.ll_clocking_in_num)
        LinearLayout mLlClockingInNum;
        @BindView(R.id.tv_record_num)
        TextView mTvRecordNum;
        @BindView(R.id.ll_record_num)
        LinearLayout mLlRecordNum;
        @BindView(R.id.ll_info)
        LinearLayout mLlInfo;
        @BindView(R.id.iv_arrow_down)
        ImageView mIvArrowDown;
        @BindView(R.id.tv_no_class)
        TextView mTvNoClass;
        @BindView(R.id.tv_no_pay)
        TextView mTvNoPay;
        @BindView(R.id.fl_type)
        FrameLayout mFlType;
        @BindView(R.id.bottom)
        View mBottom;
        private Context context;

        public ViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // ButterKnife.bind fills the @BindView and @BindColor fields. It must come before
            // refresh touches any of them.
            ButterKnife.bind(this, itemView);
            // Kept for image loading and for fetching drawables in refresh.
            context = itemView.getContext();
        }

        @Override
        protected void refresh(List<ClassDetailStuListBean.DataBean> data, int position) {
            super.refresh(data, position);

            final ClassDetailStuListBean.DataBean item = data.get(position);
            PicassoUtil.showImage(context, item.stpicurl, mIvHead);
            // A non-empty notename is appended in parentheses: stname "A" with notename "B" shows
            // "A(B)".
            mTvName.setText(item.stname + (TextUtils.isEmpty(item.notename) ? "" : "(" + item.notename + ")"));
            // The selected state picks the styling for the gender and age block; any sex value not
            // equal to Constants.SEX_WOMAN leaves it unselected.
            mLlGenderAge.setSelected(TextUtils.equals(item.sex, Constants.SEX_WOMAN));
            mTvAge.setText(item.age);
            mTvMoney.setText("剩余" + item.lasthour);

            // endtime may hold several comma-separated end values; an empty or null endtime shows
            // the no-validity text.
            if (TextUtils.isEmpty(item.endtime)) {
                mTvPeriodValidity.setText("暂无有效期");
            } else {
                // String.split drops trailing empty parts, so an endtime of just "," gives length
                // 0 and reaches the else branch.
                String[] split = item.endtime.split(",");
                if (split.length > 0) {
                    // If the list built by CommonUtil.stringToList contains an empty entry, no end
                    // value is shown at all.
                    if (CommonUtil.stringToList(item.endtime, ",").contains("")) {
                        mTvPeriodValidity.setText("暂无有效期");
                    } else {
                        // The sort is by string order, and the greatest string is displayed:
                        // "B,C,A" sorts to A, B, C and "C" is shown.
                        Arrays.sort(split);
                        mTvPeriodValidity.setText("有效至" + split[split.length - 1]);
                    }
                } else {
                    mTvPeriodValidity.setText("暂无有效期");
                }
            }

            mTvClockingInNum.setText("考勤" + item.punchnum);
            mTvRecordNum.setText("点评" + item.growthnum);

            // Rows without a courseid get fixed text instead of cilname.
            if (TextUtils.isEmpty(item.courseid)) {
                mTvClass.setText("暂无本班课程");
            } else {
                mTvClass.setText(cilname);
            }

            // Both rows set here are set again in every branch of the status block below, which
            // decides the final visibility.
            if (TextUtils.equals(item.refundflg, "01")) {
                // 已经退费,不显示课时和有效期
                mLlMoney.setVisibility(View.GONE);
                mLlPeriodValidity.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(item.lasthour) || item.lasthour.equals("0")) {
                mLlMoney.setVisibility(View.GONE);
                mLlPeriodValidity.setVisibility(View.GONE);
            } else {
                mLlMoney.setVisibility(View.VISIBLE);
                mLlPeriodValidity.setVisibility(View.VISIBLE);
            }

            //TAB是否显示
            if (TextUtils.equals("01", item.closureflg) ||
                    TextUtils.equals("01", item.refundflg) ||
                    TextUtils.equals("01", item.adjustflg) ||
                    TextUtils.equals("01", item.stopflg) ||
                    TextUtils.equals("01", item.transferflg)
                    ) {
                // If any of the five flags is "01", the row is greyed and the hours and validity
                // rows are hidden. The label follows a fixed priority: adjusted out, then closed,
                // refunded, transferred, stopped. For example, refundflg and stopflg both "01"
                // show the refunded label on grey.
                mTvTab.setVisibility(View.VISIBLE);
                mTvName.setTextColor(mGrayColor);
                mTvClass.setTextColor(mGrayColor);
                // Swaps the gender and age background for the grey variant; the else branch
                // restores the normal selector.
                mLlGenderAge.setBackground(context.getResources().getDrawable(R.drawable.bg_102_angle_2));
                if (TextUtils.equals("01", item.adjustflg)) {
                    mTvTab.setText("已调出");
                    mTvTab.setBackgroundColor(mRedColor);
                } else if (TextUtils.equals("01", item.closureflg)) {
                    mTvTab.setText("已结课");
                    mTvTab.setBackgroundColor(mGrayColor);
                } else if (TextUtils.equals("01", item.refundflg)) {
                    mTvTab.setText("已退费");
                    mTvTab.setBackgroundColor(mGrayColor);
                } else if (TextUtils.equals("01", item.transferflg)) {
                    mTvTab.setText("已转课");
                    mTvTab.setBackgroundColor(mGrayColor);
                } else if (TextUtils.equals("01", item.stopflg)) {
                    mTvTab.setText("已停课");
                    mTvTab.setBackgroundColor(mYellowColor);
                } else {
                    mTvTab.setVisibility(View.GONE);
                }

                mLlPeriodValidity.setVisibility(View.GONE);
                mLlMoney.setVisibility(View.GONE);
            } else {
                mTvTab.setVisibility(View.GONE);
                mTvName.setTextColor(mBlackColor);
                mTvClass.setTextColor(mBlackColor);
                mLlGenderAge.setBackground(context.getResources().getDrawable(R.drawable.selector_sex_bg));

                // Only the exact text "0" counts as no hours, so "0.0" keeps both rows visible.
                int moneyVisibility = TextUtils.isEmpty(item.lasthour) || item.lasthour.equals("0") ? View.GONE : View.VISIBLE;
                mLlPeriodValidity.setVisibility(moneyVisibility);
                mLlMoney.setVisibility(moneyVisibility);
            }

            // The footer appears only on the final position, and only once the caller has set
            // noMoredata.
            if (position == getItemCount() - 1 && noMoredata) {
                mBottom.setVisibility(View.VISIBLE);
            } else {
                mBottom.setVisibility(View.GONE);
            }

            // The selection is stored by row position, not by student. The cast throws
            // ClassCastException if getSelectData returns another collection type.
            LinkedHashSet<Integer> selectData = (LinkedHashSet<Integer>) adapter.getSelectData();
            mCheckbox.setSelected(selectData.contains(position));
            // The listener is replaced on every bind and captures that bind's item and position.
            mRlCk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new bean carrying phone, id, picture URL and name is built on each tap and
                    // handed to the listener.
                    SelectRemindStuList.DataBean dataBean = new SelectRemindStuList.DataBean();
                    dataBean.setStphone(item.phone);
                    dataBean.setStid(item.stid);
                    dataBean.setPicurl(item.stpicurl);
                    dataBean.setStname(item.stname);
                    // While the checkbox is disabled, a tap changes nothing and fires no callback.
                    if (mCheckbox.isEnabled()) {
                        // The order is checkbox state, then the adapter's selection set, then the
                        // listener, in both directions.
                        if (mCheckbox.isSelected()) {
                            mCheckbox.setSelected(false);
                            adapter.removeSelect(position);
                            if (onItemAddOrRemoveListener != null) {
                                onItemAddOrRemoveListener.onRemove(position, dataBean);
                            }
                        } else {
                            mCheckbox.setSelected(true);
                            adapter.setSelceted(position);
                            if (onItemAddOrRemoveListener != null) {
                                onItemAddOrRemoveListener.onAdd(position, dataBean);
                            }
                        }
                        // The position string is passed as a payload, which marks this as a
                        // partial change of the row.
                        adapter.notifyItemChanged(position, position + "");
                    }
                }
            });

            mFlType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAddOrRemoveListener != null) {
                        // Only the position is reported; the receiver looks up the item itself.
                        onItemAddOrRemoveListener.onClickArrow(position);
                    }
                }
            });
        }

    }

    /**
     * Callbacks for checkbox toggles and type-area taps. They are skipped while no listener is
     * set.
     */
    public interface OnItemAddOrRemoveListener {
        void onAdd(int position, SelectRemindStuList.DataBean dataBean);

        void onRemove(int position, SelectRemindStuList.DataBean dataBean);

        void onClickArrow(int position);
    }
}
