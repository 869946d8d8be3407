/*
 * Process-wide, lazily created registry of activities that holds no nulls and no duplicates;
 * closeAllActivity empties it and finishes each activity that is not already finishing.
 */
package com.galtevia.commonlibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (BaseActivity adds itself in onCreate and removes itself in onDestroy)
 * so that logout can close them all.
 */
public class JActivityManager {
    private static volatile JActivityManager instance;

    private final List<Activity> activityList = new ArrayList<>();

    private JActivityManager() {

    }

    public static JActivityManager getInstance() {
        // Double-checked locking; the volatile field makes a fully built instance visible to other
        // threads once it has been assigned.
        if (instance == null) {
            synchronized (JActivityManager.class) {
                if (instance == null) {
                    instance = new JActivityManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public void closeAllActivity() {
        // Walks a copy after clearing, so removeActivity calls made while the activities finish do
        // not modify the list being iterated.
        List<Activity> copy = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
