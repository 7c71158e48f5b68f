package com.caldatra.app;

import android.app.Application;
import android.content.Context;

import com.caldatra.app.bean.UserBean;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The application: holds the app context, the login flag and the logged-in user.
 */
public class MyApplication extends Application {

    public static Context context;
    public static boolean isLoggedIn;
    public static UserBean user;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        isLoggedIn = false;
        user = null;
        Fresco.initialize(this);
    }
}
