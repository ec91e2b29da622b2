/*
 * Holds category id/name pairs. Only the inner DataBean implements Serializable, so a single entry
 * can travel as an Intent or Bundle extra, but the outer wrapper cannot.
 */
package com.almenex.feel.ui.find.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺类别（types/findall）
 */
public class TypesBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int ty_id;
        private String ty_name;

        public int getTy_id() {
            return ty_id;
        }

        public String getTy_name() {
            return ty_name;
        }
    }
}
