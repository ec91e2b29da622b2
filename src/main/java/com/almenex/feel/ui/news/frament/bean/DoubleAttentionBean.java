package com.almenex.feel.ui.news.frament.bean;

/**
 * 互相关注的人：字段同关注列表
 */
public class DoubleAttentionBean extends GetByUsernameBean {
}
