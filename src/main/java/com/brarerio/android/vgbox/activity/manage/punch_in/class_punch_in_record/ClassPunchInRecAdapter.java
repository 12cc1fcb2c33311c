/*
 * Shows a class's punch-in records as a timeline, one row per record. Each row gets a month-day,
 * an hour-minute taken from lesdate, the operating teacher, the operation time and the count of
 * students who punched in. A year label is shown only when the record's year differs both from the
 * current year and from the previous row's year. Rows use a head, normal or foot view type chosen
 * by position, and binding reuses one date parser and one Calendar.
 */
package com.brarerio.android.vgbox.activity.manage.punch_in.class_punch_in_record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassPunchInData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClassPunchInRecAdapter extends RecyclerView.Adapter {

    /**
     * View types by position: 0 is head, 1 through count-3 are normal, and the last two are foot.
     * For 5 items: 0 head, 1–2 normal, 3–4 foot.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_FOOT = 2;
    /**
     * The date format and calendar are shared by every bind call, so binding must stay on one
     * thread.
     */
    private final SimpleDateFormat dateFormat;
    private final Calendar calendar;
    private List<ClassPunchInData.ClassPunchInDataBean> punchInDataBeans;
    /**
     * The current year is captured once in the constructor and does not change while the adapter
     * lives.
     */
    private final String curYear;
    private Context context;
    private LayoutInflater inflater;

    public ClassPunchInRecAdapter(List<ClassPunchInData.ClassPunchInDataBean> punchInDataBeans, Context context) {
        this.punchInDataBeans = punchInDataBeans;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        calendar = Calendar.getInstance();
        curYear = TimeUtil.getNowDateTime("yyyy");
    }

    /**
     * Pads single-digit values with a leading zero. For example, "7" becomes "07" and "12" stays
     * "12", so hour 8 and minute 5 show as "08:05".
     */
    private String handleZero(String str) {
        StringBuffer temp = new StringBuffer();
        if (str.length() == 1) {
            temp.append("0");
        }
        temp.append(str);
        return temp.toString();
    }

    /**
     * Returns true when the year label should be hidden: the item is in the current year, or it
     * shares its year with the previous item. Reads the first four characters of lesdate, so
     * lesdate must be non-null and at least four long; a previous item without a date counts as
     * another year.
     */
    private boolean isSameYearWithLastDate(int position) {
        String yearData = punchInDataBeans.get(position).getLesdate().substring(0, 4);
        boolean isSameYear;
        if (yearData.equals(curYear)) {
            isSameYear = true;
        } else {
            if (position == 0) {
                isSameYear = false;
            } else {
                String lastDate = punchInDataBeans.get(position - 1).getLesdate();
                isSameYear = lastDate != null && yearData.equals(lastDate.substring(0, 4));
            }
        }
        return isSameYear;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return punchInDataBeans == null ? 0 : punchInDataBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position > 0 && position < getItemCount() - 2) {
            return TYPE_NORMAL;
        } else {
            return TYPE_FOOT;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder is cast to ViewHolder whatever its view type, so all three holder kinds
        // must be castable to it.
        if (getItemCount() > 0) {
            ViewHolder holder1 = (ViewHolder) holder;
            if (position == getItemCount() - 1) {//最后一条时不显示垂直线
                holder1.line.setVisibility(View.INVISIBLE);
            } else {
                holder1.line.setVisibility(View.VISIBLE);
            }
            ClassPunchInData.ClassPunchInDataBean dataBean = punchInDataBeans.get(position);
            String finalOpTime = dataBean.getPunchInTime();
            String lesdate = dataBean.getLesdate();
            int personCount = dataBean.getPunchInNum();
            String name = dataBean.getName();
            String showYear = "", showDateMonthDay = "", showTime = "";
            // If lesdate is null or does not parse, the date and time texts stay empty. A parse
            // failure is only printed.
            if (lesdate != null) {
                try {
                    Date date = dateFormat.parse(lesdate);
                    calendar.setTime(date);
                    showYear = calendar.get(Calendar.YEAR) + "";
                    String day_month = calendar.get(Calendar.MONTH) + 1 + "";
                    String day_day = calendar.get(Calendar.DAY_OF_MONTH) + "";
                    String currentHour = calendar.get(Calendar.HOUR_OF_DAY) + "";
                    String currentMinute = calendar.get(Calendar.MINUTE) + "";
                    showDateMonthDay = handleZero(day_month) + "-" + handleZero(day_day);
                    showTime = handleZero(currentHour) + ":" + handleZero(currentMinute);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            //表示是否展示年份
            boolean isSameYear = lesdate == null || isSameYearWithLastDate(position);
            // Hides the year when lesdate is null. Otherwise isSameYearWithLastDate reads the raw
            // string, so a non-null lesdate must still be at least four characters long even when
            // it failed to parse.
            if (isSameYear) {
                holder1.mTvYear.setVisibility(View.GONE);
            } else {
                holder1.mTvYear.setVisibility(View.VISIBLE);
                holder1.mTvYear.setText(showYear);
            }
            holder1.mTvMmDd.setText(showDateMonthDay);
            holder1.mTvTime.setText("出勤时间：" + showTime);
            // A null or empty teacher name shows a placeholder instead of the name.
            if (StringUtil.isEmpty(name)){
                holder1.mTvTea.setText("操作教师：暂无");
            }else {
                holder1.mTvTea.setText("操作教师：" + name);
            }
            holder1.mTvCreateTime.setText("操作时间：" + finalOpTime);
            holder1.mTvPersonNum.setText("打卡人数：" + personCount);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Foot rows inflate the same layout as normal rows and differ only in their holder class.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_HEAD) {
            View headView = inflater.inflate(R.layout.item_class_punchin_head, parent, false);
            viewHolder = new HeaderViewHolder(headView);
        } else if (viewType == TYPE_NORMAL) {
            View normalView = inflater.inflate(R.layout.item_class_punchin_normal, parent, false);
            viewHolder = new NormalViewHolder(normalView);
        } else {
            View footView = inflater.inflate(R.layout.item_class_punchin_normal, parent, false);
            viewHolder = new FooterViewHolder(footView);
        }
        return viewHolder;
    }
}
