package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * 市，Province.cityList 的元素；json 键名：cname、cityId。
 */
public class City {
    private String cname;  //市名
    private String cityId;  //市id，发布行程时作为 cityId 发给服务器

    public City(String cname, String cityId) {
        this.cname = cname;
        this.cityId = cityId;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @Override
    public String toString() {
        return "City{" +
                "cname='" + cname + '\'' +
                ", cityId='" + cityId + '\'' +
                '}';
    }
}
