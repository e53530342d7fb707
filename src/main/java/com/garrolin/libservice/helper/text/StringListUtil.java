package com.garrolin.libservice.helper.text;

import java.util.List;

/**
 * Joins a list of strings into one comma-separated string, the stored form of string lists.
 */
public class StringListUtil {

    public static String join(List<String> list) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(list.get(i));
        }
        return builder.toString();
    }
}
