/*
 * Shows or hides the soft keyboard for a view through InputMethodManager. A null view makes either
 * call do nothing, while a null context or missing service skips only the manager call. The last
 * three functions alias these two.
 */
package ai.ling.skel.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘的显示与隐藏
 */
object KeyboardUtils {

    private fun inputMethodManager(context: Context?) =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    fun showSoftInput(context: Context?, view: View?) {
        view ?: return
        // Focus is requested even when no manager can be obtained.
        view.requestFocus()
        inputMethodManager(context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideSoftInput(context: Context?, view: View?) {
        view ?: return
        // Hiding needs only the view's window token, not focus.
        inputMethodManager(context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context?, view: View?) = showSoftInput(context, view)
    fun hideKeyboard(context: Context?, view: View?) = hideSoftInput(context, view)
    fun hide(context: Context?, view: View?) = hideSoftInput(context, view)
}
