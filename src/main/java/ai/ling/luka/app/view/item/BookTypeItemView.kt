/*
 * Builds one list cell that shows a small tinted icon beside a single-line title for a
 * BookTypeEntity. The init block builds the view tree once, when the object is constructed, and
 * keeps the icon and text views in lateinit fields. bindData can then be called for each entity to
 * refill those two views. It looks up the entity's categoryId in a fixed string-to-drawable table,
 * falls back to a default icon when the id is not listed, tints the icon with the main theme color
 * and shows the title.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseItemView
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.textView
import ai.ling.luka.app.repo.entity.BookTypeEntity

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent

class BookTypeItemView(ctx: Context) : BaseItemView<BookTypeEntity>(ctx) {
    /**
     * Assigned inside the init layout builder, not at declaration; reading it before init has run
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var imageView : ImageView
    private lateinit var typeName : TextView
    /**
     * Lookup uses exact string equality on the category id, and several ids point to the same
     * drawable. An id missing from this table does not fail, because bindData falls back to a
     * default icon.
     */
    private val iconByCategoryId = mutableMapOf(
            "59242258c3666e265e792a22" to R.drawable.icon_healthy_life,
            "59242258c3666e265e792a23" to R.drawable.icon_social_study,
            "59242259c3666e265e792a24" to R.drawable.icon_sicence_konwledge,
            "59242259c3666e265e792a25" to R.drawable.icon_art_study,
            "59242259c3666e265e792a26" to R.drawable.icon_lang_study,
            "59242259c3666e265e792a27" to R.drawable.icon_chinese_culture,
            "5be04cd648faa71082bafd5f" to R.drawable.zero_two_years_old,
            "5be04cd648faa71082bafd62" to R.drawable.three_five_years_old,
            "5be04cd648faa71082bafd61" to R.drawable.six_eight_years_old,
            "5ab1c584dd43e05aaf4a3cb5" to R.drawable.nine_twelve_years_old,
            "5ab1c584dd43e05aaf4a3cb6" to R.drawable.award_wining,
            "5ab1c584dd43e05aaf4a3cb7" to R.drawable.best_sellers,
            "5ab1c584dd43e05aaf4a3cb8" to R.drawable.other_language,
            "5ab1c50bdd43e05a410e0d02" to R.drawable.stories,
            "5ab1c50bdd43e05a410e0d03" to R.drawable.songs,
            "5ab1c50bdd43e05a410e0d04" to R.drawable.icon_chinese_culture,
            "5ab1c50bdd43e05a410e0d05" to R.drawable.chinese,
            "5be04cd648faa71082bafd60" to R.drawable.emotional_intelligence,
            "5be04cd648faa71082bafd63" to R.drawable.adventure_story,
            "5be04cd648faa71082bafd64" to R.drawable.natural_science,

            "5c248e8c53b907557c0acfee" to R.drawable.zero_two_years_old,
            "5c248eaa53b9074d941a7df6" to R.drawable.three_five_years_old,
            "5c248f8d53b907056d3d2b15" to R.drawable.six_eight_years_old,
            "5c248fc353b907227f551da3" to R.drawable.a_picture_book,
            "5c24907053b9073b6d7e5a16" to R.drawable.english,
            "5c24908c53b9072870225855" to R.drawable.other_language,
            "5c2490b753b9071e99081d12" to R.drawable.series_books,
            "5c24910953b907227d71f353" to R.drawable.recommend_picture_book,
            "5c2490db53b90738d4320ed9" to R.drawable.award_wining,

            "5c24914d53b9074d941a7df8" to R.drawable.story,
            "5c2495ac53b90765337fe093" to R.drawable.award_wining,
            "5c24958f05670e09b80e2dd8" to R.drawable.special_day,
            "5c24957153b907056c5abdac" to R.drawable.prenatal_audio,
            "5c2491c805670e7d1354122d" to R.drawable.classic,
            "5c2491a553b9074b9f63b82b" to R.drawable.songs,
            "5c2494b453b9071ed55d2e55" to R.drawable.story_type_english_corner,
            "5c2494db53b907319f0d774f" to R.drawable.story_type_classical_sinology,
            "5c24953453b9074e23779fef" to R.drawable.story_type_good_night
    )

    init {
        relativeLayout {
            // Each item takes an equal share of the screen width
            lparams {
                // Integer division drops any remainder. For example, a 1080 px screen with a span
                // count of 4 gives 270 px per cell, while 7 spans would give 154 px and leave 2 px
                // unused across the row.
                width = resources.displayMetrics.widthPixels / TypeListItemView.spanCount
                height = dip(48)
            }
            gravity = Gravity.CENTER_VERTICAL
            linearLayout{
                // The builder returns the created view, which is stored so bindData can change its
                // image later without searching the view tree.
                imageView = imageView {
                    lparams {
                        width = dip(24)
                        height = dip(24)
                        rightMargin = dip(6)
                        leftMargin = dip(10)
                    }
                }
                typeName = textView{
                    lparams {
                        width = wrapContent
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    // With a single line, a long title cannot wrap past the fixed 48dp cell
                    // height.
                    singleLine = true
                    textSize = TextSizes.listItem()
                    // The text color is a fixed grey that does not follow the theme, unlike the
                    // icon tint set in bindData.
                    textColor = ColorConstants.ColorParser.parse("#707070")
                }
            }
        }
    }

    override fun bindData(data: BookTypeEntity) {
        // For example, an id absent from the table, including any new category the server adds,
        // gets icon_book_type_default instead of an empty image.
        val iconId = iconByCategoryId[data.categoryId] ?: R.drawable.icon_book_type_default

        imageView.setImageResource(iconId)
        // setColorFilter with a plain color uses SRC_ATOP mode, so every icon, including the
        // default one, is drawn in the theme color whatever its own colors are.
        imageView.setColorFilter(ResourceManager.color(AppColor.MAIN_THEME))

        typeName.text = data.title
    }
}
