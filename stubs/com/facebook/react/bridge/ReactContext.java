// Stand-in for React Native's ReactContext: holds the modules, the current activity and the
// listeners, and keeps each call that native code makes on a JavaScript module so JS's side can
// read it (emit(name, data) is kept as {"emit", name, data}).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class ReactContext extends ContextWrapper {
    public final List<Object[]> jsCalls = new CopyOnWriteArrayList<>();
    private final List<NativeModule> modules = new ArrayList<>();
    private final Set<LifecycleEventListener> lifecycleListeners = new CopyOnWriteArraySet<>();
    private final List<ActivityEventListener> activityListeners = new CopyOnWriteArrayList<>();
    private WeakReference<Activity> currentActivity;
    private boolean active = true;

    public ReactContext(Context base) {
        super(base);
    }

    public void registerModules(List<NativeModule> created) {
        modules.addAll(created);
    }

    public List<NativeModule> getNativeModules() {
        return modules;
    }

    public <T> T getNativeModule(Class<T> type) {
        for (NativeModule module : modules) {
            if (type.isInstance(module)) return type.cast(module);
        }
        return null;
    }

    public boolean hasActiveReactInstance() {
        return active;
    }

    public Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    public <T> T getJSModule(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            Object[] call = new Object[(args == null ? 0 : args.length) + 1];
            call[0] = method.getName();
            if (args != null) System.arraycopy(args, 0, call, 1, args.length);
            jsCalls.add(call);
            return null;
        }));
    }

    public void addLifecycleEventListener(LifecycleEventListener listener) {
        // Only stores the listener, while React Native calls onHostResume at once on a listener
        // added while the host is already resumed.
        lifecycleListeners.add(listener);
    }

    public void removeLifecycleEventListener(LifecycleEventListener listener) {
        lifecycleListeners.remove(listener);
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        activityListeners.add(listener);
    }

    public void onHostResume(Activity activity) {
        currentActivity = new WeakReference<>(activity);
        for (LifecycleEventListener listener : lifecycleListeners) listener.onHostResume();
    }

    public void onHostPause() {
        for (LifecycleEventListener listener : lifecycleListeners) listener.onHostPause();
    }

    public void onHostDestroy(Activity activity) {
        if (getCurrentActivity() == activity) currentActivity = null;
        for (LifecycleEventListener listener : lifecycleListeners) listener.onHostDestroy();
    }

    /** Ends this instance: JS events are dropped from now on. */
    public void destroy() {
        active = false;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : activityListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
