/*
 * Renders one weak content row: an optional index number, the content text with colored words, a
 * play button for sentences, and a score badge at the end. The init block builds a RelativeLayout
 * with Anko and stores its children in lateinit fields, which bindData and the other setters then
 * update. Words and sentences color their text through createColorSpan, and both end in
 * updateScoreDisplay, which switches between the plain score circle and the perfect-score icon.
 * Sentences also refresh the play icon and send taps on it to onPlayClick.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.Sentence
import ai.ling.luka.app.model.entity.ui.WeakContent
import ai.ling.luka.app.model.entity.ui.WeakContentColor
import ai.ling.luka.app.model.entity.ui.WeakContentScoreDisplay
import ai.ling.luka.app.model.entity.ui.Word
import app.ui.theme.ThemeColors
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.alignParentEnd
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.centerHorizontal
import org.jetbrains.anko.centerVertical
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent

class WeakContentItemView(private val ctx: Context) : BaseItemView<WeakContent>(ctx) {

    // ID shared by the score frame layout and its score text. The play image
    // is placed to the left of the frame layout through it.
    private val containerId = View.generateViewId()

    private lateinit var txtContentIndex: TextView
    private lateinit var txtWeakContent: TextView
    private lateinit var imgPlayWeakContent: ImageView
    private lateinit var txtContentScore: TextView
    private lateinit var scoreIcon: ImageView
    private lateinit var txtScorePerfect: TextView
    private lateinit var rlPerfectScoreContainer: RelativeLayout

    /**
     * One oval drawable, 24dp on each side, serves as the background of txtContentScore, and
     * updateScoreDisplay changes its fill and stroke in place. It is declared above the init block
     * because property initializers and init blocks run in declaration order, and the init block
     * assigns it as a background.
     */
    private val scoreBackground = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        val width = context.dip(24)
        setSize(width, context.dip(24))
    }

    /**
     * The default does nothing. Only sentence rows wire this to the play image, so it is never
     * called for words.
     */
    var onPlayClick: (WeakContent) -> Unit = { }

    /**
     * A Word hides the play image. A Sentence shows it and adds a LEFT_OF rule so the text stops
     * before the image instead of running under it. Any other WeakContent subtype leaves the views
     * as they were.
     */
    override fun bindData(data: WeakContent) {
        if (data is Word) {
            imgPlayWeakContent.hide()
            setWordData(data)
        } else if (data is Sentence) {
            imgPlayWeakContent.show()
            txtWeakContent.apply {
                // Override the default layout parameters by adding a rule that
                // specify the position relative to imgPlayWeakContent.
                val contentLayoutParams = layoutParams
                if (contentLayoutParams is RelativeLayout.LayoutParams) {
                    contentLayoutParams.addRule(RelativeLayout.LEFT_OF, imgPlayWeakContent.id)
                }
            }
            setSentenceData(data)
        }
    }

    /**
     * A positive index shows as, for example, "3." for index 3. Zero or a negative index hides the
     * label. The content is bound afterwards, so one call updates the whole row.
     */
    fun setContentIndex(index: Int, weakContent: WeakContent) {
        if (index > 0) {
            txtContentIndex.text = "${index}."
            txtContentIndex.show()
        } else {
            txtContentIndex.hide()
        }

        bindData(weakContent)
    }

    /**
     * setSentenceData calls this with the sentence's isPlaying flag. Callers can also call it
     * directly to swap the icon without rebinding.
     */
    fun setPlayingStatus(playing: Boolean) {
        if (playing) {
            imgPlayWeakContent.imageResource = R.mipmap.ic_spelling_play_hover
        } else {
            imgPlayWeakContent.imageResource = R.mipmap.ic_spelling_play
        }
    }

    private fun setWordData(word: Word) {
        // With the default color the text keeps the TextView color set in init. Otherwise one span
        // covers the whole content.
        if (word.useDefaultColor) {
            txtWeakContent.text = word.content
        } else {
            val spannable = SpannableStringBuilder(word.content)
            spannable.setSpan(createColorSpan(word), 0, word.content.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            txtWeakContent.text = spannable
        }

        updateScoreDisplay(word.score, word.scoreDisplay)
    }

    private fun setSentenceData(sentence: Sentence) {
        val spannable = SpannableStringBuilder(sentence.sentence)

        // Color each word where it is found in the sentence, searching after
        // the previous match. Words that are not found are skipped.
        var lastWordEnd = 0
        // For example, in "go to go" with the words ["go", "go"], the first word matches at 0,
        // which sets lastWordEnd to 2. The second search starts at 2 and matches at 6, so a
        // repeated word colors the next occurrence, not the first one again.
        for (word in sentence.word) {
            val startIndex = sentence.sentence.indexOf(word.content, lastWordEnd)
            if (startIndex == -1) {
                continue
            }
            spannable.setSpan(
                createColorSpan(word), startIndex, startIndex + word.content.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            lastWordEnd = startIndex + word.content.length
        }

        txtWeakContent.text = spannable

        updateScoreDisplay(sentence.score, sentence.display)

        // The listener is set again on every bind, so a reused row reports the sentence it
        // currently shows.
        setPlayingStatus(sentence.isPlaying)
        imgPlayWeakContent.setOnClickListener { onPlayClick.invoke(sentence) }
    }

    // Picks the text color of a word from its color display.
    private fun createColorSpan(word: Word) = when (word.colorDisplay) {
        WeakContentColor.GOOD -> ForegroundColorSpan(
            ThemeColors.toColorInt("#2F80ED")
        )
        WeakContentColor.BAD -> ForegroundColorSpan(
            ThemeColors.toColorInt("#2F80ED")
        )
        else -> ForegroundColorSpan(
            ThemeColors.toColorInt("#2F80ED")
        )
    }

    // Display and layout changes based on score-related information:
    // display style, background color, and icon visibility.
    private fun updateScoreDisplay(score: Int, display: WeakContentScoreDisplay) {
        txtContentScore.text = score.toString()

        when (display) {
            // The perfect branch hides the circle and puts the score next to the icon, leaving the
            // drawable untouched while it is not shown.
            WeakContentScoreDisplay.PERFECT -> {
                txtContentScore.hide()

                rlPerfectScoreContainer.show()
                txtScorePerfect.text = score.toString()
            }
            WeakContentScoreDisplay.GOOD -> {
                txtContentScore.show()
                rlPerfectScoreContainer.hide()

                txtContentScore.textColor = ThemeColors.getColorSecondary()
                scoreBackground.setColor(ThemeColors.toColorInt("#E53935"))
                scoreBackground.setStroke(0, 0)
            }
            else -> {
                txtContentScore.show()
                rlPerfectScoreContainer.hide()

                txtContentScore.textColor = ThemeColors.toColorInt("#333333")
                // Set the background as transparent.
                scoreBackground.setColor(Color.TRANSPARENT)
                scoreBackground.setStroke(
                    context.dip(1), ThemeColors.toColorInt("#2F80ED"))
            }
        }
    }

    /**
     * The play image refers to containerId before the frame layout exists. This works because
     * RelativeLayout resolves its rules by id when it lays out its children. The frame sits at the
     * parent's end and the play image sits to its left. The content text fills the space after the
     * index label.
     */
    init {
        relativeLayout {
            txtContentIndex = addText {
                id = View.generateViewId()
                textSize = 13F
                textColor = ThemeColors.toColorInt("#333333")
                singleLine = true
                // The index label starts hidden and appears only once setContentIndex receives a
                // positive index.
                hide()
            }.lparams(width = wrapContent, height = wrapContent) {
                addRule(RelativeLayout.CENTER_VERTICAL)
                rightMargin = dip(12)
            }

            txtWeakContent = addText {
                id = View.generateViewId()
                textSize = 15F
                gravity = Gravity.START
                maxLines = 2
                textColor = ThemeColors.toColorInt("#333333")
            }.lparams(width = matchParent, height = wrapContent) {
                rightOf(txtContentIndex)
                verticalMargin = dip(18)
                rightMargin = dip(12)
            }

            imgPlayWeakContent = imageView {
                id = View.generateViewId()
                imageResource = R.mipmap.ic_spelling_play
            }.lparams(width = wrapContent, height = wrapContent) {
                // Placing the image left of containerId puts it just before the score badge.
                leftOf(containerId)
                centerVertical()
            }

            frameLayout {
                id = containerId

                txtContentScore = addText {
                    id = containerId
                    textSize = 14F
                    backgroundDrawable = scoreBackground
                }

                rlPerfectScoreContainer = relativeLayout {
                    scoreIcon = imageView {
                        imageResource = R.mipmap.ic_word_game_score
                    }

                    txtScorePerfect = addText {
                        textSize = 12F
                        textColor = ThemeColors.getColorSecondary()
                        singleLine = true
                    }.lparams(width = wrapContent, height = wrapContent) {
                        topMargin = dip(5)
                        centerHorizontal()
                    }

                    // The perfect-score container starts hidden. Only the PERFECT branch of
                    // updateScoreDisplay shows it.
                    hide()
                }.lparams(width = wrapContent, height = wrapContent) {
                    verticalMargin = dip(11)
                }
            }.lparams(width = wrapContent, height = wrapContent) {
                // Aligning to the parent's end keeps the badge on the trailing edge, and the 15dp
                // start margin separates it from the play image.
                alignParentEnd()
                centerVertical()
                leftMargin = dip(15)
            }
        }
    }
}
