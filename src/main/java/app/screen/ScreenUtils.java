/*
 * Reports the display's pixel width and height and their ratio, each call querying the window
 * service through the application context for current metrics. getScreenRatio and screenWidth
 * build on the two getters instead of reading metrics themselves.
 */
package app.screen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {
    public static int getScreenWidth(Context context){
        // Going through the application context lets any Context be passed; nothing is cached, so
        // every call reads the metrics afresh.
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // DisplayMetrics 来获取屏幕的包括密度等其他一些信息
        DisplayMetrics outMetrics = new DisplayMetrics();
        // 使用getMetrics获取到整个APP可使用的屏幕尺寸
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // 获取到宽度
        return outMetrics.widthPixels;
    }
    public static int getScreenHeight(Context context){
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // DisplayMetrics 来获取屏幕的包括密度等其他一些信息
        DisplayMetrics outMetrics = new DisplayMetrics();
        // 使用getMetrics获取到整个APP可使用的屏幕尺寸
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // 获取到高度
        return outMetrics.heightPixels;
    }

    /**
     * Forwards to getScreenWidth and returns the same value.
     */
    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    // 屏幕高宽比
    public static float getScreenRatio(Context context) {
        int screenHeight = ScreenUtils.getScreenHeight(context);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // The cast comes first to avoid integer division: height 2340 and width 1080 give
        // 2.1666667, not 2. A width of 0 yields Infinity, or NaN when the height is also 0.
        return (float) screenHeight / screenWidth;

    }
}
