/*
 * Builds a 326dp-wide dialog with a fixed content-invalid prompt, a divider and one confirm
 * button. The button's label comes from confirmText, but it is copied into the view only when
 * updateViews runs, so changing confirmText takes effect at the next updateViews call. Tapping the
 * button closes the dialog.
 */
package ai.ling.luka.app.widget.dialog

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.view.dialog.BaseDialog
import app.ui.theme.ThemeColors
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class PictureInvalidDialog: BaseDialog() {
  /**
   * Assigned while the init block builds the layout, so updateViews must not run before
   * generateView has finished.
   */
  private lateinit var txtConfirm: TextView
  var confirmText: String = ""

  private var onConfirmClick = {}

  // Shows the current label on the confirm button.
  override fun updateViews() {
    super.updateViews()
    txtConfirm.text = confirmText
  }


  init {
    generateView {
          verticalLayout {
            layoutParams = LinearLayout.LayoutParams(dip(326), wrapContent)
            topPadding = dip(24)
            backgroundResource = R.drawable.bg_dialog_not_touch_outside

            linearLayout {
              horizontalPadding = dip(24)
              textView {
                id = View.generateViewId()
                textSize = 18f
                textColor = ThemeColors.parseColor("#333333")
                text = getAppString(R.string.prompt_content_invalid)
              }
            }.lparams {
              bottomMargin = dip(24)
            }

            // The divider height of 1 is in raw pixels, not dip, so it stays one pixel thick on
            // every screen density.
            view {
              backgroundColor = ThemeColors.dividerColor()
            }.lparams(width = matchParent, height = 1)

            txtConfirm = addTextDefaults {
              textColor = ThemeColors.parseColor("#2F80ED")
              textSize = 18f
              gravity = Gravity.CENTER
              // Confirm only closes the dialog, and the click has no other effect.
              setOnClickListener {
                dismiss()
              }
            }.lparams(width = matchParent, height = dip(48))
          }
        }
  }
}
