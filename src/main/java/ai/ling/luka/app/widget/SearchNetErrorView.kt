/*
 * Shows a network-error screen for search with the same layout as the empty-result view: a hidden
 * 45dp header over a NetworkErrorView that fills the rest. Here typeName takes a search type code,
 * and its setter turns the code into a localized label. Retry taps from the inner view are
 * forwarded to this view's tryAgainClick.
 */
package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.properties.Delegates
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import app.ui.theme.ThemeColors

class SearchNetErrorView(ctx: Context) : LinearLayout(ctx) {
    private lateinit var llContainer: LinearLayout

    private lateinit var txtTypeName: TextView
    private lateinit var networkErrorView: NetworkErrorView

    var typeName: String by Delegates.observable("") { _, _, typeCode ->
        llContainer.backgroundColor = ThemeColors.instance.colorSecondary
        txtTypeName.show()
        // Only the book, album and story codes get a label; any other code still shows the header,
        // but with blank text.
        txtTypeName.text = when {
            typeCode == SearchTypeEnum.BOOK.searchType -> txtTypeName.getAppString(R.string.book)
            typeCode == SearchTypeEnum.ALBUM.searchType -> txtTypeName.getAppString(R.string.album)
            typeCode == SearchTypeEnum.STORY.searchType -> txtTypeName.getAppString(R.string.story)
            else -> ""
        }
    }
    /**
     * Does nothing by default. Callers can replace it after construction, because the inner view
     * reads it when the tap happens.
     */
    var tryAgainClick: () -> Unit = {}

    init {
        llContainer = verticalLayout {
            layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

            txtTypeName = addTextDefaults {
                lparams(matchParent, dip(45))
                leftPadding = dip(20)
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                textColor = ThemeColors.instance.parseColor("#333333")
                textSize = 17F
                backgroundColor = ThemeColors.instance.parseColor("#F7F7F7")
                hide()
            }

            networkErrorView = customView<NetworkErrorView> {
                layoutParams = LinearLayout.LayoutParams(matchParent, 0, 1F)
                // This sets the inner view's own callback. The wrapper looks up the outer property
                // on each call instead of keeping its value from now.
                tryAgainClick = {
                    this@SearchNetErrorView.tryAgainClick()
                }
            }
        }
    }
}
