/*
 * Turns timestamps and date strings into display text, mostly Chinese relative phrases, and tests
 * whether two instants share an hour, weekday, week of month or month. The string parsers expect
 * "yyyy-MM-dd HH:mm:ss" input and fall back to a fixed text when parsing fails; all formatting
 * uses the device's default time zone and locale through SimpleDateFormat.
 */
package com.garrolin.libservice.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    // 格式化时间-毫秒
    public static String formatDate(long time, String format) {
        Date date = new Date(time);
        // A fresh SimpleDateFormat is built on each call because its instances are not
        // thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    // 格式化时间-String ("yyyy-MM-dd")
    public static String formatChineseDate(String time) {
        // A parse failure leaves the empty string as the result.
        String chineseDate = "";
        SimpleDateFormat sdf;
        Date date;
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            date = sdf.parse(time);
            sdf = new SimpleDateFormat("yyyy年MM月dd日");
            chineseDate = sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return chineseDate;
    }

    // 格式化日期，同年时省略年份
    public static String formatMonthDay(long time) {
        Date startSelectTime = TimeUtils.millis2Date(time);
        Date now = TimeUtils.millis2Date(System.currentTimeMillis());
        // Compares calendar years in the default time zone, so any time from the current year
        // drops the year.
        if (startSelectTime.getYear() == now.getYear()) {
            // 年相同
            return formatDate(time, "MM月dd日");
        } else {
            return formatDate(time, "yyyy年MM月dd日");
        }
    }

    // 格式化时间
    public static String formatTime(long time) {
        return formatDate(time, "HH:mm");
    }

    public static String formatRelativeTime(String time) {
        String showTime = "刚刚";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(time);
            long nowTime = System.currentTimeMillis();
            Date now = new Date(nowTime);
            int nowWeek = TimeUtils.getValueByCalendarField(nowTime, Calendar.DAY_OF_WEEK);
            int week = TimeUtils.getValueByCalendarField(date.getTime(), Calendar.DAY_OF_WEEK);
            long diff = now.getTime() - date.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = diff / (1000 * 60 * 60);
            // Each unit is truncated integer division of the same diff: 90 minutes gives minutes
            // 90, hours 1 and days 0, so the third branch shows 1小时前. The first branch takes
            // anything up to 119 999 ms, and any future time, since its diff is negative.
            long minutes = diff / (1000 * 60);
            // 小于1分钟
            if (minutes <= 1) {
                showTime = "刚刚";
            }else if (minutes < 60) {
                // 小于一小时
                showTime = minutes + "分钟前";
            } else if (hours < 24) {
                showTime = hours + "小时前";
            } else if (hours < 48) {
                // 昨天
                if (week + 1 == nowWeek || week + 1 == nowWeek + 7) {
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so yesterday is week + 1 == nowWeek,
                    // or with wrap-around nowWeek + 7: week 7, nowWeek 1 gives 8 == 8.
                    showTime = "昨天" + formatTime(date.getTime());
                } else {
                    // 不是昨天时按相差的星期天数显示
                    int dis = nowWeek < week ? nowWeek + 7 - week : nowWeek - week;
                    // The weekday gap is counted modulo 7; for a time 24 to 48 hours back that is
                    // not on yesterday's weekday, this gives 2.
                    showTime = dis + "天前";
                }
            } else if (days <= 2) {
                // 二天内
                int dis = nowWeek < week ? nowWeek + 7 - week : nowWeek - week;
                // Reached only when hours is at least 48, so days is exactly 2 here; the weekday
                // gap can be 2 or 3 depending on the time of day.
                showTime = dis + "天前";
            } else if (days <= 7) {
                // 一周内
                showTime = days + "天前";
            } else {
                // Beyond 7 days the absolute date is shown, with the year only if it differs from
                // now.
                showTime = formatMonthDay(date.getTime());
            }
        } catch (Exception e) {
            showTime = "刚刚";
        }
        return showTime;
    }

    public static String formatUpdateTime(String time) {
        String showTime = "刚刚更新";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(time);
            long nowTime = System.currentTimeMillis();
            Date now = new Date(nowTime);
            // Days are whole days, and hours is the remainder after removing them. Example: 26
            // hours gives days 1, shown as 1天前更新; 3 h 20 min gives days 0 and hours 3, shown as
            // 3小时前更新; under one hour keeps 刚刚更新.
            long diff = now.getTime() - date.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long divisor = days * (1000 * 60 * 60 * 24);
            long hours = (diff - divisor) / (1000 * 60 * 60);
            long minutes = (diff - divisor - hours * (1000 * 60 * 60)) / (1000 * 60);
            // More than 30 days is shown as 连载中 instead of a count.
            if (days > 30) {
                showTime = "连载中";
            } else if (days <= 30 && days >= 1) {
                showTime = days + "天前更新";
            } else if (days < 1 && hours >= 1) {
                showTime = hours + "小时前更新";
            }
        } catch (Exception e) {
            showTime = "刚刚更新";
        }
        return showTime;
    }

    /**
     * 判断两个时间是否在同一个时间段内
     */
    public static boolean isSameUnit(Long nowTime, Long minTime, String unit) {
        try{
            // A minTime of 0 never matches; a null nowTime or minTime throws inside the try and
            // also yields false.
            if (minTime == 0)
                return false;
            boolean isSame = false;
            Calendar cal1 = Calendar.getInstance();
            Calendar cal2 = Calendar.getInstance();

            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat simpleDate1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            // Formatting and parsing back drops the milliseconds; both instants stay in the same
            // default time zone.
            String nowDate = simpleDate.format(nowTime);
            String minDate = simpleDate1.format(minTime);
            Date d1 = simpleDate.parse(nowDate);
            Date d2 = simpleDate1.parse(minDate);

            cal1.setTime(d1);
            cal2.setTime(d2);
            // Unit "1" and any unlisted unit give false; "2" tests the hour, "3" the weekday
            // within the month, "4" the week of month and "5" the month.
            switch (unit) {
                case "1":
                    isSame = false;
                    break;
                case "2":
                    isSame = isSameHour(cal1, cal2);
                    break;
                case "3":
                    isSame = isSameDayOfWeek(cal1, cal2);
                    break;
                case "4":
                    isSame = isSameWeekOfMonth(cal1, cal2);
                    break;
                case "5":
                    isSame = isSameMonth(cal1, cal2);
                    break;
            }
            return isSame;
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断两个时间是否在同一月且是同一星期几
     */
    public static boolean isSameDayOfWeek(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) return false;
        // Same era, year and month plus the same weekday, so two Mondays of one month match even a
        // week apart.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_WEEK) == cal2.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 判断两个时间是否在同一小时
     */
    public static boolean isSameHour(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) return false;
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) &&
                cal1.get(Calendar.HOUR_OF_DAY) == cal2.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 判断两个时间是否在同一月
     */
    public static boolean isSameMonth(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) return false;
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    }

    /**
     * 判断两个时间是否在同一月第几周
     */
    public static boolean isSameWeekOfMonth(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) return false;
        // WEEK_OF_MONTH depends on the calendar's first day of the week, which comes from the
        // default locale.
        return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.WEEK_OF_MONTH) == cal2.get(Calendar.WEEK_OF_MONTH);
    }

}
