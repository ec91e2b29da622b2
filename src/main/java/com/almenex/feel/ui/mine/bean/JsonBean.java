/*
 * A three-level region tree: a province name, its cities, and each city's list of area names.
 * getPickerViewText supplies the province label, and getCityList supplies the next level.
 */
package com.almenex.feel.ui.mine.bean;

import java.util.List;

/**
 * province.json 的一个省：城市及其地区
 */
public class JsonBean {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        /**
         * The third level is a list of plain strings with no further structure.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
