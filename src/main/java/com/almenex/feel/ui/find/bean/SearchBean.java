/*
 * Nests store records two levels deep: data, then a list named date, then each record with a
 * numeric id, a name, a juli wrapper, category names and picture paths. Callers reach a store
 * through getData().getDate(), so both data and the list need a null check first.
 * FindManySelectBean reuses this exact shape without changes.
 */
package com.almenex.feel.ui.find.bean;

import java.util.List;

/**
 * 按名称搜索的店铺（store/findbynamelike）
 */
public class SearchBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DateBean> date;

        public List<DateBean> getDate() {
            return date;
        }

        public static class DateBean {
            private int st_id;
            private String st_name;
            /**
             * The juli value sits inside its own object that holds one double, so reading it takes
             * getJuli().getJuli(). The outer object can be null.
             */
            private JuliBean juli;
            private List<TypesListBean> typesList;
            private List<PictureListBean> pictureList;

            public int getSt_id() {
                return st_id;
            }

            public String getSt_name() {
                return st_name;
            }

            public JuliBean getJuli() {
                return juli;
            }

            public List<TypesListBean> getTypesList() {
                return typesList;
            }

            public List<PictureListBean> getPictureList() {
                return pictureList;
            }

            public static class JuliBean {
                private double juli;

                public double getJuli() {
                    return juli;
                }
            }

            public static class TypesListBean {
                private String ty_name;

                public String getTy_name() {
                    return ty_name;
                }
            }

            public static class PictureListBean {
                private String pi_path;

                public String getPi_path() {
                    return pi_path;
                }
            }
        }
    }
}
