package com.almenex.feel.ui.find.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺分类
 */
public class TypesBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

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
