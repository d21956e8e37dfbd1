/*
 * Shows article categories as wrapping chip buttons in a RecyclerView and tracks which one is
 * selected. bindData loads the adapter's list; a tap goes through selectCategory, which flags the
 * chosen entry, clears the others, redraws every chip, stores the choice and reports it with the
 * whole list to onCategoryClick. The nested item view paints each chip blue when its entry is
 * selected and grey otherwise.
 */
package ai.ling.luka.app.widget.item

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.model.entity.ui.ArticleCategoriesEntity
import ai.ling.luka.app.model.entity.ui.ArticleCategoryEntity
import adapter2.ItemAdapter
import decoration.ItemOffsetDecoration
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.wrapContent

class ArticleCategoriesItemView(ctx: Context): BaseItemView<ArticleCategoriesEntity>(ctx) {

    /**
     * Receives the chosen entry and the adapter's full list after each tap; the default does
     * nothing.
     */
    var onCategoryClick: (ArticleCategoryEntity, List<ArticleCategoryEntity>) -> Unit = { _, _ -> }
    /**
     * Until the first tap this is a default-constructed entity, so getCurrentCategoryId returns
     * that entity's id.
     */
    private var currentCategory = ArticleCategoryEntity()

    private lateinit var recyclerView: RecyclerView

    /**
     * The item factory reads recyclerView when a row is created, so it must not run before init
     * assigns that lateinit field.
     */
    private val articleCategoryAdapter = ItemAdapter(arrayListOf<ArticleCategoryEntity>(),
        { ArticleCategoryItemView(recyclerView.context) })
        .apply {
            setItemBinder { holder, _, _, data ->
                (holder.itemView as? ArticleCategoryItemView)?.apply {
                    bindData(data)
                }
            }
            setOnItemClickListener { _, _, position ->
                data[position]?.apply { selectCategory(this) }
            }
        }

    private fun selectCategory(category: ArticleCategoryEntity) {
        category.isSelected = true
        // Uses ==, so every entry equal to the chosen one stays selected and all others are
        // cleared.
        articleCategoryAdapter.data.forEach {
            it.isSelected = category == it
        }
        // A full refresh is used because both the old and new chips change state.
        articleCategoryAdapter.notifyDataSetChanged()
        currentCategory = category
        onCategoryClick(category, articleCategoryAdapter.data)
    }

    fun getCurrentCategoryId() = currentCategory.categoryId

    init {
        relativeLayout {
            horizontalPadding = dip(13)
            recyclerView = recyclerView {
                setHasFixedSize(true)
                isNestedScrollingEnabled = false
                layoutManager = ChipsLayoutManager.newBuilder(context)
                    .setRowStrategy(1)
                    .withLastRow(true)
                    .build()
                addItemDecoration(object : ItemOffsetDecoration() {
                    override fun applyItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Each chip gets 7dp left and right and 6dp top and bottom, so neighbours
                        // sit 14dp apart across and 12dp apart down.
                        outRect.set(context.dip(7), context.dip(6), context.dip(7), context.dip(6))
                    }
                })
                adapter = articleCategoryAdapter
            }.lparams(matchParent, wrapContent) {
                // sets the gravity of the enclosing layout
                gravity = Gravity.START
            }
        }
    }

    /**
     * Replaces the items without touching currentCategory; each chip's look comes only from the
     * isSelected flag on its entity.
     */
    override fun bindData(data: ArticleCategoriesEntity) {
        articleCategoryAdapter.setItems(data.itemData)
        articleCategoryAdapter.notifyDataSetChanged()
    }

    class ArticleCategoryItemView(ctx: Context): BaseItemView<ArticleCategoryEntity>(ctx) {

        private val textCategory = addText {
            textSize = 14f
            // LayoutParams has no padding, so these two setters apply to the enclosing text view.
            layoutParams = RecyclerView.LayoutParams(wrapContent, wrapContent).apply {
                verticalPadding = context.dip(7)
                horizontalPadding = context.dip(10)
            }

            // Matches the selected style, but bindData replaces it on every bind.
            backgroundDrawable = GradientDrawable().apply {
                colors = intArrayOf(ThemeColors.parseColor("#5AA0FF"), ThemeColors.parseColor("#2F80ED"))
                cornerRadius = context.dip(4).toFloat()
            }
        }

        override fun bindData(data: ArticleCategoryEntity) {
            textCategory.text = data.categoryTitle

            // A new drawable is built on each bind, so chips never share one instance.
            if (data.isSelected) {
                textCategory.textColor = ThemeColors.parseColor("#FFFFFF")
                textCategory.backgroundDrawable = GradientDrawable().apply {
                    colors = intArrayOf(ThemeColors.parseColor("#5AA0FF"), ThemeColors.parseColor("#2F80ED"))
                    cornerRadius = context.dip(4).toFloat()
                }
            } else {
                textCategory.textColor = ThemeColors.parseColor("#333333")
                textCategory.backgroundDrawable = GradientDrawable().apply {
                    colors = intArrayOf(ThemeColors.parseColor("#E0E0E0"), ThemeColors.parseColor("#F5F5F5"))
                    cornerRadius = context.dip(4).toFloat()
                }
            }
        }
    }
}
