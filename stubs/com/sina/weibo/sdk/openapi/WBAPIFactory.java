// Stand-in for the Weibo SDK (io.github.sinaweibosdk:core, not served here). A share is handed to the Weibo
// app, when it is installed, as an activity started for result, and its result comes back through
// doResultIntent. Without the app nothing is handed on: the SDK's own web share needs its host, which is not
// here.
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {

    static final String WEIBO_PACKAGE = "com.sina.weibo";
    static final String ACTION_SHARE = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
    static final String EXTRA_RESULT = "_weibo_resp_errcode";
    static final String EXTRA_RESULT_MESSAGE = "_weibo_resp_errstr";
    static final int REQUEST_CODE = 10001;

    public static IWBAPI createWBAPI(Context context) {
        return new Api(context.getApplicationContext());
    }

    private static final class Api implements IWBAPI {
        private final Context context;
        private AuthInfo authInfo;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public void registerApp(Context context, AuthInfo authInfo) {
            // Keeps only authInfo, whose app key goes on each share; the context argument is not
            // used.
            this.authInfo = authInfo;
        }

        @Override
        public boolean isWBAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public void shareMessage(Activity activity, WeiboMultiMessage message, boolean onlyClient) {
            // The onlyClient flag is read nowhere. Without the Weibo app this returns at once,
            // whereas the SDK given false falls back to its web share.
            if (!isWBAppInstalled()) return;
            Intent intent = new Intent(ACTION_SHARE).setPackage(WEIBO_PACKAGE);
            if (authInfo != null) intent.putExtra("_weibo_appKey", authInfo.getAppKey());
            if (message.textObject != null) intent.putExtra("_weibo_message_text", message.textObject.text);
            if (message.imageObject != null) intent.putExtra("_weibo_message_image", message.imageObject.imageData);
            if (message.mediaObject != null) {
                intent.putExtra("_weibo_message_media_title", message.mediaObject.title);
                intent.putExtra("_weibo_message_media_url", message.mediaObject.actionUrl);
                intent.putExtra("_weibo_message_media_thumb", message.mediaObject.thumbData);
            }
            if (message.videoSourceObject != null && message.videoSourceObject.videoPath != null) {
                intent.putExtra("_weibo_message_video", message.videoSourceObject.videoPath.toString());
            }
            activity.startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void doResultIntent(Intent data, WbShareCallback callback) {
            if (data == null || callback == null || !data.hasExtra(EXTRA_RESULT)) return;
            switch (data.getIntExtra(EXTRA_RESULT, -1)) {
                case 0:
                    callback.onComplete();
                    break;
                case 1:
                    callback.onCancel();
                    break;
                default:
                    callback.onError(new UiError(data.getIntExtra(EXTRA_RESULT, -1), data.getStringExtra(EXTRA_RESULT_MESSAGE), null));
                    break;
            }
        }
    }
}
