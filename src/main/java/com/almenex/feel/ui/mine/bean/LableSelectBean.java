/*
 * Holds a list of entries that each carry only a label name in la_name, with no id, code or
 * message.
 */
package com.almenex.feel.ui.mine.bean;

import java.util.List;

/**
 * 某一类的兴趣标签
 */
public class LableSelectBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String la_name;

        public String getLa_name() {
            return la_name;
        }
    }
}
