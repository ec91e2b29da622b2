/*
 * Identifies which payment channel produced a PayCallback result.
 */
package com.almenex.feel.ali.base;

public enum PAY_TYPE {
    WEIXIN,
    ALIPAY,
    UPPAY,
}
