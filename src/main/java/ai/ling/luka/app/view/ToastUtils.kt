/*
 * A process-wide helper that shows centred toasts with 17sp text and can be called from any
 * thread. init keeps a weak reference to the application context, and later calls are ignored.
 * show does nothing before init or for null or empty text. On the main thread the toast is built
 * at once; otherwise it is posted to a Handler on the context's main looper. The four one-argument
 * aliases all forward to show with the short duration.
 */
package ai.ling.luka.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import java.lang.ref.WeakReference

object ToastUtils {
    private var contextRef: WeakReference<Context>? = null

    /**
     * True only when the calling thread is the main looper's thread.
     */
    private val isMainThread: Boolean
        get() = Thread.currentThread() === Looper.getMainLooper().thread

    /**
     * 初始化ToastUtils
     *
     * @param context 应用上下文
     */
    fun init(context: Context) {
        // Only the first call stores a context, and it stores the application context rather than
        // the one passed in.
        if (contextRef == null) {
            contextRef = WeakReference(context.applicationContext)
        }
    }

    /**
     * 显示一个短时的Toast
     *
     * @param text     显示的文本
     */
    fun show(text: CharSequence?, time: Int = Toast.LENGTH_SHORT) {
        if (contextRef == null) {
            return
        }

        val context = contextRef!!.get()
        if (TextUtils.isEmpty(text)) return
        if (isMainThread) {
            showToast(text, context!!, time)
        } else {
            val looper = context?.mainLooper
            // If the referenced context has been collected, no handler is created and the text is
            // dropped.
            val uiHandler = if (context != null && looper != null) Handler(looper) else null
            uiHandler?.post {
                showToast(text, context, time)
            }
        }
    }

    fun showDefault(msg: CharSequence?) = show(msg)

    fun showToast(msg: CharSequence?) = show(msg)

    fun showMessage(msg: CharSequence?) = show(msg)

    fun toast(msg: CharSequence?) = show(msg)

    /**
     * This private overload takes three parameters, so it is distinct from the public one-argument
     * showToast alias.
     */
    @SuppressLint("ShowToast")
    private fun showToast(msg: CharSequence?, context: Context?, time: Int) {
        msg?.let { message ->
            val toast = Toast.makeText(context, "", time)
            toast.setText(message)
            toast.setGravity(Gravity.CENTER, 0, 0)
            // Assumes the default toast view is a LinearLayout whose first child is the message
            // TextView; if either cast fails, the text keeps its default size.
            val view: ViewGroup? = toast.view as? LinearLayout
            val titleText = view?.getChildAt(0)
            val textView = titleText as? TextView
            textView?.textSize = 17f
            toast.show()
        }
    }
}
