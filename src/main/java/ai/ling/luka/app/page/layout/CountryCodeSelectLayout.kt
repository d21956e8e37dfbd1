/*
 * Lays out the country or region picker: a rounded single-line search field above a frame that
 * stacks a RecyclerView, a 24dp index bar on the right edge and a hidden NetworkErrorView. The
 * views are public lateinit properties that the owner fills, shows or hides after createView, and
 * reading them earlier throws. Text edits and retry taps go out through the private onSearch and
 * onRetry callbacks, which the owner sets with the two listener setters.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.widget.NetworkErrorView
import ai.ling.luka.app.widget.SideBar
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.ui.theme.ThemeColors
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.hintTextColor
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin

/**
 * 选择国家或地区：顶部搜索框，分组列表，右侧字母索引；加载失败时显示可重试的空页
 */
class CountryCodeSelectLayout : PageLayoutBase() {

    lateinit var searchEditText: EditText
    lateinit var recyclerView: RecyclerView
    lateinit var sideBar: SideBar
    lateinit var emptyView: NetworkErrorView

    /** 字母索引条（与 [sideBar] 是同一个） */
    val indexBar: SideBar get() = sideBar

    /**
     * Called after every edit with the trimmed text, so each keystroke results in one call.
     */
    private var onSearch: (String) -> Unit = {}
    private var onRetry: () -> Unit = {}

    fun setOnSearchListener(listener: (String) -> Unit) {
        onSearch = listener
    }

    fun setOnRetryListener(listener: () -> Unit) {
        onRetry = listener
    }

    override fun createView(context: Context): View = context.verticalLayout {
        backgroundColor = ThemeColors.instance.colorSecondary
        searchEditText = editText {
            singleLine = true
            textSize = 14f
            textColor = ThemeColors.instance.toColorInt("#333333")
            hint = getAppString(R.string.login_button_select_country_or_region)
            hintTextColor = ThemeColors.instance.toColorInt("#B3B3B3")
            horizontalPadding = dip(16)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#F5F5F5"))
                cornerRadius = dip(18).toFloat()
            }
            addTextChangedListener(object : TextWatcher {
                // A null Editable becomes an empty string, and trimming makes "  chi " search as
                // "chi" and whitespace-only input search as "".
                override fun afterTextChanged(s: Editable?) = onSearch(s?.toString()?.trim() ?: "")
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }.lparams(matchParent, dip(36)) {
            horizontalMargin = dip(20)
            verticalMargin = dip(10)
        }
        // Children of a FrameLayout overlap: the index bar lies over the list's right 24dp, and
        // the error view covers both once it is shown.
        frameLayout {
            recyclerView = recyclerView {}.lparams(matchParent, matchParent)
            sideBar = customView<SideBar> {}.lparams(dip(24), matchParent) { gravity = Gravity.END }
            emptyView = customView<NetworkErrorView> {
                // onRetry is read on each tap, so a listener set after createView still applies.
                tryAgainClick = { onRetry() }
                hide()
            }.lparams(matchParent, matchParent)
        }.lparams(matchParent, 0) { weight = 1f }
    }
}
