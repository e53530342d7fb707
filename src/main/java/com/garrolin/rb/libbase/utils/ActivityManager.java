/*
 * Tracks open activities in a process-wide singleton so callers can finish them by class or close
 * everything except one screen. add records an activity in both activityStack and the static
 * mList. Every finish path ends in finishActivity(Activity), which drops the activity from both
 * collections and calls finish. activityStackretain and activityStackRemove are reused scratch
 * stacks, cleared at the start of each method that fills them.
 */
package com.garrolin.rb.libbase.utils;

import android.app.Activity;
import android.util.Log;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class ActivityManager {
    private static final ActivityManager activityManager = new ActivityManager();
    private static LinkedList<Activity> instance;
    private final Stack<Activity> activityStack = new Stack<>();
    private static List<Activity> mList;
    Stack<Activity> activityStackRemove = new Stack<>();
    Stack<Activity> activityStackretain = new Stack<>();

    private ActivityManager() {
    }

    /**
     * 单一实例
     */
    public static ActivityManager getInstance() {
        // Each call replaces mList with a new empty list, so mList holds only activities added
        // since the latest call, while activityStack keeps its contents.
        instance = new LinkedList<>();
        mList = instance;
        return activityManager;
    }

    /**
     * 添加Activity到堆栈
     */
    public void add(Activity activity) {
        if (activity != null) {
            activityStack.add(activity);
            mList.add(activity);
        }
    }

    /**
     * 1.结束指定名称的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        for (int i = 0; i < activityStack.size(); i++) {
            // Only the exact runtime class matches; subclasses of cls are not finished.
            if (activityStack.get(i).getClass().equals(cls)) {
                finishActivity(activityStack.get(i));
                // the finished activity was removed from the stack, so stay on this index
                i--;
            }
        }
    }
    /**
     * 2.结束指定名称的第一个Activity
     */
    public void finishActivityclass(Class<?> cls) {
        if (activityStack != null) {
            Iterator<Activity> it = activityStack.iterator();

            //遍历activityStack中的所有Activity
            while (it.hasNext()) {
                Activity activity = it.next();
                //一单找到的名称相同的Activity，立刻销毁，并从堆栈中移除
                if (activity.getClass().equals(cls)) {
                    // Removing through the stack during iteration works here only because the
                    // method returns at once, before the iterator is advanced again.
                    activityStack.remove(activity);
                    finishActivity(activity);
                    return;
                }
            }
        }
    }
    /**
     * 3.是否含有这个Activity
     */
    public boolean isHaveHomeActivity(Class<?> cls) {
        activityStackretain.clear();
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    Log.e("遍历了1次", ".....");
                    // The matches stay in activityStackretain after the call until another method
                    // clears it.
                    activityStackretain.add(activity);
                }
            }
        }
        if (activityStackretain.size() != 0) {
            return true;
        }
        return false;
    }

    /**
     * 4.结束全部除了首页的但不是所有
     */
    public void finishActivityBackHome(Class<?> cls) {
        activityStackRemove.clear();
        activityStackretain.clear();
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls)) {
                    activityStackretain.add(activity);
                } else {
                    activityStackRemove.add(activity);
                }
            }
            // The stack is rebuilt from the kept list instead of being edited inside the loop
            // above, so it never changes while it is iterated. For [Home, Detail, Home] with cls
            // Home, the stack becomes [Home, Home] and Detail is finished.
            activityStack.clear();
            activityStack.addAll(activityStackretain);
            for (Activity activity : activityStackRemove) {
                activityStack.remove(activity);
                finishActivity(activity);
            }
        }
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            mList.remove(activity);
            activity.finish();
        }
    }
}
