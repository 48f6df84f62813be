/*
 * Static date helpers built on Calendar and SimpleDateFormat in the default locale and time zone.
 * They format instants with shared pattern constants, build start and end strings for a day, week,
 * month or year, compare and subtract time strings, test whether an instant falls in the current
 * day, week, month or year, and read single fields of the current time. The range helpers share
 * one shape: move a Calendar from now, set a field, then format with FORMATSTARTTIME or
 * FORMATENDTIME. Where a method parses, failures are caught and become an empty string, 0 or false
 * instead of being thrown.
 */
package com.fm.toxo.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * Formatters shared by every caller. In FORMATSTARTTIME and FORMATENDTIME only the date part
     * uses pattern letters, while digits and colons are literal text, so any instant of a day
     * prints as that day followed by 00:00:00 or 23:59:59. YYYY_MM_DD_HH_MM and
     * DEFAULT_SIMPLE_DATE_FORMAT use the same pattern.
     */
    public static final SimpleDateFormat
            YYYY_MM_DD_HH_MM = new SimpleDateFormat("yyyy-MM-dd HH:mm"),
            DEFAULT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
            DEFAULT_SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm"),
            DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd"),
            DEFAULT_TIME_FORMAT = new SimpleDateFormat("HH:mm:ss"),
            FORMATSTARTTIME = new SimpleDateFormat("yyyy-MM-dd 00:00:00"),
            FORMATENDTIME = new SimpleDateFormat("yyyy-MM-dd 23:59:59"),
            FORMATYEAR = new SimpleDateFormat("yyyy"),
            FORMATMON = new SimpleDateFormat("MM"),
            FORMATDAY = new SimpleDateFormat("dd"),
            FORMAT_MM_DD_HH_MM = new SimpleDateFormat("MM-dd HH:mm"),
            FORMAT_HH_MM = new SimpleDateFormat("HH:mm"),
            FORMAT_YY_MM_DD = new SimpleDateFormat("yyyy年MM月dd日"),
            FORMAT_MM_DD = new SimpleDateFormat("MM-dd");

    private DateUtils() {
        // Throwing keeps the class static-only, even if the constructor is reached by reflection.
        throw new AssertionError();
    }

    /**
     * Any exception from formatting is printed and turned into an empty string, so callers get a
     * string back and never an exception.
     */
    public static String getTime(long millis, SimpleDateFormat dateFormat) {
        String time = "";
        try {
            time = dateFormat.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Same contract as the long overload: a failure yields an empty string.
     */
    public static String getTime(Date date, SimpleDateFormat dateFormat) {
        String time = "";
        try {
            time = dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Adds x days to the current instant and keeps the time of day. A negative x goes back, and
     * adding to DAY_OF_YEAR carries into the year, so x = -1 on a year's first day gives the
     * previous year's last day at the same time.
     */
    public static String disposeDate(int x) {
        Calendar ca = Calendar.getInstance();
        //逐天推算
        ca.add(Calendar.DAY_OF_YEAR, x);
        Date result = ca.getTime();
        return DEFAULT_DATE_FORMAT.format(result);
    }

    /**
     * As disposeDate, but only the date part of the shifted day is returned.
     */
    public static String getDisposeDate(int x) {
        Calendar ca = Calendar.getInstance();
        //逐天推算
        ca.add(Calendar.DAY_OF_YEAR, x);
        Date result = ca.getTime();
        return DATE_FORMAT_DATE.format(result);
    }

    /**
     * 几天前
     */
    public static String getDisposeStartTime(int x) {
        // The sign of x sets the direction, so x = -3 gives the start of the day three days back
        // and x = 2 the day after tomorrow; the time of day is replaced by the literal 00:00:00.
        Calendar ca = Calendar.getInstance();
        //逐天推算
        ca.add(Calendar.DAY_OF_YEAR, x);
        Date result = ca.getTime();
        return FORMATSTARTTIME.format(result);
    }

    /**
     * 几天前
     */
    public static String getDisposeEndTime(int x) {

        // Mirror of getDisposeStartTime that prints the shifted day with 23:59:59.
        Calendar ca = Calendar.getInstance();
        //逐天推算
        ca.add(Calendar.DAY_OF_YEAR, x);
        Date result = ca.getTime();
        return FORMATENDTIME.format(result);
    }

    /**
     * 获取本周开始时间
     */
    public static String getWeekStart() {
        //获取当前日期
        Calendar cal = Calendar.getInstance();
        // Adding zero weeks leaves the date unchanged; setting DAY_OF_WEEK then picks Monday
        // inside the current week as the default locale's Calendar bounds it, and the 00:00:00
        // pattern hides today's time.
        cal.add(Calendar.WEEK_OF_MONTH, 0);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        //获取周第一天日期
        Date monday = cal.getTime();
        return FORMATSTARTTIME.format(monday);
    }

    /**
     * 获取本周结束时间
     */
    public static String getWeekEnd() {
        // The actual maximum of DAY_OF_WEEK is 7, Saturday, in the Gregorian calendar, so the
        // calendar moves to the Saturday of the current locale week and the one-day step after it
        // lands on a Sunday, printed with 23:59:59.
        Calendar cal = Calendar.getInstance();
        //获取周最后一天日期
        cal.set(Calendar.DAY_OF_WEEK, cal.getActualMaximum(Calendar.DAY_OF_WEEK));
        //在当前时间基础上偏移一天
        cal.add(Calendar.DAY_OF_WEEK, 1);
        Date sunday = cal.getTime();
        return FORMATENDTIME.format(sunday);
    }

    /**
     * 本月开始时间
     */
    public static String getMonthStart() {
        //获取当前月第一天：
        Calendar calST = Calendar.getInstance();
        //设置为1号
        calST.add(Calendar.MONTH, 0);
        // Adding zero months has no effect; only day 1 of the current month matters, printed as
        // its start.
        calST.set(Calendar.DAY_OF_MONTH, 1);
        Date start = calST.getTime();
        return FORMATSTARTTIME.format(start);
    }

    /**
     * 本月结束时间
     */
    public static String getMonthEnd() {
        //获取当前月最后一天
        Calendar calEN = Calendar.getInstance();
        calEN.set(Calendar.DAY_OF_MONTH, 1);
        // The actual maximum for the current month, 28 to 31 and 29 in a leap February, becomes
        // the day printed with 23:59:59.
        calEN.set(Calendar.DAY_OF_MONTH, calEN.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date end = calEN.getTime();
        return FORMATENDTIME.format(end);
    }

    /**
     * 本年开始时间
     */
    public static String getYearStart() {
        //获取当前年第一天：
        Calendar calST = Calendar.getInstance();
        //设置为第1天
        calST.add(Calendar.YEAR, 0);
        // Adding zero years changes nothing; day 1 of the year is the first day of the current
        // year.
        calST.set(Calendar.DAY_OF_YEAR, 1);
        Date start = calST.getTime();
        return FORMATSTARTTIME.format(start);
    }

    /**
     * 本年结束时间
     */
    public static String getYearEnd() {
        //获取当前年最后一天
        Calendar calEN = Calendar.getInstance();
        calEN.set(Calendar.DAY_OF_YEAR, 1);
        // The actual maximum of DAY_OF_YEAR is 365, or 366 in a leap year, so this lands on the
        // year's last day.
        calEN.set(Calendar.DAY_OF_YEAR, calEN.getActualMaximum(Calendar.DAY_OF_YEAR));
        Date end = calEN.getTime();
        return FORMATENDTIME.format(end);
    }

    /**
     * 时间比大小
     */
    public static int getTimeCompareSize(String DATE1, String DATE2) {
        // Both strings are parsed with the minute pattern, and parse ignores text after what the
        // pattern consumed, so times that differ only in trailing seconds count as equal and give
        // 2. A string that fails to parse leaves the result at 0.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        int size = 0;
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt2.getTime() < dt1.getTime()) {
                //1、time2時間小于time1時間
                size = 1;
            } else if (dt2.getTime() == dt1.getTime()) {
                //2、time2時間等于time1時間
                size = 2;
            } else if (dt2.getTime() > dt1.getTime()) {
                //3、time2時間大于time1時間
                size = 3;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return size;
    }

    /**
     * The caller's pattern must match both strings. The gap from time to time2 in milliseconds is
     * divided by 86,400,000 and truncated, so 47 hours give 1, while gaps under a day, negative
     * gaps and parse failures all give 0. Hours, minutes and seconds feed only the printed line.
     */
    public static long diffDay(String time, String time2, String type) {
        long days = 0;
        SimpleDateFormat df = new SimpleDateFormat(type);
        try {
            Date to = df.parse(time2);
            Date from = df.parse(time);
            long l = to.getTime() - from.getTime();
            days = l / (1000 * 60 * 60 * 24);
            long hours = (l % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
            long minutes = (l % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60));
            long s = (l % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000);
            System.out.println("时间相差：" + days + "天" + hours + "小时" + minutes + "分钟" + s + "秒。");
            if (days >= 1) {
                return days;
            }
        } catch (Exception exp) {
        }
        return 0;
    }

    /**
     * Returns the hours left after whole days, not the total: a 25-hour gap gives 1, a 48-hour gap
     * gives 0, and so does any gap under an hour, a negative one or an unparsable string.
     */
    public static long diffHour(String time, String time2, String type) {
        long hours = 0;
        SimpleDateFormat df = new SimpleDateFormat(type);
        try {
            Date to = df.parse(time2);
            Date from = df.parse(time);
            long l = to.getTime() - from.getTime();
            long days = l / (1000 * 60 * 60 * 24);
            hours = (l % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
            long minutes = (l % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60));
            long s = (l % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60) / 1000);
            System.out.println("时间相差：" + days + "天" + hours + "小时" + minutes + "分钟" + s + "秒。");
            if (hours >= 1) {
                return hours;
            }
        } catch (Exception exp) {
        }
        return 0;
    }

    /**
     * format the given time in milliseconds
     */
    public static String getTime(long time) {
        return getTime(time, DEFAULT_DATE_FORMAT);
    }

    public static String getSimpleTime(long time) {
        return getTime(time, DEFAULT_SIMPLE_DATE_FORMAT);
    }

    public static String getMillis2Time(long millis) {
        // Formats a duration rather than a clock time: the GMT zone keeps the local offset out, so
        // 3,723,000 ms prints as 01:02:03. HH is the hour of the day, so 90,000,000 ms, or 25
        // hours, wraps to 01:00:00. DateFormat.format accepts the boxed long as a Number.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(millis);
    }

    /**
     * get current time in milliseconds
     */
    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * get current time in milliseconds, formatted
     *
     * @return String
     */
    public static String getCurrentTimeInString() {
        // Current instant in the yyyy-MM-dd HH:mm:ss pattern.
        return getTime(getCurrentTimeInLong());
    }

    /**
     * 获取当前格式化时间
     */
    public static String getCurrentTimeInString(SimpleDateFormat dateFormat) {
        return getTime(getCurrentTimeInLong(), dateFormat);
    }

    public static String formatDateYMD(String strTime, SimpleDateFormat dateFormat) {
        String time = "";
        try {
            // The input must follow the 年/月/日 pattern of FORMAT_YY_MM_DD; the parsed day is then
            // printed in the caller's pattern, or an empty string comes back on a mismatch.
            time = dateFormat.format(FORMAT_YY_MM_DD.parse(strTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String formatDateY_M_D(String strTime, SimpleDateFormat dateFormat) {
        String time = "";
        try {
            // Same as formatDateYMD, but the input must be in yyyy-MM-dd form.
            time = dateFormat.format(DATE_FORMAT_DATE.parse(strTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static boolean isToday(long when) {
        // True when the instant's yyyy-MM-dd string equals today's.
        return isThisTime(when, "yyyy-MM-dd");
    }

    public static boolean isThisWeek(long when) {
        Calendar calendar = Calendar.getInstance();
        // Both now and the given instant are moved back to the first day of their week before
        // WEEK_OF_YEAR and YEAR are read, so two days of a week that spans the new year report the
        // same year; without this the week numbers could match while the years differ.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR), currentYear = calendar.get(Calendar.YEAR);
        calendar.setTime(new Date(when));
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        return calendar.get(Calendar.WEEK_OF_YEAR) == currentWeek && calendar.get(Calendar.YEAR) == currentYear;
    }

    public static boolean isThisMonth(long when) {
        return isThisTime(when, "yyyy-MM");
    }

    public static boolean isThisYear(long when) {
        return isThisTime(when, "yyyy");
    }

    /**
     * Equal strings under the pattern mean the same period, so "yyyy-MM" compares year and month
     * only. Each call builds its own formatter, and the exception branch leaves the result false.
     */
    private static boolean isThisTime(long when, String pattern) {
        boolean b = false;
        try {
            Date date = new Date(when);
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            String param = format.format(date);//参数时间
            String now = format.format(new Date());//当前时间
            if (param.equals(now)) {
                b = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getMonth() {
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, the range getAge expects.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getHour() {
        // HOUR is the 12-hour field, 0 to 11, so 15:00 reads as 3.
        return Calendar.getInstance().get(Calendar.HOUR);
    }

    public static int getMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Whole years since the given birthday (month 1 to 12): the difference in years, less one while
     * this year's birthday has not yet come.
     */
    public static int getAge(int year, int month, int day) {
        // With today at month 5 day 10, a birthday of month 5 day 11 takes one year off the
        // difference, while day 10 leaves it as it is.
        int age = getYear() - year;
        if (month > getMonth() || month == getMonth() && day > getDay()) age--;
        return age;
    }

    public static String formatDate(int year, int month, int day) {
        // Month and day are zero-padded to two digits, so month 3 and day 7 become 03-07 after the
        // year and a hyphen.
        return year + "-" + String.format(Locale.getDefault(), "%02d-%02d", month, day);
    }

    public static long getStartTime(String dayTime) {
        long time = 0;
        try {
            // dayTime must be in yyyy-MM-dd form. The appended midnight is parsed in the default
            // time zone into epoch milliseconds, and any failure returns 0.
            String timeStr = dayTime + " 00:00:00";
            time = DEFAULT_DATE_FORMAT.parse(timeStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static long getEndTime(String dayTime) {
        long time = 0;
        try {
            // 23:59:59 gives the start of the day's last second, 1000 ms before the next midnight.
            String timeStr = dayTime + " 23:59:59";
            time = DEFAULT_DATE_FORMAT.parse(timeStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static Date getFirstDayOfWeek(int offset) {
        // Moves offset weeks from now, negative for past weeks, then to Monday of that week as the
        // default locale defines weeks, at 00:00:00. The millisecond field keeps its current
        // value.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.WEEK_OF_YEAR, offset);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTime();
    }

    public static Date getLastDayOfWeek(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.WEEK_OF_YEAR, offset);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // With the first day set to Monday, MONDAY + 6 is 8, one past SATURDAY. The lenient
        // Calendar carries this to the Sunday that closes the Monday-based week, before the time
        // is set to 23:59:59.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        return c.getTime();
    }
}
