/*
 * Holds one store's details under a single data object: string fields such as st_name, st_phone
 * and st_describe, plus two lists, one of picture paths and one of facility name/path pairs.
 */
package com.almenex.feel.ui.find.bean;

import java.util.List;

/**
 * 店铺详情（store/findbyId）
 */
public class FindDetailsBean {

    /**
     * The type keeps no code or msg field, so a caller cannot read a status here; the only test
     * available is whether data is null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String st_name;
        /**
         * Numeric-looking values such as st_average and st_capacity are stored as strings. Parse
         * them before any arithmetic, and handle text that is not a number.
         */
        private String st_average;
        private String st_phone;
        private String st_capacity;
        private String st_faid;
        private String st_describe;
        private String st_correlation;
        /**
         * Either list can be null as well as empty, so check both before iterating.
         */
        private List<PictureListBean> pictureList;
        private List<FacilityListBean> facilityList;

        public String getSt_name() {
            return st_name;
        }

        public String getSt_average() {
            return st_average;
        }

        public String getSt_phone() {
            return st_phone;
        }

        public String getSt_capacity() {
            return st_capacity;
        }

        public String getSt_faid() {
            return st_faid;
        }

        public String getSt_describe() {
            return st_describe;
        }

        public String getSt_correlation() {
            return st_correlation;
        }

        public List<PictureListBean> getPictureList() {
            return pictureList;
        }

        public List<FacilityListBean> getFacilityList() {
            return facilityList;
        }

        public static class PictureListBean {
            private String pi_path;

            public String getPi_path() {
                return pi_path;
            }
        }

        public static class FacilityListBean {
            private String fa_name;
            private String fa_path;

            public String getFa_name() {
                return fa_name;
            }

            public String getFa_path() {
                return fa_path;
            }
        }
    }
}
