/*
 * Builds a tab-bar item as a RelativeLayout holding a nested full-size layout, with a 30dp icon
 * pinned top-center and a caption pinned bottom-center. Callers set the icon, label and enabled
 * look through property setters, which write straight into the child views that init creates.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.appTextView

import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout

class TabIconView(ctx: Context) : RelativeLayout(ctx) {

  /**
   * The setter passes the value to the ImageView without assigning the backing field, so reading
   * this property returns 0.
   */
  var imageResource: Int = 0
    set(res) {
      imageView.setImageResource(res)
    }

  var text: String = ""
    set(t) {
      textView.text = t
    }

  /**
   * Assigned in init, so the property setters here work only once construction has finished.
   */
  private lateinit var textView: TextView
  private lateinit var imageView: ImageView
  /**
   * Setting false disables this view and the icon and turns the caption grey; setting true
   * restores the emphasis color.
   */
  var avaliable: Boolean = true
    set(value) {
      field = value
      isEnabled = value
      imageView.isEnabled = value
      if (value) {
        textView.setTextColor(ResourceManager.color(AppColor.MAIN_CONTENT_EMPHASIS))
      } else {
        textView.setTextColor(ResourceManager.color(AppColor.MAIN_CONTENT_GRAY))
      }
    }

  init {
    layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
    relativeLayout {
      lparams {
        width = matchParent
        height = matchParent
      }
      imageView = imageView {
        lparams {
          width = dip(30)
          height = dip(30)
          addRule(RelativeLayout.CENTER_HORIZONTAL)
          addRule(RelativeLayout.ALIGN_PARENT_TOP)
        }
      }
      textView = appTextView {
        lparams {
          addRule(RelativeLayout.CENTER_HORIZONTAL)
          addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        textSize = TextSizes.caption()
        setTextColor(ResourceManager.color(AppColor.MAIN_CONTENT_GRAY))
      }
    }
  }

}
