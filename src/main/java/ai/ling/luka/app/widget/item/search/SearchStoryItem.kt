/*
 * Shows a group of story search results as a vertical RecyclerView placed in the extra-view slot
 * of BaseSearchItem. bind runs the base binding, picks the rows by search level and hands them to
 * updateStories. On first use, updateStories builds one ItemAdapter of SearchStoryInnerItem rows;
 * after that it only swaps the items. Tapping a row either opens the story and sends an analytics
 * event, or shows a toast, depending on the story's shelf flag.
 */
package ai.ling.luka.app.widget.item.search

import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.model.entity.ui.SearchEntity
import ai.ling.luka.app.model.entity.ui.SearchLevel
import ai.ling.luka.app.model.entity.ui.Story
import ai.ling.luka.app.page.activity.StoryPlayerControlActivity
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.presenter.contract.PlayListSource
import ai.ling.luka.app.view.ToastUtils
import decoration.ItemOffsetDecoration

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View

import adapter2.ItemAdapter

import analytics.AnalysisManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent

/**
 * Search Story Item With TwoLevel
 *
 */
class SearchStoryItem(ctx:Context):BaseSearchItem(ctx){

    private lateinit var rvStoryList: RecyclerView
    /**
     * Kept so the click handler can cast it to an Activity for navigation.
     */
    private val context: Context
    private var storyAdapter: ItemAdapter<Story>? = null

    init {
        context = ctx
    }

    override fun createExtraView(context:Context): View? {
        return context.relativeLayout {
            lparams {
                width = matchParent
                height = wrapContent
            }
            topPadding = dip(4)

            customView<RecyclerView> {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(object : ItemOffsetDecoration(){
                    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // Each row gets 20dp insets on the left and right and none on the top or
                        // bottom.
                        outRect.set(dip(20),dip(0),dip(20),dip(0))
                    }
                })
            }.also {
                rvStoryList = it
            }
        }
    }

    override fun bind(data: SearchEntity){
        super.bind(data)
        when(data.searchLevel){
            SearchLevel.FIRSTLEVEL->{
                setTxtMoreVisibility {
                    // The first level shows at most three stories. With five stories, the more
                    // link is visible and rows 0 to 2 are shown.
                    data.storyList.size>3
                }
                updateStories(data.storyList.take(3).toMutableList(),SearchLevel.FIRSTLEVEL)
            }
            SearchLevel.SECONDLEVEL->{
                setTxtMoreVisibility {
                    false
                }
                // The second level passes the full list and hides the more link. Any other level
                // leaves the rows and link as they were.
                updateStories(data.storyList, SearchLevel.SECONDLEVEL)
            }
            else->{
            }
        }
    }

    private fun updateStories(storyList: MutableList<Story>,searchLevel: SearchLevel){
        // The binder captures the searchLevel of this first call. Later calls only reach setItems,
        // so that first level stays in effect for the divider logic.
        if(storyAdapter == null){
            storyAdapter = ItemAdapter(storyList) {
                SearchStoryInnerItem(getContext())
            }.apply {
                setItemBinder { holder, _, position, data ->
                    val item = holder.itemView as SearchStoryInnerItem
                    item.bind(data)
                    // At the first level, the divider is hidden under position 2, the last of at
                    // most three rows. Every other row keeps it.
                    item.lineVisible = !(SearchLevel.FIRSTLEVEL == searchLevel && position==2)
                }

                setOnItemClickListener { v, pos, holder ->
                    if(items[holder].isOnShelf){
                        StoryPlayerControlActivity.setPlayListSource(PlayListSource.Album)
                        (this@SearchStoryItem.context as? Activity)?.run {
                            this.startActivity(items[holder].link)
                        }
                        // Sends SearchContentAction with the literal "track" plus the story's id
                        // and name, under keys supplied by AnalysisManager.
                        AnalysisManager.track(AnalysisEventPool2.SearchContentAction,
                                AnalysisManager.getBookIdKey() to "track",
                                AnalysisManager.getBirthdayKey() to items[holder].storyId,
                                AnalysisManager.getPhoneNumberKey() to items[holder].storyName
                        )
                    }else{
                        // A story that is not on shelf only gets a toast, with no navigation or
                        // tracking.
                        ToastUtils.showDefault(this.getAppString(R.string.tap_to_see_other_stories))
                    }
                }
            }
        }else{
            storyAdapter?.setItems(storyList)
        }
        // The adapter is reassigned on every bind, even when it already existed.
        rvStoryList.adapter = storyAdapter
    }

}
