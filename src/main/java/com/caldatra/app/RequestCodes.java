package com.caldatra.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Request codes for results between screens, and the registry of the screens that are open.
 */
public class RequestCodes {

    public static final int REQUEST_LOGIN = 0x101;

    private static RequestCodes instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized RequestCodes getInstance() {
        if (instance == null) {
            instance = new RequestCodes();
        }
        return instance;
    }

    public void register(Activity activity) {
        activities.add(activity);
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }
}
