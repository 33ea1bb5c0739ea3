/*
 * Converts between times and text in several ways: it builds current-time stamps from two shared
 * formatters, turns millisecond or second values into a pattern of the caller's choice, parses
 * date strings back to seconds, and turns a timestamp in seconds into a relative age in Chinese.
 * Every conversion uses the device's default time zone and locale.
 */
package com.galbetor.anxuewang.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用作日期的格式化
 */

public class DateFormatUtil {
    /**
     * Gives 17 digits with no separators, running from the year down to the milliseconds. The same
     * instance is reused by every call.
     */
    private static SimpleDateFormat sFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");//返回时间戳

    private static SimpleDateFormat sFormat2 = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS");//存储使用的专属格式

    /**
     * 获取当前事件戳
     *
     * @return
     */
    public static String getCurTimeString() {
        return sFormat.format(new Date());
    }

    /**
     * 获取当前事件戳
     *
     * @return
     */
    public static String getVideoCurTimeString() {
        return sFormat2.format(new Date());
    }

    /**
     * long类型转换成日期
     *
     * @param lo    毫秒数
     * @param patten 格式 yyyy-MM-dd HH:mm:ss | yyyy-MM-dd | ...
     * @return
     */
    public static String timeStamp2Date(long lo, String patten) {
        String timeFormatPatten = "yyyy-MM-dd HH:mm:ss";
        // A null or empty pattern keeps the default "yyyy-MM-dd HH:mm:ss".
        if (patten != null && !patten.isEmpty()) {
            timeFormatPatten = patten;
        }
        SimpleDateFormat format = new SimpleDateFormat(timeFormatPatten);
        return format.format(new Date(lo));
    }

    /**
     * long类型转换成日期
     *
     * @param lo    秒数
     * @param patten 格式 yyyy-MM-dd HH:mm:ss                 "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"                  yyyy-MM-dd | ...
     * @return
     */
    public static String timeStamp2Date1(long lo, String patten) {
        String timeFormatPatten = "yyyy-MM-dd HH:mm:ss";
        if (patten != null && !patten.isEmpty()) {
            timeFormatPatten = patten;
        }
        SimpleDateFormat format = new SimpleDateFormat(timeFormatPatten);
        // The input is in seconds, so it is scaled to milliseconds: 90 becomes 90000 ms.
        return format.format(new Date(lo * 1000));
    }

    /**
     * 将时间转换为时间戳(单位：秒)，解析失败时返回空字符串
     *
     * @param s      日期字符串
     * @param patten 格式
     * @return
     */
    public static String date2TimeStamp(String s, String patten) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(patten);
            // getTime returns milliseconds, and integer division drops the part below one second.
            // A failed parse, a null string or an invalid pattern lands in the catch, and the
            // method then returns an empty string.
            return String.valueOf(sdf.parse(s).getTime() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取时间与现在的间隔 例如 xxx天前，刚刚，xxx小时前
     *
     * @param createrTime 需要计算的时间戳(单位：秒)
     * @return
     */
    public static String getTimeFormatText(long createrTime) {
        //获取当前时间
        Date date = new Date();
        long currentTime = date.getTime() / 1000;//获取当前时间
        long between = currentTime - createrTime;//相差的秒数

        // A month counts as 31 days and a year as 12 of those, which is 372 days. Every test uses
        // strictly greater, so exactly 60 seconds still gives 刚刚.
        if (between > 12 * 31 * 24 * 60 * 60L) {
            return (between / (12 * 31 * 24 * 60 * 60L)) + "年前";
        }

        if (between > 31 * 24 * 60 * 60L) {
            return (between / (31 * 24 * 60 * 60L)) + "个月前";
        }

        // Example: with a gap of 90000 seconds, the year and month tests fail, this one passes,
        // and 90000 / 86400 = 1 gives "1天前".
        if (between > 24 * 60 * 60L) {
            return (between / (24 * 60 * 60L)) + "天前";
        }

        if (between > 60 * 60L) {
            return (between / (60 * 60L)) + "小时前";
        }

        if (between > 60L) {
            return (between / 60L) + "分钟前";
        }

        // Also reached when createrTime is in the future, because between is then negative.
        return "刚刚";
    }
}
