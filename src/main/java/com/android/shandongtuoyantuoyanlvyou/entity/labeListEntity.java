/*
 * Wraps a single label name as a Serializable value that User keeps in its label list.
 */
package com.android.shandongtuoyantuoyanlvyou.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure, and changing the
 * class alters it.
 */
public class labeListEntity implements  Serializable{
    private String labelName ;

    @Override
    public String toString() {
        return "labeListEntity{" +
                "labelName='" + labelName + '\'' +
                '}';
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public labeListEntity(String labelName) {
        this.labelName = labelName;
    }
}
