/*
 * Compound view showing six monthly record counts under seven month labels. The layout is inflated
 * once and its TextViews are cached. Each setStatus overload fills the six count boxes and labels
 * the months by stepping back from a yyyy-MM month. Boxes one to five turn blue for a positive
 * count and grey otherwise, while box six turns red on zero. The bean overload puts list entry 0
 * in box six and entry 5 in box one; the Integer overload fills the boxes in list order.
 */
package com.brarerio.android.vgbox.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassImageStuListBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryRecordCountView extends FrameLayout {

    private TextView mTvFirstMonthCount;
    private TextView mTvSecondMonthCount;
    private TextView mTvThirdMonthCount;
    private TextView mTvFourthMonthCount;
    private TextView mTvFifthMonthCount;
    private TextView mTvSixthMonthCount;

    private TextView mTvFirstMonth;
    private TextView mTvSecondMonth;
    private TextView mTvThirdMonth;
    private TextView mTvFourthMonth;
    private TextView mTvFifthMonth;
    private TextView mTvSixthMonth;
    private TextView mTvSeventhMonth;

    public HistoryRecordCountView(@NonNull Context context) {
        this(context, null, 0);
    }

    public HistoryRecordCountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryRecordCountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Parses year_month as yyyy-MM, shifts it by 1 - index months and returns the month number
     * followed by 月. Example: for month 3, index 0 gives 4月, index 1 gives 3月, index 6 gives 10月
     * of the year before. Unparseable input prints a stack trace and yields "", leaving the label
     * blank.
     */
    private String getLastMonthByIndex(int index, String year_month){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat month = new SimpleDateFormat("M");
        try {
            Date yearMonth = sdf.parse(year_month);
            Calendar cale = Calendar.getInstance();
            cale.setTime(yearMonth);
            cale.add(Calendar.MONTH, -index + 1);
            return month.format(cale.getTime())+"月";
        }catch (ParseException e){
            e.printStackTrace();
        }
        return "";
    }

    private void initView() {
        // Inflated with attachToRoot false and then added through addView, so the layout's root
        // becomes this FrameLayout's child.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_history_record_count, this, false);
        mTvFirstMonthCount = inflate.findViewById(R.id.tv_first_month_count);
        mTvSecondMonthCount = inflate.findViewById(R.id.tv_second_month_count);
        mTvThirdMonthCount = inflate.findViewById(R.id.tv_third_month_count);
        mTvFourthMonthCount = inflate.findViewById(R.id.tv_fourth_month_count);
        mTvFifthMonthCount = inflate.findViewById(R.id.tv_fifth_month_count);
        mTvSixthMonthCount = inflate.findViewById(R.id.tv_sixth_month_count);

        mTvFirstMonth = inflate.findViewById(R.id.tv_first_month);
        mTvSecondMonth = inflate.findViewById(R.id.tv_second_month);
        mTvThirdMonth = inflate.findViewById(R.id.tv_third_month);
        mTvFourthMonth = inflate.findViewById(R.id.tv_fourth_month);
        mTvFifthMonth = inflate.findViewById(R.id.tv_fifth_month);
        mTvSixthMonth = inflate.findViewById(R.id.tv_sixth_month);
        mTvSeventhMonth = inflate.findViewById(R.id.tv_seventh_month);

        addView(inflate);
    }

    /**
     * Boxes one to five: blue background for a positive count, grey for zero or negative.
     */
    private void setBeforeMonthCount(TextView textView, int count) {
        textView.setText(String.valueOf(count));
        if (count > 0) {
            textView.setBackgroundResource(R.drawable.shape_1797ce_radius_7);
        } else {
            textView.setBackgroundResource(R.drawable.shape_cccccc_radius_7);
        }
    }

    /**
     * Unlike the other boxes, zero or a negative count here gets a red background.
     */
    private void setCurrentMonthCount(int countList) {
        mTvSixthMonthCount.setText(String.valueOf(countList));
        if (countList > 0) {
            mTvSixthMonthCount.setBackgroundResource(R.drawable.shape_1797ce_radius_7);
        } else {
            mTvSixthMonthCount.setBackgroundResource(R.drawable.shape_ff4443_radius_7);
        }
    }

    public void setStatus(List<ClassImageStuListBean.DataBean.MonthSumBean> list) {
        // Needs at least six entries because index 5 is read; entry 0's month anchors all seven
        // labels.
        String last_month = list.get(0).getMonth();
        setBeforeMonthCount(mTvFirstMonthCount, list.get(5).getCount());
        setBeforeMonthCount(mTvSecondMonthCount, list.get(4).getCount());
        setBeforeMonthCount(mTvThirdMonthCount, list.get(3).getCount());
        setBeforeMonthCount(mTvFourthMonthCount, list.get(2).getCount());
        setBeforeMonthCount(mTvFifthMonthCount, list.get(1).getCount());
        setCurrentMonthCount(list.get(0).getCount());

        // The seventh label is one month after last_month, the sixth is last_month itself, and the
        // first is five months before it.
        mTvSeventhMonth.setText(getLastMonthByIndex(0,last_month));
        mTvSixthMonth.setText(getLastMonthByIndex(1,last_month));
        mTvFifthMonth.setText(getLastMonthByIndex(2,last_month));
        mTvFourthMonth.setText(getLastMonthByIndex(3,last_month));
        mTvThirdMonth.setText(getLastMonthByIndex(4,last_month));
        mTvSecondMonth.setText(getLastMonthByIndex(5,last_month));
        mTvFirstMonth.setText(getLastMonthByIndex(6,last_month));
    }

    /**
     * countList needs at least six entries, and they fill boxes one to six in list order.
     */
    public void setStatus(List<Integer> countList,String last_month) {
        setBeforeMonthCount(mTvFirstMonthCount, countList.get(0));
        setBeforeMonthCount(mTvSecondMonthCount, countList.get(1));
        setBeforeMonthCount(mTvThirdMonthCount, countList.get(2));
        setBeforeMonthCount(mTvFourthMonthCount, countList.get(3));
        setBeforeMonthCount(mTvFifthMonthCount, countList.get(4));
        setCurrentMonthCount(countList.get(5));

        // Same labelling as the bean overload, anchored on the caller's last_month.
        mTvSeventhMonth.setText(getLastMonthByIndex(0,last_month));
        mTvSixthMonth.setText(getLastMonthByIndex(1,last_month));
        mTvFifthMonth.setText(getLastMonthByIndex(2,last_month));
        mTvFourthMonth.setText(getLastMonthByIndex(3,last_month));
        mTvThirdMonth.setText(getLastMonthByIndex(4,last_month));
        mTvSecondMonth.setText(getLastMonthByIndex(5,last_month));
        mTvFirstMonth.setText(getLastMonthByIndex(6,last_month));
    }
}
