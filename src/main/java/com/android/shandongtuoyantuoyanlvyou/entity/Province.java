/*
 * Read-only holder of one province with its cities, as read from the local city list.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

import java.util.List;

/**
 * 省，读自本地 assets/city.json 的 dataInfo 数组；字段名即 json 的键名：pname、provinceId、cityList。
 */
public class Province {
    private String pname;  //省名
    private String provinceId;  //省id，发布行程时作为 provinceId 发给服务器
    private List<City> cityList;  //该省的市

    public String getPname() {
        return pname;
    }

    public String getProvinceId() {
        return provinceId;
    }

    /**
     * Returns the held list, not a copy.
     */
    public List<City> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        // Nests each City's own toString, so one line prints the whole province.
        return "Province{" +
                "pname='" + pname + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityList=" + cityList +
                '}';
    }
}
