/*
 * Shows one row per day of punch-in statistics in a list built on BaseRecyclerviewAdapter, which
 * gets the row layout from getLayoutId and the holder from createViewHolder2. Each holder's
 * refresh turns the day's comma-separated punch times into paired intervals, followed by either a
 * total or an open-ended interval ending in a coloured mark. Tapping a row that has times passes
 * the formatted text to showPunchInDetailDialog. All rows share the single mPunchInDetailDialog
 * field, so a new detail dialog is not opened while the last one is still showing.
 */
package com.brarerio.android.vgbox.presentation.tea_center.tea_punch_in;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.TextViewUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.TeaPunchInStatisticMonthData;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseRecyclerviewAdapter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_attendance_record.BaseViewHolder;
import com.brarerio.android.vgbox.util.ContextUtils;
import com.brarerio.android.vgbox.util.ViewUtils;

import java.util.Arrays;
import java.util.List;

public class TeaPunchInRecAdapter extends BaseRecyclerviewAdapter<TeaPunchInStatisticMonthData.DataBean, BaseViewHolder<TeaPunchInStatisticMonthData.DataBean>> {

    /**
     * Holds the most recently created detail dialog. It is checked before another one is opened
     * and is dismissed by that dialog's close icon.
     */
    private Dialog mPunchInDetailDialog;

    public TeaPunchInRecAdapter(Context context, List<TeaPunchInStatisticMonthData.DataBean> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_tea_punch_in_rec;
    }

    @Override
    protected ViewHolder createViewHolder2(View view, int viewType) {
        return new ViewHolder(view, this);
    }

    /**
     * Declared as a non-static inner class so its click listener can call the enclosing adapter's
     * showPunchInDetailDialog and reach the shared dialog field.
     */
    public class ViewHolder extends BaseViewHolder<TeaPunchInStatisticMonthData.DataBean> {
        @BindView(R.id.tv_mm_dd)
        TextView mTvMmDd;
        @BindView(R.id.tv_week)
        TextView mTvWeek;
        @BindView(R.id.tv_time_interval)
        TextView mTvTimeInterval;
        @BindView(R.id.tv_total_time)
        TextView mTvTotalTime;
        @BindView(R.id.tv_uncomplete_time_interval)
        TextView mTvUncompleteTimeInterval;

        public ViewHolder(View itemView, TeaPunchInRecAdapter adapter) {
            super(itemView, adapter);
            // Fills the @BindView fields from itemView through the matching view binding; refresh
            // dereferences them without null checks.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void refresh(List<TeaPunchInStatisticMonthData.DataBean> data, int position) {
            final TeaPunchInStatisticMonthData.DataBean dataBean = data.get(position);
            // day is expected as yyyy-MM-dd text. It is reformatted for the date label and parsed
            // again for the weekday label.
            mTvMmDd.setText(TimeUtil.getDateWithDifferentPattern("yyyy-MM-dd", "MM月dd日", dataBean.day));
            mTvWeek.setText(TimeUtil.getWeekString(dataBean.day, "yyyy-MM-dd"));

            /*
             * 用","把打卡时间分成数组，相邻两个时间组成一段，段内用～连接，段与段之间用；隔开
             * 比如：[01:00,11:00, 11:20, 12:00, 14:00, 17:00]
             * 最后一段没有结束时间时：日期是当天，结尾处显示"现在"，否则显示"未知"
             * 否则分别显示时间区间和总时间
             */
            boolean isCurrent = false;
            // isCurrent stays false for a null or empty day, which keeps equals off a null. It is
            // true only when day matches the string TimeUtil.getBuryPointTime returns.
            if (!TextUtils.isEmpty(dataBean.day)) {
                isCurrent = dataBean.day.equals(TimeUtil.getBuryPointTime());
            }
            // With no punch times all three time views are hidden, and any click listener left
            // from an earlier binding is cleared.
            if (TextUtils.isEmpty(dataBean.time)) {
                itemView.setOnClickListener(null);
                mTvTotalTime.setVisibility(View.GONE);
                mTvTimeInterval.setVisibility(View.GONE);
                mTvUncompleteTimeInterval.setVisibility(View.GONE);
            } else {
                String[] timeArr = dataBean.time.split(",");
                int len = timeArr.length;
                // String.split drops trailing empty strings, so a value made only of commas yields
                // an empty array and this whole block is skipped.
                if (len > 0) {
                    StringBuilder temp = new StringBuilder();
                    // Even indexes open a span with "~" and odd indexes close it with "；". For
                    // example, "08:00,12:00,13:00" builds "08:00~12:00；13:00~", while
                    // "08:00,12:00" builds "08:00~12:00；".
                    for (int i = 0; i < timeArr.length; i++) {
                        String s = timeArr[i];
                        temp.append(s);
                        if (i % 2 != 0) {
                            temp.append("；");
                        } else {
                            temp.append("~");
                        }
                    }

                    String tempTimeInterval;
                    String tempTotalTime;

                    String mark;
                    // A trailing "~" only happens with an odd number of punches, so the last span
                    // has no end time.
                    if (temp.toString().endsWith("~")) {
                        // 最后一段没有结束时间
                        if (isCurrent) {
                            mark = "现在";
                        } else {
                            mark = "未知";
                        }
                        String[] spanTexts = new String[]{temp.toString(), mark};
                        // The joined text, including the mark, is kept for the detail dialog,
                        // while the row shows the two pieces in separate colours.
                        tempTimeInterval = spanTexts[0] + spanTexts[1];
                        int spanColor;
                        if (isCurrent) {
                            spanColor = 0xFF1797CE;
                        } else {
                            spanColor = 0xFFFF4443;
                        }
                        // The pieces and colours are passed in matching order: the interval text
                        // gets the first colour and the mark gets the colour chosen above.
                        TextViewUtil.setSpanColorText(spanTexts, new int[]{0xff333333, spanColor}, mTvUncompleteTimeInterval);
                        mTvUncompleteTimeInterval.setVisibility(View.VISIBLE);
                        mTvTotalTime.setVisibility(View.GONE);
                        mTvTimeInterval.setVisibility(View.GONE);
                        // An empty total tells showPunchInDetailDialog to hide its total-time row.
                        tempTotalTime = "";
                    } else {
                        // With an even count only the final "；" is removed, so
                        // "08:00~12:00；13:00~17:00；" becomes "08:00~12:00；13:00~17:00" and the
                        // inner separators stay.
                        temp.deleteCharAt(temp.lastIndexOf("；"));
                        tempTimeInterval = temp.toString();
                        // 计算总时间
                        tempTotalTime = "共" + TimeUtil.getDistanceTimesString(Arrays.asList(timeArr));
                        mTvTimeInterval.setText(tempTimeInterval);
                        mTvTotalTime.setText(tempTotalTime);
                        mTvTimeInterval.setVisibility(View.VISIBLE);
                        mTvTotalTime.setVisibility(View.VISIBLE);
                        mTvUncompleteTimeInterval.setVisibility(View.GONE);
                    }

                    // These values are copied into final locals so the anonymous listener can
                    // capture them. Each bind with times sets a new listener that replaces the one
                    // from the row's previous data.
                    final String finalTimeInterval = tempTimeInterval;
                    final String finalTotalTime = tempTotalTime;

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Replacing "；" with line breaks puts each span on its own line in the
                            // dialog, so "08:00~12:00；13:00~17:00" shows as two lines.
                            showPunchInDetailDialog(itemView.getContext(), "打卡详情", dataBean.day, finalTimeInterval.replace("；", "\n"), finalTotalTime);
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds a new dialog on each call and stores it in mPunchInDetailDialog. The title, date,
     * interval text and total all come from the caller, and an empty total hides the total row.
     */
    private void showPunchInDetailDialog(Context context, String title, String date, String content, String allTime) {
        // A tap while the previous dialog is still visible is ignored, which keeps dialogs from
        // stacking.
        if (mPunchInDetailDialog != null && mPunchInDetailDialog.isShowing()) {
            return;
        }
        // Does nothing when ContextUtils reports the context as finishing, because a dialog needs
        // a live window to attach to.
        if (ContextUtils.isContextFinishing(context)) {
            return;
        }
        mPunchInDetailDialog = new Dialog(context, R.style.transdialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_show_tea_punch_in_detail, null);
        TextView tvTitle    = (TextView) dialogView .findViewById(R.id.tv_title);
        ImageView ivClose   = (ImageView) dialogView .findViewById(R.id.iv_close);
        TextView tvDate     = (TextView) dialogView .findViewById(R.id.tv_date);
        TextView tvInternal = (TextView) dialogView .findViewById(R.id.tv_internal);
        TextView tvTotalTimeDetail = (TextView) dialogView.findViewById(R.id.tv_total_time);
        LinearLayout llAllTime = (LinearLayout) dialogView.findViewById(R.id.ll_alltime);

        // Lets a long list of intervals scroll inside the text view instead of growing the dialog.
        tvInternal.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvTitle.setText(title);
        tvDate.setText(date);
        tvInternal.setText(content);
        tvTotalTimeDetail.setText(allTime);
        if (TextUtils.isEmpty(allTime)) {
            llAllTime.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the shared field rather than a local reference to this dialog.
                mPunchInDetailDialog.dismiss();
            }
        });
        mPunchInDetailDialog.setContentView(dialogView);
        mPunchInDetailDialog.setCanceledOnTouchOutside(true);
        mPunchInDetailDialog.setCancelable(true);
        mPunchInDetailDialog.show();
        // The window attributes are adjusted after show(). The dialog is centred, wraps its
        // height, and is fixed at 235dp wide, converted to pixels by ViewUtils.dp2px.
        Window dialogWindow = mPunchInDetailDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = ViewUtils.dp2px(context, 235.0F);
        dialogWindow.setAttributes(lp);
    }
}
