/*
 * Serializable payment data; every concrete subclass supplies its parameter string through
 * payParam().
 */
package com.almenex.feel.ali.base;

import java.io.Serializable;

public abstract class PayInfo implements Serializable {
    public abstract String payParam();
}
