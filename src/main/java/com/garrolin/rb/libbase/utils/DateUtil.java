/*
 * Formats a Unix time given in seconds as text in the default time zone, scaling it to
 * milliseconds first.
 */
package com.garrolin.rb.libbase.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    /*
     *
     * 将时间戳转换为时间
     */
   public static String timeStamp2Date(String seconds, String format) {
       Long seconds1 = Long.valueOf(seconds);
       SimpleDateFormat sdf = new SimpleDateFormat(format);
       return sdf.format(new Date(seconds1 * 1000));
    }
}
