// Stand-in for JPush's message receiver (cn.jiguang.sdk:jpush, not served here): turns a notification
// broadcast (JPushInterface.ACTION_NOTIFICATION_RECEIVED / _OPENED) into the callbacks subclasses override.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationMessage message = new NotificationMessage(
                intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0),
                intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        // Only these two notification actions reach a callback here; JPush's receiver also calls
        // back for custom messages and registration.
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            onNotifyMessageArrived(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            onNotifyMessageOpened(context, message);
        }
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
