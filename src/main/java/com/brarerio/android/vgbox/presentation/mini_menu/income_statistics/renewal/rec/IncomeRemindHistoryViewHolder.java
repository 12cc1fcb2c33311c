/*
 * Renders one reminder-history row as a timeline entry. refresh picks the head or normal timeline
 * marker from the row's position, hides the connecting line under the last row, and fills the text
 * by reminder kind. App reminders show a read-receipt line and an optional SMS label, and other
 * reminders show a private label and the item title. The postscript is decoded from JSON in
 * content, and the sender name and send time form the bottom line.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.income_statistics.renewal.rec;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.IncomeRenewalRemindHistory;
import com.brarerio.android.vgbox.bean.RemindPostscriptBean;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class IncomeRemindHistoryViewHolder extends BaseViewHolder<IncomeRenewalRemindHistory.DataBean> {
    private final static String TAG = "IncomeRemindHistoryViewHolder";
    @BindView(R.id.ll_line_head)
    LinearLayout mLlLineHead;
    @BindView(R.id.tv_label_ignore)
    TextView mTvLabelIgnore;
    @BindView(R.id.line_head_foot)
    View mLineHeadFoot;
    @BindView(R.id.ll_line_normal)
    LinearLayout mLlLineNormal;
    @BindView(R.id.iv_point)
    View mIvPoint;
    @BindView(R.id.tv_read_back)
    TextView mTvReadBack;
    @BindView(R.id.tv_label_app_remind)
    TextView mTvLabelAppRemind;
    @BindView(R.id.tv_label_app_msg)
    TextView mTvLabelAppMsg;
    @BindView(R.id.tv_label_app_privately)
    TextView mTvLabelAppPrivately;
    @BindView(R.id.line_normal_foot)
    View mLineNormalFoot;
    @BindView(R.id.tv_remind_type)
    TextView mTvRemindType;
    @BindView(R.id.tv_backup)
    TextView mTvBackup;
    @BindView(R.id.tv_tea_and_time)
    TextView mTvTeaAndTime;
    @BindView(R.id.rl_content)
    LinearLayout mRlContent;

    public IncomeRemindHistoryViewHolder(View itemView, BaseRecyclerviewAdapter adapter) {
        super(itemView, adapter);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Gets the whole list so the position can be compared with both ends. A null entry returns
     * early and leaves whatever the recycled view showed before.
     */
    @Override
    protected void refresh(List<IncomeRenewalRemindHistory.DataBean> data, int position) {

        IncomeRenewalRemindHistory.DataBean item = data.get(position);
        if (item == null) {
            return;
        }

        // With three rows, rows 0 and 1 keep their foot line and row 2 hides it. A single row is
        // both first and last, so it gets the head marker and no line.
        if (position == data.size() - 1) {
            mLineNormalFoot.setVisibility(View.GONE);
            mLineHeadFoot.setVisibility(View.GONE);
        } else {
            mLineNormalFoot.setVisibility(View.VISIBLE);
            mLineHeadFoot.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            mLlLineHead.setVisibility(View.VISIBLE);
            mLlLineNormal.setVisibility(View.GONE);
        } else {
            mLlLineHead.setVisibility(View.GONE);
            mLlLineNormal.setVisibility(View.VISIBLE);
        }


        StringBuilder sb = new StringBuilder();
        // Only privately equal to "00" counts as an app reminder; any other value, null included,
        // takes the private branch, since equals is called on the literal.
        if ("00".equals(item.getPrivately())) {
            mTvLabelAppRemind.setVisibility(View.VISIBLE);
            mTvLabelAppPrivately.setVisibility(View.GONE);
            mTvReadBack.setVisibility(View.VISIBLE);
            // The selected state shows the read receipt, and only readflg "01" counts as read.
            if ("01".equals(item.getReadflg())) {
                //已读
                mTvReadBack.setText("学员已在蔚来一起学APP端查看提醒");
                mTvReadBack.setSelected(true);
            } else {
                //未读
                mTvReadBack.setText("暂未收到学员在APP端的已读回执");
                mTvReadBack.setSelected(false);
            }
            sb.append("通过蔚来一起学APP发送提醒");
            // msgsync "01" adds the SMS label and the SMS suffix to the text. Any other value
            // appends a space instead.
            if ("01".equals(item.getMsgsync())) {
                mTvLabelAppMsg.setVisibility(View.VISIBLE);
                sb.append("，并发送了短信");
            } else {
                mTvLabelAppMsg.setVisibility(View.GONE);
                sb.append(" ");
            }
        } else {
            //私下提醒
            mTvReadBack.setVisibility(View.GONE);
            mTvLabelAppRemind.setVisibility(View.GONE);
            mTvLabelAppMsg.setVisibility(View.GONE);

            mTvLabelAppPrivately.setVisibility(View.VISIBLE);
            mTvReadBack.setVisibility(View.GONE);
            // Private reminders show the item's title, passed through StringUtils.handleString.
            sb.append(StringUtils.handleString(item.getTitle()));
        }

        mTvRemindType.setText(sb.toString());
        // Empty or unparsable content gives null, which hides the postscript line.
        String remindTxt = getRemindPostscriptTxt(item.getContent());
        //处理备注
        if (TextUtils.isEmpty(remindTxt)) {
            mTvBackup.setVisibility(View.GONE);
        } else {
            mTvBackup.setVisibility(View.VISIBLE);
            mTvBackup.setText(remindTxt);
        }

        //处理跟进人和跟进时间
        StringBuilder sb2 = new StringBuilder();
        // The name is shortened with limit 5 and suffix "...". The time is added after a middle
        // dot only when the formatter returns text, so a missing time leaves just the name.
        sb2.append(StringUtils.getLongNameString(item.getCname(), 5, "..."));
        String time = TimeUtil.informationTimeWithoutYearWithTimeFormat(item.getSendtime(),"yyyy-MM-dd HH:mm");
        if (!TextUtils.isEmpty(time)) {
            sb2.append("·"+time);
        }

        mTvTeaAndTime.setText(sb2);

    }

    /**
     * Returns textContent from the JSON in postscript, or null for empty input. Invalid JSON is
     * logged under TAG and also returns null instead of throwing.
     */
    private String getRemindPostscriptTxt(String postscript) {
        if (TextUtils.isEmpty(postscript)) {
            return null;
        }

        try {
            RemindPostscriptBean remindPostscriptBean = new Gson().fromJson(postscript, RemindPostscriptBean.class);
            return remindPostscriptBean.textContent;

        } catch (JsonSyntaxException e) {
            Debug.log(TAG, e.getMessage());
        }

        return null;
    }
}
