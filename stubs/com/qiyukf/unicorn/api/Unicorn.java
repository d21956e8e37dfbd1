// Stand-in for Qiyu customer service (com.qiyukf.unicorn:unicorn, not served here). Its service host is not
// here: handing over the user's info fails as a request that gets no answer (code 408), and the service
// activity, whose chat needs that host, is not opened.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.qiyukf.nimlib.sdk.RequestCallback;

public class Unicorn {

    private static final int CODE_TIMEOUT = 408;

    public static boolean setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(CODE_TIMEOUT));
        return true;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
