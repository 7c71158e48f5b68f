/*
 * Umeng share listener that reports each outcome with a toast in the given context: success, error
 * or cancel. Each message is the platform's string form followed directly by the matching tip
 * string, so the platform name leads every message.
 */
package com.caldatra.app.interf;

import android.content.Context;

import com.caldatra.app.R;
import com.caldatra.app.util.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareCallBack implements UMShareListener  {

    private Context context;
    public UMShareCallBack(Context context){
        this.context=context;
    }
    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtil.showToast(context,platform + context.getString(R.string.tip_share_successed));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        ToastUtil.showToast(context,platform + context.getString(R.string.tip_share_fail));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtil.showToast(context,platform + context.getString(R.string.tip_share_cancel));
    }
}
