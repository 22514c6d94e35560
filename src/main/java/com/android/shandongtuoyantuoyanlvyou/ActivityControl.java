package com.android.shandongtuoyantuoyanlvyou;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open activity so that logout can close them all at once. BaseActivity adds each
 * activity in onCreate and removes it in onDestroy; an activity that removes itself is spared by
 * clossAll.
 */
public class ActivityControl {
    /**
     * Static like the list below, so one instance serves the whole process; only this lazy
     * creation is synchronized.
     */
    private static ActivityControl instance;
    /**
     * Static, so add, remove and clossAll all share this one list whether or not getInstance was
     * called. ArrayList is not synchronized.
     */
    private static List<Activity> activitylist = new ArrayList<Activity>();

    private ActivityControl() {
    }

    public static synchronized ActivityControl getInstance() {
        if (instance == null) {
            instance = new ActivityControl();
        }
        return instance;
    }

    public static void addactivity(Activity activity) {
        activitylist.add(activity);
    }

    public static void removeactivity(Activity activity) {
        activitylist.remove(activity);
    }

    /**
     * Finishes every registered activity. The list is copied first, since each activity removes
     * itself again in onDestroy.
     */
    public static void clossAll() {
        List<Activity> list = new ArrayList<Activity>(activitylist);
        // Cleared before finishing, so the removeactivity calls from each onDestroy find nothing
        // left to remove.
        activitylist.clear();
        for (Activity activity : list) {
            activity.finish();
        }
    }
}
