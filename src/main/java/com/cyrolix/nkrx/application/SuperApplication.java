/*
 * Tracks live activities in one static list, guarded by locking the list itself. A lifecycle
 * callback adds each activity when it is created and removes it when it is destroyed. The current*
 * lookups search that list from its end for the newest matching activity that is not finishing.
 * finishAllActivity finishes and forgets all of them. The signed-in account is held in a static
 * field that only lives as long as the process.
 */
package com.cyrolix.nkrx.application;

import android.app.Activity;
import android.os.Bundle;

import com.cyrolix.nkrx.constant.base.BaseActivity;
import com.cyrolix.nkrx.constant.base.BaseApplication;
import com.cyrolix.nkrx.constant.base.BaseMvpActivity;
import com.cyrolix.nkrx.constant.pojo.NkyhAccount;
import com.cyrolix.nkrx.util.SharedPreferencesUtil;
import com.cyrolix.testing.sqlite.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the started activities, newest last, so that the web page's bridge can
 * reach the screen on top, and holds the signed-in account.
 */
public class SuperApplication extends BaseApplication {

    /**
     * "Newest" here means most recently created, not most recently resumed, because only
     * onActivityCreated and onActivityDestroyed touch this list.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private static NkyhAccount nkyhAccount;

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences and the database helper are set up here, before any activity is created.
        SharedPreferencesUtil.init(this);
        DatabaseHelper.getInstance(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (activities) {
                    activities.add(activity);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    activities.remove(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * The newest started activity of the given type that is not finishing, or null.
     */
    private static <A> A current(Class<?> type) {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (type.isInstance(activity) && !activity.isFinishing()) {
                    // The cast is unchecked and its target is the caller's type. If the caller
                    // assigns the result to a narrower activity class than the one it searched
                    // for, the mismatch only fails there, with a ClassCastException.
                    return (A) activity;
                }
            }
        }
        return null;
    }

    public static Activity currentActivity() {
        return current(Activity.class);
    }

    public static BaseActivity currentBaseActivity() {
        return current(BaseActivity.class);
    }

    public static <T extends BaseMvpActivity> T currentBaseMvpActivity() {
        return current(BaseMvpActivity.class);
    }

    public static void finishAllActivity() {
        synchronized (activities) {
            // The loop runs over a copy, so nothing changes the list while it is being walked.
            // Clearing the list right after means the later onActivityDestroyed calls find nothing
            // left to remove.
            for (Activity activity : new ArrayList<>(activities)) {
                activity.finish();
            }
            activities.clear();
        }
    }

    /**
     * This is null until setNkyhAccount is called. It is not saved anywhere, so it is lost when
     * the process ends.
     */
    public static NkyhAccount getNkyhAccount() {
        return nkyhAccount;
    }

    public static void setNkyhAccount(NkyhAccount account) {
        nkyhAccount = account;
    }
}
