/*
 * An empty scrollTo drops every scroll position change, including scrollBy calls.
 */
package ai.ling.luka.app.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 不滚动的文本：超出 maxLines 的内容不会因选择或点击把文字滚走
 */
class UnscrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    override fun scrollTo(x: Int, y: Int) {}
}
