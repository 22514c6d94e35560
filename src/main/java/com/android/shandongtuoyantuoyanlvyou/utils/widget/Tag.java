/*
 * Serializable model of one selectable tag: an int id and a title, a checked flag, and three
 * drawable resource ids for the background, left icon and right icon, each read and written only
 * through getters and setters.
 */
package com.android.shandongtuoyantuoyanlvyou.utils.widget;

import java.io.Serializable;

public class Tag implements Serializable {
    /**
     * Fixed id so that stored Tag objects stay readable while this field layout is kept.
     */
    private static final long serialVersionUID = 2684657309332033242L;
    private int id;
    private String title;
    private boolean isChecked;
    private int backgroundResId;//设置背景
    private int leftDrawableResId;//选中和未选中的左侧图标
    private int rightDrawableResId;//右侧图标

    /**
     * Leaves every resource id at 0 and isChecked false; the two-argument form sets only id and
     * title.
     */
    public Tag() {
    }

    public Tag(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getId() {
        return id;
    }

    public int getLeftDrawableResId() {
        return leftDrawableResId;
    }

    public int getRightDrawableResId() {
        return rightDrawableResId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeftDrawableResId(int leftDrawableResId) {
        this.leftDrawableResId = leftDrawableResId;
    }

    public void setRightDrawableResId(int rightDrawableResId) {
        this.rightDrawableResId = rightDrawableResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
