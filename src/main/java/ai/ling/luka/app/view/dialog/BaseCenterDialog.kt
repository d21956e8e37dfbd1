package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.base.BaseDialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import org.jetbrains.anko.wrapContent

/**
 * dialog mostly like inform dialog with center gravity
 */
open class BaseCenterDialog : BaseDialogFragment() {

    private val tag: String = this.javaClass.simpleName

    /**
     * Runs on every resume. The attributes object is written back to the window so the
     * wrap-content size takes effect.
     */
    override fun onResume() {
        dialog?.run {
            window?.attributes?.run {
                width = wrapContent
                height = wrapContent
                this
            }?.also {
                window?.attributes = it
            }
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }

    fun dismissSafely() {
        try {
            dismissAllowingStateLoss()
        } catch (t: Throwable) {
            t.printStackTrace()
        } finally {
            // The flag is cleared even if dismissing throws, so showSafely can show the dialog
            // again.
            setShowing(false)
        }
    }

    /**
     * Does nothing once the manager has saved its state, or while the dialog is already showing,
     * so it is never added twice.
     */
    fun showSafely(manager: FragmentManager?) {
        if (manager != null && !manager.isStateSaved && !isShowing()) {
            showFragment(manager, tag)
            setShowing(true)
        }
    }
}
