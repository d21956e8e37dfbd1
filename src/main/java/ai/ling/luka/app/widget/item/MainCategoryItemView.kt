/*
 * Builds a 96dp-tall category card over a gradient, with the name and a one-line subcategory list
 * on the left and a 96dp square picture on the right. bindCategory fills both texts, rebuilds the
 * background from the category's colors and loads the picture.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.createGradientDrawable
import ai.ling.luka.app.extension.loadRoundedImageUrl
import ai.ling.luka.app.model.entity.ui.MainCategory
import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import app.ui.theme.ThemeColors
import org.jetbrains.anko._RelativeLayout
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent

/**
 * 一级分类卡片：分类名与它的二级分类名，渐变底色，右侧分类图
 */
class MainCategoryItemView(context: Context) : _RelativeLayout(context) {

    private val txtName: TextView
    private val txtSubcategories: TextView
    private val imgCategory: ImageView

    init {
        layoutParams = androidx.recyclerview.widget.RecyclerView.LayoutParams(matchParent, dip(96))
        leftPadding = dip(20)
        txtName = addText {
            id = generateViewId()
            textSize = 20f
            gravity = Gravity.START
            setTextColor(ThemeColors.colorOf("#FFFFFF"))
        }.lparams { topMargin = dip(20) }
        txtSubcategories = addText {
            textSize = 12f
            isSingleLine = true
            gravity = Gravity.START
            setTextColor(ThemeColors.colorOf("#FFFFFF"))
        }.lparams {
            below(txtName)
            topMargin = dip(6)
            // The 110dp right margin keeps the subcategory line clear of the 96dp picture.
            rightMargin = dip(110)
        }
        imgCategory = imageView { scaleType = ImageView.ScaleType.FIT_CENTER }.lparams(dip(96), dip(96)) {
            alignParentRight()
            centerVertically()
        }
    }

    fun bindCategory(category: MainCategory) {
        txtName.text = category.categoryName
        // Example: subcategories named A and B give "A · B"; an empty list gives an empty line.
        txtSubcategories.text = category.subcategories.joinToString(" · ") { it.categoryName }
        // Colors are parsed on every bind, and an empty list falls back to one default color.
        val colors = category.backgroundColors.map { ThemeColors.colorOf(it) }.ifEmpty { listOf(ThemeColors.colorOf("#2F80ED")) }
        // A single color is doubled, so the gradient gets at least two stops; [c] becomes [c, c],
        // a flat fill.
        background = createGradientDrawable(if (colors.size == 1) colors + colors else colors, dip(12).toFloat())
        imgCategory.loadRoundedImageUrl(category.categoryImageUrl, 0)
    }
}
