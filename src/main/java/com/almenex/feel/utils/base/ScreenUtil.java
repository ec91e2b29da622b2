/*
 * Static helpers with no shared state: yyyy-MM-dd date strings, a seven-day week list, age and
 * star sign from a birthday, number and money text, and checking for or launching other apps. The
 * date methods go through parse, which returns null for unreadable text.
 */
package com.almenex.feel.utils.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small helpers for dates, numbers and other apps.
 */
public class ScreenUtil {
    private static final String DAY_FORMAT = "yyyy-MM-dd";
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because that field runs from 1 for Sunday to 7
     * for Saturday.
     */
    private static final String[] WEEK_NAMES = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};

    /**
     * 一周中的一天：星期名（Mon…Sun）和日期（yyyy-MM-dd）
     */
    public static class WeekDay {
        public String week;
        public String day;

        public WeekDay() {
        }

        public WeekDay(String week, String day) {
            this.week = week;
            this.day = day;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }
    }

    /**
     * 今天起的七天
     */
    public static List<WeekDay> getWeekDay() {
        List<WeekDay> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat(DAY_FORMAT, Locale.CHINA);
        for (int i = 0; i < 7; i++) {
            // Reads the day before advancing, so the list runs from today to six days later.
            list.add(new WeekDay(WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1], format.format(calendar.getTime())));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /**
     * 给定日期的后一天
     */
    public static String Updatedate(String day) {
        Date date = parse(day);
        if (date == null) {
            // Unreadable input comes back unchanged rather than as null.
            return day;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat(DAY_FORMAT, Locale.CHINA).format(calendar.getTime());
    }

    public static Date parse(String day) {
        try {
            return new SimpleDateFormat(DAY_FORMAT, Locale.CHINA).parse(day);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 周岁
     */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Compares day-of-year and subtracts one when this year's birthday is still ahead; the
        // result is clamped at 0 for future birthdays.
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * yyyy-MM-dd 对应的星座
     */
    public static String date2Constellation(String day) {
        Date date = parse(day);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // firstDays[m] is the first day of the sign that starts in month m (0-based). Earlier days
        // belong to names[m] and later ones to names[m + 1]. Example: month 0, day 25 gives
        // names[1] 水瓶座, and month 11, day 25 gives names[12], which is why names has 13 entries.
        int[] firstDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        return dayOfMonth < firstDays[month] ? names[month] : names[month + 1];
    }

    /**
     * 保留五位小数，round 为 true 时四舍五入，否则截断
     */
    public static String getFiveDecimal2(double value, boolean round) {
        // String.valueOf gives BigDecimal the short decimal form instead of the double's binary
        // expansion. So 1.234567 becomes 1.23457 when rounding and 1.23456 when cut, and
        // toPlainString avoids exponent notation.
        return new BigDecimal(String.valueOf(value)).setScale(5, round ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_DOWN).toPlainString();
    }

    /**
     * 距离的米数（整数），调用处在后面加“米”
     */
    public static String distanceKMFormat(double meters) {
        // Math.round rounds halves up, so 1234.5 gives "1235".
        return String.valueOf(Math.round(meters));
    }

    /**
     * 去掉金额末尾无用的 0 和小数点
     */
    public static String DeleteRMBZero(String money) {
        if (money == null || !money.contains(".")) {
            return money;
        }
        // Strips trailing zeros, then a bare trailing point: "12.50" gives "12.5" and "12.00"
        // gives "12"; text without a point keeps its zeros.
        return money.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    /**
     * 删除字符串中所有的某个字符
     */
    public static String deleteString4(String text, char c) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) != c) {
                builder.append(text.charAt(i));
            }
        }
        return builder.toString();
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean checkPackInfo(String packageName, Context context) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开某个应用
     */
    public static void openPackage(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // This flag is needed when context is not an Activity; a null intent, meaning no such
            // app or no launcher entry, starts nothing.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
