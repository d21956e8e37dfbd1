/*
 * Draws one cell of a category grid, an icon beside a single-line name, and fills it from a
 * Category. The init block builds the layout once and keeps the icon and label views in lateinit
 * fields. bind then writes only to those two views, so a cell can be reused for another category.
 * The icon comes from a fixed id-to-drawable table, with a default for unknown ids, and is always
 * tinted with the main theme color. Each cell's width is the screen width split by
 * TypeListItemView.spanCount, so the cells fill a row of that grid.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseItemView
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.appTextView
import ai.ling.luka.app.repo.entity.Category
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor

class StoryTypeItemView(ctx: Context) : BaseItemView<Category>(ctx) {

    // Maps a category id to its icon
    private val iconByTypeId: MutableMap<String, Int> = mutableMapOf(
            "5795c4892d4803e21c070a52" to R.drawable.story_type_story_house,
            "5795c48a2d4803e21c070a5c" to R.drawable.story_type_popular_science,
            "5795c4892d4803e21c070a54" to R.drawable.story_type_child_song,
            "5795c48a2d4803e21c070a58" to R.drawable.story_type_good_hobby,
            "5795c4892d4803e21c070a56" to R.drawable.story_type_good_night,
            "5795c48a2d4803e21c070a5a" to R.drawable.story_type_classical_sinology,
            "5795c48a2d4803e21c070a5e" to R.drawable.story_type_english_corner,
            "5795c48a2d4803e21c070a60" to R.drawable.story_type_happy_festival,
            "5bc9a4770da2d81fe38176c8" to R.drawable.story_type_factory,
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
            "5bdc2166d6d62d6091121bc7" to R.drawable.animated_film,
            "5bdc2163d6d62d6091121bc5" to R.drawable.children_song,
            "5bdc2164d6d62d6091121bc6" to R.drawable.childhood_song,
            "5bdc210dd6d62d6091121bc3" to R.drawable.lullaby,
            "5bdc2154d6d62d6091121bc4" to R.drawable.animal_song,
            "5c24914d53b9074d941a7df8" to R.drawable.story,
            "5c2491a553b9074b9f63b82b" to R.drawable.songs,
            "5c2491c805670e7d1354122d" to R.drawable.classic,
            "5c2494b453b9071ed55d2e55" to R.drawable.story_type_english_corner,
            "5c2494db53b907319f0d774f" to R.drawable.story_type_classical_sinology,
            "5c24953453b9074e23779fef" to R.drawable.story_type_good_night,
            "5c24957153b907056c5abdac" to R.drawable.prenatal_audio,
            "5c24958f05670e09b80e2dd8" to R.drawable.special_day,
            "5c2495ac53b90765337fe093" to R.drawable.award_wining,
            "5c24910953b907227d71f353" to R.drawable.recommend_picture_book,
            "5c2490b753b9071e99081d12" to R.drawable.series_books,
            "5c24908c53b9072870225855" to R.drawable.other_language,
            "5c24907053b9073b6d7e5a16" to R.drawable.english,
            "5c248fc353b907227f551da3" to R.drawable.a_picture_book,
            "5c248e8c53b907557c0acfee" to R.drawable.zero_two_years_old,
            "5c248eaa53b9074d941a7df6" to R.drawable.three_five_years_old,
            "5c248f8d53b907056d3d2b15" to R.drawable.six_eight_years_old);
    /**
     * This field and typeName are set inside init. Touching them before the constructor has run
     * would throw an UninitializedPropertyAccessException.
     */
    private lateinit var imageView: ImageView
    private lateinit var typeName: TextView
    override fun bind(data: Category) {
        // A category id not in the table gives null, so the cell shows icon_book_type_default
        // rather than keeping the previous cell's icon.
        imageView.setImageResource(iconByTypeId[data.id] ?: R.drawable.icon_book_type_default)
        // The tint is set on every bind, so each icon shows in the theme color whatever colors its
        // drawable has.
        imageView.setColorFilter(ResourceManager.color(AppColor.MAIN_THEME))
        typeName.text = data.name
    }

    init {
        relativeLayout {
            gravity = Gravity.CENTER_VERTICAL

            // The width uses integer division of the screen pixels. For example, 1080 px with a
            // spanCount of 3 gives 360 px per cell, and any remainder is dropped. The height is
            // fixed at 48dp.
            layoutParams = RelativeLayout.LayoutParams(
                context.resources.displayMetrics.widthPixels / TypeListItemView.spanCount,
                dip(48))
            linearLayout {
                // The icon is 24dp square with 10dp of margin on the left and 6dp on the right, so
                // the text starts 40dp in from the cell's edge.
                imageView = imageView {
                    layoutParams = LinearLayout.LayoutParams(
                            dip(24), dip(24)).apply {
                        leftMargin = dip(10)
                        rightMargin = dip(6)
                    }
                }

                typeName = appTextView {
                    layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    // A single line keeps long names from wrapping and overflowing the fixed 48dp
                    // height.
                    singleLine = true
                    textSize = TextSizes.labelSize()
                    // The label color is a fixed grey, so unlike the icon it does not follow the
                    // theme color.
                    textColor = ColorConstants.parseColor("#707070")

                }

            }
        }
    }

}
