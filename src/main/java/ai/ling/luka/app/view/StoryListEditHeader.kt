/*
 * Builds a story-list header bar with two modes: a normal mode showing an edit icon, a hint and a
 * total count, and a selection mode showing a select-all checker on the left and a cancel button
 * on the right. The whole view tree is built once in init with Anko, with the selection panels
 * starting hidden and the total panel visible. Tapping the total panel enters selection mode and
 * tapping cancel leaves it; both go through setSelectMode, which swaps panel visibility and
 * reports the new mode through onModeChanged. The owner fills the count with setTotalCount and can
 * sync the checker with setAllSelect.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.ResourceManager.ResourceDrawables
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseItemView
import app.ui.theme.ThemeColors as ColorParser
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.repo.entity.Empty

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.view

/**
 * When transParentBg is true the bar is 50dp instead of 40dp tall, gets no background colour and
 * hides its bottom separator line.
 */
class StoryListEditHeader(ctx: Context, val transParentBg: Boolean = false): BaseItemView<Empty>(ctx) {
    /**
     * Callbacks default to no-ops, so clicks before the owner assigns them do nothing instead of
     * failing.
     */
    var onModeChanged: (isSelectedMode: Boolean)->Unit = {}
    var onAllSelect: ()-> Unit = {}
    var onAllUnselect: ()-> Unit = {}
    private var allSelect = false

    private lateinit var rlSelect: RelativeLayout
    private lateinit var rlTotal: RelativeLayout
    private lateinit var rlCancel: RelativeLayout
    private lateinit var ivChecker: ImageView
    private lateinit var ivEdit: ImageView
    private lateinit var tvAll: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvTotal: TextView
    private lateinit var tvChoose: TextView
    private lateinit var line: View

    /**
     * Returns an all-zero Rect, so no padding is added around the bar.
     */
    override fun getPadding(): Rect? = Rect(0,0,0,0)

    init {
        relativeLayout {
            lparams {
                width = matchParent
                height = dip(40)
                // Overrides the 40dp set just above, so a transparent header ends up 50dp tall.
                if (transParentBg) height = dip(50)
            }
            if (!transParentBg) backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)

            //左侧
            rlSelect = relativeLayout {
                lparams {
                    height = dip(40)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }

                ivChecker = imageView {
                    lparams {
                        width = dip(20)
                        height = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        leftMargin = dip(19)
                    }
                    isSelected = false
                    // A generated id is needed so tvAll can anchor to the checker with RIGHT_OF;
                    // an unset id would leave that rule without an anchor.
                    id = View.generateViewId()
                    backgroundDrawable = ResourceDrawables.Backgrounds.background()
                }

                //全部
                tvAll = addText(context.string(R.string.global_common_all)) {
                    lparams {
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        addRule(RelativeLayout.RIGHT_OF, ivChecker.id)
                        leftMargin = dip(14)
                    }
                    textSize = 13f
                    textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
                }

                // The click covers the whole left panel, not just the icon. The state is flipped
                // first and then read, so onAllSelect fires when the checker becomes selected and
                // onAllUnselect when it is cleared.
                onClick {
                    ivChecker.isSelected = !ivChecker.isSelected
                    if (ivChecker.isSelected) onAllSelect() else onAllUnselect()
                }
            }.hide()

            //右侧选择
            rlCancel = relativeLayout {
                lparams {
                    width = dip(60)
                    height = dip(40)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }

                tvCancel = addText(context.string(R.string.global_common_cancel)) {
                    lparams {
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        rightMargin = dip(19)
                    }
                    textSize = 13f
                    textColor = ResourceManager.color(AppColor.MAIN_THEME)
                }

                // Leaving selection mode this way also clears the checker, because
                // setSelectMode(false) resets ivChecker.
                onClick { setSelectMode(isSelectMode = false) }
            }.hide()
            //编辑
            rlTotal = relativeLayout {
                lparams {
                    height = dip(40)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                ivEdit = imageView {
                    lparams {
                        width = dip(20)
                        height = dip(20)
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        leftMargin = dip(19)
                    }
                    id = View.generateViewId()
                    imageResource = R.drawable.icon_select_more
                }

                tvChoose = addText(context.string(R.string.story_album_hint_total_choose)) {
                    lparams {
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        addRule(RelativeLayout.RIGHT_OF, ivEdit.id)
                        leftMargin = dip(2)
                    }
                    // tvChoose needs its own id because tvTotal is placed RIGHT_OF it.
                    id = View.generateViewId()
                    textSize = 13f
                    textColor = ResourceManager.color(AppColor.MAIN_CONTENT)
                }

                tvTotal = addText {
                    lparams {
                        addRule(RelativeLayout.CENTER_VERTICAL)
                        addRule(RelativeLayout.RIGHT_OF, tvChoose.id)
                        leftMargin = dip(2)
                    }
                    textSize = 13f
                    textColor = ColorParser.parseColor("#888888")
                }

                // Tapping anywhere on the total panel enters selection mode.
                onClick { setSelectMode(isSelectMode = true) }
            }

            // One-pixel-high strip pinned to the bottom of the bar as a separator, which is hidden
            // for the transparent variant.
            line = view {
                backgroundColor = ResourceManager.color(AppColor.SEPARATE_LINE)
            }.lparams {
                width = matchParent
                height = dip(1)
                alignParentBottom()
            }
            if (transParentBg) line.hide()
        }
    }

    /**
     * Only changes the checker's look and the stored flag; it does not call onAllSelect or
     * onAllUnselect, so the owner can sync the checker without triggering its own callbacks.
     */
    fun setAllSelect(value: Boolean) {
        this.allSelect = value
        ivChecker.isSelected = value
    }

    /**
     * onModeChanged fires on every call, even when the requested mode is already showing. Leaving
     * the mode clears ivChecker, so the next entry starts with the checker unselected.
     */
    fun setSelectMode(isSelectMode: Boolean) {
        if (isSelectMode) {
            // This sets the selected state of the header view itself, not of ivChecker.
            this.isSelected = false
            rlSelect.show()
            rlCancel.show()
            rlTotal.hide()
        } else {
            rlSelect.hide()
            rlCancel.hide()
            rlTotal.show()
            ivChecker.isSelected = false
        }
        onModeChanged(isSelectMode)
    }

    /**
     * The count is passed as a format argument to the string resource, so the placement of the
     * number follows that resource. For example, i = 0 still shows the text with 0 in it.
     */
    fun setTotalCount(i: Int) {
        bindData(Empty())
        tvTotal.text =
            context.getString(R.string.story_album_hint_total_count, i)
    }

    /**
     * Empty carries no fields, so there is nothing to bind; all content comes from setTotalCount
     * and the mode setters.
     */
    override fun bindData(data: Empty) {

    }
}
