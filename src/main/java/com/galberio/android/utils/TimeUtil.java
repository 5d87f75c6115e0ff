/*
 * Date and time helpers. Two methods read the current time from a remote web server's HTTP Date
 * header and fall back to the device clock. The rest format epoch milliseconds, durations and
 * yyyy-MM-dd strings with SimpleDateFormat and Calendar in the device's default time zone. Parse
 * failures are caught and mapped to fixed values (0, 1 or "") rather than thrown, so callers
 * cannot tell a failure from a real result with that value.
 */
package com.galberio.android.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    private TimeUtil() {
    }

    @SuppressLint("SimpleDateFormat")
    public static String getNowDate() {
        Date date = null;
        String webUrl = "http://www.ntsc.ac.cn";// 中国科学院国家授时中心
        SimpleDateFormat formatter ;

        try {
            URL url = new URL(webUrl);// 取得资源对象
            URLConnection uc = url.openConnection();// 生成连接对象
            // The calling thread can block for up to 5 s to connect plus 5 s to read before either
            // the server time or the fallback is used.
            uc.setReadTimeout(5000);
            uc.setConnectTimeout(5000);
            uc.connect(); // 发出连接
            // URLConnection.getDate returns 0 when the response has no Date header, and that 0 is
            // formatted as it is.
            long correctTime = uc.getDate(); // 取得网站日期时间（时间戳）
            date = new Date(correctTime); // 转换为标准时间对象

        } catch (Exception e) {

            // Any exception, such as an unreachable host or a timeout, falls back to the device
            // clock.
            date = new Date();

        }finally {
            // Formatting in finally means a yyyy-MM-dd string is returned on both the server path
            // and the fallback path.
            formatter = new SimpleDateFormat("yyyy-MM-dd");

            return formatter.format(date);
        }


    }

    @SuppressLint("SimpleDateFormat")
    public static long getNowTime() {
        Date date = null;
        String webUrl = "http://www.ntsc.ac.cn";// 中国科学院国家授时中心
        try {
            URL url = new URL(webUrl);// 取得资源对象
            URLConnection uc = url.openConnection();// 生成连接对象
            uc.setReadTimeout(5000);
            uc.setConnectTimeout(5000);
            uc.connect(); // 发出连接
            long correctTime = uc.getDate(); // 取得网站日期时间（时间戳）
            date = new Date(correctTime); // 转换为标准时间对象

            // Server time in epoch milliseconds; the catch below returns the device clock in the
            // same unit.
            return date.getTime();
        } catch (Exception e) {

            date = new Date();

            return date.getTime();
        }

    }

    public static String getTimeFromInt(long time){
        if (time<=0){
            return "0:00";
        }

        // Minutes are not wrapped at 60: 125000 ms is 2 min 5 s, giving "2:05", and 3725000 ms
        // gives "62:05".
        long minutes = time/1000/60;  //分钟数
        long seconds = time/1000%60; //秒数

        String minuteText = String.valueOf(minutes);

        String secondText = "";
        // Seconds under 10 get a leading zero so the seconds part is always two digits.
        if (seconds>=10){
            secondText = String.valueOf(seconds);
        }else{
            secondText = "0"+String.valueOf(seconds);
        }

        return minuteText+":"+secondText;

    }



    /***** 毫秒时长转换为天、小时、分 ******/

    public static String formatTime(Long ms) {
        // The unit sizes fit in int (a day is 86,400,000 ms). Each step removes the larger units,
        // so 90061000 ms becomes 1 day, 1 hour, 1 minute and 1 second.
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // ms must not be null, since unboxing it for the division throws NullPointerException.
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        Long milliSecond = ms - day * dd - hour * hh - minute * mi - second * ss;

        StringBuffer sb = new StringBuffer();
        // Only the day, hour and minute parts are appended, each only when above zero: 90061000 ms
        // gives "1天1小时1分", exactly 2 hours gives "2小时", and under one minute gives "".
        if(day > 0) {
            sb.append(day+"天");
        }
        if(hour > 0) {
            sb.append(hour+"小时");
        }
        if(minute > 0) {
            sb.append(minute+"分");
        }
        return sb.toString();
    }


    public static String formatDay(Long start,Long end) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        Long ms = end-start;
        // Integer division truncates, so 47 hours between start and end gives 1 day, "1天"; a gap
        // under a day, or a negative gap, gives "".
        Long day = ms / dd;

        StringBuffer sb = new StringBuffer();
        if(day > 0) {
            sb.append(day+"天");
        }

        return sb.toString();
    }

    /**** 将时间戳转换为时间 ****/
    @SuppressLint("SimpleDateFormat")
    public static String getDateToString(long milSecond) {
        // All getDateTo* methods format in the device's default time zone, so the same timestamp
        // can print differently on devices set to other zones.
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**** 将时间戳转换为时间 ****/
    @SuppressLint("SimpleDateFormat")
    public static String getDateToY(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDateToYMD(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @SuppressLint("SimpleDateFormat")

    public static String getDateToDot(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDateToN(long milSecond) {
        Date date = new Date(milSecond);
        // Keeps only the day of month and the hour, so month and year are lost.
        SimpleDateFormat format = new SimpleDateFormat("dd日HH时");
        return format.format(date);
    }

    @SuppressLint("SimpleDateFormat")
    public static String getDateToLetter(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时");
        return format.format(date);
    }


    public static String getMonthName(String date) {
        // Reads the characters at indexes 5 and 6, the MM of a yyyy-MM-dd string; a shorter string
        // or non-digits there throw.
        int month = Integer.parseInt(TextUtils.substring(date, 5, 7));
        return getMonthNumberName(month);
    }


    public static String getMonthNumberName(int month) {
        switch (month) {
            case 1:
                return "一月";
            case 2:
                return "二月";
            case 3:
                return "三月";
            case 4:
                return "四月";
            case 5:
                return "五月";
            case 6:
                return "六月";
            case 7:
                return "七月";
            case 8:
                return "八月";
            case 9:
                return "九月";
            case 10:
                return "十月";
            case 11:
                return "十一月";
            case 12:
                return "十二月";
            default:
                // Any value outside 1 to 12 maps to "".
                return "";
        }
    }



    /**** 获得日期的星期对应的int ****/
    @SuppressLint("SimpleDateFormat")
    public static int getWeekDay(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date getDate = sdf.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(getDate);

            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the result is 0 for Sunday up
            // to 6 for Saturday.
            int week_index = cal.get(Calendar.DAY_OF_WEEK) - 1;
            if (week_index < 0) {
                week_index = 0;
            }
            return week_index;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A date that fails to parse also returns 0, the same as Sunday.
        return 0;
    }


    @SuppressLint("SimpleDateFormat")
    public static int getBeforeDay(String date, int before) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date getDate = format.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(getDate);

            // A negative before moves back and a positive one moves forward, and Calendar rolls
            // over months: day 30 plus 3 in a 31-day month gives 2.
            if (before != 0) {
                cal.add(Calendar.DATE, before);
            }
            return cal.get(Calendar.DAY_OF_MONTH);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A real day of month is never 0, so 0 here can only mean a parse failure.
        return 0;
    }

    @SuppressLint("SimpleDateFormat")
    public static int getBeforeMonth(String date, int before) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date getDate = format.parse(date);
            Calendar cal = Calendar.getInstance();
            cal.setTime(getDate);

            if (before != 0) {
                cal.add(Calendar.DATE, before);
            }
            // Calendar.MONTH counts from 0, hence the + 1 to give 1 to 12.
            return cal.get(Calendar.MONTH) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure returns 1, the same value as January.
        return 1;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getAfterDay(String date, int after) {
        String after_day = "";

        // Zero returns the input unchanged without parsing it, so even an invalid string comes
        // back as it was.
        if (after == 0) {
            return date;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date getDate = format.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(getDate);

            calendar.add(Calendar.DATE, after);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            after_day = sdf.format(calendar.getTime());

            return after_day;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, returning "".
        return after_day;
    }


    /**
     * 系统当前时间
     */
    public static String getSystemTime() {
        // Current device time, with the Chinese year, month and day markers between the fields.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy年MM月dd日 HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    /**
     * 系统时间
     */
    public static int getSystemTime(String key) {
        Calendar calendar = Calendar.getInstance();
        // Keys are the Chinese unit characters for year, month, day, hour, minute and second.
        // Month is shifted to 1 to 12, hour uses the 24-hour field, and an unknown key gives -1.
        switch (key) {
            case "年":
                return calendar.get(Calendar.YEAR);
            case "月":
                return calendar.get(Calendar.MONTH) + 1;
            case "日":
                return calendar.get(Calendar.DAY_OF_MONTH);
            case "时":
                return calendar.get(Calendar.HOUR_OF_DAY);
            case "分":
                return calendar.get(Calendar.MINUTE);
            case "秒":
                return calendar.get(Calendar.SECOND);
            default:
                return -1;
        }
    }



    /**
     * 判断一个时间是否比另一个时间大或小
     *
     * @param DATE1
     *            格式：yyyy-MM-dd
     * @param DATE2
     *            格式：yyyy-MM-dd
     */
    @SuppressLint("SimpleDateFormat")
    public static int compareDate(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // An empty DATE1 returns -1 even when DATE2 is also empty, because it is checked first.
        if (TextUtils.isEmpty(DATE1))
            return -1;
        if (TextUtils.isEmpty(DATE2))
            return 1;
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // An unparseable date falls through to 0, the same result as equal dates.
        return 0;
    }

}
