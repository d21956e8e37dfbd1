/*
 * Shows a fixed placeholder card for a list item whose template the app cannot display: a one-line
 * title above a light-gray box holding an icon, a hint line and a bold upgrade prompt. The init
 * block builds the views and keeps them in lateinit fields. bindData ignores the data it receives
 * and only sets three string resources, so every such item looks the same.
 */
package ai.ling.luka.app.page.layout.mainitem

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.model.entity.ui.TemplateType
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.padding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

class UnknownTemplateView(ctx: Context): BaseItemView<TemplateType.None.Data>(ctx) {
    private lateinit var txtTitle: TextView
    private lateinit var imgIcon: ImageView
    private lateinit var txtUnknownTemplateHint: TextView
    private lateinit var txtUpgradeApp: TextView

    init {
        // The 20dp padding on each side matches the dip(40) taken off the screen width for the
        // gray box below.
        horizontalPadding = dip(20)

        verticalLayout {
            txtTitle = addTextDefaults {
                textSize = 20f
                textColor = ThemeColors.colorPrimary
                singleLine = true
                gravity = Gravity.START
            }
            verticalLayout {
                backgroundColor = ThemeColors.parseColor("#EEEEEE")
                gravity = Gravity.CENTER_HORIZONTAL
                padding = dip(20)

                imgIcon = imageView {
                    imageResource = R.drawable.ic_custom_template
                }.lparams(width = dip(90), height = dip(70)) {}
                txtUnknownTemplateHint = addTextDefaults {
                    textSize = 14f
                    textColor = ThemeColors.parseColor("#333333")
                }.lparams {
                    topMargin = dip(10)
                }
                txtUpgradeApp = addTextDefaults {
                    textSize = 14f
                    textColor = ThemeColors.parseColor("#333333")
                    // Fake bold is drawn by the Paint, so the text is thickened without needing a
                    // bold typeface.
                    paint.isFakeBoldText = true
                }
            }.lparams(resources.displayMetrics.widthPixels - dip(40), wrapContent) {
                topMargin = dip(14)
            }
        }
    }

    /**
     * The data argument is not read; the same three strings are set on every bind.
     */
    override fun bindData(data: TemplateType.None.Data) {
        txtTitle.textResource = R.string.unknown_template_title_tip
        txtUnknownTemplateHint.textResource = R.string.unknown_template_hint_tip
        txtUpgradeApp.textResource = R.string.unknown_template_upgrade_tip
    }
}
