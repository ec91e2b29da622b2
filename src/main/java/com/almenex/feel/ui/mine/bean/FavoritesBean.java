package com.almenex.feel.ui.mine.bean;

/**
 * 个人收藏：收藏的聚会，字段同参与的聚会
 */
public class FavoritesBean extends ParticipateBean {
}
