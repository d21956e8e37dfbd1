/*
 * Helpers for activities: finish the activity when its fragment back stack empties, read a Boolean
 * extra once, and launch the camera or gallery for a result. The launch helpers only start the
 * other activity, and the caller gets the outcome in onActivityResult under the same requestCode.
 */
package ai.ling.luka.app.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 回退栈为空时关闭 Activity
 */
fun AppCompatActivity?.finishOnEmptyBackStack() {
    val manager: FragmentManager? = this?.supportFragmentManager
    if (manager != null) {
        // The listener is never removed and runs only when the stack changes. An activity that
        // opens with an empty stack therefore stays open until a pop brings the count back to 0.
        manager.addOnBackStackChangedListener {
            if (manager.backStackEntryCount == 0) {
                this?.finish()
            }
        }
    }
}

/**
 * Intent 传递 Boolean 参数
 * @param key 键名
 * @param defaultValue 默认值
 */
fun Activity?.getBooleanExtraAndRemove(key: String, defaultValue: Boolean): Boolean {
    var result = defaultValue
    this?.intent?.let {
        result = it.getBooleanExtra(key, defaultValue)
        // The extra is removed from the Intent, so any later read on the same Intent returns
        // defaultValue.
        it.removeExtra(key)
    }
    return result
}

/**
 * 启动相机去拍照
 * @received requestCode
 */
@SuppressLint("SimpleDateFormat")
fun Activity.startImageCapture(requestCode: Int): Uri? {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date())
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.TITLE, timeStamp)
    }

    // The empty MediaStore row gives the camera a target to write to. The same Uri is returned so
    // the caller can load the photo once the result arrives.
    val uri = contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
    startActivityForResult(intent, requestCode)
    return uri
}

/**
 * 从相册中挑选图片
 * @received requestCode
 */
fun Activity.pickImage(requestCode: Int) {
    val intent =
        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
    startActivityForResult(intent, requestCode)
}
