/*
 * In onResume, sizes the dialog window to wrap its content, centres it and makes its background
 * transparent before the base resume runs; if there is no dialog, nothing is changed.
 */
package ai.ling.luka.app.view.dialog

import ai.ling.luka.app.base.BaseDialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import org.jetbrains.anko.wrapContent

/**
 * dialog mostly like inform dialog with center gravity
 */
open class BaseCenterDialog : BaseDialogFragment() {

    override fun onResume() {
        dialog?.run {
            window?.attributes?.run {
                width = wrapContent
                height = wrapContent
                // Returns the edited attributes so they can be assigned back to the window.
                this
            }?.also {
                window?.attributes = it
            }
            window?.setGravity(Gravity.CENTER)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        super.onResume()
    }
}
