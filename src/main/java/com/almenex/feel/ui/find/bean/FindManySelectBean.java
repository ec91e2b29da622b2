package com.almenex.feel.ui.find.bean;

/**
 * 按条件筛选的店铺（store/findcondit）：字段同按名称搜索的店铺
 */
public class FindManySelectBean extends SearchBean {
}
