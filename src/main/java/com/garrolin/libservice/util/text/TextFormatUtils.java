/*
 * Static string helpers for display: counts shortened to a one-decimal w form, prices in
 * hundredths, masked phone numbers, keyword highlighting into font tags, indentation and
 * whitespace cleanup, and reading a theme flag from a URL query. Each method works only on its
 * arguments.
 */
package com.garrolin.libservice.util.text;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextFormatUtils {
    /**
     * 格式化数量
     * @param count 数量
     */
    public static String formatCount(int count) {
        // Counts below 10000 print as they are. Larger ones are divided by 10000 and cut to one
        // decimal, so 12345 gives 1.2w, and 10000 gives 1w because #.# drops a zero decimal.
        String result = "";
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.DOWN);   // 舍去尾数
        if (count < 10000) {
            result = String.valueOf(count);
        } else {
            result = df.format((double) count / 10000) + "w";
        }
        return result;
    }

    /**
     * 格式化数量
     * @param countStr 数量
     */
    public static String formatCountString(String countStr) {
        String result = "";
        int count = 0;
        // Empty or unparsable text gives 0; otherwise the result matches formatCount.
        if (TextUtils.isEmpty(countStr)) {
            return "0";
        }
        try {
            count = Integer.parseInt(countStr);
        } catch (Exception e) {
            return "0";
        }
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.DOWN);   // 舍去尾数
        if (count < 10000) {
            result = String.valueOf(count);
        } else {
            result = df.format((double) count / 10000) + "w";
        }
        return result;
    }

    /**
     * 脱敏显示手机号
     *
     * @param phoneNumber 手机号码
     * @return 增加****之后的手机号
     */
    public static String maskPhoneNumber(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 7) {
            // Each run of 3+4+4 digits keeps its first three and last four digits, so 12345678901
            // becomes 123****8901; shorter or non-matching input comes back unchanged.
            phoneNumber = phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return phoneNumber;
    }

    /**
     * BigDecimal.valueOf goes through the double's shortest decimal string, which is why 0.29 is
     * still exactly 0.29 when it is floored.
     */
    public static int multiplyToInt(String number, double multiplier) {
        // The product is floored in decimal, so "0.29" × 100 gives 29. Unparsable text throws.
        return BigDecimal.valueOf(Double.parseDouble(number)).multiply(BigDecimal.valueOf(multiplier)).setScale(0, RoundingMode.FLOOR).intValue();
    }

    /**
     * 格式化价格
     * @return 保留两位小数
     */
    public static String formatPrice(int price) {
        String result = "0.00";
        try {
            DecimalFormat df = new DecimalFormat("######0.00");
            df.setRoundingMode(RoundingMode.DOWN);   // 舍去尾数
            // The price is in hundredths and cut to two decimals, so 1999 gives 19.99 and 5 gives
            // 0.05; the 0 in the pattern keeps the leading zero.
            result = df.format(price / 100.0);
        } catch (Exception e) {
            result = "0.00";
        }
        return result;
    }

    /**
     * Each keyword character is searched for separately. The earliest one found is wrapped in a
     * font tag, the text before it is appended plainly, and the rest recurses into the same
     * buffer. For example, target abcab with keyword ba gives a and b tagged, then c, then a and b
     * tagged. An empty keyword returns a new buffer of the target and ignores result.
     */
    public static StringBuffer highlightKeyword(String target, String keyword, StringBuffer result) {
        if (TextUtils.isEmpty(keyword)) {  // 无关键词，返回原文
            return new StringBuffer(target);
        }
        List<String> cuttingWords = new ArrayList<>();
        char[] chars = keyword.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            cuttingWords.add(String.valueOf(chars[i]));
        }
        // 原文中最先出现的关键词
        String kwLastWord = "";
        // 原文中下一个关键词起点值初始为原文末尾
        int nextIndex = target.length();
        String cuttingWord = "";
        int position = 0;
        for (int i = cuttingWords.size() - 1; i >= 0; i--) {
            cuttingWord = cuttingWords.get(i);
            position = target.indexOf(cuttingWord);  // 文中未找到关键词，删除关键词
            if (position == -1) {
                cuttingWords.remove(i);
            } else if (position < nextIndex) {  // 最先出现的有效关键词在文中的位置
                nextIndex = position;
                kwLastWord = cuttingWord;
            }
        }
        if (nextIndex == target.length()) {  // 原文中所有关键词都没出现
            result.append(target);
        } else {
            result.append(target.substring(0, nextIndex));   // 将原文中第一个关键词之前的内容附加到结果中。
            // 关键词处理部分开始
            int lightContentIndex = nextIndex;  // kw开始位置值初始化
            // kw结束位置值初始化
            int lightContentLastIndex = nextIndex + kwLastWord.length();
            String temp = target.substring(lightContentIndex, lightContentLastIndex);
            result.append("<font color='#FF5900'>" + temp + "</font>");
            // 关键词之后未处理部分，继续递归
            int restIndex = lightContentIndex + kwLastWord.length();
            target = target.substring(restIndex, target.length());
            highlightKeyword(target, keyword, result);
        }
        return result;
    }


    /**
     * 格式化字数
     * @param count 字数
     */
    public static String formatCountWithUnit(int count) {
        String result = "";
        DecimalFormat df = new DecimalFormat("#.#");
        df.setRoundingMode(RoundingMode.DOWN);   // 舍去尾数
        if (count < 10000) {
            // Same cut-down rule as formatCount with a 字 suffix, so 9999 gives 9999字 and 25600
            // gives 2.5w字.
            result = count + "字";
        } else {
            result = df.format((double) count / 10000) + "w字";
        }
        return result;
    }

    /**
     * 手动将默认缩进的两个空格转成全角空格；其它内容不改动
     * @param text 转换前
     * @return 转换后
     */
    public static String toFullWidthIndent(String text) {
        char[] tempArr = text.toCharArray();
        for (int i = 0; i < tempArr.length; i ++) {
            if (tempArr[i] == ' ') { // 半角空格
                // Only positions 0 and 1 are replaced, so two leading spaces become full-width
                // while a space later in the text stays.
                if (i == 0 || i == 1) {
                    tempArr[i] = '\u3000'; // 全角空格
                }
            }
        }
        return new String(tempArr);
    }

    /**
     * 校验字符串是否为单个非单字节字符（如中文）
     * @param target 校验目标字符串
     * @return 校验结果
     */
    public static boolean containsChinese(String target) {
        String format = "[^\\x00-\\xff]";
        // matches needs the whole string to fit, so this is true only for one character above
        // 0xFF, for example 中 but not 中文 or a.
        return target.matches(format);
    }

    /**
     * 根据链接中的theme参数判断是否深色主题。1：深色
     */
    public static boolean isDarkTheme(String url) {
        if (!TextUtils.isEmpty(url) && url.contains("?") && url.indexOf("?") > 0) {
            // Only the text between the first question mark and any second one is read. Each pair
            // splits on its first equals sign, and the result is true only when theme equals 1
            // exactly, as in page?theme=1&x=2.
            String[] urlArr = url.split("\\?");
            String atr = urlArr[1];
            String[] keyValArr = atr.split("&");
            Map<String, String> keyVal = new HashMap<>();
            for (int i = 0; i < keyValArr.length; i++) {
                String[] values = keyValArr[i].split("=", 2);
                keyVal.put(values[0], values.length > 1 ? values[1] : "");
            }
            if (TextUtils.equals(keyVal.get("theme"), "1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 空格等特殊符号处理
     */
    public static String trimAndNormalize(String content) {
        if (!TextUtils.isEmpty(content)) {
            content = content.trim()
                    // 半角空格
                    .replaceAll(" ", "")
                    // 全角空格
                    .replaceAll(toFullWidthIndent(" "), "")
                    // 换行
                    .replaceAll("\r|\n", " ");
            return content;
        }
        // Null or empty input gives an empty string rather than null.
        return "";
    }

}
