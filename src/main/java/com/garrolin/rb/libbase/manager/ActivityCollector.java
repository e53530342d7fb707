/*
 * Singleton registry of open activities kept in the order they were added, with the last entry
 * treated as the top of the stack. Entries change through addActivity and removeActivity, and
 * goActivity and clearLoginActivity also remove the entries they finish. finishAll, finishRecent
 * and finishActivity only call finish() and leave the list as it is. Activities are compared by
 * hashCode, and names by simple class name. A separate flag records whether the main screen is
 * open.
 */
package com.garrolin.rb.libbase.manager;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用数组存储已打开的activity，添加与移除由外部调用addActivity/removeActivity完成
 */
public class ActivityCollector {

    private static volatile ActivityCollector instance;
    private boolean openMain;
    /**
     * Oldest first; index size-1 is the most recent activity.
     */
    private final ArrayList<AppCompatActivity> mActivities = new ArrayList<>();
    /**
     * Set by openMain and cleared by closeMain; nothing else here changes it.
     */
    private boolean mIsOpenMain;

    public static ActivityCollector get() {
        if (instance == null) {
            synchronized (ActivityCollector.class) {
                if (instance == null) {
                    instance = new ActivityCollector();
                }
            }
        }
        return instance;
    }

    private ActivityCollector() {
    }

    public void openMain() {
        mIsOpenMain = true;
    }

    public void closeMain() {
        mIsOpenMain = false;
    }

    public boolean isOpenMain() {
        return mIsOpenMain;
    }

    public void addActivity(AppCompatActivity activty) {
        // Duplicates are not checked, so adding an activity twice lists it twice.
        mActivities.add(activty);
    }

    public void removeActivity(AppCompatActivity activity) {
        // ArrayList.remove drops only the first equal entry.
        mActivities.remove(activity);

    }
    public boolean isCurrentActivity(AppCompatActivity activity) {
        // An empty list gives false; otherwise only the last entry's hashCode is compared.
        return !mActivities.isEmpty()
                && mActivities.get(mActivities.size() - 1).hashCode() == activity.hashCode();
    }

    public AppCompatActivity getLastActivity() {
        // Returns null when no activity is registered.
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public int getPosition(AppCompatActivity activity) {
        for (int i = 0; i < mActivities.size(); i++) {
            AppCompatActivity activity2 = mActivities.get(i);
            if (activity2.hashCode() == activity.hashCode()) {
                return i;
            }
        }
        // -1 means no entry has a matching hashCode.
        return -1;
    }

    public ArrayList<AppCompatActivity> getActivities() {
        // Returns a copy, so changing the result does not alter the registry.
        return new ArrayList<>(mActivities);
    }


    /**
     * 结束所有的activty
     */
    public void finishAll() {
        // Passes an array of two nulls; isFilters skips null entries, so every listed activity
        // that is not already finishing gets finish().
        finishAll(null, null);
    }

    /**
     * 结束所有activty，excludes中的除外
     */
    public void finishAll(AppCompatActivity... excludes) {

        // excludesLen counts the excludes not yet matched; isFilters moves each match past this
        // count, so it cannot match twice.
        int excludesLen = excludes != null ? excludes.length : 0;

        for (AppCompatActivity activity : mActivities) {
            // Example: list [A,B,C] with excludes [C,B]. A matches nothing and is finished. B
            // matches at index 1, the last slot, so the count drops to 1. C then matches at index
            // 0, the count drops to 0, and C is kept.
            if (excludes == null || excludesLen == 0 || !isFilters(activity, excludes, excludesLen)) {
                // Activities that are already finishing are skipped, so finish() is not called on
                // them again.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            } else {
                excludesLen--;
            }
        }
    }

    public void goActivity(String activityName,String ARouterPath){
        List<AppCompatActivity> list=new ArrayList<>();
        // Walks from the top down, collecting activities until it meets one named activityName or
        // MainActivity; that one and everything below it stay.
        for (int j = mActivities.size() - 1; j >= 0; j--) {
            AppCompatActivity activity = mActivities.get(j);
            if(TextUtils.equals(activity.getClass().getSimpleName(), activityName) || TextUtils.equals(activity.getClass().getSimpleName(), "MainActivity")){
                break;
            }else{
                list.add(activity);
            }
        }
        if(list.size()>0){
            // Finishes and removes the collected entries from the deepest one upward.
            for (int k = list.size()-1;k>=0;k--){
                list.get(k).finish();
                mActivities.remove(list.get(k));
            }
        }
        // Nothing is opened when no entry remains after the removals.
        AppCompatActivity last = getLastActivity();
        // Example: [Main,A,B] with activityName C finishes B and A, leaves Main on top and
        // navigates to ARouterPath. With activityName A, only B is finished and nothing is opened.
        if(last != null && TextUtils.equals(last.getClass().getSimpleName(), "MainActivity")
                && !TextUtils.equals(activityName, "MainActivity")){
            ARouter.getInstance().build(ARouterPath).navigation();
        }
    }


    public void finishRecent(String clsName) {
        // Only the newest activity with that simple name is finished, and the list is not changed
        // here.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            AppCompatActivity activity = mActivities.get(i);
            if (TextUtils.equals(activity.getClass().getSimpleName(), clsName)) {
                activity.finish();
                return;
            }
        }
    }

    /**
     * 从栈顶开始关闭连续的登录相关界面，并从缓存中移除
     */
    public void clearLoginActivity() {
        List<AppCompatActivity> list=new ArrayList<>();
        // Stops at the first activity from the top that is not one of the three login-flow names,
        // so login screens further down stay open.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            AppCompatActivity activity = mActivities.get(i);
            if (TextUtils.equals(activity.getClass().getSimpleName(), "BindThirdActivity")
                    || TextUtils.equals(activity.getClass().getSimpleName(), "LoginNewActivity")
                    || TextUtils.equals(activity.getClass().getSimpleName(), "RegisterNewActivity")) {
                list.add(activity);
            }else{
                break;
            }
        }
        if(list.size()>0){
            // Finishes and removes entries in the same order as goActivity.
            for (int k = list.size()-1;k>=0;k--){
                list.get(k).finish();
                mActivities.remove(list.get(k));
            }
        }

    }
    /**
     * 从后往前，根据activity的名字结束指定的activity
     */
    public void finishActivity(String clsName) {
        // Behaves like finishRecent: only the newest match is finished, and the list is not
        // changed.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            AppCompatActivity activity = mActivities.get(i);
            if (TextUtils.equals(activity.getClass().getSimpleName(), clsName)) {
                activity.finish();
                break;
            }
        }
    }

    /**
     * 是否包含指定的activity
     */
    public boolean containsActivity(String clsName) {

        // Matches by simple class name, so same-named classes in different packages count as a
        // match.
        for (int i = mActivities.size() - 1; i >= 0; i--) {
            AppCompatActivity activity = mActivities.get(i);
            if (TextUtils.equals(activity.getClass().getSimpleName(), clsName) ) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否属于过滤的Activty，命中的项会被移到数组末尾之外
     */
    private boolean isFilters(AppCompatActivity activity, AppCompatActivity[] filters, int filtersLen) {
        // A null activity never counts as excluded.
        if (activity == null) {
            return false;
        }
        for (int i = 0; i < filtersLen; i++) {
            AppCompatActivity activity2 = filters[i];
            if (activity2 != null && activity.hashCode() == activity2.hashCode()) {
                // On a hit, the last live slot moves into the hit's place and the old last slot is
                // set to null. After the caller lowers the count, the first filtersLen-1 slots
                // hold the unmatched excludes. The caller's array is modified.
                if (i < filtersLen - 1) {
                    filters[i] = filters[filtersLen - 1];
                    filters[filtersLen - 1] = null;
                }
                return true;
            }
        }
        return false;
    }

}
