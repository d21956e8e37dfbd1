/*
 * Builds the cover photo hint page as a vertical column: an image, the hint text, a check box and
 * a ShadowButtonView. The check box and button are exposed through confirmCheckBox and
 * confirmButton so the hosting code can wire them up. Both are lateinit and exist only after
 * createView. The button acts only when its onclicked flag is true, and it starts false, so clicks
 * do nothing until other code sets it. An acting click opens UserGenerateDalteNixImageActivity
 * with the current intent's extras and finishes the current activity.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.page.activity.UserGenerateDalteNixImageActivity
import ai.ling.luka.app.widget.ShadowButtonView
import app.ui.theme.ThemeColors
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import org.jetbrains.anko.checkBox
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * How to photograph a book cover: a picture, the steps, a box to tick that they were read, and
 * the button (counting down first) that closes the hint and returns to the camera.
 */
class UserGenerateDalteNixCoverHintLayout : PageLayoutBase() {

    private lateinit var checkBox: CheckBox
    private lateinit var button: ShadowButtonView

    /**
     * Calling this before createView throws, because button is still uninitialized.
     */
    fun confirmButton(): ShadowButtonView = button

    fun confirmCheckBox(): CheckBox = checkBox

    override fun createView(context: Context): View = context.verticalLayout {
        gravity = Gravity.CENTER_HORIZONTAL
        horizontalPadding = dip(30)

        imageView {
            imageResource = R.drawable.icon_book_capture_scan_cover
        }.lparams(dip(240), dip(240)) {
            topMargin = dip(80)
        }

        addText(getAppString(R.string.user_generate_cover_hint)) {
            textSize = 15f
            textColor = ThemeColors.toColorInt("#FF333333")
            // Lines are spaced at 1.4 times the normal height.
            setLineSpacing(0f, 1.4f)
        }.lparams(matchParent, wrapContent) {
            topMargin = dip(30)
        }

        checkBox = checkBox {
            text = getAppString(R.string.user_generate_cover_hint_read)
            textSize = 13f
            textColor = ThemeColors.toColorInt("#FF666666")
        }.lparams(wrapContent, wrapContent) {
            topMargin = dip(24)
        }

        button = customView<ShadowButtonView> {
            // The button starts inactive, so its clicks are ignored until onclicked is set.
            setOnclicked(false)
            setOnClickView {
                // If the context is not an Activity, nothing happens.
                if (onclicked) (context as? Activity)?.let {
                    // The pages are photographed next, for the book whose cover was just saved.
                    it.startActivity(Intent(it, UserGenerateDalteNixImageActivity::class.java).putExtras(it.intent))
                    // Finishing here keeps the hint page out of the back stack.
                    it.finish()
                }
            }
        }.lparams(dip(202), dip(61)) {
            topMargin = dip(16)
        }
    }
}
