/*
 * A process-wide registry that holds activities in a list. Callers add and remove entries. The
 * finish methods both drop entries and call finish, so they can close every activity of one class
 * or every activity except one class.
 */
package com.fm.toxo.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive now, in the order they were created.
 */
public class ActivityManagerUtils {
    private static final ActivityManagerUtils INSTANCE = new ActivityManagerUtils();
    /**
     * Holds strong references, so an activity stays listed until it is removed. Adding the same
     * activity twice lists it twice, and each remove drops one entry.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerUtils getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public boolean hasActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Compares exact classes, so a subclass of cls does not match.
            if (activity.getClass() == cls) return true;
        }
        return false;
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a copy, because finishActivity removes from the list during the loop and
        // iterating the list itself would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) finishActivity(activity);
        }
    }

    /** Finishes every activity except those of the given class. */
    public void removeBehindActivity(Class<?> cls) {
        // Loops over a copy for the same reason as finishActivity(Class).
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls) finishActivity(activity);
        }
    }
}
