/*
 * Sets the app up in onCreate. It builds the Dagger component with an ActivityContextHolder and
 * injects itself, starts analytics, records whether the device has any camera, registers the
 * activity callbacks and sets the API host. Injection must come first, because analytics and the
 * injector field are null until then. The host comes from prepareServerUrl, which prefers a stored
 * alternate server and otherwise uses getBaseUrl, built from the first build namespace.
 */
package com.evdano.moysklad.mobile;

import android.app.Application;
import android.content.pm.PackageManager;

import com.evdano.mobile.atolsmart.utils.DeviceUtilsKt;
import com.evdano.moysklad.mobile.common.ActivityContextHolder;
import com.evdano.moysklad.mobile.common.ActivityLifecycleCallbacksImpl;
import com.evdano.moysklad.mobile.common.DynamicLinksActivityCallbacks;
import com.evdano.moysklad.mobile.common.SecurePreferences;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.data.managers.hostmanager.IHostManager;
import com.evdano.moysklad.mobile.di.DaggerAppComponent;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.common.Employee;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Builds the Dagger graph, serves the activities' and fragments' injectors and points the API at
 * the stored server.
 */
public class MoySkladApp extends Application implements HasAndroidInjector {
    private static final String SERVER_PREFIX = "https://";
    private static final String SERVER_SUFFIX = "/api/";

    /**
     * Filled by inject in onCreate and returned by androidInjector; it is null before that.
     */
    @Inject
    DispatchingAndroidInjector<Object> mDispatchingAndroidInjector;

    @Inject
    Analytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // The holder registers its own activity callbacks.
        ActivityContextHolder activityContextHolder = new ActivityContextHolder(this);
        // Must run before analytics.init below, which uses a field that this call sets.
        DaggerAppComponent.factory().create(this, activityContextHolder).inject(this);

        analytics.init(this);
        // Read by the scanner screens, which need a camera unless the device is a terminal.
        DeviceUtilsKt.setCameraPresent(getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl());
        registerActivityLifecycleCallbacks(new DynamicLinksActivityCallbacks());

        prepareServerUrl();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return mDispatchingAndroidInjector;
    }

    /**
     * Hands the server chosen in the server dialog to the API, or the base URL while the
     * alternate server is off.
     */
    public void prepareServerUrl() {
        SecurePreferences preferences = new SecurePreferences(this);
        // Both keys are read from SecurePreferences. When the flag is on but no server is stored,
        // the base URL is used as well. Calling this again re-reads both keys.
        if (preferences.getBoolean("useAlternateServer", false)) {
            NewRemoteApiManager.INSTANCE.setHost(preferences.getString("server", getBaseUrl()));
        } else {
            NewRemoteApiManager.INSTANCE.setHost(getBaseUrl());
        }
    }

    /**
     * The host of the first namespace of the build ("name\u001dhost" entries), else the remap
     * 1.2 host.
     */
    public static String getBaseUrl() {
        if (BuildConfig.namespaces.length == 0) {
            return IHostManager.defaultUrlRemap12;
        }
        String namespace = BuildConfig.namespaces[0];
        return SERVER_PREFIX + namespace.substring(namespace.indexOf('\u001d') + 1) + SERVER_SUFFIX;
    }

    public static Employee getCurrentUser() {
        return CurrentUser.INSTANCE.getEmployee();
    }
}
