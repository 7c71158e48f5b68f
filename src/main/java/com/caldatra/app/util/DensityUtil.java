package com.caldatra.app.util;

import android.content.Context;

public class DensityUtil {

    /** dp to pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return DisplayUtil.dip2px(context, dp);
    }
}
