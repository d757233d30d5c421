package com.tallavio.framework.utils;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneValidator {
    /**
     * 中国大陆手机号：11 位数字，1 开头，第二位 3-9
     */
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    private PhoneValidator() {
    }

    /**
     * 是否为合法的大陆手机号
     *
     * @param phone 手机号，null 视为不合法
     * @return true 合法
     */
    public static boolean isValid(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
