/*
 * Shows a book's profile view and a three-column grid of recommended book groups, and opens a
 * detail screen for the tapped group. The owner passes the book id, name, profile and group list
 * to setBookInfo. onViewReady then calls showBookProfileData, which shows or hides the profile
 * view and the recommendation card and loads the groups into the lazily built adapter. The init
 * block builds the view tree through generateView and fills the lateinit view fields there, so
 * those fields must not be read before it has run. Tapping a grid item logs an analytics event
 * with the stored book id and name, then starts the detail activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.lib.skel.extension.gone
import ai.ling.lib.skel.extension.runSafely
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.DalteNixActionType
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.constant.BookShelfSourceFrom
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.recycleImages
import ai.ling.luka.app.extension.setCardStyle
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.model.entity.ui.DalteNixProfile
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.widget.item.BookItemView
import ai.ling.luka.app.widget.item.DalteNixProfileItemView
import ai.ling.view.scardview.SCardView
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import ai.ling.luka.app.model.entity.ui.DalteNixGroup as Group
import analytics.AnalysisManager
import app.ui.theme.ThemeColors
import adapter2.ItemAdapter
import decoration.ItemOffsetDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import java.lang.ref.WeakReference
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomOf
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class BeforeDalteNixReadFragment : BaseFragment() {

    private lateinit var rvDalteNixProfile: XRecyclerView
    private lateinit var cardDalteNixProfile: SCardView
    private lateinit var editorRecommendDecoration: View
    private lateinit var editorRecommendTitle: TextView
    private lateinit var rlEditorRecommendContainer: RelativeLayout
    private lateinit var profileItemView: DalteNixProfileItemView

    /**
     * setBookInfo stores these, and showBookProfileData and the click handler read them. bookId
     * and bookName start as empty strings, so an event logged before setBookInfo carries empty
     * values.
     */
    private var bookProfile: DalteNixProfile? = null
    private var bookList: List<Group>? = null
    private var bookId: String = ""
    private var bookName: String = ""

    /**
     * Created on first access, either by the grid setup in init or by showBookProfileData, so the
     * grid and the data loading share this one instance. It starts with an empty list.
     */
    private val bookListAdapter: ItemAdapter<Group> by lazy {
        val weakThis = WeakReference<BeforeDalteNixReadFragment>(this)
        // The item factory reads the fragment through weakThis and yields null once the reference
        // has been cleared. Each cell is a BookItemView built with false and the NORMAL shelf
        // source.
        ItemAdapter<Group>(ArrayList()) { _ ->
            weakThis.get()?.let { ownerFragment ->
                BookItemView(
                    ownerFragment.requireContext(),
                    false,
                    BookShelfSourceFrom.NORMAL.sourceFrom
                )
            }
        }.apply {
            // The cast holds because the factory above only ever builds BookItemView.
            setItemBinder { holder, _, _, data ->
                (holder.itemView as BookItemView).bindData(data)
            }
            // Turns the adapter index into a position in items. Pull-to-refresh is disabled in
            // init, so only headersCount is subtracted: with no headers, index 4 gives pointer 4.
            // With refresh enabled and one header, index 4 would give 2.
            setOnItemClickListener { view, position, index ->
                // Skip the list's header rows to get the item position
                val pointer = index - rvDalteNixProfile.headersCount - if (rvDalteNixProfile.pullRefreshEnabled) 1 else 0
                weakThis.get()?.let { ownerFragment ->
                    val data = items[pointer]
                    // Logs a RECOMMEND_BOOK detail action that pairs the book on show (bookId,
                    // bookName) with the tapped group's id and the name of its current book.
                    AnalysisManager.logEvent(
                        AnalysisEventPool2.DalteNixDetailActionTrigger,
                        AnalysisManager.getActionTypeKey() to DalteNixActionType.RECOMMEND_BOOK,
                        AnalysisManager.getBookIdKey() to bookId,
                        AnalysisManager.getBookNameKey() to bookName,
                        AnalysisManager.getModelTypeAltKey() to data.groupId,
                        AnalysisManager.getClickActionKey() to data.currentDalteNix.bookName
                    )
                    // The group id is sent under the extra key "picture_book_group_id", so the
                    // detail activity must read that same key.
                    activity?.startActivity<DalteNixDetailActivity>(
                        "picture_book_group_id" to data.groupId
                    )
                }
            }
        }
    }

    /**
     * Only stores the values and redraws nothing. onViewReady applies them through
     * showBookProfileData, so a call made after the view is ready also needs an explicit
     * showBookProfileData call.
     */
    fun setBookInfo(
        bookId: String,
        bookName: String,
        bookProfile: DalteNixProfile?,
        bookList: List<Group>?
    ) {
        this.bookProfile = bookProfile
        this.bookId = bookId
        this.bookName = bookName
        this.bookList = bookList
    }

    override fun onViewReady() {
        super.onViewReady()
        showBookProfileData()
    }

    /**
     * Each section is hidden when its data is missing. A null profile hides the profile view, and
     * a null or empty list hides the whole recommendation card, including its title bar.
     */
    fun showBookProfileData() {
        runSafely {
            if (bookProfile == null) {
                gone(profileItemView)
            } else {
                // The second null check through let is needed because a mutable property cannot be
                // smart-cast after the first check.
                bookProfile?.let {
                    profileItemView.show()
                    profileItemView.bindData(it)
                }
            }
            if (bookList.isNullOrEmpty()) {
                gone(cardDalteNixProfile)
            } else {
                cardDalteNixProfile.show()
                bookListAdapter.setItems(bookList)
                // Called after setItems so the XRecyclerView leaves any refresh state once the new
                // groups are in.
                rvDalteNixProfile.refreshComplete()
            }
        }
    }

    init {
        // The profile view and the card both start gone, so until showBookProfileData runs the
        // fragment shows only its padded background.
        generateView {
            val cardSpacing = dip(10)
            val contentPaddingLeft = dip(16)
            val contentPaddingRight = dip(16)
            val contentPaddingTop = dip(18)
            val contentPaddingBottom = dip(20)
            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
                backgroundColor = ThemeColors.colorBackground()
                topPadding = dip(15)
                // 20dp minus the 10dp cardSpacing leaves 10dp of horizontal padding. The same
                // cardSpacing is also passed to setCardStyle below.
                horizontalPadding = dip(20) - cardSpacing

                // generateViewId gives each view an id so that RelativeLayout rules such as
                // bottomOf and rightOf can refer to it.
                profileItemView = customView<DalteNixProfileItemView> {
                    id = View.generateViewId()
                    layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
                    gone(this)
                }

                // The card holds the recommend title bar above the grid. Its content padding is
                // 16dp left and right, 18dp top and 20dp bottom.
                cardDalteNixProfile = customView<SCardView> {
                    id = View.generateViewId()
                    gone(this)
                    setCardStyle(cardSpacing)
                    setContentPadding(contentPaddingLeft, contentPaddingTop, contentPaddingRight, contentPaddingBottom)

                    relativeLayout {
                        // Recommend bar
                        rlEditorRecommendContainer = relativeLayout {
                            id = View.generateViewId()

                            // A 2dp by 11dp bar, centred vertically, sitting 5dp before the title
                            // text.
                            editorRecommendDecoration = view {
                                // Id
                                id = View.generateViewId()

                                // Style
                                backgroundColor = ThemeColors.toColorInt("#F7F7F7")

                            }.lparams {
                                width = dip(2)
                                height = dip(11)
                                marginEnd = dip(5)
                                centerVertically()
                            }
                            editorRecommendTitle =
                                addText(getAppString(R.string.ai_ling_luka_book_detail_text_recommend_books)) {
                                    lparams {
                                        rightOf(editorRecommendDecoration)
                                        centerVertically()
                                    }

                                    // Id
                                    id = View.generateViewId()

                                    // Dimen
                                    gravity = Gravity.START
                                    textSize = 15f

                                    // Color
                                    textColor = ThemeColors.toColorInt("#333333")
                                }
                        }

                        // The grid sits below the title bar and keeps nested scrolling on.
                        // Pull-to-refresh and load-more are off, so only headersCount shifts click
                        // positions.
                        rvDalteNixProfile = customView<XRecyclerView> {
                            // Id
                            id = View.generateViewId()

                            setHasFixedSize(true)
                            setPullRefreshEnabled(false)
                            setLoadingMoreEnabled(false)
                            isNestedScrollingEnabled = true
                            lparams {
                                width = matchParent
                                height = wrapContent
                                bottomOf(rlEditorRecommendContainer)
                            }
                            // Releases the images held by a cell whenever the recycler recycles
                            // its holder.
                            setRecyclerListener { holder -> holder.itemView.recycleImages() }

                            // Three columns per row.
                            layoutManager =
                                GridLayoutManager(context, 3)

                            addItemDecoration(object : ItemOffsetDecoration() {
                                override fun calculateItemOffsets(
                                    outRect: Rect,
                                    view: View,
                                    parent: RecyclerView,
                                    state: RecyclerView.State
                                ) {
                                    // Every cell gets a 16dp gap above it and no offset on the
                                    // other sides, whatever its position.
                                    outRect.set(
                                        dip(0),
                                        dip(16),
                                        dip(0),
                                        dip(0)
                                    )
                                }
                            })

                            // Assigning the adapter here also forces the lazy bookListAdapter to
                            // be created.
                            adapter = bookListAdapter
                        }
                    }
                }.lparams {
                    // Places the card directly under the profile view.
                    bottomOf(profileItemView)
                    width = matchParent
                    height = wrapContent
                }
            }
        }
    }

}
