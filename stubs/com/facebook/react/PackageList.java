// Stand-in for the autolinked package list that React Native's build writes into the app.
package com.facebook.react;

import android.app.Application;
import app.biometric.BiometricPackage;
import java.util.ArrayList;

public class PackageList {
    private final Application application;

    public PackageList(Application application) {
        this.application = application;
    }

    public ArrayList<ReactPackage> getPackages() {
        ArrayList<ReactPackage> packages = new ArrayList<>();
        // Generated lists hold every autolinked package, not one.
        packages.add(new BiometricPackage());
        return packages;
    }
}
