/*
 * Builds a home-page list item with a title, an optional subtitle and a non-looping banner whose
 * pages each show up to three story rows. bindData splits the stories into pages of three and
 * hands them to the banner with a factory for BannerHolderView. Each holder shows its page in a
 * vertical RecyclerView of ListenSmallPictureListItemView rows, and their item and play clicks
 * flow back out through onHolderItem and onHolderPlay. The same Story objects stay in pages, so
 * setCurrentPlayStoryLoading can change their playStatus, rebuild the banner and move it to the
 * page holding the requested story.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.loadRoundedImageUrlInto
import com.bumptech.glide.request.target.Target
import ai.ling.luka.app.base.BaseItemView
import ai.ling.luka.app.extension.StateDrawableFactory
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setGrayscale
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.robot.RobotManager
import ai.ling.luka.app.model.entity.ui.ResourceStatus
import ai.ling.luka.app.model.entity.ui.Story
import app.model.homepage.ListenHomepageEntity
import ai.ling.luka.app.widget.animation.PlayAnimationView
import ai.ling.luka.app.widget.banner.ConvenientBanner
import ai.ling.luka.app.widget.banner.view.CBLoopViewPager
import ai.ling.luka.app.widget.glidetarget.glideImageTarget
import app.ui.theme.ThemeColors
import app.settings.PreferenceStore
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import ai.ling.skel.utils.DisplayUtils
import adapter2.ItemAdapter
import ai.ling.luka.app.widget.banner.holder.HolderCreator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.find
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class ListenSmallPictureListItem(ctx: Context) : BaseItemView<ListenHomepageEntity>(ctx) {
    /**
     * Invoked with the story whose row was tapped on any page; defaults to doing nothing.
     */
    var onHolderItem: ((Story) -> Unit) = {}

    /**
     * Invoked with the story whose play button was tapped; forwarded from each row through its
     * page holder.
     */
    var onHolderPlay: ((Story) -> Unit) = {}

    // Splits the stories into pages of three items each
    private fun groupIntoPages(entityData: List<Story>): List<List<Story>> {
        val list = mutableListOf<List<Story>>()
        // Page count is the size divided by three, rounded up: 7 stories give 7 / 3 + 1 = 3 pages,
        // 6 give 2, and an empty list gives 0 pages, so the result is empty.
        val offset: Int = when (entityData.size % 3) {
            0 -> (entityData.size / 3)
            else -> (entityData.size / 3 + 1)
        }
        // Each page is a subList view over the input, so its stories are the same objects the
        // caller passed in.
        repeat(offset) { index ->
            if (entityData.size % 3 == 0) {
                list.add(entityData.subList(index * 3, (index + 1) * 3))
            } else {
                // The last page is cut at the list end: with 7 stories, index 2 gives 9 >= 7 and
                // takes subList(6, 7), so the pages hold 3, 3 and 1 stories.
                if ((index + 1) * 3 >= entityData.size) {
                    list.add(entityData.subList(index * 3, entityData.size))
                } else {
                    list.add(entityData.subList(index * 3, (index + 1) * 3))
                }
            }
        }
        return list
    }

    private fun setData(data: List<List<Story>>) {
        // The lambda is a factory, so every page gets its own holder, and each holder's callbacks
        // read the current onHolderPlay and onHolderItem when a click fires.
        banner.setPages({
            BannerHolderView().apply {
                onHolderPlayClick = { onHolderPlay(it) }
                onHolderItemClick = { onHolderItem(it) }
            }
        }, data)
    }

    /**
     * Holds the last grouped pages so setCurrentPlayStoryLoading can find and change their
     * stories. Until bindData runs it is empty and the loops there find nothing.
     */
    private var pages: List<List<Story>> = mutableListOf()

    override fun bindData(data: ListenHomepageEntity) {
        pages = groupIntoPages(data.storyList)
        setData(pages)

        // The title view is shown and filled only for a non-empty title; otherwise it is hidden
        // and keeps no layout space.
        data.title.length.also { length ->
            if (length > 0) {
                txtBannerTitle.show()
                txtBannerTitle.text = data.title
            } else {
                txtBannerTitle.hide()
            }
        }

        // The subtitle starts hidden (see init) and appears only when bindData gets a non-empty
        // subTitle.
        data.subTitle.length.also { length ->
            if (length > 0) {
                txtBannerSubTitle.show()
                txtBannerSubTitle.text = data.subTitle
            } else {
                txtBannerSubTitle.hide()
            }
        }
    }

    /**
     * Index of the page holding the last story marked as loading. It keeps its old value when no
     * story matches, and with duplicate ids the last matching page wins.
     */
    var currentClickPageNumber = 0
    /**
     * Marks the story with this id as LOADING and every other story as END, then rebuilds the
     * banner and moves to that story's page.
     */
    fun setCurrentPlayStoryLoading(storyId: String) {
        PreferenceStore.instance.also {
            // Does nothing unless the user is logged in and has both a robot and a child.
            if (it.isLoggedIn && it.hasRobot && it.hasChild) {
                // Resets every story first, so at most the matched story or stories stay in the
                // loading state.
                pages.forEach { storyList ->
                    storyList.forEach { story -> story.playStatus = PlayAnimationView.PlayStatus.END }
                }
                pages.forEachIndexed { index, storyList ->
                    storyList.forEach { story ->
                        if (story.storyId == storyId) {
                            currentClickPageNumber = index
                            story.playStatus = PlayAnimationView.PlayStatus.LOADING
                        }
                    }
                }
                // The statuses are changed in place on the Story objects, so setting the pages
                // again makes the holders rebind and show them.
                setData(pages)
                banner.setcurrentitem(currentClickPageNumber)
            }
        }
    }

    /**
     * Renders one banner page: createView builds the view once, and UpdateUI fills it with that
     * page's list of stories.
     */
    class BannerHolderView : HolderCreator<List<Story>> {
        private var adapter: ItemAdapter<Story>? = null
        var onHolderPlayClick: ((Story) -> Unit) = {}
        var onHolderItemClick: ((Story) -> Unit) = {}
        override fun createView(context: Context): View {
            return context.verticalLayout {
                isFocusable = false
                isFocusableInTouchMode = false
                // The list is 258dp tall and does not scroll nested, so one page holds its rows
                // without scrolling inside the banner.
                recyclerView = recyclerView {
                    setHasFixedSize(true)
                    val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    layoutManager.isAutoMeasureEnabled = true
                    this.layoutManager = layoutManager
                    isFocusable = false
                    isFocusableInTouchMode = false
                    isNestedScrollingEnabled = false
                }.lparams(matchParent, context.dip(258))
            }
        }

        /**
         * Assigned only in createView, so UpdateUI must be called after createView on the same
         * holder.
         */
        private lateinit var recyclerView: RecyclerView

        /**
         * Builds a new adapter on every call, wiring row play clicks to onHolderPlayClick and row
         * taps to onHolderItemClick.
         */
        override fun UpdateUI(context: Context, position: Int, data: List<Story>) {
            adapter = ItemAdapter(data, { viewType ->
                ListenSmallPictureListItemView(context).also {
                    it.onPlayClick = { story -> onHolderPlayClick(story) }
                }
            })
            adapter?.setItemBinder { holder, _, pos, _ ->
                (holder.itemView as ListenSmallPictureListItemView).apply {
                    bindData(data[pos])
                    // Only the row at position 2, the third row of a full page, hides its divider;
                    // rows on a shorter page all keep theirs.
                    if (pos == 2) {
                        vline.hide()
                    } else {
                        vline.show()
                    }
                }
            }
            adapter?.setOnItemClickListener(object : ItemAdapter.OnItemClickListener {
                override fun onItemClick(itemView: View?, viewType: Int, position: Int) {
                    // The position indexes this page's list, so the tapped row maps straight to
                    // its story.
                    onHolderItemClick.invoke(data[position])
                }
            })
            recyclerView.adapter = adapter
        }
    }

    lateinit var banner: ConvenientBanner<List<Story>>

    lateinit var txtBannerTitle: TextView
    lateinit var txtBannerSubTitle: TextView

    init {
        verticalLayout {
            isFocusableInTouchMode = false
            isFocusable = false
            txtBannerTitle = addText {
                id = View.generateViewId()
                textColor = ThemeColors.instance.colorPrimary
                textSize = 22f
                gravity = Gravity.START
                singleLine = true
            }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
                bottomMargin = context.dip(6)
                leftMargin = context.dip(20)
            }

            txtBannerSubTitle = addText {
                id = View.generateViewId()
                textColor = ThemeColors.instance.parseColor("#888888")
                textSize = 14f
                gravity = Gravity.START
                singleLine = true
                hide()
            }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
                leftMargin = context.dip(20)
            }

            run {
                // The pager is the screen width less 40dp and 279dp (295 - 16) tall, centred
                // inside a banner as wide as the screen.
                val width = screenWidth - DisplayUtils.dpToPx(context, 40f)
                val height = DisplayUtils.dpToPx(context, (295 - 16).toFloat())
                banner = customView<ConvenientBanner<List<Story>>> {
                    id = View.generateViewId()
                    // Looping is off, so paging stops at the first and last pages.
                    canLoop = false
                    find<CBLoopViewPager>(R.id.cbLoopViewPager).apply {
                        (parent as RelativeLayout).clipChildren = false
                        clipChildren = false
                        isFocusableInTouchMode = false
                        isFocusable = false
                        layoutParams = RelativeLayout.LayoutParams(width, height).apply {
                            addRule(RelativeLayout.CENTER_HORIZONTAL)
                        }
                        pageMargin = context.dip(10)
                    }
                }.lparams(screenWidth, wrapContent) {
                    topMargin = context.dip(3)
                }
            }
            layoutParams = LinearLayout.LayoutParams(screenWidth, wrapContent)
        }
    }

    /**
     * One story row: a 66dp cover on the left, title and subtitle in the middle, a play button on
     * the right, and a bottom divider.
     */
    class ListenSmallPictureListItemView(ctx: Context) : BaseItemView<Story>(ctx) {
        lateinit var vline: View
        var onPlayClick: ((Story) -> Unit) = {}
        private lateinit var story: Story
        private lateinit var imgIcon: ImageView
        private lateinit var imageTarget: Target<GlideDrawable>
        private lateinit var imgPlay: PlayAnimationView
        private lateinit var txtTitle: TextView
        private lateinit var txtSubTitle: TextView

        /**
         * The play button is selected and the cover is in full colour only for NORMAL status; any
         * other status grays the cover. Text colours are set on every bind.
         */
        private fun setOnShelfStatusColor(statusEnum: ResourceStatus) {
            imgPlay.isSelected = (statusEnum == ResourceStatus.NORMAL)
            txtTitle.textColor = ThemeColors.instance.parseColor("#222222")
            txtSubTitle.textColor = ThemeColors.instance.parseColor("#888888")
            if (statusEnum == ResourceStatus.NORMAL) {
                imgIcon.setGrayscale(false)
            } else {
                imgIcon.setGrayscale()
            }
        }

        init {
            relativeLayout {
                backgroundColor = ThemeColors.instance.colorSecondary
                // Rounded outline with 4dp radius on all eight corner values, drawn as a 1dp
                // anti-aliased light stroke.
                val drawable = ShapeDrawable(RoundRectShape(floatArrayOf((context.dip(4)).toFloat(), context.dip(4).toFloat(), (context.dip(4)).toFloat(), context.dip(4)
                        .toFloat(), (context.dip(4)).toFloat(), context.dip(4).toFloat(), (context.dip(4)).toFloat(), context.dip(4).toFloat()),
                        null, null))
                drawable.paint.apply {
                    strokeWidth = context.dip(1).toFloat()
                }.style = Paint.Style.STROKE
                drawable.paint.isAntiAlias = true
                drawable.paint.color = ThemeColors.instance.parseColor("#EEEEEE")
                imgIcon = customView<ImageView> {
                    id = View.generateViewId()
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    backgroundDrawable = drawable
                    backgroundResource = R.drawable.img_placeholder_circle
                }.lparams(context.dip(66), context.dip(66)) {
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                    rightMargin = context.dip(14)
                    topMargin = context.dip(10)
                    bottomMargin = context.dip(10)
                }.also {
                    // The Glide target is made once with the 66dp size and reused by each bind to
                    // load the cover.
                    imageTarget = it.glideImageTarget(it.layoutParams.width, it.layoutParams.height)
                }

                imgPlay = customView<PlayAnimationView> {
                    id = View.generateViewId()
                    setImageDrawable(StateDrawableFactory.createEnabledStateDrawable(context.applicationContext))
                    // Uses the story from the last bindData; story is lateinit, so the row must be
                    // bound before the button can be clicked.
                    onClick {
                        onPlayClick.invoke(story)
                    }
                }.lparams(context.dip(26), context.dip(26)) {
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    rightMargin = context.dip(10)
                }
                // A 1-pixel divider along the row bottom, indented 75dp to start past the cover.
                vline = view {
                    backgroundColor = ThemeColors.instance.parseColor("#EEEEEE")
                }.lparams(screenWidth, 1) {
                    leftMargin = context.dip(75)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                relativeLayout {
                    txtTitle = addText {
                        id = View.generateViewId()
                        gravity = Gravity.START
                        singleLine = true
                        textSize = 17F
                        textColor = ThemeColors.instance.parseColor("#333333")
                    }
                    txtSubTitle = addText {
                        id = View.generateViewId()
                        gravity = Gravity.START
                        singleLine = true
                        textSize = 12F
                        textColor = ThemeColors.instance.parseColor("#333333")
                    }.lparams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT) {
                        topMargin = context.dip(4)
                        below(txtTitle)
                    }
                }.lparams {
                    apply {
                        rightOf(imgIcon)
                        leftOf(imgPlay)
                        rightMargin = context.dip(20)
                        centerVertically()
                    }
                }
                layoutParams = RelativeLayout.LayoutParams(matchParent, context.dip(86))
            }
        }

        @SuppressLint("")
        override fun bindData(data: Story) {
            // Kept for the play click, which reports the bound story.
            story = data
            txtTitle.text = data.storyName
            // The subtitle is the broadcaster name and the formatted source together when both are
            // non-empty, otherwise whichever one is present. When both are empty the text is left
            // unchanged.
            if (data.sourceFrom.isNotEmpty() && data.broadcaster.name.isNotEmpty()) {
                txtSubTitle.text = "${data.broadcaster.name} ${String.format(getAppString(R.string.ai_ling_luka_story_home_text_source_from), data.sourceFrom)}"
            } else if (data.broadcaster.name.isNotEmpty()) {
                txtSubTitle.text = data.broadcaster.name
            } else if (data.sourceFrom.isNotEmpty()) {
                txtSubTitle.text = String.format(getAppString(R.string.ai_ling_luka_story_home_text_source_from), data.sourceFrom)
            }

            imgIcon.loadRoundedImageUrlInto(data.coverUrl, context.dip(4), target = imageTarget)
            setOnShelfStatusColor(data.status)
            // When the robot player's current story has this id and is playing, the status on the
            // data is set to PLAYING, overriding LOADING or END. A null current story leaves the
            // status as it is.
            RobotManager.instance.getRobotPlayerObserver().playingStory.value?.peekContent.also {
                if (data.storyId == it?.id && it.isPlaying()) {
                    data.playStatus = PlayAnimationView.PlayStatus.PLAYING
                }
            }
            // Applied last, so the button shows either the status from setCurrentPlayStoryLoading
            // or PLAYING from the robot check.
            imgPlay.playStatus = data.playStatus
        }
    }
}
