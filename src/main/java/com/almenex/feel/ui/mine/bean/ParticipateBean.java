package com.almenex.feel.ui.mine.bean;

import java.util.List;

/**
 * 参与的聚会
 */
public class ParticipateBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int me_id;
        private String me_name;
        private String me_path;
        private String me_startime;
        private String me_endtime;
        private String me_site;
        private JuliBean juli;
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
