// Stand-in for JPush's common service (cn.jiguang.sdk:jpush, not served here): the service the app declares
// for the SDK; with no push host it serves no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
