/*
 * Pairs an int id with a label string; getPickerViewText returns the label for a picker row to
 * show.
 */
package com.almenex.feel.ui.mine.bean;

/**
 * 选择器的一项（性别）
 */
public class CardBean {
    private int id;
    private String cardNo;

    public CardBean(int id, String cardNo) {
        this.id = id;
        this.cardNo = cardNo;
    }

    public String getPickerViewText() {
        return cardNo;
    }
}
