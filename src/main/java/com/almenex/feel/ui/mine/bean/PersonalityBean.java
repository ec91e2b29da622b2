/*
 * Holds a list of id/content pairs. There is no code or message, so an absent list is the only
 * sign of failure.
 */
package com.almenex.feel.ui.mine.bean;

import java.util.List;

/**
 * 个性标签列表
 */
public class PersonalityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
