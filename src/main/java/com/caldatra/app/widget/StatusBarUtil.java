package com.caldatra.app.widget;

import android.app.Activity;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

/**
 * Makes the status bar translucent and pads the title bar below it.
 */
public class StatusBarUtil {

    public static void setTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Translucent status bar, with the title bar padded below it. */
    public static void setTranslucent(Activity activity, View titleBar) {
        setTranslucent(activity);
        fitTitleBar(activity, titleBar);
    }

    public static void setStatusBar(Activity activity) {
        setTranslucent(activity);
    }

    public static void setToolbarPadding(Activity activity, Toolbar toolbar) {
        fitTitleBar(activity, toolbar);
    }

    /** Pads the view's top by the status bar's height. */
    public static void fitTitleBar(Activity activity, View titleBar) {
        if (titleBar == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        int height = getStatusBarHeight(activity);
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
