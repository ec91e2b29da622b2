/*
 * Checks mobile numbers: 11 digits, a leading 1 and a second digit from 3 to 9; null is rejected.
 */
package com.almenex.feel.utils.base;

import java.util.regex.Pattern;

public class AccountValidatorUtil {
    /**
     * 手机号：1开头的11位数字
     */
    public static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";

    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches(REGEX_MOBILE, mobile);
    }
}
