/*
 * Shows a one-line text tag in a shadowed wrapper, and hides itself when the badge text is empty.
 * The constructors build the shadow container and the text view once. setBadge later fills them
 * from a Badge, so it relies on both lateinit fields having been set during construction.
 */
package ai.ling.luka.app.widget

import ai.ling.api.type.BadgeShapeEnum
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.Badge
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

class BadgeView : FrameLayout {
  private lateinit var shadowView: ShadowDrawable
  private lateinit var txtTag: TextView
  /**
   * Color.parseColor throws IllegalArgumentException on a text or background color string it
   * cannot parse. The shadow color goes through the theme helper instead.
   */
  fun setBadge(value: Badge) {
      if (value.text.isNotEmpty()) {
        // The gradient is applied only for exactly two colors together with the half-rounded
        // shape. In every other case the background is not touched, so a reused view keeps
        // whatever gradient an earlier badge set.
        if (value.backgroundColors.size == 2 && value.badgeShapeEnum == BadgeShapeEnum.HALF_ROUNDED_CORNER) {
          val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor(value.backgroundColors[0]), Color.parseColor(value.backgroundColors[1]))
          )
          // Radius pairs run top-left, top-right, bottom-right, bottom-left. The left edge stays
          // square and both right corners get a 100dp radius, which rounds off the whole right end
          // of a short tag.
          drawable.cornerRadii = floatArrayOf(
            0f, 0f, dip(100f).toFloat(), dip(100f).toFloat(),
            dip(100f).toFloat(), dip(100f).toFloat(), 0f, 0f
          )
          txtTag.background = drawable
        }
        txtTag.textSize = value.textSize
        txtTag.text = value.text
        txtTag.textColor = Color.parseColor(value.textColor)
        shadowView.setShadowColor(ThemeColors.instance.toColorInt(value.shadowColor))
        show()
      } else {
        hide()
      }
    }

  constructor(ctx: Context, attributeSet: AttributeSet?, defaultStyle: Int) : super(ctx, attributeSet, defaultStyle) {
    // Zero angle and distance keep the shadow centered under the text. The 6dp right, top and
    // bottom padding matches the 6dp shadow radius. There is no left padding, so the tag sits
    // flush with the left edge.
    customView<ShadowDrawable> {
      shadowView = this
      shadowAngle = 0f
      shadowDistance = 0f
      shadowRadius = context.dip(6)
      rightPadding = context.dip(6)
      bottomPadding = context.dip(6)
      topPadding = context.dip(6)
      setIsShadowed(true)
      txtTag = addTextDefaults {
        textSize = 13f
        textColor = ThemeColors.instance.toColorInt("#333333")
        singleLine = true
        leftPadding = context.dip(12)
        rightPadding = context.dip(15)
        topPadding = context.dip(3)
        bottomPadding = context.dip(3)
        gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
      }
    }
  }

  /**
   * Both shorter constructors pass into the three-argument one, so the view tree is built in a
   * single place.
   */
  constructor(ctx: Context) : this(ctx, null)
  constructor(ctx: Context, attributeSet: AttributeSet?) : this(ctx, attributeSet, 0)
}
