/*
 * Keeps a static handle to the running application, set in onCreate, so code without a Context can
 * reach it through getContext, which is null until onCreate has run. Once onCreate registers the
 * lifecycle callbacks, it also records the activity most recently created or resumed. No other
 * lifecycle event changes that reference.
 */
package cn.jalmetia.yilian.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class App extends Application implements Application.ActivityLifecycleCallbacks {

    private static App context;
    private Activity currentActivity;

    public static App getContext() {
        return context;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        registerActivityLifecycleCallbacks(this);
    }

    public void onActivityCreated(Activity activity, Bundle state) { currentActivity = activity; }
    public void onActivityResumed(Activity activity) { currentActivity = activity; }
    public void onActivityStarted(Activity activity) {}
    public void onActivityPaused(Activity activity) {}
    public void onActivityStopped(Activity activity) {}
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    public void onActivityDestroyed(Activity activity) {}
}
