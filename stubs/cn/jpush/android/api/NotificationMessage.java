// Stand-in for JPush's NotificationMessage (cn.jiguang.sdk:jpush, not served here): a notification's id and
// its extras JSON.
package cn.jpush.android.api;

public class NotificationMessage {
    public int notificationId;
    public String notificationExtras;

    public NotificationMessage(int notificationId, String notificationExtras) {
        this.notificationId = notificationId;
        this.notificationExtras = notificationExtras;
    }
}
