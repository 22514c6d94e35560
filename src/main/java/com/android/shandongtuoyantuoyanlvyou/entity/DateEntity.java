/*
 * Holds the strings ri and yue and a list of shi elements behind getters, setters and one
 * all-argument constructor; toString prints ri, yue and then the list through each element's own
 * toString.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

import java.util.List;

public class DateEntity {
    private String ri;
    private List<shi> shi;
    private String yue;

    @Override
    public String toString() {
        return "DateEntity{" +
                "ri='" + ri + '\'' +
                ", yue='" + yue + '\'' +
                ", shi=" + shi +
                '}';
    }



    public String getRi() {
        return ri;
    }

    public void setRi(String ri) {
        this.ri = ri;
    }

    public List<shi> getShi() {
        return shi;
    }

    public void setShi(List<shi> shi) {
        this.shi = shi;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getShi.
     */
    public DateEntity(String ri, List<shi> shi, String yue) {

        this.ri = ri;
        this.shi = shi;
        this.yue = yue;
    }
}
