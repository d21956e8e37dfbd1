package ai.ling.skel.utils

import android.graphics.drawable.Drawable

/**
 * 已安装的应用
 */
class AppInfo(val packageName: String, val label: CharSequence?, val icon: Drawable?)
