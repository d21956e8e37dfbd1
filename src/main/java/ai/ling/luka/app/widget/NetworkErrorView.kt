package ai.ling.luka.app.widget

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

/**
 * Full-area "network unavailable" state: an icon, a hint and a try-again button that calls
 * tryAgainClick.
 */
class NetworkErrorView(ctx: Context) : _LinearLayout(ctx) {

    var tryAgainClick: () -> Unit = {}

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        imageView {
            imageResource = R.drawable.ic_error
        }.lparams(wrapContent, wrapContent)

        addText(getAppString(R.string.global_common_network_unavailable)) {
            textSize = 15f
            textColor = ThemeColors.toColorInt("#FF999999")
            gravity = Gravity.CENTER
        }.lparams(wrapContent, wrapContent) {
            topMargin = dip(16)
        }

        addText(getAppString(R.string.network_error_try_again)) {
            textSize = 14f
            textColor = ThemeColors.toColorInt("#FF333333")
            horizontalPadding = dip(28)
            verticalPadding = dip(10)
            backgroundDrawable = GradientDrawable().apply {
                cornerRadius = dip(20).toFloat()
                setStroke(dip(1), ThemeColors.toColorInt("#FFCCCCCC"))
            }
            setOnClickListener { tryAgainClick() }
        }.lparams(wrapContent, wrapContent) {
            topMargin = dip(24)
        }
    }
}
