// Stand-in for React Native's ReactActivityDelegate: names the component the activity shows.
package com.facebook.react;

public class ReactActivityDelegate {
    private final ReactActivity activity;
    private final String mainComponentName;
    private String startedComponent;

    public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    /** The component whose surface this delegate started, or null before onCreate. */
    public String getStartedComponent() {
        return startedComponent;
    }

    public ReactHost getReactHost() {
        return ((ReactApplication) activity.getApplication()).getReactHost();
    }

    public void onCreate() {
        getReactHost();
        // Only records the name; React Native's delegate also builds and shows the root view.
        startedComponent = mainComponentName;
    }
}
