/*
 * Builds a page with two tappable cards stacked vertically, one for creating baby info and one for
 * joining an existing family, each opening its own activity on click. Each card sits in a
 * fixed-height RelativeLayout, where a ShadowLayout wrapping a sized placeholder is added first
 * and a gradient-backed text column is added second, so the column draws over it. The two gradient
 * drawables are instance fields used as card backgrounds, and the built cards are stored back into
 * two nullable fields.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.page.activity.ApplyJoinFamilyActivity
import ai.ling.luka.app.page.activity.BabyInfoActivity
import ai.ling.luka.app.view.ShadowLayout
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.RelativeLayout
import org.jetbrains.anko.*
import org.jetbrains.anko.custom.customView
import app.ui.theme.ColorPalette
import app.ui.theme.ThemeColors

class AttachChildSelectLayout: PageLayoutBase() {
    /**
     * Reads the screen width once so both placeholders inside the ShadowLayouts are sized relative
     * to the display rather than to their parent.
     */
    override fun createView(context: Context): View = with(context) {
        val screenWidth = resources.displayMetrics.widthPixels
        verticalLayout {
            // The WRAP_CONTENT values passed here are replaced at once by matchParent in apply, so
            // the root fills its parent.
            layoutParams = LinearLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT
            ).apply {
                width = matchParent
                height = matchParent
            }
            verticalPadding = dip(20)
            // Children may draw outside this layout's bounds, which keeps anything rendered beyond
            // a card's box from being cut off.
            clipChildren = false

            relativeLayout {
                layoutParams = LinearLayout.LayoutParams(
                    WRAP_CONTENT, WRAP_CONTENT
                ).apply {
                    width = matchParent
                    // The 145dp container is taller than the 126dp card inside it, leaving room
                    // below the card within its own row.
                    height = dip(145)
                    topMargin = dip(20)
                    horizontalMargin = dip(20)
                }

                customView<ShadowLayout> {
                    shadowLeft = dip(30)
                    shadowRight = dip(30)
                    shadowTop = dip(30)
                    shadowBottom = dip(30)
                    blur = dip(30)
                    radius = dip(8)
                    shadowColor = ThemeColors.instance.toColorInt("#33000000")
                    // Width is screen width minus 100dp, e.g. on a 1080px screen at density 3 this
                    // is 1080 - 300 = 780px, with a height of 85dp.
                    linearLayout {
                        layoutParams = LinearLayout.LayoutParams(
                            screenWidth-dip(100), dip(85)
                        )
                    }
                }

                // With no RelativeLayout rules both children anchor at the top-left; being added
                // after the ShadowLayout, this card is drawn on top of it.
                verticalLayout {
                    layoutParams = RelativeLayout.LayoutParams(
                        WRAP_CONTENT, WRAP_CONTENT
                    ).apply {
                        width = matchParent
                        height = dip(126)
                    }
                    gravity = Gravity.CENTER
                    // Mutates the shared field drawable before assigning it, so the rounded
                    // corners come from this line and not from the field's initializer.
                    createBabyBackground.cornerRadius = dip(8).toFloat()
                    backgroundDrawable = createBabyBackground

                    addText(this, getAppString(this, R.string.title_create_baby_info)) {
                        textSize = 26f
                        textColor = ColorPalette.instance.getColorGray()
                    }
                    addText(this, getAppString(this, R.string.title_create_baby_note)) {
                        textSize = 15f
                        textColor = ColorPalette.instance.getColorGray()
                    }

                    setOnClickListener {
                        // Passes a string extra that marks the launch as coming from the
                        // create-baby card; ApplyJoinFamilyActivity below is started with no
                        // extras.
                        startActivity<BabyInfoActivity>(
                            "intent_type_from" to "intent_type_create_baby"
                        )
                    }
                }.apply {
                    // Stores the card view so the class keeps a reference to it after createView
                    // returns.
                    createBabyCard = this
                }
            }

            relativeLayout {
                layoutParams = LinearLayout.LayoutParams(
                    WRAP_CONTENT, WRAP_CONTENT
                ).apply {
                    width = matchParent
                    height = dip(145)
                    topMargin = dip(19)
                    horizontalMargin = dip(20)
                }

                customView<ShadowLayout> {
                    shadowLeft = dip(30)
                    shadowRight = dip(30)
                    shadowTop = dip(30)
                    shadowBottom = dip(30)
                    blur = dip(30)
                    radius = dip(8)
                    shadowColor = ThemeColors.instance.toColorInt("#33000000")
                    linearLayout {
                        layoutParams = LinearLayout.LayoutParams(
                            screenWidth-dip(100), dip(85)
                        )
                    }
                }

                verticalLayout {
                    layoutParams = RelativeLayout.LayoutParams(
                        WRAP_CONTENT, WRAP_CONTENT
                    ).apply {
                        width = matchParent
                        height = dip(126)
                    }
                    gravity = Gravity.CENTER

                    // Same 8dp rounding as the first card, applied to this card's own drawable
                    // instance.
                    joinFamilyBackground.cornerRadius = dip(8).toFloat()
                    backgroundDrawable = joinFamilyBackground

                    addText(this, getAppString(this, R.string.title_join_family_exists),) {
                        textSize = 26f
                        textColor = ColorPalette.instance.getColorGray()
                    }
                    addText(this, getAppString(this, R.string.title_join_family_note),) {
                        textSize = 15f
                        textColor = ColorPalette.instance.getColorGray()
                    }

                    setOnClickListener {
                        startActivity<ApplyJoinFamilyActivity>()
                    }
                }.apply {
                    joinFamilyCard = this
                }
            }
        }
    }

    /**
     * Property initializers run during construction, so both drawables already exist when
     * createView is called later, even though they are declared below it.
     */
    private val createBabyBackground = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
        ColorPalette.instance.toColorInt("#5AA0FF"),
        ColorPalette.instance.toColorInt("#2F80ED")
    ))
    private val joinFamilyBackground =  GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
        ColorPalette.instance.toColorInt("#5AA0FF"),
        ColorPalette.instance.toColorInt("#2F80ED")
    ))
    /**
     * Null until createView has built the corresponding card.
     */
    private var createBabyCard: LinearLayout? = null
    private var joinFamilyCard: LinearLayout? = null
}
