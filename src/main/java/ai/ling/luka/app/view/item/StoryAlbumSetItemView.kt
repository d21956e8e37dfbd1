/*
 * Builds a list row for one category of story albums: a theme label with the category name over a
 * light panel that holds up to three album tiles and a "more" link. The view tree is built once in
 * init, and its parts are kept in lateinit fields. bind then stores the CategoriesAlbums, sets the
 * label text, and shows or hides each tile by how many albums there are. The click handlers read
 * the stored topicAlbums when tapped, so bind must run before any tap or the lateinit access
 * throws.
 */
package ai.ling.luka.app.view.item

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseItemView
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.styledTextView
import ai.ling.luka.app.repo.entity.CategoriesAlbums
import app.screen.ScreenUtils
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class StoryAlbumSetItemView(val ctx : Context): BaseItemView<CategoriesAlbums>(ctx) {

    /**
     * Set only by bind, and read by all four click handlers.
     */
    lateinit var topicAlbums : CategoriesAlbums
    lateinit var story1 : StoryAlbumItemView
    lateinit var story2 : StoryAlbumItemView
    lateinit var story3 : StoryAlbumItemView
    lateinit var moreView : TextView
    lateinit var label : TextView
    /**
     * Receives the id of the album under the tapped tile. Both callbacks do nothing until the
     * caller assigns them.
     */
    var onStoryAlbumClick : (albumId: String) -> Unit = {}
    var onMoreClick : (topicAlbums: CategoriesAlbums) -> Unit = {}

    init {
        relativeLayout {
            lparams {
                // The row is 201dp tall. The panel below starts 11dp down, so the 35dp label,
                // added after it and drawn on top, overlaps the panel's top 24dp.
                width = ScreenUtils.getScreenWidth(ctx)
                height = dip(201)
            }
            // start 上下线背景
            relativeLayout {
                backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)

                story1 = customView<StoryAlbumItemView> {
                    onClick {
                        // Each tile checks the list size against its own position, so a tap never
                        // indexes past the end of the list.
                        if (topicAlbums.albums.isNotEmpty()){
                            onStoryAlbumClick(topicAlbums.albums[0].id)
                        }
                    }
                }.lparams {
                    // Tiles sit at left, centre and right, each 42dp below the panel top, which
                    // keeps them under the more link at 10dp.
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    leftMargin = dip(20)
                    topMargin = dip(42)
                }

                story2 = customView<StoryAlbumItemView> {
                    onClick {
                        if (topicAlbums.albums.size >= 2){
                            onStoryAlbumClick(topicAlbums.albums[1].id)
                        }
                    }
                }.lparams {
                    addRule(RelativeLayout.CENTER_HORIZONTAL)
                    topMargin = dip(42)
                }

                story3 = customView<StoryAlbumItemView> {
                    onClick {
                        if (topicAlbums.albums.size >= 3){
                            onStoryAlbumClick(topicAlbums.albums[2].id)
                        }
                    }
                }.lparams {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    rightMargin = dip(20)
                    topMargin = dip(42)
                }
                // These two 1dp views form the top and bottom border lines of the panel.
                view {
                    backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                }.lparams {
                    width = matchParent
                    height = dip(1)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }

                view {
                    backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
                }.lparams {
                    width = matchParent
                    height = dip(1)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }

                moreView = styledTextView(resources.getString(R.string.book_home_hint_more)) {
                    textSize = TextSizes.getMoreTextSize()
                    textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                    // Places the icon to the right of the text.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_more, 0)
                    onClick {
                        // Passes the whole category rather than one album id.
                        onMoreClick.invoke(topicAlbums)
                    }
                }.lparams(width = wrapContent, height = wrapContent) {
                    topMargin = dip(10)
                    rightMargin = dip(10)
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
            }.lparams {
                width = matchParent
                height = matchParent
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                topMargin = dip(11)
            } // end 主区域背景

            //start 主题标签
            label = styledTextView {
                background = GradientDrawable().apply {
                    // The radii come in pairs for top-left, top-right, bottom-right and
                    // bottom-left. Only the right corners get 100dp, which is more than the 35dp
                    // height, so the right end is fully rounded and the left edge stays square.
                    cornerRadii = floatArrayOf(0f, 0f, dip(100f).toFloat(), dip(100f).toFloat(), dip(100f).toFloat(), dip(100f).toFloat(), 0f, 0f)
                    setColor(ResourceManager.color(AppColor.MAIN_THEME))
                }
                textSize = TextSizes.getStoryLabelSize()
                textColor = ResourceManager.color(AppColor.STORY_ALBUM_LABEL_TEXT)
                gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                // The extra right padding (18dp against 12dp) keeps the text clear of the rounded
                // end.
                setPadding(dip(12), 0, dip(18), 0)
            }.lparams(width = wrapContent, height = dip(35)) {
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            // end 主题标签
        }
    }

    override fun bind(data: CategoriesAlbums) {
        topicAlbums = data
        label.text = data.name
        // show runs before bindData so a tile hidden by an earlier bind appears again. For
        // example, with two albums, story1 and story2 get albums 0 and 1 and story3 is hidden.
        if (data.albums.isNotEmpty()){
            story1.show()
            story1.bindData(data.albums[0])
        } else {
            story1.hide()
        }
        if (data.albums.size >= 2){
            story2.show()
            story2.bindData(data.albums[1])
        } else {
            story2.hide()
        }
        if (data.albums.size >= 3){
            story3.show()
            story3.bindData(data.albums[2])
        } else {
            story3.hide()
        }
    }

    /**
     * Asks for 20dp of padding on top only.
     */
    override fun getPadding(): Rect? {
        return Rect(0, dip(20), 0, 0)
    }
}
