/*
 * Keeps one process-wide stack of activities in push order, so callers can finish the top one, all
 * but the top, or all of them and then end the process. getInstance creates the single instance on
 * first use, and every method works on the same Stack, whose last element is the top.
 */
package com.lornevio.teacher_xia.base;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    private Stack<Activity> activities = new Stack<>();
    private static ActivityStack instance;

    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }

        return instance;
    }

    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    /**
     * System.exit(0) sits in finally, so the process ends even when finishing an activity throws.
     */
    public void finishAllAndExit() {
        try {
            finishAll();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            System.exit(0);
        }
    }

    /**
     * The stack must not be empty: lastElement throws NoSuchElementException rather than returning
     * null.
     */
    public void finishTop() {
        Activity top = activities.lastElement();
        if (null != top) {
            top.finish();
        }
        remove(top);
    }

    public void finishAll() {
        // size is read once before the loop, finish() is called on each non-null entry, and then
        // the stack is emptied in one step.
        for (int i = 0, size = activities.size(); i < size; i++) {
            if (null != activities.get(i)) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }

    /**
     * Finishes and removes every entry below the top. With three entries, indices 1 and 0 go and
     * index 2 stays. Null entries are skipped and left in place.
     */
    public void finishOthers() {
        // walk downwards from below the top so removals do not shift unvisited entries
        for (int i = activities.size() - 2; i >= 0; i--) {
            if (null != activities.get(i)) {
                activities.get(i).finish();
                activities.remove(i);
            }
        }
    }

    public Activity getTop() {
        if (activities == null || activities.isEmpty()) {
            return null;
        }
        return activities.lastElement();
    }

    public Activity getBottom() {
        if (activities == null || activities.isEmpty()) {
            return null;
        }
        return activities.firstElement();
    }

    /**
     * An out-of-range index yields null instead of an exception.
     */
    public Activity get(int i) {
        try {
            return activities.get(i);
        } catch (Exception e) {
            return null;
        }
    }

    public void remove(Activity activity) {
        if (activity != null)
            activities.remove(activity);
    }

    public int size() {
        return activities.size();
    }
}
