/*
 * Reuses the gathering entry from Findalllimit by subclassing it, so its fields follow any change
 * made to Findalllimit.DataBean.ListBean.
 */
package com.almenex.feel.ui.mine.bean;

import com.almenex.feel.ui.meet.bean.Findalllimit;

import java.util.List;

/**
 * 参与的聚会：每一项与首页聚会列表的一项相同
 */
public class ParticipateBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends Findalllimit.DataBean.ListBean {
    }
}
