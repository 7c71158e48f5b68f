package com.caldatra.app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a screen by its class, optionally handing it a bundle of extras.
 */
public class ActivityLauncher {

    public static void launch(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * The bundle goes in as the intent's extras, so the started screen reads each entry with
     * getXxxExtra (e.g. getSerializableExtra).
     */
    public static void start(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }
}
