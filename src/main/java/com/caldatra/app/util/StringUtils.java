/*
 * Strips whitespace from strings: every space, tab and line break is removed, and null input
 * returns an empty string.
 */
package com.caldatra.app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 去掉所有空格，回车
     */
    public static String removeWhitespace(String str) {
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            return m.replaceAll("");
        }
        return "";
    }

}
