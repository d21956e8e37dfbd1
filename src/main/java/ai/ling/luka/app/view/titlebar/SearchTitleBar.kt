/*
 * A title bar whose center is a single-line search field, with the left area hidden and a cancel
 * label on the right button. Pressing the keyboard's search action with non-blank text passes the
 * text to onSearchClick, hides the soft keyboard and marks the next click on the field to be
 * ignored. Blank text shows a toast instead. The contentFilter and searchText setters use
 * editText, which is assigned only inside createCenterContent, so that method must have run before
 * either is set.
 */
package ai.ling.luka.app.view.titlebar

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.localizedString
import ai.ling.luka.app.view.ToastUtils
import ai.ling.skel.utils.ContentFilter
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

class SearchTitleBar(ctx: Context) : BaseTitleBar(ctx) {

    lateinit var editText: EditText

    // Set after a search so the next click on the field is ignored once
    private var suppressClick: Boolean = false

    var contentFilter: ContentFilter? = null
            set(value) {
                field = value
                // The filter is added as a text watcher on the field. Its reports call whatever
                // onIllegalContent holds when the report fires, not when the filter was set.
                editText.addTextChangedListener(value)
                value?.setIllegalContentListener(object : ContentFilter.IllegalContentListener {
                    override fun onIllegalContentFound() {
                        onIllegalContent()
                    }
                })
            }

    var onSearchClick: (String) -> Unit = {

    }

    var onEditTextClick = {

    }

    var searchText: String = ""
            set(value) {
                field = value
                editText.setText(value)
                // Moves the cursor to the end, so "cat" puts it at index 3.
                editText.setSelection(value.length)
            }

    var onIllegalContent: () -> Unit = {

    }

    init {
        leftAreaVisibility = View.GONE

        rightBtnText = context.localizedString(R.string.global_common_cancel)
    }

    override fun createCenterContent(): View {
        return EditText(context).apply {
            // Keeps a reference to the field for the setters and the editor listener.
            editText = this
            layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent).apply {
                bottomMargin = context.dip(7)
                topMargin = context.dip(1)
            }
            setPadding(context.dip(22), 0, context.dip(22), 0)
            textSize = TextSizes.contentTextSize().toFloat()
            textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
            singleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            backgroundResource = R.drawable.bg_round_white_full
            setOnClickListener {
                if (suppressClick) {
                    suppressClick = false
                } else {
                    onEditTextClick()
                }
            }
            setOnEditorActionListener { textView, action, _ ->
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    // Whitespace-only input such as "  " counts as blank, so it shows the toast
                    // rather than starting a search.
                    if (editText.text.toString().isNotBlank()) {
                        onSearchClick(editText.text.toString())
                        suppressClick = true

                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
                            // With HIDE_NOT_ALWAYS, toggling hides a keyboard the user opened
                            // implicitly.
                            toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                        }
                    } else {
                        ToastUtils.show(textView.context.getString(R.string.search_toast_invalid_keyword))
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return@setOnEditorActionListener false
            }
        }
    }
}
