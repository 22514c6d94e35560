/*
 * Plain holder of one city's name and id, filled by field name.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * 市，Province.cityList 的元素；json 键名：cname、cityId。
 */
public class City {
    private String cname;  //市名
    /**
     * Kept as a String, so compare ids with equals.
     */
    private String cityId;  //市id，发布行程时作为 cityId 发给服务器

    public String getCname() {
        return cname;
    }

    public String getCityId() {
        return cityId;
    }

    @Override
    public String toString() {
        return "City{" +
                "cname='" + cname + '\'' +
                ", cityId='" + cityId + '\'' +
                '}';
    }
}
