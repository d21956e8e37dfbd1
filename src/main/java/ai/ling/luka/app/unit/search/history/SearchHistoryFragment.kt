/*
 * Shows the saved search words for one history key as clickable tags, and hides the whole panel
 * when there are none. The layout is built in the init block through generateView, and loadHistory
 * reads the key's list from HistoryRepository to toggle and fill it. Clearing writes an empty list
 * for the key and reloads, and tapping a tag hands its text to the hosting SearchActivity. The
 * history is reloaded each time the fragment is shown again after having a view.
 */
package ai.ling.luka.app.unit.search.history

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.extension.textView
import ai.ling.luka.app.unit.search.SearchActivity
import ai.ling.repo.HistoryRepository
import ai.ling.skel.view.TagGroup
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.layoutInflater
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor

/**
 * key picks which HistoryRepository entry is read and overwritten; the no-argument constructor
 * passes an empty string.
 */
class SearchHistoryFragment(val key: String) : BaseFragment(), HistoryContract.View2 {

    private lateinit var root: RelativeLayout
    private lateinit var tagGroup: TagGroup
    private lateinit var clearBtn: TextView
    /**
     * Starts as a HistoryPresenter bound to this fragment; setPresenter swaps it through
     * bindPresenter.
     */
    private var presenter: HistoryContract.Presenter = HistoryPresenter(this)

    constructor() : this("")

    init {
        generateView {
            root = relativeLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                }

                backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)

                textView(string(R.string.search_hint_search_history)) {
                    lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                        leftMargin = context.dip(12)
                        topMargin = context.dip(31)
                    }
                    setTextSize(TextSizes.smallTextSize)
                    textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)
                }

                clearBtn = textView(string(R.string.search_button_clear)) {
                    lparams {
                        addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                        rightMargin = context.dip(12)
                        topMargin = context.dip(31)
                    }
                    // A generated id is needed because the tag group is placed with a BELOW rule
                    // on this id; without it that rule has nothing to anchor to.
                    id = View.generateViewId()
                    setTextSize(TextSizes.smallTextSize)
                    textColor = ResourceManager.color(AppColor.MAIN_CONTENT_GRAY)

                    onClick {
                        // delete this batch of recorded words.
                        tagGroup.tags = ArrayList<String>()
                        // Stores an empty list rather than removing the key, so the loadHistory
                        // call after it takes the empty branch and hides root.
                        HistoryRepository.getInstance().put(key, ArrayList<String>())
                        loadHistory()
                    }
                }

                // Inflated with root as parent so the XML layout params resolve, but not attached;
                // it is added explicitly after its rules are set.
                val inflater = requireContext().layoutInflater
                        .inflate(R.layout.tag_group, this, false) as TagGroup

                inflater.lparams {
                    addRule(RelativeLayout.BELOW, clearBtn.id)
                    topMargin = inflater.context.dip(6)
                    leftMargin = inflater.context.dip(10)
                    rightMargin = inflater.context.dip(10)
                }

                //监听标签的点击事件
                inflater.setOnTagClickListener({
                    // The host activity must be a SearchActivity, or this cast throws when a tag
                    // is clicked.
                    var searchActivity = activity as SearchActivity
                    searchActivity.performSearch(it)
                })

                addView(inflater)

                tagGroup = inflater
            }
        }
    }

    override fun setPresenter(presenter: HistoryContract.Presenter) {
        bindPresenter(presenter)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Skips reloading while the fragment has no view.
        if (!hidden && view != null) loadHistory()
    }

    fun bindPresenter(p: HistoryContract.Presenter) {
        this.presenter = p
    }

    fun loadHistory() {
        // A null or empty list hides root; a list such as ["cat", "dog"] shows root with two tags.
        var list = HistoryRepository.getInstance().get(key) as ArrayList<String>?
        if (list == null) {
            hide(root)
        } else {
            if (list.isEmpty()) {
                hide(root)
            } else {
                show(root)
                tagGroup.tags = list
            }
        }
    }
}
