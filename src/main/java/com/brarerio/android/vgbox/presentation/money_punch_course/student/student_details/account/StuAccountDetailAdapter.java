/*
 * Shows a student's account history as a list with two row kinds: entries whose type is "01" are
 * drawn as consume rows, all others as charge rows. For each position, setViewType picks the kind,
 * getLayoutId picks the matching layout and createViewHolder2 builds the matching holder, so these
 * three methods must agree on the same two constants. Each holder binds its views with ButterKnife
 * on creation and fills them in refresh from the entry at the given position. Charge rows show the
 * amount with a plus sign and an expandable note; consume rows show a minus sign, a course summary
 * and never a note.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.student.student_details.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuAccountListResponse;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.ViewHolder;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.widget.ShowAllTextView;

import java.util.List;

public class StuAccountDetailAdapter extends BaseRecyclerviewAdapter<StuAccountListResponse.StuAccountDetailBean, ViewHolder<StuAccountListResponse.StuAccountDetailBean>> {

    /**
     * Row-kind constants shared by setViewType, getLayoutId and createViewHolder2.
     */
    private static final int TYPE_CHARGE = 0;
    private static final int TYPE_CONSUME = 1;

    public StuAccountDetailAdapter(Context context, List<StuAccountListResponse.StuAccountDetailBean> list) {
        super(context, list);
    }

    @Override
    protected ViewHolder<StuAccountListResponse.StuAccountDetailBean> createViewHolder2(View view, int viewType) {
        // Any viewType other than TYPE_CONSUME falls back to a charge holder.
        if( viewType == TYPE_CONSUME){
            return new ConsumeViewHolder(view, this);
        }else {
            return new ChargeViewHolder(view, this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the base adapter unchanged; row kinds come from setViewType.
        return super.getItemViewType(position);
    }

    @Override
    public int setViewType(int position) {
        // Only the exact string "01" makes a consume row; a null or any other type gives a charge
        // row, because equals is called on the literal.
        if( "01".equals( items.get(position).type)) {
            return TYPE_CONSUME;
        }
        return TYPE_CHARGE;
    }

    @Override
    protected int getLayoutId(int viewType) {
        // The layout chosen here must contain every id the matching holder binds, or the
        // ButterKnife binding throws when the holder is created.
        if( viewType == TYPE_CONSUME ) {
            return R.layout.list_item_stu_account_details_consume;
        }else {
            return R.layout.list_item_stu_account_details_charge;
        }
    }

    /**
     * 充值 viewholder
     */
    class ChargeViewHolder extends BaseViewHolder<StuAccountListResponse.StuAccountDetailBean>{

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_pay_type)
        TextView mTvPayType;
        @BindView(R.id.ll_pay_type)
        LinearLayout mLlPayType;
        @BindView(R.id.tv_handle_person)
        TextView mTvHandlePerson;
        @BindView(R.id.ll_handle_person)
        LinearLayout mLlHandlePerson;
        @BindView(R.id.tv_handle_date)
        TextView mTvHandleDate;
        @BindView(R.id.ll_handle_date)
        LinearLayout mLlHandleDate;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_pay_method)
        TextView mTvPayMethod;
        @BindView(R.id.tv_backup)
        ShowAllTextView mTvBackup;

        public ChargeViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            // Binding happens once per holder, so refresh can use the fields on every call.
            ButterKnife.bind(this,itemView);
        }

        @Override
        protected void refresh(List<StuAccountListResponse.StuAccountDetailBean> list, int position) {
            super.refresh(list, position);
            StuAccountListResponse.StuAccountDetailBean detailBean = list.get(position);
            // The amount is passed through CommonUtil.formatMoney and prefixed with a plus sign
            // for every charge row.
            mTvMoney.setText("+" + CommonUtil.formatMoney(detailBean.account));
            // 经办人
            if( TextUtils.isEmpty(detailBean.name)) {
                // An empty or null handler name shows the placeholder text instead of a blank
                // field.
                mTvHandlePerson.setText("暂无");
            } else {
                mTvHandlePerson.setText(detailBean.name);
            }
            // 经办日期
            if( TextUtils.isEmpty(detailBean.handletime) ){
                // With no handle time, the create time is reformatted from a full timestamp
                // pattern to a date-only pattern, dropping the time of day.
                mTvHandleDate.setText( TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", detailBean.createtime ));
            }else {
                mTvHandleDate.setText(detailBean.handletime);
            }

            // 时间
            mTvTime.setText(TimeUtil.InformationTime(detailBean.createtime));
            // 备注
            if( TextUtils.isEmpty(detailBean.backup)) {
                // Visibility is set on both branches so a row without a note hides the view even
                // if this holder last showed one.
                mTvBackup.setVisibility(View.GONE);
            } else {
                mTvBackup.setVisibility(View.VISIBLE);
                // A new click listener replaces the old one on each refresh; tapping the note
                // calls setShowAll on the ShowAllTextView.
                mTvBackup.setTextContent(detailBean.backup, 1);
                mTvBackup.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mTvBackup.setShowAll();
                    }
                });
            }
        }
    }

    /**
     * 消费 viewholder
     */
    class ConsumeViewHolder extends BaseViewHolder<StuAccountListResponse.StuAccountDetailBean>{

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_pay_type)
        TextView mTvPayType;
        @BindView(R.id.tv_course)
        TextView mTvCourse;
        @BindView(R.id.ll_pay_type)
        LinearLayout mLlPayType;
        @BindView(R.id.tv_handle_person)
        TextView mTvHandlePerson;
        @BindView(R.id.ll_handle_person)
        LinearLayout mLlHandlePerson;
        @BindView(R.id.tv_handle_date)
        TextView mTvHandleDate;
        @BindView(R.id.ll_handle_date)
        LinearLayout mLlHandleDate;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        @BindView(R.id.tv_pay_method)
        TextView mTvPayMethod;
        @BindView(R.id.tv_backup)
        ShowAllTextView mTvBackup;

        public ConsumeViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this,itemView);
        }

        @Override
        protected void refresh(List<StuAccountListResponse.StuAccountDetailBean> list, int position) {
            super.refresh(list, position);
            StuAccountListResponse.StuAccountDetailBean detailBean = list.get(position);
            // A negative account is shown as its plain string form with no formatMoney and no
            // added sign; zero or positive values get a minus sign before the formatted amount.
            if( detailBean.account < 0) {
                mTvMoney.setText(detailBean.account + "");
            } else {
                mTvMoney.setText("-" + CommonUtil.formatMoney(detailBean.account));
            }

            StringBuilder builder = new StringBuilder();
            // Falls back to the literal course label when the class name is empty.
            if( !TextUtils.isEmpty(detailBean.claname)) {   // 课程
                builder.append(detailBean.claname);
            } else {
                builder.append("课程");
            }
            if( !TextUtils.isEmpty(detailBean.hour ) && !TextUtils.isEmpty(detailBean.price) ) {    // 课时、单价
                // Appended only when both hour and price are non-empty; for example, with an empty
                // class name, hour "2" and price "100", the text is "课程（2" +
                // getChargePattern4(typesign) + "=100元）".
                builder.append("（" + detailBean.hour +  CommonUtil.getChargePattern4( detailBean.typesign ) + "=" + detailBean.price +  "元）");
            }
            mTvCourse.setText(builder.toString());

            // 经办人
            if( TextUtils.isEmpty(detailBean.name)) {
                mTvHandlePerson.setText("暂无");
            } else {
                mTvHandlePerson.setText(detailBean.name);
            }

            // Same date fallback as charge rows: the date part of createtime when handletime is
            // empty.
            if( TextUtils.isEmpty(detailBean.handletime)) {
                mTvHandleDate.setText( TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", detailBean.createtime ));
            } else {
                mTvHandleDate.setText(detailBean.handletime);
            }

            // 时间
            mTvTime.setText(TimeUtil.InformationTime(detailBean.createtime));
            // 备注
            mTvBackup.setVisibility(View.GONE);
        }
    }
}
