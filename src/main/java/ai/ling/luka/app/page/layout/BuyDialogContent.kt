/*
 * Builds the purchase dialog's body with Anko inside a ViewManager: a white RelativeLayout holding
 * a tappable top-right icon, a centred message, and a centred buy link with an underline and an
 * info icon. Each key view is stored on the PreviewBookLayout as soon as it is created. Later
 * siblings position themselves through those stored references, so creation order decides which
 * references already exist. Clicks go to BuyDialogDismissHandler and BuyLinkClickHandler, and both
 * hold the same layout.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.RelativeLayout

import org.jetbrains.anko.AnkoException
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.below
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

/**
 * Takes the message and link texts at construction, and builds a fresh view tree each time it is
 * invoked on a parent.
 */
class BuyDialogContent(private val layout: PreviewBookLayout, private val content: String, private val buy: String): (ViewManager) -> Unit {
    override fun invoke(p: ViewManager) {
        p.apply {
            relativeLayout {
                backgroundColor = Color.WHITE

                relativeLayout {
                    // RelativeLayout rules such as below() refer to siblings by id, so this
                    // container needs a generated id to anchor the message text.
                    id = View.generateViewId()

                    imageView {
                        id = View.generateViewId()
                        
                        imageResource = R.drawable.ic_buy_dialog_coin
                    }.lparams(width = dip(14), height = dip(14)) {
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    }.also {
                        layout.closeImage = it
                    }
                    // The listener sits on the 30dp container rather than the 14dp icon, so a tap
                    // anywhere in that corner area dismisses the dialog.
                    setOnClickListener(BuyDialogDismissHandler(layout))
                }.lparams(width = dip(30), height = dip(30)) {
                    rightMargin = dip(18)
                    topMargin = dip(18)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }.also { 
                    // This must be stored before the message text is built, because its
                    // below(layout.relativeImage) reads this field.
                    layout.relativeImage = it
                }

                textView {
                    id = View.generateViewId()

                    textSize = 16f
                    gravity = Gravity.CENTER
                    textColor = Color.parseColor("#000000")
                    text = content
                }.lparams(width = matchParent) {
                    addRule(RelativeLayout.CENTER_IN_PARENT)

                    gravity = Gravity.CENTER

                    below(layout.relativeImage)
                }.also {
                    // The buy row's below(layout.textcontent) further down reads this field.
                    layout.textcontent = it
                }

                relativeLayout {
                    textView {
                        id = View.generateViewId()

                        textSize = 16f
                        textColor = Color.parseColor("#8B572A")
                        text = buy
                        gravity = Gravity.CENTER
                        setOnClickListener(BuyLinkClickHandler(layout))
                    }.lparams {
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }.also {
                        // This is stored before the underline and the info icon are built, because
                        // their rules read layout.buyText's id.
                        layout.buyText = it
                    }

                    textView {
                        id = View.generateViewId()

                        backgroundColor = Color.parseColor("#8B572A")
                    }.lparams(height = dip(1)) {
                        val buyText = layout.buyText
                        val id = buyText.id
                        // -1 is View.NO_ID, meaning the rule would have no view to point at, so
                        // building stops with an AnkoException.
                        if (id == -1) {
                            throw AnkoException("Id is not set for $buyText")
                        } else {
                            this.addRule(RelativeLayout.ALIGN_LEFT, id)
                        }

                        val buyText2 = layout.buyText
                        val id2 = buyText2.id
                        if (id2 == -1) {
                            throw AnkoException("Id is not set for $buyText2")
                        } else {
                            this.addRule(RelativeLayout.ALIGN_RIGHT, id2)
                        }

                        below(layout.buyText)
                        // dip() truncates to whole pixels, so 0.2dp gives 0px at density 3.0 (0.6
                        // becomes 0) and reaches 1px only at density 5.0.
                        topMargin = dip(0.2f)
                    }

                    imageView {
                        imageResource = R.drawable.ic_buy_dialog_info
                    }.lparams(width = dip(11), height = dip(11)) {
                        leftMargin = dip(1)

                        val buyText = layout.buyText
                        val id = buyText.id
                        if (id == -1) {
                            throw AnkoException("Id is not set for $buyText")
                        } else {
                            // Places the info icon just after the buy text, with a 1dp gap.
                            this.addRule(RelativeLayout.RIGHT_OF, id)
                        }

                        topMargin = dip(3)
                        addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                }.lparams(width = matchParent) {
                    addRule(RelativeLayout.CENTER_IN_PARENT)

                    below(layout.textcontent)
                    gravity = Gravity.CENTER
                    topMargin = dip(9)
                    bottomMargin = dip(39)
                }
            }
        }
    }
}
