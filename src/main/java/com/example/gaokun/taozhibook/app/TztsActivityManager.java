/*
 * Keeps one process-wide list of activities so they can all be finished together. getInstance
 * creates the single instance lazily under a lock.
 */
package com.example.gaokun.taozhibook.app;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * Activity管理类：记录添加进来的Activity，需要时一起结束
 */
public class TztsActivityManager {

    private static TztsActivityManager instance;

    private List<Activity> activityList = new LinkedList<Activity>();

    private TztsActivityManager() {
    }

    public static synchronized TztsActivityManager getInstance() {
        if (instance == null) {
            instance = new TztsActivityManager();
        }
        return instance;
    }

    //添加一个Activity，已经添加过的不再添加
    public void pushOneActivity(Activity activity) {
        // contains relies on equals, which is identity for activities, so pushing the same
        // instance twice keeps one entry.
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    //结束所有添加过的Activity
    public void finishAllActivity() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared after finishing, so later pushes start from an empty list.
        activityList.clear();
    }
}
