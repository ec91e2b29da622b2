/*
 * Holds a list of gatherings, each with a numeric id and the strings name, image path, start time,
 * site and me_type. There is no code or msg, so failure can only show up as a null list.
 */
package com.almenex.feel.ui.mine.bean;

import java.util.List;

/**
 * 我发起的聚会
 */
public class InitiateBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int me_id;
        private String me_name;
        private String me_path;
        private String me_startime;
        private String me_site;
        /**
         * me_type is text, not a number, so compare it as a string.
         */
        private String me_type;

        public int getMe_id() {
            return me_id;
        }

        public String getMe_name() {
            return me_name;
        }

        public String getMe_path() {
            return me_path;
        }

        public String getMe_startime() {
            return me_startime;
        }

        public String getMe_site() {
            return me_site;
        }

        public String getMe_type() {
            return me_type;
        }
    }
}
