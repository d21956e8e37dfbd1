/*
 * Base for operation list items: it sets RecyclerView margins, builds the subclass's content
 * inside a relative layout, and applies the shared per-item data on every bind. The constructor
 * applies the default margins and calls createContentView once. bindData then replaces the
 * margins, click action and background colour with each item's own values, so subclasses should
 * call it before their own binding.
 */
package ai.ling.luka.app.view.operation

import ai.ling.luka.app.base.BaseItemView
import app.ui.theme.ThemeColors as ColorConstants
import ai.ling.luka.app.manager.LukaUriDispatcher
import ai.ling.luka.app.repo.entity.operation.base.BaseOperationItem
import ai.ling.luka.app.repo.entity.operation.base.DefaultOpConstant

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout

/**
 * The item_*_margin fields are declared before init, so they already hold their defaults when the
 * layout params below are built.
 */
abstract class BaseOperationView(val ctx: Context): BaseItemView<BaseOperationItem>(ctx) {
    var item_top_margin:Float = DefaultOpConstant.item_top_margin
    var item_bottom_margin:Float = DefaultOpConstant.item_bottom_margin
    var item_left_margin:Float = DefaultOpConstant.item_left_margin
    var item_right_margin:Float = DefaultOpConstant.item_right_margin

    // Declared before init so the view assigned there is not reset afterwards
    var contentView:View? = null

    /**
     * createContentView runs here, inside the superclass constructor, before any subclass property
     * initializer has run, so a subclass may only store results in fields that have no
     * initializer, such as lateinit ones.
     */
    init {
        val p = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        p.leftMargin = ctx.dip(item_left_margin)
        p.rightMargin = ctx.dip(item_right_margin)
        p.topMargin = ctx.dip(item_top_margin)
        p.bottomMargin = ctx.dip(item_bottom_margin)
        layoutParams = p
        // A null contentView leaves this wrapper empty.
        relativeLayout {
            lparams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height  = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            contentView = createContentView()
            contentView?.let {
                addView(it)
            }
        }
    }

    abstract fun createContentView():View?

    override fun bindData(data: BaseOperationItem) {
        val p = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        p.leftMargin = ctx.dip(data.item_left_margin)
        p.rightMargin = ctx.dip(data.item_right_margin)
        p.topMargin = ctx.dip(data.item_top_margin)
        p.bottomMargin = ctx.dip(data.item_bottom_margin)
        layoutParams = p
        if(!data.target_uri.isNullOrBlank()) {
            onClick {
                LukaUriDispatcher.dispatch(ctx, data.target_uri)
            }
        } else {
            // This clears the listener so a reused view does not keep the click target of an
            // earlier item.
            setOnClickListener(null)
        }
        if(!data.background_color.isNullOrBlank()){
            backgroundColor = ColorConstants.ColorParser.parseColor(data.background_color)
        }
    }
}
