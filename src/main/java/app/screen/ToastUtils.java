/*
 * Shows short centered toasts from any thread by posting the work to a main-looper handler; one
 * lazily created instance is reached through getInstance.
 */
package app.screen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Bound to the main looper, so toast creation runs on the UI thread whichever thread calls
     * showToast.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, on the first getInstance call, and class
         * initialization makes it a single instance.
         */
        private static ToastUtils instance = new ToastUtils();
    }

    public static ToastUtils getInstance() {
        return InstanceHolder.instance;
    }

    public void showToast(Context context, String toastText) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs later on the main thread; the caller's context is held by this Runnable
                // until then.
                Toast toast = Toast.makeText(context.getApplicationContext(), toastText, Toast.LENGTH_SHORT);
                toast.setText(toastText);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

            }
        });
    }
}
