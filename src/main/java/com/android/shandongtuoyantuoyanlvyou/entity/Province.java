package com.android.shandongtuoyantuoyanlvyou.entity;

import java.util.List;

/**
 * 省，读自本地 assets/city.json 的 dataInfo 数组；字段名即 json 的键名：pname、provinceId、cityList。
 */
public class Province {
    private String pname;  //省名
    private String provinceId;  //省id，发布行程时作为 provinceId 发给服务器
    private List<City> cityList;  //该省的市

    public Province(String pname, String provinceId, List<City> cityList) {
        this.pname = pname;
        this.provinceId = provinceId;
        this.cityList = cityList;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String toString() {
        return "Province{" +
                "pname='" + pname + '\'' +
                ", provinceId='" + provinceId + '\'' +
                ", cityList=" + cityList +
                '}';
    }
}
