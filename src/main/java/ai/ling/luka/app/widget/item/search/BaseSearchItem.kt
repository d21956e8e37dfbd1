/*
 * Builds the header section for one type of search result. It is a vertical container holding a
 * type title, an optional view supplied by a subclass, a 1dp divider and a "more" button that
 * starts hidden. The views are created once during construction. bind then sets the title from the
 * entity's type and, for first-level searches, shows or hides the whole container depending on
 * whether the list for that type has entries. Callers reveal the more button through
 * setTxtMoreVisibility and receive its taps through moreClick.
 */
package ai.ling.luka.app.widget.item.search

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchLevel
import ai.ling.luka.app.model.entity.ui.SearchTypeEnum
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.properties.Delegates
import org.jetbrains.anko._LinearLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.wrapContent
import app.ui.theme.ThemeColors

open class BaseSearchItem(ctx: Context) : BaseItemView<SearchEntity>(ctx) {

    /**
     * The more button's click listener calls this, so assign it before the button can be tapped;
     * the default does nothing.
     */
    var moreClick: () -> Unit = {}

    /**
     * An observable delegate does not fire for its initial false, so the container stays shown
     * until bind first assigns a value. Each later assignment shows or hides it.
     */
    private var isItemVisible: Boolean by Delegates.observable(false) { _, _, nv ->
        if (nv) {
            llItemContainer.show()
        } else {
            llItemContainer.hide()
        }
    }

    private lateinit var llItemContainer: LinearLayout
    private lateinit var txtTypeName: TextView
    private lateinit var txtMore: TextView

    init {
        // The container is built without Anko's DSL, so its layout params are set by hand: width
        // matches the parent and height wraps the content.
        val constructorExternalView = _LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
        }.also {
            it.backgroundColor = ThemeColors.colorSecondary
            val linearParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearParams.width = matchParent
            linearParams.height = wrapContent
            it.layoutParams = linearParams
        }

        this.txtTypeName = constructorExternalView.addText {
            val linearParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearParams.width = matchParent
            linearParams.height = dip(37)
            layoutParams = linearParams
            leftPadding = dip(20)
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            textColor = ThemeColors.toColorInt("#333333")
            textSize = 17f
            backgroundColor = ThemeColors.toColorInt("#EEEEEE")
        }

        // This call runs while the base class is still being constructed, so an override cannot
        // rely on its own subclass properties yet. A null result adds an empty placeholder View in
        // that slot.
        constructorExternalView.addView(createExtraView(constructorExternalView.context) ?: View(constructorExternalView.context))

        val lineView = View(constructorExternalView.context)
        lineView.backgroundColor = ThemeColors.toColorInt("#EFEFEF")
        constructorExternalView.addView(lineView)
        val lineParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lineParams.width = matchParent
        lineParams.height = constructorExternalView.dip(1)
        lineView.layoutParams = lineParams

        this.txtMore = constructorExternalView.addTextView(constructorExternalView.getAppString(R.string.Common_More)) {
            val linearParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearParams.width = matchParent
            linearParams.height = dip(49)
            layoutParams = linearParams
            gravity = Gravity.CENTER
            textColor = ThemeColors.toColorInt("#333333")
            textSize = 15f
            backgroundColor = ThemeColors.colorSecondary

            onClick {
                moreClick()
            }
            // The button starts hidden, and only setTxtMoreVisibility shows it.
            hide()
        }
        addView(constructorExternalView)
        // The visibility observer toggles this container, which wraps the title, the extra view,
        // the divider and the button together.
        llItemContainer = constructorExternalView
    }

    // Subclasses may supply a view placed between the type title and the divider line.
    open fun createExtraView(context: Context): View? {
        return null
    }

    override fun bind(data: SearchEntity) {
        // An unrecognised type value sets an empty title instead of keeping the previous one.
        txtTypeName.text = when (data.type) {
            SearchTypeEnum.BOOK.searchType -> getAppString(R.string.Search_TypeDalteNix)
            SearchTypeEnum.ALBUM.searchType -> getAppString(R.string.Search_TypeAudioBook)
            SearchTypeEnum.STORY.searchType -> getAppString(R.string.Search_TypeStory)
            else -> ""
        }
        // At any other search level the container keeps whatever visibility it last had. A
        // first-level entity of an unrecognised type also leaves it unchanged. For example, a
        // first-level ALBUM entity with an empty storyAlbumList hides the section.
        if (SearchLevel.FIRSTLEVEL == data.searchLevel) {
            when (data.type) {
                SearchTypeEnum.BOOK.searchType -> isItemVisible = data.dalteNixGroupList.isNotEmpty()
                SearchTypeEnum.ALBUM.searchType -> isItemVisible = data.storyAlbumList.isNotEmpty()
                SearchTypeEnum.STORY.searchType -> isItemVisible = data.storyList.isNotEmpty()
            }
        }
    }

    /**
     * The lambda is evaluated once, right away. Later changes in what it would return have no
     * effect until this is called again.
     */
    fun setTxtMoreVisibility(isVisible: () -> Boolean) {
        if (isVisible.invoke()) {
            txtMore.show()
        } else {
            txtMore.hide()
        }
    }
}
