package com.android.shandongtuoyantuoyanlvyou.entity;

/**
 * 可选的出发小时，DateEntity.shi 的元素（timeList 的 dataInfo[].shi[]）；time 是小时，例如 "9"，
 * 显示为 time+":00"。
 */
public class shi {
    /**
     * Not zero padded: "9" is shown as "9:00".
     */
    private String time;  //小时

    public String getTime() {
        return time;
    }
}
