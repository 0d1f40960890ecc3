// Stand-in for React Native's ReactActivity: hands its lifecycle and results to the React host.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
    private ReactActivityDelegate delegate;

    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    public ReactActivityDelegate getReactActivityDelegate() {
        return delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is made here in onCreate, so getReactActivityDelegate gives null before it,
        // while React Native's ReactActivity creates its delegate in its constructor.
        delegate = createReactActivityDelegate();
        delegate.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.getReactHost().onHostResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.getReactHost().onHostPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.getReactHost().onHostDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.getReactHost().onActivityResult(this, requestCode, resultCode, data);
    }
}
