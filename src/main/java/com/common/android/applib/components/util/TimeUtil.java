/*
 * Parses, formats, compares and shifts date text for Chinese-language labels such as relative
 * days, weekday names and elapsed-time phrases. Each method builds its own SimpleDateFormat from a
 * pattern constant, a literal or a caller pattern. It parses the input, compares it with the
 * current clock and returns a label or a reformatted date. Many methods catch parse failures and
 * return a fallback instead: an empty string, null, 0, 1, false, today or the input itself,
 * depending on the method. Several helpers build on others: getDateWithFormater supplies today's
 * text for the day comparisons, isThisTime backs the today, month and year checks, and
 * getDistanceMillisecond backs the holiday countdowns.
 */
package com.common.android.applib.components.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members and no instance state; every formatter is created inside the method
 * that uses it, so no SimpleDateFormat instance is shared between calls.
 */
public class TimeUtil {

    /**
     * The date-only pattern that most helpers parse and emit, and the layout in which today's date
     * is rendered for day comparisons.
     */
    public static final String FORMAT_1 = "yyyy-MM-dd";
    /**
     * The full timestamp layout parsed by the InformationTime family, formartTime,
     * homeNewsInformationTime, calculateClassTime and calculateTimeDifference.
     */
    public static final String FORMAT_2 = "yyyy-MM-dd HH:mm:ss";
    /**
     * Year-month-day with unit characters and no zero padding; FORMAT_4 below is the padded
     * variant, used by getCompleteDateStringOrSimpleDate for dates outside the current year.
     */
    public static final String FORMAT_3 = "yyyy年M月d日";
    public static final String FORMAT_4 = "yyyy年MM月dd日";

    /**
     * Relative-day labels returned by showDateDetail and several formatters; YESTERDAY and TODAY
     * differ in wording from the literal yesterday and today strings that other methods emit, so
     * editing these constants does not change those outputs.
     */
    public static final String YESTERDAY = "昨日";//昨日
    public static final String BEFORE_YESTERDAY = "前天";//前天
    public static final String AFTER_TOMORROW = "后天";//后天
    public static final String TOMORROW = "明天";//明天
    public static final String TODAY = "今日";//今日
    /**
     * Weekday names that showDateDetail picks from Calendar.DAY_OF_WEEK when the day offset lies
     * outside -2..2.
     */
    public static final String MONDAY = "星期一";//周一
    public static final String TUESDAY = "星期二";//周二
    public static final String WEDNESDAY = "星期三";//周三
    public static final String THURSDAY = "星期四";//周四
    public static final String FRIDAY = "星期五";//周五
    public static final String SATURDAY = "星期六";//周六
    public static final String SUNDAY = "星期日";//周日

    /**
     * Direction flags for getLastOrNextMonth; any other value leaves the month unchanged.
     */
    public static final int FLAG_LAST = 0;
    public static final int FLAG_NEXT = 1;

    /**
     * Type of a DateBeanPick that picks year, month and day.
     */
    public static final int DATE_BEAN_DAY = 3;

    /**
     * The year, month and day of a "yyyy-MM-dd" date; today when the text is empty or not such a
     * date.
     */
    public static com.brarerio.android.vgbox.util.DateInfoBean getYMDFromDate(String date) {
        // Starts from the current instant, so an empty string and a parse failure both end on
        // today's fields.
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(date)) {
            try {
                // Parsing yields local midnight of that day, and setTime replaces the whole
                // instant held by the calendar.
                calendar.setTime(new SimpleDateFormat(FORMAT_1, Locale.CHINA).parse(date));
            } catch (ParseException e) {
                // The parse throws before setTime runs, so calendar already held now; the
                // reassignment keeps the today fallback explicit.
                calendar = Calendar.getInstance();
            }
        }
        // Calendar.MONTH is zero-based, so 1 is added: "2017-04-15" yields year 2017, month 4, day
        // 15.
        return new com.brarerio.android.vgbox.util.DateInfoBean(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 判断是否是今天
     *
     * @return 是否是今天
     */
    public static boolean isToday(String createTime) {
        // Only the date part is compared; text after the date, such as a time, is ignored because
        // DateFormat.parse(String) stops once the pattern is consumed.
        return isThisTime(createTime, FORMAT_1);
    }

    /**
     * 当前日期后若干天的日期
     * @param day
     * @return
     */
    public static String getDateAfterDays(int day){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_1);
        Calendar calendar = Calendar.getInstance();
        // Adds whole days as seconds and lets the lenient calendar carry the excess into minutes,
        // hours and days: day = 3 adds 259,200 seconds, so 2017-04-15 10:00 becomes 2017-04-18. A
        // negative day moves backwards.
        int seconds = day * 24 * 60 * 60;
        int sencond = calendar.get(Calendar.SECOND);
        calendar.set(Calendar.SECOND,sencond + seconds);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 判断是否为同一天
     *
     * @param str
     * @param sbs
     * @return
     */
    public static boolean isSameDay(String str, String sbs) {
        // Compares raw text without parsing: "2017-4-5" and "2017-04-05" count as different days,
        // and two nulls count as equal because TextUtils.equals treats identical references as
        // equal.
        if (!TextUtils.equals(str, sbs)) {
            return false;
        }

        return true;
    }

    /**
     * 判断是否为当前日期的前天日期
     *
     * @param strDate
     * @return
     */
    public static boolean isTheDayBeforeYesterday(String strDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Starts as now so that a parse failure compares today with today and the method returns
        // false.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date currentDate = new Date(System.currentTimeMillis());
        // Truncates the current time to local midnight so both sides line up with the midnight
        // produced by parsing the date-only text.
        currentDate.setHours(0);
        currentDate.setMinutes(0);
        currentDate.setSeconds(0);
        // Both values are local midnights, so dividing each by 86,400,000 ms and subtracting gives
        // the day gap: today 2017-04-17 against input 2017-04-15 gives 2.
        long strTime = date.getTime() / (24 * 3600 * 1000);
        long currentTime = currentDate.getTime() / (24 * 3600 * 1000);
        // A future date gives a negative gap, and any gap other than exactly 2 returns false.
        return (currentTime - strTime == 2);

    }

    /**
     * 判断是否为当前日期的昨天日期
     *
     * @param strDate
     * @return
     */
    public static boolean isYesterday(String strDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Stays as now on a parse failure, giving a gap of 0 and a false result.
        Date date = new Date();
        try {
            date = simpleDateFormat.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date currentDate = new Date(System.currentTimeMillis());
        currentDate.setHours(0);
        currentDate.setMinutes(0);
        currentDate.setSeconds(0);
        long strTime = date.getTime() / (24 * 3600 * 1000);
        long currentTime = currentDate.getTime() / (24 * 3600 * 1000);
        // A gap of exactly 1 day means yesterday: today 2017-04-16 against 2017-04-15 gives 1.
        return (currentTime - strTime == 1);

    }

    /**
     * 某月份前转操作
     *
     * @param month
     * @return
     */
    public static String getDateBeforeMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Negating month turns add into subtraction; Calendar.add clamps the day to the target
        // month's length, so 3 months before 2017-05-31 gives 2017-02-28.
        calendar.add(Calendar.MONTH, month * -1);

        Date before = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_1);
        return simpleDateFormat.format(before);
    }

    /**
     * 某年份前转操作
     *
     * @param year
     * @return
     */
    public static String getDateBeforeYear(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // add clamps the day here too: 1 year before 2016-02-29 gives 2015-02-28.
        calendar.add(Calendar.YEAR, year * -1);

        Date before = calendar.getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_1);
        return simpleDateFormat.format(before);
    }

    /**
     * 当年输出为MM月dd日， 非当年输出为yyyy年MM月dd日
     * @param time 输入时间
     * @param forMatter2 未使用
     * @return
     */
    public static String getCompleteDateStringOrSimpleDate(String time,String forMatter2){
        // isThisYear parses only a leading four-digit year, so any text starting with the current
        // year passes; the reformat then needs the full date pattern and returns null when time
        // does not parse as one.
        if (isThisYear(time)) {
               // Current-year dates drop the year and keep a zero-padded month and day, so
               // 2017-04-05 becomes the 04/05 form with unit characters.
               return getDateWithDifferentPattern(FORMAT_1,"MM月dd日",time);
        } else {
               return getDateWithDifferentPattern(FORMAT_1, FORMAT_4,time);
        }
    }

    private static String formatInt(int p) {
        // Zero-pads single digits to two characters: 7 gives "07", and 12 stays "12".
        return p > 9 ? "" + p : "0" + p;
    }

    public static String getTwoHourDate() {
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR_OF_DAY, 2);
        StringBuffer sb = new StringBuffer();
        // No zero padding, with '#' between the date and the hour: at 2017-04-15 23:30 this yields
        // "2017-4-16#1" because adding two hours rolls into the next day.
        return sb.append(calendar.get(Calendar.YEAR) + "-").append(calendar.get(Calendar.MONTH) + 1 + "-").append(calendar.get(Calendar.DAY_OF_MONTH)).append("#").append(calendar.get(Calendar.HOUR_OF_DAY)).toString();
    }

    /**
     * 计算两个日期之间相差的天/时/分/秒
     *
     * @param date1
     * @param date2
     * @return
     */
    public static long[] getDistanceTimes(String date1, String date2) {
        // Argument order does not matter, because only the absolute difference is split into days,
        // hours, minutes and seconds.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        long day = 0, hour = 0, minute = 0, sec = 0;
        try {
            one = df.parse(date1);
            two = df.parse(date2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff;
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            // Each unit is the total in that unit minus what the larger units took: a gap of
            // 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second.
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            minute = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long[] times = {day, hour, minute, sec};
        return times;
    }

    /**
     * Sums the gaps of consecutive pairs of HH:mm times and renders the total with day, hour,
     * minute and second units, omitting the units that are zero.
     */
    public static String getDistanceTimesString(List<String> paramList) {
        if (paramList == null) {
            return "";
        }
        DateFormat df = new SimpleDateFormat("HH:mm");
        Date one;
        Date two;
        long day = 0, hour = 0, minute = 0, sec = 0;
        try {
            // An odd-length list loses its last element, and the removal happens on the caller's
            // list itself, so the caller sees the shorter list afterwards.
            if (paramList.size() % 2 != 0) {
                paramList.remove(paramList.size() - 1);
            }

            long diff = 0;
            // Pairs are at indexes 2i and 2i+1, and each gap is absolute:
            // ["09:00","10:30","14:00","13:45"] sums 90 and 15 minutes to 105, rendered as 1 hour
            // 45 minutes.
            for (int lol = 0; lol < paramList.size() / 2; lol++) {
                String date1 = paramList.get(lol * 2);
                String date2 = paramList.get(lol * 2 + 1);
                // HH:mm times parse onto the same base day, so a pair such as 23:00 and 01:00
                // counts 22 hours, not 2.
                one = df.parse(date1);
                two = df.parse(date2);
                long time1 = one.getTime();
                long time2 = two.getTime();

                if (time1 < time2) {
                    diff += time2 - time1;
                } else {
                    diff += time1 - time2;
                }
            }
            // Computed only after the loop, so a parse failure in any pair skips this split and
            // the method returns an empty string even when earlier pairs were valid.
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            minute = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        StringBuilder builder = new StringBuilder();
        // Units equal to zero are skipped, so an empty list or pairs of equal times return an
        // empty string; seconds are always zero because HH:mm carries none.
        if (day > 0) {
            builder.append(day + "天");
        }
        if (hour > 0) {
            builder.append(hour + "小时");
        }
        if (minute > 0) {
            builder.append(minute + "分钟");
        }
        if (sec > 0) {
            builder.append(sec + "秒");
        }
        return builder.toString();
    }

    /**
     * 根据出生年计算得到生日的日期
     *
     * @param year
     * @return
     */
    public static String getBirthdayByAge(int year) {
        String birthday;
        int yearNow = Calendar.getInstance().get(Calendar.YEAR);
        String dateNow = getDateWithFormater("MM-dd");
        // Subtracts year from the current year and appends today's month and day: on 2017-04-15
        // with year 30 the result is "1987-04-15".
        birthday = (yearNow - year) + "-" + dateNow;
        return birthday;
    }

    public static String getCurrentYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Other methods compare this text with a year read from Calendar.YEAR and turned into a
        // string, so both sides are plain four-digit numbers for years 1000 to 9999.
        return sdf.format(new Date());
    }

    public static String getCurrentDay() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd");
        // Zero-padded day of month of the current date, for example "05".
        return sdf.format(new Date());
    }

    public static String getCurrentMon() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        // Zero-padded month of the current date, for example "04".
        return sdf.format(new Date());
    }

    /**
     * 生日推送/节假日时间文案
     *
     * @param sendDate
     * @return
     */
    public static String getHolidayDateTime(String sendDate) {
        String sHolidayTimeText;
        // Both dates are parsed as midnights, so differ is normally a whole number of days in
        // milliseconds and is positive when sendDate is after today.
        long differ = getDistanceMillisecond(sendDate, getBuryPointTime(), FORMAT_1);
        // Past dates show month-day; a parse failure in getDistanceMillisecond returns 0 and
        // therefore shows the today label.
        if (differ < 0) {
            sHolidayTimeText = changeTimePattern(sendDate, FORMAT_1, "MM-dd");
        } else if (differ == 0) {
            sHolidayTimeText = "今天";
        } else if (differ <= 86400000) {
            sHolidayTimeText = "明天";
        } else if (differ <= 172800000) {
            sHolidayTimeText = "后天";
        } else if (differ <= 259200000) {
            sHolidayTimeText = "3天后";
        } else if (differ <= 345600000) {
            sHolidayTimeText = "4天后";
        } else if (differ <= 432000000) {
            sHolidayTimeText = "5天后";
        } else if (differ <= 518400000) {
            sHolidayTimeText = "6天后";
        } else if (differ <= 604800000) {
            sHolidayTimeText = "7天后";
        } else if (differ <= 691200000) {
            sHolidayTimeText = "8天后";
        } else {
            sHolidayTimeText = changeTimePattern(sendDate, FORMAT_1, "MM-dd");
        }
        return sHolidayTimeText;
    }

    public static String getTimeDays(String sendDate) {
        String sHolidayTimeText;
        // Same inputs as getHolidayDateTime but with no upper cap on the countdown.
        long differ = getDistanceMillisecond(sendDate, getBuryPointTime(), FORMAT_1);
        if (differ < 0) {
            sHolidayTimeText = changeTimePattern(sendDate, FORMAT_1, "MM-dd");
        } else if (differ == 0) {
            sHolidayTimeText = "今天";
        } else {
            // Any future gap becomes N days later: a sendDate ten days ahead gives 10.
            long days = differ / 86400000;
            sHolidayTimeText = days + "天后";
        }
        return sHolidayTimeText;
    }

    public static String changeTimePattern(String beforeString, String beforePattern, String afterPattern) {
        // The formatters are built before the try, so only parsing and formatting failures,
        // including a null beforeString, fall into the catch and return an empty string.
        SimpleDateFormat beforeSdf = new SimpleDateFormat(beforePattern);
        SimpleDateFormat sdf = new SimpleDateFormat(afterPattern);
        String time = "";
        try {
            Date date = beforeSdf.parse(beforeString);
            time = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }


    /**
     * 日期相差天数
     *
     * @param endDate
     * @param startDate
     * @return
     */
    public static long getDistanceDays(String endDate, String startDate) {
        // Absolute whole days between two dates, so argument order does not change the result:
        // 2017-04-01 and 2017-04-15 give 14 either way.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date one;
        Date two;
        long day = 0;
        try {
            one = df.parse(endDate);
            two = df.parse(startDate);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff;
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            day = diff / (24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * 日期相差毫秒数
     *
     * @param endDate
     * @param startDate
     * @return
     */
    public static long getDistanceMillisecond(String endDate, String startDate, String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        Date one;
        Date two;
        try {
            one = dateFormat.parse(endDate);
            two = dateFormat.parse(startDate);
            // Signed difference, positive when endDate is later than startDate.
            long diff = one.getTime() - two.getTime();
            return diff;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returned on a parse failure, the same value as for equal dates, which getHolidayDateTime
        // then shows as today.
        return 0;
    }

    /**
     * 日期相差分钟数
     *
     * @param startDate
     * @param endDate
     * @return
     */
    public static long getDistanceMinute(String startDate, String endDate, String pattern) {
        // The arguments are swapped into getDistanceMillisecond so the result is endDate minus
        // startDate, in minutes.
        long millisecond = getDistanceMillisecond(endDate, startDate, pattern);
        // Long division truncates toward zero, so a gap of -90 seconds gives -1 and +90 seconds
        // gives 1.
        return millisecond / 1000 / 60;
    }



    /**
     * 获取当前日期
     *
     * @return
     */
    public static String getBuryPointTime() {
        // Today's date in the date-only pattern, used as the now side of the holiday countdowns.
        return getDateWithFormater(FORMAT_1);
    }

    /**
     * 判断节假日是否在今天之后
     *
     * @param time
     * @return
     */
    public static boolean isOverToday(String time) {
        // Strictly after today; a date equal to today, or one that does not parse, returns false.
        return compareTwoTimeWithoutCurrentDay(time, getDateWithFormater(FORMAT_1), FORMAT_1);
    }

    /**
     * 判断节假日是否在今天及之后
     *
     * @param time
     * @return
     */
    public static boolean isOverOrEqualToday(String time) {
        // Today or later; a date that does not parse returns false.
        return compareTwoTime(time, getDateWithFormater(FORMAT_1), FORMAT_1);
    }

    /**
     * 是否到期
     *
     * @param date
     * @param pattern
     * @return
     */
    public static boolean isOutOfDate(String date, String pattern) {
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat(pattern);
        long dataMillis;
        long nowMillis;
        try {
            // The date is parsed with the caller's pattern and may carry a time of day.
            dataMillis = formatter.parse(date).getTime();
            formatter = new SimpleDateFormat(FORMAT_1);
            // Today's local midnight is obtained by formatting now as a date and parsing it back,
            // so any time earlier today is not out of date: 08:00 today is not expired, but 23:59
            // yesterday is.
            nowMillis = formatter.parse(formatter.format(new Date())).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a null date, is reported as not out of date.
            return false;
        }
        return dataMillis < nowMillis;
    }

    /**
     * 输入某天，计算时间差
     *
     * @param sourceDateTime
     * @return 时间差
     */
    public static long getOutOfDateDays(String sourceDateTime) {
        long day = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_1);
        Date nd = null;
        Date ud = null;
        try {
            String nowDate = getDateWithFormater(FORMAT_1);
            nd = dateFormat.parse(nowDate);
            ud = dateFormat.parse(sourceDateTime);
            // Signed gap from today to sourceDateTime, both at midnight.
            long difference = ud.getTime() - nd.getTime();
            day = difference / (1000 * 60 * 60 * 24);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        //统计时包含当天
        return day + 1;
    }

    /**
     * 输入某天，计算时间差
     *
     * @param sourceEndTime
     * @return 时间差
     */
    public static long getOutOfDateDays(String sourceBeginTime, String sourceEndTime) {
        long day = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_1);
        Date nd = null;
        Date ud = null;
        try {

            String nowDate = getDateWithFormater(FORMAT_1);
            // A null or empty begin date means counting starts today.
            if(sourceBeginTime == null || TextUtils.isEmpty(sourceBeginTime)){
                sourceBeginTime = nowDate;
            }
            nd = dateFormat.parse(sourceBeginTime);
            // ud briefly holds today's midnight so the begin date can be clamped before ud is
            // reused for the end date.
            ud = dateFormat.parse(nowDate);

            // 开始时间早于今天时从今天算起
            if(nd.before(ud)){
                // A begin date in the past is moved up to today: begin 2017-04-10, today
                // 2017-04-15 and end 2017-04-20 give 5 days, plus 1 makes 6.
                nd = ud;
            }

            ud = dateFormat.parse(sourceEndTime);
            long difference = ud.getTime() - nd.getTime();
            day = difference / (1000 * 60 * 60 * 24);

        } catch (ParseException e) {
            // Any parse failure leaves day at 0, so the method returns 1.
            e.printStackTrace();
        }
        //统计时包含当天
        return day + 1;
    }

    public static int getCompareDays(String endDate, String startDate) {
        DateFormat df = new SimpleDateFormat(FORMAT_1);
        Date one;
        Date two;
        int day = 0;
        try {
            one = df.parse(endDate);
            two = df.parse(startDate);
            long time1 = one.getTime();
            long time2 = two.getTime();
            // Whole days from startDate to endDate when the end is not earlier; an earlier end
            // gives -1 whatever the gap, and a parse failure gives 0 like equal dates.
            if (time1 >= time2) {
                day = (int) ((time1 - time2) / (24 * 60 * 60 * 1000));
            } else {
                day = -1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return day;
    }

    /**
     * 根据相差天数显示为 前天/昨日/今日/明天/后天 或 星期几
     *
     * @param value 相差天数
     * @param cal 目标日期
     * @return
     */
    private static String showDateDetail(int value, Calendar cal) {
        String nextDate = null;
        // Offsets from -2 to 2 map to the relative-day constants; any other offset uses the
        // weekday of cal, so both 3 days ahead and 4 days back show a weekday name.
        switch (value) {
            case -2:
                nextDate = BEFORE_YESTERDAY;
                break;
            case -1:
                nextDate = YESTERDAY;
                break;
            case 0:
                nextDate = TODAY;
                break;
            case 1:
                nextDate = TOMORROW;
                break;
            case 2:
                nextDate = AFTER_TOMORROW;
                break;
            default:
                switch (cal.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.SUNDAY:
                        nextDate = SUNDAY;
                        break;
                    case Calendar.MONDAY:
                        nextDate = MONDAY;
                        break;
                    case Calendar.TUESDAY:
                        nextDate = TUESDAY;
                        break;
                    case Calendar.WEDNESDAY:
                        nextDate = WEDNESDAY;
                        break;
                    case Calendar.THURSDAY:
                        nextDate = THURSDAY;
                        break;
                    case Calendar.FRIDAY:
                        nextDate = FRIDAY;
                        break;
                    case Calendar.SATURDAY:
                        nextDate = SATURDAY;
                        break;
                }
        }
        return nextDate;
    }

    public static String getDateDetail(String sourceDateTime) {

        int value = 0;

        Calendar today = Calendar.getInstance();
        Calendar dest = Calendar.getInstance();

        SimpleDateFormat dateFormat = new SimpleDateFormat(FORMAT_1);
        try {
            String nowDate = getDateWithFormater(FORMAT_1);
            // Today is rebuilt from its formatted date so it sits at local midnight like dest.
            today.setTime(dateFormat.parse(nowDate));
            today.set(Calendar.HOUR, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);

            // sourceDateTime must start with yyyy-MM-dd; text after the date is ignored by the
            // parse.
            dest.setTime(dateFormat.parse(sourceDateTime));
            dest.set(Calendar.HOUR, 0);
            dest.set(Calendar.MINUTE, 0);
            dest.set(Calendar.SECOND, 0);

            long difAbsl = dest.getTimeInMillis() - today.getTimeInMillis();
            // Both sides are midnights, so the division gives the signed day offset: today
            // 2017-04-15 and 2017-04-18 give 3, which falls to the weekday branch.
            value = (int) (difAbsl / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
            // Returned when sourceDateTime does not parse.
            return null;
        }
        return showDateDetail(value, dest);
    }

    private static String showTodayYeaterdayDetail(int value, Calendar cal) {
        String nextDate;
        // Like showDateDetail, but it uses literal today and yesterday wording and, outside -2..2,
        // a zero-padded month-day of cal instead of a weekday, such as "04-08".
        switch (value) {
            case -2:
                nextDate = BEFORE_YESTERDAY;
                break;
            case -1:
                nextDate = "昨天";
                break;
            case 0:
                nextDate = "今天";
                break;
            case 1:
                nextDate = TOMORROW;
                break;
            case 2:
                nextDate = AFTER_TOMORROW;
                break;
            default:
                nextDate = formatInt(cal.get(Calendar.MONTH) + 1) + "-" + formatInt(cal.get(Calendar.DAY_OF_MONTH));
        }
        return nextDate;
    }

    public static String getTodayYeaterdayDate(String sourceDateTime, String formate) {

        if (TextUtils.isEmpty(sourceDateTime)) {
            return "";
        }
        int value = 0;
        Calendar today = Calendar.getInstance();
        Calendar dest = Calendar.getInstance();

        // formate both parses sourceDateTime and renders now before reparsing it, so both sides
        // come out of the same pattern.
        SimpleDateFormat dateFormat = new SimpleDateFormat(formate);
        try {
            String nowDate = getDateWithFormater(formate);
            today.setTime(dateFormat.parse(nowDate));
            // HOUR_OF_DAY, MINUTE and SECOND are reset so a pattern with a time still compares
            // whole days; a pattern without an S field parses milliseconds as 0.
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);

            dest.setTime(dateFormat.parse(sourceDateTime));
            dest.set(Calendar.HOUR_OF_DAY, 0);
            dest.set(Calendar.MINUTE, 0);
            dest.set(Calendar.SECOND, 0);

            long difAbsl = dest.getTimeInMillis() - today.getTimeInMillis();
            value = (int) (difAbsl / (1000 * 60 * 60 * 24));
        } catch (ParseException e) {
            e.printStackTrace();
            // Empty input returns an empty string above, while a parse failure returns null here.
            return null;
        }
        return showTodayYeaterdayDetail(value, dest);
    }

    /**
     * 判断是否为今天
     * 输出字符串为 今天 XX:XX或XXXX年XX月XX日 XX:XX
     *
     * @param sourceDateTime
     * @return
     */
    public static String getTodayOrDateNoYear(String sourceDateTime, String formate , boolean expandDate, boolean showTime , boolean showToday , boolean showThisYear) {
        Calendar today = Calendar.getInstance();
        Calendar dest = Calendar.getInstance();
        // A null formate defaults to date plus hours and minutes.
        if(formate == null){
            formate = "yyyy-MM-dd HH:mm";
        }
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(FORMAT_1);
        Date date = null;
        String timeString = "";
        try {
            date = new SimpleDateFormat(formate).parse(sourceDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // Input that does not parse with formate is returned unchanged.
            return sourceDateTime;
        }

        // The time is shown only when formate contains that exact substring; otherwise timeString
        // stays empty and the labels below end with a trailing space.
        if(formate.contains("HH:mm")) {
            timeString = new SimpleDateFormat("HH:mm").format(date);
        }
        String dateString = "";

        // Current-year dates drop the year, and isThisYear reads only the leading year digits.
        // expandDate picks unit characters over hyphens; showTime picks zero-padded fields over
        // unpadded ones, except that the current-year hyphen form is always MM-dd.
        if(showThisYear && isThisYear(sourceDateTime)){
            if(expandDate){
                if(showTime){
                    dateString = new SimpleDateFormat("MM月dd日").format(date);
                }else {
                    dateString = new SimpleDateFormat("M月d日").format(date);
                }
            }else {
                dateString = new SimpleDateFormat("MM-dd").format(date);
            }
        }else {
            if(expandDate){
                if(showTime){
                    dateString = new SimpleDateFormat("yyyy年MM月dd日").format(date);
                }else {
                    dateString = new SimpleDateFormat("yyyy年M月d日").format(date);
                }
            }else {
                if(showTime){
                    dateString = new SimpleDateFormat("yyyy-MM-dd").format(date);
                }else {
                    dateString = new SimpleDateFormat("yyyy-M-d").format(date);
                }


            }
        }

        try {
            // The day comparison below parses with yyyy-MM-dd regardless of formate, so a
            // sourceDateTime in another layout that passed the first parse returns null here.
            today.setTime(dateFormat1.parse(getDateWithFormater(FORMAT_1)));
            today.set(Calendar.HOUR, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);

            dest.setTime(dateFormat1.parse(sourceDateTime));
            dest.set(Calendar.HOUR, 0);
            dest.set(Calendar.MINUTE, 0);
            dest.set(Calendar.SECOND, 0);

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // With showToday, offsets 0, 1 and 2 replace the date with today, TOMORROW or
        // AFTER_TOMORROW: tomorrow at 09:30 gives TOMORROW plus " 09:30". Past days and later days
        // keep the formatted date.
        if(showToday) {
            int value = (int) ((dest.getTimeInMillis() - today.getTimeInMillis()) / (1000 * 60 * 60 * 24));
            switch (value) {
                case 0: {
                    dateString = "今天" + " " + timeString;
                    break;
                }
                case 1: {
                    dateString = TOMORROW + " " + timeString;
                    break;
                }
                case 2: {
                    dateString = AFTER_TOMORROW + " " + timeString;
                    break;
                }
                default:
                    dateString = dateString + " " + timeString;
            }
        } else {
            dateString = dateString + " " + timeString;
        }
        return dateString;
    }


    public static String getTodayOrDateNoMinute(String sourceDateTime, String dateFormate) {
        Calendar today = Calendar.getInstance();
        Calendar dest = Calendar.getInstance();

        SimpleDateFormat dateFormat1 = new SimpleDateFormat(FORMAT_1);
        Date date = null;
        String dateString = "";
        try {
            // sourceDateTime must start with yyyy-MM-dd; dateFormate only decides how that date is
            // rendered, and a parse failure returns the input unchanged.
            date = new SimpleDateFormat("yyyy-MM-dd").parse(sourceDateTime);
            dateString = new SimpleDateFormat(dateFormate).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return sourceDateTime;
        }

        try {
            today.setTime(dateFormat1.parse(getDateWithFormater(FORMAT_1)));
            today.set(Calendar.HOUR, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);

            dest.setTime(dateFormat1.parse(sourceDateTime));
            dest.set(Calendar.HOUR, 0);
            dest.set(Calendar.MINUTE, 0);
            dest.set(Calendar.SECOND, 0);

        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        int value = (int) ((dest.getTimeInMillis() - today.getTimeInMillis()) / (1000 * 60 * 60 * 24));
        // Offsets 0, 1 and 2 become today, TOMORROW or AFTER_TOMORROW, each followed by a space.
        switch (value) {
            case 0: {
                dateString = "今天" + " ";
                break;
            }
            case 1: {
                dateString = TOMORROW + " ";
                break;
            }
            case 2: {
                dateString = AFTER_TOMORROW + " ";
                break;
            }
            default:
                // The default branch parses the already rendered dateString as yyyy-MM-dd again,
                // so dateFormate must produce that layout for a date to come back; other layouts
                // give null.
                dateString = getCompleteDateStringOrSimpleDate(dateString, "yyyy-MM-dd");
        }
        return dateString;
    }

    /**
     * 将yyyy-MM-dd格式的字符串解析为日期，解析失败时返回当前时间
     *
     * @param sourceDateTime
     * @return
     */
    public static Date getTime(String sourceDateTime) {
        Date date = null;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd").parse(sourceDateTime);
        } catch (Exception e) {
            // Any exception, including a null input, falls back to the current instant rather than
            // midnight.
            date = new Date();
        }
        return date;
    }

    public static boolean isToday(String createTime, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);

        Calendar today = Calendar.getInstance();
        Calendar dest = Calendar.getInstance();

        try {
            // Today and createTime both pass through the same pattern and are then cut to
            // midnight, so they match whenever their date parts match.
            today.setTime(formatter.parse(getDateWithFormater(pattern)));
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);

            dest.setTime(formatter.parse(createTime));
            dest.set(Calendar.HOUR_OF_DAY, 0);
            dest.set(Calendar.MINUTE, 0);
            dest.set(Calendar.SECOND, 0);
        } catch (Exception e) {
            e.printStackTrace();
            // Null or unparsable text counts as not today.
            return false;
        }
        if ((dest.getTimeInMillis() - today.getTimeInMillis()) == 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否为本月
     *
     * @return 是否是本月
     */
    public static boolean isThisMonth(String createTime) {
        // Only the year-month prefix is compared, so "2017-04-30 23:59" matches throughout April
        // 2017.
        return isThisTime(createTime, "yyyy-MM");
    }

    /**
     * 判断是否为本年
     *
     * @return 是否是本年
     */
    public static boolean isThisYear(String createTime) {
        return isThisTime(createTime, "yyyy");
    }

    /**
     * 判断是否是本周
     *
     * @param createTime
     * @return
     */
    public static boolean isThisWeek(String createTime) {
        Calendar calendar1 = Calendar.getInstance();
        // WEEK_OF_YEAR follows the default locale's first-day-of-week rules, and both week values
        // come from the same Calendar instance, so they use the same rules.
        int currentWeek = calendar1.get(Calendar.WEEK_OF_YEAR);
        int currentYear = calendar1.get(Calendar.YEAR);
        // new Date(String) uses the Date.parse rules rather than SimpleDateFormat; text it cannot
        // read throws IllegalArgumentException, which is not caught here.
        calendar1.setTime(new Date(createTime));
        int createTimeWeek = calendar1.get(Calendar.WEEK_OF_YEAR);
        int createTimeYear = calendar1.get(Calendar.YEAR);

        // Both the week number and the year must match.
        if (currentWeek == createTimeWeek && currentYear == createTimeYear) {
            return true;
        }
        return false;
    }

    /**
     * 判断时间按给定格式是否与当前时间相同
     *
     * @return 是否相同
     */
    public static boolean isThisTime(String dateTime, String dateFormat) {
        try {
            SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat);
            // Parsing and reformatting normalises the input: with "yyyy-MM", "2017-4-9" parses as
            // April 2017 and renders as "2017-04", matching now during that month.
            Date date = dateFormatter.parse(dateTime);
            String createTime = dateFormatter.format(date);

            String currentTime = dateFormatter.format(new Date());
            if (createTime.equals(currentTime)) {
                return true;
            }
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * 格式化日期、时间，当年显示为 MM月dd日 HH:mm，否则原样返回
     *
     * @param
     * @return
     */
    public static String formartDate(String sourceDateTime) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The input stays unchanged when it does not parse or belongs to another year;
        // current-year values drop the year and use unit characters with the time.
        String dateString = sourceDateTime;
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            Date sourceDate = dft.parse(sourceDateTime);
            calendar.setTime(sourceDate);
            if(calendar.get(Calendar.YEAR) == year){
                dateString = new SimpleDateFormat("MM月dd日 HH:mm").format(sourceDate);
            }
        } catch (ParseException ignored) {
        }
        return dateString;
    }

    /**
     * 格式化日期、时间、显示为 今天/昨天/前天 或 年-月-日
     *
     * @param
     * @return
     */
    public static String formartTimeTodayOrYmd(String sourceDateTime) {
        // Labels come from comparing calendar fields, not elapsed time.
        Calendar today = Calendar.getInstance();
        int toYear = today.get(Calendar.YEAR);
        int toMonth = today.get(Calendar.MONTH) + 1;
        int toDay = today.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date sourceDate = dft.parse(sourceDateTime);
            Calendar dest = Calendar.getInstance();
            dest.setTime(sourceDate);
            int destYear = dest.get(Calendar.YEAR);
            int destMonth = dest.get(Calendar.MONTH) + 1;
            int destDay = dest.get(Calendar.DAY_OF_MONTH);
            int destHour = dest.get(Calendar.HOUR_OF_DAY);
            int destMinute = dest.get(Calendar.MINUTE);
            String strDestMonth = formatInt(destMonth);
            String strDestDay = formatInt(destDay);
            String strDestHour = formatInt(destHour);
            String strDestMinute = formatInt(destMinute);
            String strTime = strDestHour + ":" + strDestMinute;

            // A different year always shows the full date and time, so Dec 31 seen on Jan 1 is not
            // labelled yesterday.
            if (destYear != toYear) {
                return (destYear + "-" + strDestMonth + "-" + strDestDay) + " " + strTime;
            } else if (toMonth == destMonth) {
                // Same month: offsets 0, 1 and 2 give today, yesterday or BEFORE_YESTERDAY; later
                // days in the month give negative offsets and show the full date.
                int dayOffset = toDay - destDay;
                if (dayOffset == 0) {
                    return "今天" + " " + strTime;
                } else if (dayOffset == 1) {
                    return "昨天" + " " + strTime;
                } else if (dayOffset == 2) {
                    return BEFORE_YESTERDAY + " " + strTime;
                } else {
                    return (destYear + "-" + formatInt(destMonth) + "-" + formatInt(destDay)) + " " + strTime;
                }
            } else if (toMonth != destMonth) {
                // Across a month boundary the DAY_OF_YEAR difference still catches yesterday, for
                // example 04-30 seen on 05-01; two days back across months shows the full date.
                int dayOffset = today.get(Calendar.DAY_OF_YEAR) - dest.get(Calendar.DAY_OF_YEAR);
                if (dayOffset == 1) {
                    return "昨天" + " " + strTime;
                }
            }
            return (destYear + "-" + formatInt(destMonth) + "-" + formatInt(destDay)) + " " + strTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returned when the input does not parse as yyyy-MM-dd HH:mm.
        return null;
    }

    public static String informationTimeWithoutYearWithTimeFormat(String mill, String timeformat) {
        SimpleDateFormat sdf = new SimpleDateFormat(timeformat);
        try {
            Date date = sdf.parse(mill);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            long times = date.getTime();

            String year = calendar.get(Calendar.YEAR) + "";

            // Elapsed milliseconds from the parsed time to now; a future time gives a negative gap
            // and takes the just-now branch.
            long between = System.currentTimeMillis() - times;
            // Under a minute gives just now, then whole minutes, then whole hours: 90 minutes ago
            // gives 1 hour. Days run up to and including exactly 7 days.
            if (between < 60000) {
                return "刚刚";
            } else if (between >= 60000 && between < 3600000) {
                return (between / 60000) + "分钟前";
            } else if (between >= 3600000 && between < 86400000) {
                return (between / 3600000) + "小时前";
            } else if (between >= 86400000 && between <= 604800000) {
                return (between / 86400000 + "天前");
            } else {
                // Older entries show unpadded month-day without the year.
                SimpleDateFormat m = new SimpleDateFormat("M月d日");
                return m.format(sdf.parse(mill));
            }
        } catch (Exception e) {//异常情况返回空字符串
            // Any failure, including a null input or an invalid timeformat, returns an empty
            // string.
            e.printStackTrace();
        }
        return "";
    }

    // 资讯时间
    public static String informationTimeWithoutYear(String mill) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_2);
        try {
            Date date = sdf.parse(mill);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            long times = date.getTime();

            String year = calendar.get(Calendar.YEAR) + "";

            // Same thresholds as the method above with the full timestamp layout fixed: 25 hours
            // ago, 90,000,000 ms, gives 1 day.
            long between = System.currentTimeMillis() - times;
            if (between < 60000) {
                return "刚刚";
            } else if (between >= 60000 && between < 3600000) {
                return (between / 60000) + "分钟前";
            } else if (between >= 3600000 && between < 86400000) {
                return (between / 3600000) + "小时前";
            } else if (between >= 86400000 && between <= 604800000) {
                return (between / 86400000 + "天前");
            } else {
                SimpleDateFormat m = new SimpleDateFormat("M月d日");
                return m.format(sdf.parse(mill));
            }
        } catch (Exception e) {//异常情况返回空字符串
            e.printStackTrace();
        }
        return "";
    }

    // 资讯时间
    public static String InformationTime(String mill) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_2);
        try {
            Date date = sdf.parse(mill);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            long times = date.getTime();

            String year = calendar.get(Calendar.YEAR) + "";

            long between = System.currentTimeMillis() - times;
            if (between < 60000) {
                return "刚刚";
            } else if (between >= 60000 && between < 3600000) {
                return (between / 60000) + "分钟前";
            } else if (between >= 3600000 && between < 86400000) {
                return (between / 3600000) + "小时前";
            } else if (between >= 86400000 && between <= 604800000) {
                return (between / 86400000 + "天前");
            } else {
                SimpleDateFormat m = null;
                // Beyond 7 days the year is added only when the parsed year differs from the
                // current year's text.
                if ((TextUtils.equals(getCurrentYear(), year))) {
                    m = new SimpleDateFormat("M月d日");
                } else {
                    m = new SimpleDateFormat("yyyy年M月d日");
                }

                return m.format(sdf.parse(mill));

            }
        } catch (Exception e) {//异常情况返回空字符串
            e.printStackTrace();
        }
        return "";
    }

    // 资讯时间
    public static String InformationTime2(String mill, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_2);
        try {
            Date date = sdf.parse(mill);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            long times = date.getTime();

            String year = calendar.get(Calendar.YEAR) + "";

            long between = System.currentTimeMillis() - times;
            if (between < 60000) {
                return "刚刚";
            } else if (between >= 60000 && between < 3600000) {
                return (between / 60000) + "分钟前";
            } else if (between >= 3600000 && between < 86400000) {
                return (between / 3600000) + "小时前";
            } else if (between >= 86400000 && between <= 604800000) {
                return (between / 86400000 + "天前");
            } else {
                SimpleDateFormat m = null;
                // Beyond 7 days the caller's pattern renders the date; because it is built inside
                // the try, an invalid pattern yields an empty string.
                m = new SimpleDateFormat(pattern);
                return m.format(sdf.parse(mill));

            }
        } catch (Exception e) {//异常情况返回空字符串
            e.printStackTrace();
        }
        return "";
    }

    // 资讯时间
    public static String InformationTimeOld(String sourceDateTime) {
        Calendar calendar = Calendar.getInstance();
        // Compares calendar fields of now and the input rather than elapsed milliseconds.
        int nowY = calendar.get(Calendar.YEAR);
        int nowM = calendar.get(Calendar.MONTH) + 1;
        int nowD = calendar.get(Calendar.DAY_OF_MONTH);
        int nowH = calendar.get(Calendar.HOUR_OF_DAY);
        int nowMi = calendar.get(Calendar.MINUTE);

        SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_2);
        // Null and empty input return an empty string before any parsing.
        if (sourceDateTime == null || "".equals(sourceDateTime)) {
            return "";
        }
        try {
            Date date = formatter.parse(sourceDateTime);
            Calendar dest = Calendar.getInstance();
            dest.setTime(date);
            int destYear = dest.get(Calendar.YEAR);
            int destMonth = dest.get(Calendar.MONTH) + 1;
            int destDay = dest.get(Calendar.DAY_OF_MONTH);
            int destHour = dest.get(Calendar.HOUR_OF_DAY);
            int destMinute = dest.get(Calendar.MINUTE);
            String M = formatInt(destMonth);
            String D = formatInt(destDay);

            if (destYear != nowY) {
                // A different year shows only the year and zero-padded month.
                return destYear + "年" + M + "月";
            } else if (nowM == destMonth) {
                int dayOffset = nowD - destDay;
                if (dayOffset == 0) {
                    // Same day: a matching hour gives the minutes since, or just now if the minute
                    // also matches.
                    int hourOffset = nowH - destHour;
                    if (hourOffset == 0) {
                        int minuteOffset = nowMi - destMinute;

                        if (minuteOffset == 0) {
                            return "刚刚";
                        } else {
                            return minuteOffset + "分钟前";
                        }

                    } else if (hourOffset == 0) {
                        return (nowMi - destMinute) + "分钟前";
                    } else if (hourOffset == 1) {
                        int t = nowMi + 60 - destMinute;
                        if (t < 60) {
                            return t + "分钟前";
                        } else {
                            return hourOffset + "小时前";
                        }
                    } else {
                        // Larger hour gaps subtract one hour when the current minute is earlier
                        // than the source minute: 08:40 to 11:20 gives 2 hours, not 3.
                        int t = nowMi + 60 - destMinute;
                        if (t < 60) {
                            return (hourOffset - 1) + "小时前";
                        } else {
                            return hourOffset + "小时前";
                        }
                    }
                } else if (dayOffset <= 7) {
                    return dayOffset + "天前";
                } else {
                    return M + "月" + D + "日";
                }
            } else if (nowM != destMonth) {
                // A different month of the same year uses the DAY_OF_YEAR difference: 04-28 seen
                // on 05-02 gives 4 days.
                int dayOffset = calendar.get(Calendar.DAY_OF_YEAR)
                        - dest.get(Calendar.DAY_OF_YEAR);
                if (dayOffset <= 7) {
                    return dayOffset + "天前";
                } else {
                    return M + "月" + D + "日";
                }
            }
        } catch (ParseException e) {
        }
        // Parse failures are swallowed and also end here with an empty string.
        return "";
    }

    /**
     * 格式化时间
     * 输出字符串为规则时间 x天前/月/日 形式
     *
     * @param
     * @return
     */
    public static String formartTime(String mill) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_2);
        try {
            Date date = sdf.parse(mill);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            long times = date.getTime();

            String year = calendar.get(Calendar.YEAR) + "";

            long between = System.currentTimeMillis() - times;
            if (between < 60000) {
                return "刚刚";
            } else if (between >= 60000 && between < 3600000) {
                return (between / 60000) + "分钟前";
            } else if (between >= 3600000 && between < 86400000) {
                return (between / 3600000) + "小时前";
            } else if (between >= 86400000 && between <= 604800000) {
                return (between / 86400000 + "天前");
            } else {
                SimpleDateFormat m = null;
                // Beyond 7 days the current year shows MM-dd and other years show yyyy-MM-dd.
                if ((TextUtils.equals(getCurrentYear(), year))) {
                    m = new SimpleDateFormat("MM-dd");
                } else {
                    m = new SimpleDateFormat("yyyy-MM-dd");
                }

                return m.format(sdf.parse(mill));

            }
        } catch (Exception e) {//异常情况返回空字符串
            e.printStackTrace();
        }
        return "";
    }

    /*
     * 依据时间返回固定的格式
     */
    public static String getRegularlyTime(String mill) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = sdf.parse(mill);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String year = calendar.get(Calendar.YEAR) + "";
            SimpleDateFormat m = null;
            // Today is detected by matching today's date text with the part of mill before the
            // first space, so mill must use zero-padded yyyy-MM-dd for the HH:mm branch to be
            // chosen.
            if ((TextUtils.equals(getDateWithFormater(FORMAT_1), mill.split(" ")[0]))) {
                m = new SimpleDateFormat("HH:mm");
            } else if ((TextUtils.equals(getCurrentYear(), year))) {
                // Other days show unpadded month-day, and the year is added outside the current
                // year.
                m = new SimpleDateFormat("M月d日");
            } else {
                m = new SimpleDateFormat("yyyy年M月d日");
            }

            return m.format(sdf.parse(mill));

        } catch (Exception e) {//异常情况返回空字符串
            // A null or unparsable mill returns an empty string.
            e.printStackTrace();
        }
        return "";
    }

    public static String homeNewsInformationTime(String mill) {
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_2);
        try {
            Date date = sdf.parse(mill);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            long times = date.getTime();

            String year = calendar.get(Calendar.YEAR) + "";

            long between = System.currentTimeMillis() - times;
            if (between < 60000) {
                return "刚刚";
            } else if (between >= 60000 && between < 3600000) {
                return (between / 60000) + "分钟前";
            } else if (between >= 3600000 && between < 86400000) {
                return (between / 3600000) + "小时前";
            } else if (between >= 86400000 && between <= 604800000) {
                return (between / 86400000 + "天前");
            } else {
                SimpleDateFormat m;
                // Beyond 7 days an earlier year shows only the four-digit year.
                if ((TextUtils.equals(getCurrentYear(), year))) {
                    m = new SimpleDateFormat("M月d日");
                } else {
                    m = new SimpleDateFormat("yyyy");
                }

                return m.format(sdf.parse(mill));
            }
        } catch (Exception e) {//异常情况返回空字符串
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取一年后的同一天的字符串
     * @param time
     * @return
     */
    public static String getSpecifiedYearAfter(String time){
        String string = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            Date date = formatter.parse(time);
            c.setTime(date);
            // add clamps the day, so 2016-02-29 becomes 2017-02-28; a parse failure returns an
            // empty string.
            c.add(Calendar.YEAR, 1);
            string = formatter.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return string;
    }

    // 加上指定分钟数后是否跨天
    public static boolean ifTimeOverDay(String time, int sBeforeTime) {
        boolean result = false;
        // time must use yyyy-MM-dd HH:mm, and its date text before the space is compared with the
        // date after adding sBeforeTime minutes.
        String[] arrayCurrent = time.split(" ");
        // 2017-04-15 23:30 plus 45 gives 2017-04-16 00:15, so the result is true; an unparsable
        // time makes addDateMinute return an empty string, which also gives true.
        if (!TextUtils.equals(arrayCurrent[0], addDateMinute(time,
                sBeforeTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH:mm").split(" ")[0])) {
            result = true;
        }
        return result;
    }

    /**
     * 获取日期是所在月的第几周
     *
     * @param time
     * @return
     */
    public static int getWeekFromDayInMonth(String time) {
        int result = 1;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = formatter.parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // WEEK_OF_MONTH follows the default locale's first day of week; a parse failure
            // returns 1, the same as a first-week date.
            result = c.get(Calendar.WEEK_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * @param time
     * @return 返回星期几 如 ： 星期二
     */
    public static String getWeekStringByDate(String time) {
        String[] weekString = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formatter.parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes this
            // Sunday-first array.
            int pos = c.get(Calendar.DAY_OF_WEEK) - 1;
            if (pos < 0) {
                pos = 0;
            }
            return weekString[pos];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returned when time is not yyyy-MM-dd HH:mm:ss.
        return "";
    }

    /**
     * @param time
     * @return 返回星期几 如 ： 星期二
     */
    public static String getWeekStringByYMdhm(String time) {
        String[] weekString = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        try {
            // Same lookup as getWeekStringByDate, but the input carries minutes and no seconds.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = formatter.parse(time);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            int pos = c.get(Calendar.DAY_OF_WEEK) - 1;
            if (pos < 0) {
                pos = 0;
            }
            return weekString[pos];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static long string2Millis(String time, String format) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
            return simpleDateFormat.parse(time).getTime();
        } catch (Exception e) {
            // Any failure returns 0, the same value as the epoch instant.
            return 0;
        }
    }

    public static String getHolidayBirthdayMsgTime(String sourceDateTime) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = sourceDateTime;
        try {
            Date outData = dft.parse(sourceDateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(outData);
            String year = calendar.get(Calendar.YEAR) + "";
            SimpleDateFormat m;
            // Today is matched on the text before the first space, so padding must match today's
            // date string; today shows HH:mm, this year MM-dd and other years yyyy-MM-dd.
            if ((TextUtils.equals(getDateWithFormater(FORMAT_1), dateString.split(" ")[0]))) {
                m = new SimpleDateFormat("HH:mm");
            } else if ((TextUtils.equals(getCurrentYear(), year))) {
                m = new SimpleDateFormat("MM-dd");
            } else {
                m = new SimpleDateFormat(FORMAT_1);
            }
            dateString = m.format(dft.parse(sourceDateTime));
        } catch (Exception e) {//异常情况返回空字符串
            e.printStackTrace();
            // Any failure, including a null input, yields an empty string.
            dateString = "";
        }
        return dateString;
    }

    public static String calculateClassTime(String sourceDateTime) {
        Calendar today = Calendar.getInstance();
        int toYear = today.get(Calendar.YEAR);
        int toMonth = today.get(Calendar.MONTH) + 1;
        int toDay = today.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat dft = new SimpleDateFormat(FORMAT_2);
        try {
            Date outData = dft.parse(sourceDateTime);
            Calendar outCal = Calendar.getInstance();
            outCal.setTime(outData);
            int outYear = outCal.get(Calendar.YEAR);
            int outMonth = outCal.get(Calendar.MONTH) + 1;
            int outDay = outCal.get(Calendar.DAY_OF_MONTH);
            int outHour = outCal.get(Calendar.HOUR_OF_DAY);
            int outMinute = outCal.get(Calendar.MINUTE);
            String strOutMonth = formatInt(outMonth);
            String strOutDay = formatInt(outDay);
            String strOutHour = formatInt(outHour);
            String strOutMinute = formatInt(outMinute);
            String strTime = strOutHour + ":" + strOutMinute;
            // A different year shows the zero-padded date with slashes and no time.
            if (outYear != toYear) {
                return outYear + "/" + strOutMonth + "/" + strOutDay;
            } else if (toMonth == outMonth) {
                // Same month: today shows only the time, 1 or 2 days back add a label, and other
                // days show unpadded year-month-day such as "2017-4-3".
                int dayOffset = toDay - outDay;
                if (dayOffset == 0) {
                    return strTime;
                } else if (dayOffset == 1) {
                    return "昨天" + " " + strTime;
                } else if (dayOffset == 2) {
                    return BEFORE_YESTERDAY + " " + strTime;
                } else {
                    return outYear + "-" + outMonth + "-" + outDay;
                }
            } else if (toMonth != outMonth) {
                // Across a month boundary only yesterday is labelled; other dates fall through to
                // the unpadded date.
                int dayOffset = today.get(Calendar.DAY_OF_YEAR) - outCal.get(Calendar.DAY_OF_YEAR);
                if (dayOffset == 1) {
                    return "昨天" + " " + strTime;
                }
            }
            return outYear + "-" + outMonth + "-" + outDay;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String calculateTimeDifference(String sourceDateTime) {
        Calendar today = Calendar.getInstance();
        int toYear = today.get(Calendar.YEAR);
        int toMonth = today.get(Calendar.MONTH) + 1;
        int toDay = today.get(Calendar.DAY_OF_MONTH);

        SimpleDateFormat dft = new SimpleDateFormat(FORMAT_2);
        try {
            Date outData = dft.parse(sourceDateTime);
            Calendar outCal = Calendar.getInstance();
            outCal.setTime(outData);
            int outYear = outCal.get(Calendar.YEAR);
            int outMonth = outCal.get(Calendar.MONTH) + 1;
            int outDay = outCal.get(Calendar.DAY_OF_MONTH);
            int outHour = outCal.get(Calendar.HOUR_OF_DAY);
            int outMinute = outCal.get(Calendar.MINUTE);
            String strOutMonth = formatInt(outMonth);
            String strOutDay = formatInt(outDay);
            String strOutHour = formatInt(outHour);
            String strOutMinute = formatInt(outMinute);
            String strTime = strOutHour + ":" + strOutMinute;
            // Like calculateClassTime, but every branch keeps the time, and other days show
            // month-day with unit characters.
            if (outYear != toYear) {
                return outYear + "/" + strOutMonth + "/" + strOutDay + " " + strTime;
            } else if (toMonth == outMonth) {
                int dayOffset = toDay - outDay;
                if (dayOffset == 0) {
                    return strTime;
                } else if (dayOffset == 1) {
                    return "昨天" + " " + strTime;
                } else if (dayOffset == 2) {
                    return BEFORE_YESTERDAY + " " + strTime;
                } else {
                    return outMonth + "月" + outDay + "日" + " " + strTime;
                }
            } else if (toMonth != outMonth) {
                // Across a month boundary both yesterday and the day before are recognised from
                // the DAY_OF_YEAR difference.
                int dayOffset = today.get(Calendar.DAY_OF_YEAR) - outCal.get(Calendar.DAY_OF_YEAR);
                if (dayOffset == 1) {
                    return "昨天" + " " + strTime;
                } else if (dayOffset == 2) {
                    return BEFORE_YESTERDAY + " " + strTime;
                }
            }
            return outMonth + "月" + outDay + "日" + " " + strTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatTimeTodayOrUppercaseYmd(String sourceDateTime) {
        Calendar today = Calendar.getInstance();
        int toYear = today.get(Calendar.YEAR);
        int toMonth = today.get(Calendar.MONTH) + 1;
        int toDay = today.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date outData = dft.parse(sourceDateTime);
            Calendar outCal = Calendar.getInstance();
            outCal.setTime(outData);
            int outYear = outCal.get(Calendar.YEAR);
            int outMonth = outCal.get(Calendar.MONTH) + 1;
            int outDay = outCal.get(Calendar.DAY_OF_MONTH);
            int outHour = outCal.get(Calendar.HOUR_OF_DAY);
            int outMinute = outCal.get(Calendar.MINUTE);
            String strOutMonth = formatInt(outMonth);
            String strOutDay = formatInt(outDay);
            String strOutHour = formatInt(outHour);
            String strOutMinute = formatInt(outMinute);
            String strTime = strOutHour + ":" + strOutMinute;

            // Other years show the zero-padded year, month and day with unit characters, plus the
            // time.
            if (outYear != toYear) {
                return outYear + "年" + strOutMonth + "月" + strOutDay + "日 " + strTime;
            } else if (toMonth == outMonth) {
                // Same month: today, yesterday and the day before get labels; other days show
                // unpadded month-day with the time.
                int dayOffset = toDay - outDay;
                if (dayOffset == 0) {
                    return "今天" + " " + strTime;
                } else if (dayOffset == 1) {
                    return "昨天" + " " + strTime;
                } else if (dayOffset == 2) {
                    return BEFORE_YESTERDAY + " " + strTime;
                } else {
                    return outMonth + "月" + outDay + "日" + " " + strTime;
                }
            } else if (toMonth != outMonth) {
                // Across a month boundary only a DAY_OF_YEAR difference of 1 is labelled
                // yesterday.
                int dayOffset = today.get(Calendar.DAY_OF_YEAR) - outCal.get(Calendar.DAY_OF_YEAR);
                if (dayOffset == 1) {
                    return "昨天" + " " + strTime;
                } else {
                    return outMonth + "月" + outDay + "日" + " " + strTime;
                }
            } else {
                return outYear + "年" + outMonth + "月" + outDay + "日" + " " + strTime;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按指定格式返回当前时间
     *
     * @param dataFormate
     * @return
     */
    public static String getDateWithFormater(String dataFormate) {

        Date date = new Date();
        // Uses the default locale; this text is the base of every today comparison in the class.
        return new SimpleDateFormat(dataFormate, Locale.getDefault()).format(date);
    }

    public static String getDateWithString(String date, String formate) {

        SimpleDateFormat dataFormat = new SimpleDateFormat(formate, Locale
                .getDefault());
        try {
            // Round-trips the text through one pattern to normalise it: "2017-4-5" becomes
            // "2017-04-05", and lenient parsing rolls "2017-02-30" to "2017-03-02". A parse
            // failure returns null.
            Date parseDate = dataFormat.parse(date);
            return dataFormat.format(parseDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getDateWithDifferentPattern(String oldPattern, String pattern, String date) {
        SimpleDateFormat oldDataFormat = new SimpleDateFormat(oldPattern, Locale.getDefault());
        SimpleDateFormat newDataFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            // Returns null when date is null or does not parse, so callers such as
            // convertDateToStyle1 may receive null.
            Date parseDate = oldDataFormat.parse(date);
            return newDataFormat.format(parseDate);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 日期加上几天
    public static String addTimeday(String time, String format, int day) {
        String buf = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = sdf.parse(time);
            Calendar cl = Calendar.getInstance();
            cl.setTime(date);
            cl.add(Calendar.DATE, day);
            SimpleDateFormat simp = new SimpleDateFormat(FORMAT_1);
            // The output is always yyyy-MM-dd whatever format is, so any time part is dropped; any
            // failure returns an empty string.
            buf = simp.format(cl.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buf;
    }

    // 日期加上几天
    public static String addTimeday(Date date, int day) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        // Month ends roll forward: 2017-01-31 plus 1 day is 2017-02-01; date must not be null.
        cl.add(Calendar.DATE, day);
        SimpleDateFormat simp = new SimpleDateFormat(FORMAT_1);
        return simp.format(cl.getTime());
    }

    // 日期加上几个月
    public static String addTimemonth(Date date, int month) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        // add clamps the day: 2017-01-31 plus 1 month is 2017-02-28.
        cl.add(Calendar.MONTH, month);
        SimpleDateFormat simp = new SimpleDateFormat(FORMAT_1);
        return simp.format(cl.getTime());
    }


    // 日期加上几个季度
    public static String addTimeper(Date date, int per) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        // A quarter is three months: 2017-11-30 plus 1 quarter is 2018-02-28.
        cl.add(Calendar.MONTH, per * 3);
        SimpleDateFormat simp = new SimpleDateFormat(FORMAT_1);
        return simp.format(cl.getTime());
    }

    // 日期加上几个年头
    public static String addTimeyear(Date date, int year) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        // Negative values move back; 2016-02-29 plus 1 year is 2017-02-28.
        cl.add(Calendar.YEAR, year);
        SimpleDateFormat simp = new SimpleDateFormat(FORMAT_1);
        return simp.format(cl.getTime());
    }

    public static String addTimeMinute(String format, Date date, int minute) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        // Minutes roll across midnight: 23:50 plus 20 gives 00:10 on the next day, rendered with
        // the caller's format.
        cl.add(Calendar.MINUTE, minute);
        SimpleDateFormat simp = new SimpleDateFormat(format);
        return simp.format(cl.getTime());
    }

    public static String addTimeMinute(Date date, int minute) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(date);
        cl.add(Calendar.MINUTE, minute);
        // Same as above with a fixed date, hour and minute layout.
        SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simp.format(cl.getTime());
    }

    /**
     * 日期按类型加上指定数量
     *
     * @param number 数量
     * @param format 0 天，1 月，2 季度，3 年，4 星期中的天，5 小时
     */
    public static String getNextDate(Date date, int number, int format) {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Codes 0 and 4 both step whole days, because adding to DAY_OF_WEEK moves across weeks
        // like DATE does; unknown codes leave the date unchanged.
        switch (format) {
            case 0:
                calendar.add(Calendar.DATE, number);
                break;
            case 1:
                calendar.add(Calendar.MONTH, number);
                break;
            case 2:
                calendar.add(Calendar.MONTH, number * 3);
                break;
            case 3:
                calendar.add(Calendar.YEAR, number);
                break;
            case 4:
                calendar.add(Calendar.DAY_OF_WEEK, number);
                break;
            case 5:
                // Hours are added, but only the date is shown, so 5 hours after 22:00 yields
                // tomorrow's date.
                calendar.add(Calendar.HOUR_OF_DAY, number);
                break;
        }
        try {
            SimpleDateFormat simp = new SimpleDateFormat(FORMAT_1);
            return simp.format(calendar.getTime());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化日期、时间、显示为 今天/明天/后天 或 月日 时间
     *
     * @param currentTime
     * @return
     */
    public static String getTodayOrDate(String currentTime, String dataFormater) {
        Calendar today = Calendar.getInstance();
        Calendar dest = Calendar.getInstance();

        SimpleDateFormat dft = new SimpleDateFormat(FORMAT_1);
        String formatTime;
        String hour_min;
        String currentYear;
        String currentYearMonthDay;
        try {
            // currentTime must be yyyy-MM-dd HH:mm; otherwise it is returned unchanged.
            Date sourceDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(currentTime);
            // formatTime is placed before the year unit in the last return: with dataFormater
            // "yyyy", a 2016 date gives 2016 plus the year unit, then the month-day and time.
            formatTime = new SimpleDateFormat(dataFormater).format(sourceDateTime);
            hour_min = new SimpleDateFormat("HH:mm").format(sourceDateTime);
            currentYear = new SimpleDateFormat("yyyy").format(sourceDateTime);
            currentYearMonthDay = new SimpleDateFormat("MM月dd日").format(sourceDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return currentTime;
        }

        try {
            today.setTime(dft.parse(getDateWithFormater(FORMAT_1)));
            today.set(Calendar.HOUR, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);

            dest.setTime(dft.parse(currentTime));
            dest.set(Calendar.HOUR, 0);
            dest.set(Calendar.MINUTE, 0);
            dest.set(Calendar.SECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        // Offsets 0, 1 and 2 are labelled; any other offset, past or future, shows month-day with
        // the time, with the year added outside the current year.
        int value = (int) ((dest.getTimeInMillis() - today.getTimeInMillis()) / (1000 * 60 * 60 * 24));

        if (value == 0) {
            return "今天 " + hour_min;
        } else if (value == 1) {
            return "明天 " + hour_min;
        } else if (value == 2) {
            return "后天 " + hour_min;
        } else if (TextUtils.equals(currentYear, getCurrentYear())) {
            return currentYearMonthDay + " " + hour_min;
        }
        return formatTime + "年" + currentYearMonthDay + " " + hour_min;
    }

    /**
     * 判断具体日期是否合法
     *
     * @param dateString
     * @param pattern
     * @return
     */
    public static boolean isLegalDate(String dateString, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        try {
            // Parsing is lenient, so "2017-02-30" with yyyy-MM-dd still counts as legal because it
            // rolls into March; unreadable text or a null string returns false.
            formatter.parse(dateString);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * 将yyyyMM格式的月份显示为 本月/x月/x年x月
     *
     * @param dateStr
     * @return
     */
    public static String getMonthTime(String dateStr) {
        String text = "本月";
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMouth = calendar.get(Calendar.MONTH) + 1;
        int time2Year = currentYear;
        int time2Month = currentMouth;
        // Only a six-character dateStr is read, as four year digits then two month digits; any
        // other length counts as the current month, and six non-digit characters throw
        // NumberFormatException.
        if (dateStr.length() == 6) {
            time2Year = Integer.parseInt(dateStr.substring(0, 4));
            time2Month = Integer.parseInt(dateStr.substring(4, 6));
        }
        // "201612" seen in 2017 gives the year-and-month label for 2016-12; "201703" in April 2017
        // gives only month 3; the current month gives the this-month label.
        if (currentYear == time2Year) {
            if (currentMouth == time2Month) {
                text = "本月";
            } else {
                text = time2Month + "月";
            }
        } else {

            text = time2Year + "年" + time2Month + "月";
        }
        return text;
    }

    /**
     * 从 yyyy-MM-dd HH:mm:ss 中截取时分，例如 20:23
     *
     * @param
     * @return
     */
    public static String getHMTime(String logEndDate) {
        String result = "";
        // Relies on fixed offsets in the 19-character yyyy-MM-dd HH:mm:ss layout, where characters
        // 11 to 15 are HH:mm; any other length gives an empty string.
        if (logEndDate.length() == 19) {
            result = logEndDate.substring(11, 16);
        }
        return result;
    }

    /**
     * 从 yyyy-MM-dd HH:mm:ss 中截取月日，例如 08-07
     *
     * @param
     * @return
     */
    public static String getMDTime(String logEndDate) {
        String result = "";
        // Characters 5 to 9 are MM-dd in the 19-character layout.
        if (logEndDate.length() == 19) {
            result = logEndDate.substring(5, 10);
        }
        return result;
    }

    /**
     * 从 yyyy-MM-dd HH:mm:ss 中截取年份，例如 2016年
     *
     * @param
     * @return
     */
    public static String getYearTime(String logEndDate) {
        String result = "";
        if (logEndDate.length() == 19) {
            // The first four characters are the year, followed by the year unit.
            result = logEndDate.substring(0, 4) + "年";
        }
        return result;
    }

    // 获取指定日期的后一天
    public static String getNextDateByDate(String myDate) {
        String nextDate = "";
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_1);
        Date date = null;
        try {
            date = sdf.parse(myDate);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return nextDate;
        }

        calendar.setTime(date);
        int current = calendar.get(Calendar.DATE);
        // Setting DATE past the month end lets the lenient calendar roll: 2017-02-28 becomes
        // 2017-03-01.
        calendar.set(Calendar.DATE, current + 1);
        nextDate = sdf.format(calendar.getTime());
        return nextDate;

    }

    // 获取指定日期的前一天
    public static String getLastDateByDate(String myDate) {
        String nextDate = "";
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_1);
        Date date = null;
        try {
            date = sdf.parse(myDate);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return nextDate;
        }

        calendar.setTime(date);
        int current = calendar.get(Calendar.DATE);
        // Day 0 rolls back into the previous month: 2017-03-01 becomes 2017-02-28.
        calendar.set(Calendar.DATE, current - 1);
        nextDate = sdf.format(calendar.getTime());
        return nextDate;

    }

    /**
     * 获取 yyyy-MM 格式月份的上一个月或下一个月
     *
     * @param month
     * @param flag FLAG_LAST 上一个月，FLAG_NEXT 下一个月
     * @return
     */
    public static String getLastOrNextMonth(String month, int flag) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            Date date = sdf.parse(month);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (flag == FLAG_LAST) {
                // Month -1 or 12 rolls the year: 2017-01 with FLAG_LAST gives 2016-12. The parsed
                // value is the first of the month, so no day clamping occurs; a parse failure
                // returns null.
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
            } else if (flag == FLAG_NEXT) {
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
            }
            return sdf.format(calendar.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 输入“2017-4-15” 返回2017-04-15是星期几
     *
     * @param dayString
     * @return
     */
    public static int getWeekNumByDate(String dayString) {
        int week = 1;
        SimpleDateFormat simpledataformate = new SimpleDateFormat(FORMAT_1);
        try {
            Date date = simpledataformate.parse(dayString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday; 1 is also returned when
            // the date fails to parse or is null.
            week = calendar.get(Calendar.DAY_OF_WEEK);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
            return 1;
        }
        return week >= 1 ? week : 1;
    }

    /**
     * 输入“2017-4-15” 返回2017-04-15是哪一天（15，可以用于输出月-日：4-15）
     *
     * @param dayString
     * @param pattern
     * @return
     */
    public static String getDayStringByDateWithoutZero(String dayString, String pattern) {
        String result = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            SimpleDateFormat formatter2 = new SimpleDateFormat("d");
            Date date = formatter.parse(dayString);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Pattern "d" gives the unpadded day: 5, not 05.
            result = formatter2.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 输入“2017-4-15” 返回2017-04-15是哪一天（15，可以用于输出月-日：04-15）
     *
     * @param dayString
     * @param pattern
     * @return
     */
    public static String getDayStringByDate(String dayString, String pattern) {
        String result = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            SimpleDateFormat formatter2 = new SimpleDateFormat("dd");
            Date date = formatter.parse(dayString);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Pattern "dd" gives the zero-padded day: 05.
            result = formatter2.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * 用于输出月份
     *
     * @param dayString
     * @param pattern
     * @return
     */
    public static String getMonthStringByDate(String dayString, String pattern) {
        String result = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            SimpleDateFormat formatter2 = new SimpleDateFormat("M");
            Date date = formatter.parse(dayString);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Unpadded month followed by the month unit, for example month 4.
            result = formatter2.format(c.getTime()) + "月";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 当前时间与给定时间相差的小时数
     *
     * @param date 给定时间
     * @return 相差的小时数
     */
    public static int getTimeHoursOffset(Date date) {
        Date nowDate = new Date();
        long diff = nowDate.getTime() - date.getTime();
        // Positive for past dates and truncated toward zero: 90 minutes ago gives 1, and 90
        // minutes ahead gives -1.
        long hour = diff / (1 * 60 * 60 * 1000);
        return (int) hour;
    }

    public static String getWeekString(String dayString, String pattern) {
        String[] weekStrings = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern);
            Date date = formatter.parse(dayString);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // Same Sunday-first lookup as getWeekStringByDate, with the caller's pattern; a parse
            // failure returns an empty string.
            int pos = c.get(Calendar.DAY_OF_WEEK) - 1;
            if (pos < 0) {
                pos = 0;
            }
            return weekStrings[pos];
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 输入时间字符串，时间字符串的格式，返回那天是星期几
     * @param dayString
     * @param pattern
     * @return
     */
    public static String getTodayOrWeekDay(String dayString, String pattern) {
        String[] weekStrings = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar today = Calendar.getInstance();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat(pattern);
        try {
            // The first parse supplies the weekday, and isToday parses dayString again to test
            // whether it is today; short weekday names are used here.
            today.setTime(dateFormat1.parse(dayString));
            today.set(Calendar.HOUR, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        if(isToday(dayString,pattern)){
            return "今天";
        }
        int pos = today.get(Calendar.DAY_OF_WEEK) - 1;
        if (pos < 0) {
            pos = 0;
        }
        return weekStrings[pos];
    }

    public static int getDayOfWeekCountBetweenTwoDays(String von,
                                                      String bis, int day) {
        try {

            SimpleDateFormat formatter = new SimpleDateFormat(FORMAT_1);

            Date vondate = formatter.parse(von);
            Date bisdate = formatter.parse(bis);

            // Example: "From" = 31. December 2003
            Calendar fromCalendar = Calendar.getInstance();
            fromCalendar.setTime(vondate);
            // Calendar.DAY_OF_WEEK of the start date; day uses the same numbering, 1 for Sunday.
            int vonDayOfWeek = fromCalendar.get(Calendar.DAY_OF_WEEK);

            // Example: "To" = 2. February 2004
            Calendar toCalendar = Calendar.getInstance();
            toCalendar.setTime(bisdate);
            int bisDayOfWeek = toCalendar.get(Calendar.DAY_OF_WEEK);

            long numOfDaysBetween = getDistanceDays(bis, von);
            // The inclusive range holds numOfDaysBetween + 1 dates, and each full week contains
            // exactly one date of weekday day.
            int countSundays = (int) (numOfDaysBetween + 1) / 7;
            // The leftover dates add one more when day falls within them counting from von's
            // weekday: from 2003-12-31 (Wednesday, 4) to 2004-02-02 there are 34 dates, 4 full
            // weeks and 6 left; for Sunday, (1 - 4 + 7) % 7 = 4 < 6, so the count is 5.
            if ((day - vonDayOfWeek + 7) % 7 < (numOfDaysBetween + 1) % 7) {
                countSundays += 1;
            }

            return countSundays;
        } catch (ParseException | NullPointerException e) {
            // A ParseException, or a NullPointerException from a null date, returns 0.
            e.printStackTrace();
        }
        return 0;
    }



    public static String getHours(@Nullable String timesamp) {
        if (timesamp == null) {
            return "";
        }
        // Non-null input of any length other than 19 is returned whole; null gives an empty
        // string, and in the 19-character layout characters 11 and 12 are the hour.
        if (timesamp.length() != 19) {
            return timesamp;
        }
        return timesamp.substring(11, 13);

    }



    public static String getMinutes(@Nullable String timesamp) {
        if (timesamp == null) {
            return "";
        }
        if (timesamp.length() != 19) {
            return timesamp;
        }
        // Characters 14 and 15 are the minutes in the yyyy-MM-dd HH:mm:ss layout.
        return timesamp.substring(14, 16);
    }

    public static String getDay(@Nullable String timesamp) {
        if (timesamp == null) {
            return "";
        }
        if (timesamp.length() != 19) {
            return timesamp;
        }
        // Characters 8 and 9 are the day.
        return timesamp.substring(8, 10);
    }

    public static String getMonth(@Nullable String timesamp) {
        if (timesamp == null) {
            return "";
        }
        if (timesamp.length() != 19) {
            return timesamp;
        }
        // Characters 5 and 6 are the month.
        return timesamp.substring(5, 7);
    }

    public static String getYear(@Nullable String timesamp) {
        if (timesamp == null) {
            return "";
        }
        if (timesamp.length() != 19) {
            return timesamp;
        }
        // The first four characters are the year.
        return timesamp.substring(0, 4);
    }

    public static String addDateMinute(String day, int minute,
                                       String fString, String bString) {// 返回的是字符串型的时间，输入的是字符串型的时间

        // day is parsed with fString and the result is rendered with bString, so the two layouts
        // may differ; adding minutes rolls across days as needed.
        SimpleDateFormat format1 = new SimpleDateFormat(fString);// 初始日期
        SimpleDateFormat format2 = new SimpleDateFormat(bString);// 加完时间的日期
        Date date = null;// 初始日期
        try {
            date = format1.parse(day);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // An unparsable day returns an empty string, which ifTimeOverDay relies on.
        if (date == null)
            return "";
        // Writes the values before and after the shift to standard output on every call.
        System.out.println("front:" + format1.format(date));// 显示输入的日期
        Calendar cal = Calendar.getInstance();// 日历对象
        cal.setTime(date);// 设置初始日期
        cal.add(Calendar.MINUTE, minute);
        date = cal.getTime();
        System.out.println("after:" + format1.format(date));// 显示更新后的日期

        return format2.format(date);

    }

    public static boolean compareTwoTime(String s1, String s2, String tempFormay) {
        DateFormat df = new SimpleDateFormat(tempFormay);
        try {
            Date start = df.parse(s1);
            Date end = df.parse(s2);
            // True when s1 is at or after s2 under the same pattern; a parse failure also returns
            // false, so false does not prove s1 is earlier.
            if (start.getTime() >= end.getTime()) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean compareTwoTimeWithoutCurrentDay(String s1, String s2, String tempFormay) {
        DateFormat df = new SimpleDateFormat(tempFormay);
        try {
            Date start = df.parse(s1);
            Date end = df.parse(s2);
            // Strict version: equal times return false.
            if (start.getTime() > end.getTime()) {
                return true;
            }
            return false;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 毫秒数按指定格式转为字符串
     *
     * @param date
     * @return
     */
    public static String millis2String(long date, String dateFormat) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(dateFormat);
            // Any exception, such as an invalid pattern, returns null.
            return format.format(new Date(date));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 输出 今天/昨天/前天 + 月日，其他日期仅输出月日
     *
     * @param date yyyy-MM-dd
     * @return
     */
    public static String convertDateToStyle1(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // May be null when date is not yyyy-MM-dd; the prefixes come from three checks that each
        // compute their own day gap.
        String result = getDateWithDifferentPattern(FORMAT_1, "M月d日", date);
        if (isToday(date)) {
            result = "今天/" + result;
        } else if (isYesterday(date)) {
            result = "昨天/" + result;
        } else if (isTheDayBeforeYesterday(date)) {
            result = "前天/" + result;
        }
        return result;
    }

    /**
     * 输出 今天/昨天/前天，其他日期输出空字符串
     *
     * @param date yyyy-MM-dd
     * @return
     */
    public static String convertDateToStyle2(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // Checked in order today, yesterday, the day before; any other date returns an empty
        // string.
        if (isToday(date)) {
            return "今天";
        }
        if (isYesterday(date)) {
            return "昨天";
        }
        if (isTheDayBeforeYesterday(date)) {
            return "前天";
        }
        return "";
    }

    /**
     * 两个时间相差的 x天x小时x分钟
     *
     * @param date1
     * @param date2
     * @return
     */
    public static String convertDistanceTimeToStyle1(String date1, String date2) {
        long[] distanceTimes = getDistanceTimes(date1, date2);
        // Seconds are dropped, and lower units appear as zero once a higher unit is present:
        // exactly one day gives 1 day, 0 hours, 0 minutes; under a minute or a parse failure gives
        // an empty string.
        if (distanceTimes[0] > 0) {
            return distanceTimes[0] + "天" + distanceTimes[1] + "小时" + distanceTimes[2] + "分钟";
        } else if (distanceTimes[1] > 0) {
            return distanceTimes[1] + "小时" + distanceTimes[2] + "分钟";
        } else if (distanceTimes[2] > 0) {
            return distanceTimes[2] + "分钟";
        }
        return "";
    }

    /**
     * 开始时间加上指定天数后距当前时间的毫秒数
     *
     * @param days 天数
     * @param startTime 开始时间
     * @param pattern 开始时间的格式
     * @return
     */
    public static long getCountTimeByPrescription(int days, String startTime, String pattern) {
        if (TextUtils.isEmpty(startTime)) {
            return 0;
        }
        long countTime = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            // The deadline is startTime plus days times 86,400,000 ms, computed in long; the
            // result is deadline minus now and turns negative once the deadline has passed. Start
            // 2017-04-10 00:00, 7 days and now 2017-04-15 00:00 give 172,800,000 ms, which is 2
            // days.
            countTime = sdf.parse(startTime).getTime() + days * 86400L * 1000L - System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An empty startTime or a parse failure returns 0.
        return countTime;
    }
}
