/*
 * Holds one page of gatherings. data carries the integer zong next to the page's list, and each
 * entry has an id, a name, an image path, start and end time strings, a site string, a juli
 * wrapper and label names. ParticipateBean.DataBean extends ListBean, so changing these fields
 * also changes what the participated and favorited lists can read.
 */
package com.almenex.feel.ui.meet.bean;

import java.util.List;

/**
 * 聚会首页某一天的聚会列表（分页）
 */
public class Findalllimit {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * zong is a separate int, not derived from list.size(). For example, a page of 10 entries
         * can arrive with zong 35.
         */
        private int zong;
        private List<ListBean> list;

        public int getZong() {
            return zong;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int me_id;
            private String me_name;
            private String me_path;
            /**
             * Start and end times are raw strings; the reader does any parsing or formatting.
             */
            private String me_startime;
            private String me_endtime;
            private String me_site;
            /**
             * The juli value is wrapped in an object holding one double and is read as
             * getJuli().getJuli(). A missing wrapper is null, not 0.
             */
            private JuliBean juli;
            /**
             * labelList can be null or empty, and each label contributes only its la_name.
             */
            private List<LabelListBean> labelList;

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

            public String getMe_endtime() {
                return me_endtime;
            }

            public String getMe_site() {
                return me_site;
            }

            public JuliBean getJuli() {
                return juli;
            }

            public List<LabelListBean> getLabelList() {
                return labelList;
            }

            public static class JuliBean {
                private double juli;

                public double getJuli() {
                    return juli;
                }
            }

            public static class LabelListBean {
                private String la_name;

                public String getLa_name() {
                    return la_name;
                }
            }
        }
    }
}
