package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import ai.ling.luka.app.view.ToastUtils
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.dip
import org.jetbrains.anko.editText
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

/**
 * 搜索栏：圆角输入框（提示语随搜索类型）与右侧的搜索按钮，键盘搜索键与按钮都把关键字交给 searchClick
 */
class SearchToolBar(context: Context) : _LinearLayout(context) {

    private var searchClick: (String) -> Unit = {}

    private val etSearch: EditText

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        horizontalPadding = dip(20)

        etSearch = editText {
            singleLine = true
            textSize = 14f
            textColor = Color.parseColor("#333333")
            setHintTextColor(Color.parseColor("#B3B3B3"))
            horizontalPadding = dip(16)
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#F5F5F5"))
                cornerRadius = dip(18).toFloat()
            }
            setOnEditorActionListener { _, action, _ ->
                if (action == EditorInfo.IME_ACTION_SEARCH) search()
                false
            }
        }.lparams(0, dip(36)) { weight = 1f }

        textView(getAppString(R.string.search_button_search)) {
            textSize = 15f
            textColor = Color.parseColor("#333333")
            setOnClickListener { search() }
        }.lparams { leftMargin = dip(16) }
    }

    private fun search() {
        val keyWord = getKeyWord()
        if (keyWord.isBlank()) {
            ToastUtils.show(getAppString(R.string.search_toast_invalid_keyword))
            return
        }
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(etSearch.windowToken, 0)
        searchClick(keyWord)
    }

    fun getKeyWord(): String = etSearch.text.toString().trim()

    fun setKeyWord(keyWord: String) {
        etSearch.setText(keyWord)
        etSearch.setSelection(etSearch.text.length)
    }

    fun setSearchType(type: SearchTypeEnum) {
        etSearch.hint = when (type) {
            SearchTypeEnum.BOOK -> getAppString(R.string.book_search_hint)
            SearchTypeEnum.ALBUM, SearchTypeEnum.CLASS_SCHEDULE -> getAppString(R.string.story_album_search_hint)
            SearchTypeEnum.STORY -> getAppString(R.string.story_search_hint)
            else -> getAppString(R.string.searchHint)
        }
    }

    fun setSearchClick(click: (String) -> Unit) {
        searchClick = click
    }

    fun setEtSearchCursorVisible(visible: Boolean) {
        etSearch.isCursorVisible = visible
    }
}
