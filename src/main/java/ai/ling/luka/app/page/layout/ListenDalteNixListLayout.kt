/*
 * Sets up a selectable list screen of ListenDalteNixVoice items on top of SelectableDataLayout. It
 * fixes the action bar, title and delete text, turns the voice list into rows grouped by book, and
 * builds the adapter that shows them. Data flows from getItemContent, which puts a "$"-prefixed
 * header string before each book's voices, into builder, which hands only the voice objects to
 * ListenDalteNixVoiceAdapter. Clicks from the adapter and the action bar go through small function
 * objects that read the layout's public callback properties at click time, so a host can reassign
 * playWithLukaClick, deleteClick and the others after the adapter exists. playingVoice and
 * accountCellAccountId are instead passed as values when builder runs. Refresh at start and
 * load-more are switched off, and their hooks are left empty.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.StateDrawableFactory
import ai.ling.luka.app.model.entity.ui.ListenDalteNixVoice
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import decoration.ItemOffsetDecoration
import org.jetbrains.anko.dip
import org.jetbrains.anko.singleLine
import org.jetbrains.anko.textColor
import app.ui.theme.ThemeColors

/**
 * The type argument is the whole voice list, so the data hooks below receive and test the full
 * list rather than single items.
 */
internal class ListenDalteNixListLayout : SelectableDataLayout<List<ListenDalteNixVoice>>() {
    override val hasActionbar: Boolean = true
    override val titleTextStyle: (TextView) -> Unit = TitleTextStyle
    override val titleRes: String = "录音绘本"

    override val iconRes: Int = R.drawable.icon_action_range

    /**
     * This is created during construction, but it reads playAllWithLukaClick and availableVoices
     * only when clicked, so it uses later assignments and the current model.
     */
    override val onActionClick: ((View?) -> Unit)? = PlayAllClick(this)

    /**
     * Null or empty data disables the action, and any non-empty list enables it, even one where no
     * voice is available.
     */
    override fun canDoAction(data: List<ListenDalteNixVoice>?): Boolean = !data.isNullOrEmpty()

    /**
     * Reads delegate to the base class and assignments are discarded, so this style cannot be
     * replaced from outside.
     */
    override var actionTextStyle: ((TextView?) -> Unit)?
        get() = super.actionTextStyle
        set(value) {}

    override val actionEnabledTextStyle: ((TextView?) -> Unit)? = null

    override val actionDisabledTextStyle: ((TextView?) -> Unit)? = null

    override val disabledTextStyle: (TextView) -> Unit = DisabledTextStyle(context)
    override val resetText: String = "删除"

    override fun buildIdTitleTextView(): TextView? = null

    override fun provideRefreshAtStart(): Boolean = false

    override fun startRefreshAfterSetAdapter() {

    }

    override val enableLoadMore: Boolean = false

    /**
     * The check sees the raw voice list, not the grouped rows, so only a list with no voices
     * counts as empty.
     */
    override var isEmpty: ((List<ListenDalteNixVoice>) -> Boolean)? = EmptyChecker

    /**
     * For voices given as [v1, v2, v3], with v1 and v3 in book A and v2 in book B, the result is
     * ["$A", v1, v3, "$B", v2]. Null data gives null.
     */
    override fun getItemContent(data: List<ListenDalteNixVoice>?): List<Any>? {
        // bookName!! throws NullPointerException if any voice has a null book name. groupBy keeps
        // books in the order of each book's first voice.
        return data?.groupBy { it.bookName!! }
            ?.let<Map<String, List<ListenDalteNixVoice>>, MutableMap<String, MutableList<Any>>> { voices ->
                voices.mapNotNull { entry ->
                    if (entry.value.isEmpty()) {
                        null
                    } else {
                        // The header is a literal "$" followed by the book name. union returns an
                        // ordered set, so a voice equal to one already in the group appears only
                        // once.
                        val group = listOf<Any>("$${entry.key}").union(entry.value)
                        // toMap into mutableMapOf keeps the book order when the values are
                        // flattened.
                        entry.key to group.toMutableList()
                    }
                }.toMap(mutableMapOf())
            }?.values?.flatten()
    }

    /**
     * The header strings are filtered out of items, so the adapter receives only voices as
     * defaultData. The deleteAction lambda looks up deleteClick on each call, so a handler set
     * after building still runs.
     */
    override val builder: (Context?, List<Any?>) -> RecyclerView.Adapter<out RecyclerView.ViewHolder> = { context, items ->
        ListenDalteNixVoiceAdapter(
            context = context,
            selectTarget = this,
            deleteAction = {
                deleteClick.invoke(it)
            },
            defaultData = items.mapNotNull { it as? ListenDalteNixVoice },
            playingVoice = playingVoice,
            onItemClick = playWithLukaItemClick,
            changeVoiceClick = ChangeVoiceItemClick(this),
            itemDecoration = ListenDalteNixSpacingDecoration(recyclerView),
            showChangeVoice = false,
            accountCellAccountId = accountCellAccountId
        )
    }

    /**
     * This is handed to the adapter as a value when builder runs.
     */
    internal var playingVoice: ListenDalteNixVoice? = null

    var accountCellAccountId: String? = null

    /**
     * Positions are shifted down by one before the base check, so position 1 is checked as base
     * position 0, and position 0 as -1.
     */
    override fun canEditItemAt(position: Int): Boolean = super.canEditItemAt(position - 1)

    override fun needResetOffset(): Boolean = false

    override fun finishLoadMore() {

    }

    override val smartManageLoadingState: Boolean = true

    /**
     * This keeps the voices from the adapter's current model whose isAvailable is true, in model
     * order. A null model gives an empty list.
     */
    private val availableVoices: List<ListenDalteNixVoice>
        get() = selectableAdapter.model?.flatMap { if (it.isAvailable) listOf(it) else emptyList() }.orEmpty()

    /**
     * This is declared after builder, but it is read only when the builder lambda runs after
     * construction, so it is already initialized by then.
     */
    private val playWithLukaItemClick: (ListenDalteNixVoice) -> Unit = PlayWithLukaItemClick(this)

    override fun needRefreshAfterDelete(): Boolean = true
    override val checkViewClick: (ListenDalteNixVoice) -> Unit = CheckViewClick(this)

    /**
     * The default does nothing. Item clicks call it with a one-element list and that same voice.
     */
    var playWithLukaClick: (List<ListenDalteNixVoice>, ListenDalteNixVoice?) -> Unit =
        { _, _ ->
        }
    var playAllWithLukaClick: (List<ListenDalteNixVoice>) -> Unit = PlayAllWithLukaAction
    /**
     * The default does nothing. The adapter reaches it through the deleteAction lambda in builder.
     */
    var deleteClick: (List<ListenDalteNixVoice>) -> Unit = { _ ->

    }
    /**
     * ChangeVoiceAction, CoverClick, AddToFavClick and PurchaseClick all have empty bodies, so
     * these handlers do nothing until a host assigns its own.
     */
    var changeVoiceClick: (ListenDalteNixVoice) -> Unit = ChangeVoiceAction
    var coverClick: (ListenDalteNixVoice) -> Unit = CoverClick
    var addToFavClick: (List<ListenDalteNixVoice>) -> Unit = AddToFavClick
    var onPurchaseClick: (List<ListenDalteNixVoice>) -> Unit = PurchaseClick

    private class PlayAllClick(val layout: ListenDalteNixListLayout) : (View?) -> Unit {
        override fun invoke(view: View?) {
            // An empty list is passed when no voice is available or the adapter has no model.
            layout.playAllWithLukaClick.invoke(layout.availableVoices)
        }
    }

    private object TitleTextStyle : (TextView) -> Unit {
        override fun invoke(textView: TextView) {
            textView.textColor = ThemeColors.instance.colorPrimary
            textView.textSize = 26f
            textView.singleLine = true
        }
    }

    private class DisabledTextStyle(val context: Context) : (TextView) -> Unit {
        override fun invoke(textView: TextView) {
            textView.setTextColor(StateDrawableFactory.createTextColorList(context))
            textView.textSize = 14f
            // Disabling the view makes the color state list resolve against the disabled state.
            textView.isEnabled = false
            textView.singleLine = true
        }
    }

    private class SmallTextStyle(val context: Context) : (TextView) -> Unit {
        override fun invoke(textView: TextView) {
            textView.textSize = 14f
            textView.setTextColor(StateDrawableFactory.createTextColorList(context))
        }
    }

    private object SmallPrimaryTextStyle : (TextView) -> Unit {
        override fun invoke(textView: TextView) {
            textView.textSize = 14f
            textView.textColor = ThemeColors.instance.parseColor("#2F80ED")
        }
    }

    /**
     * This passes false to the base class's setAllSelected. SmallSelectAllClick is the counterpart
     * that passes true.
     */
    private class DeselectAllClick(val layout: ListenDalteNixListLayout) : (View?) -> Unit {
        override fun invoke(view: View?) {
            layout.setAllSelected(false)
        }
    }

    private class DisabledTextStyle2(val context: Context) : (TextView) -> Unit {
        override fun invoke(textView: TextView) {
            textView.setTextColor(StateDrawableFactory.createTextColorList(context))
            textView.textSize = 14f
            textView.isEnabled = false
            textView.singleLine = true
        }
    }

    private object ChangeVoiceAction : (ListenDalteNixVoice) -> Unit {
        override fun invoke(voice: ListenDalteNixVoice) {

        }
    }

    private object AddToFavClick : (List<ListenDalteNixVoice>) -> Unit {
        override fun invoke(voices: List<ListenDalteNixVoice>) {

        }
    }

    /**
     * LabelTextStyle and SubtitleTextStyle apply identical settings: 15sp, single-line, grey text.
     */
    private object LabelTextStyle : (TextView) -> Unit {
        override fun invoke(textView: TextView) {
            textView.textSize = 15f
            textView.textColor = ThemeColors.instance.parseColor("#888888")
            textView.singleLine = true
        }
    }


    private object IdTextStyle : (TextView) -> Unit {
        override fun invoke(textView: TextView) {
            // Each call assigns a newly generated view id, replacing any id the view already had.
            textView.id = View.generateViewId()
            textView.textSize = 15f
            textView.textColor = ThemeColors.instance.parseColor("#333333")
            textView.singleLine = true
        }
    }

    private object EmptyChecker : (List<ListenDalteNixVoice>) -> Boolean {
        override fun invoke(voices: List<ListenDalteNixVoice>) = voices.isNullOrEmpty()
    }

    private object SubtitleTextStyle : (TextView) -> Unit {
        override fun invoke(textView: TextView) {
            textView.textSize = 15f
            textView.textColor = ThemeColors.instance.parseColor("#888888")
            textView.singleLine = true
        }
    }

    private object PlayAllWithLukaAction : (List<ListenDalteNixVoice>) -> Unit {
        override fun invoke(voices: List<ListenDalteNixVoice>) {

        }
    }

    private class PlayWithLukaItemClick(val layout: ListenDalteNixListLayout) :
        (ListenDalteNixVoice) -> Unit {
        override fun invoke(voice: ListenDalteNixVoice) {
            // The tapped voice is sent both as a one-element list and as the second argument.
            layout.playWithLukaClick.invoke(listOf(voice), voice)
        }
    }

    // Forwards the adapter's change-voice click to the layout's current handler
    private class ChangeVoiceItemClick(val layout: ListenDalteNixListLayout) :
        (ListenDalteNixVoice) -> Unit {
        override fun invoke(voice: ListenDalteNixVoice) {
            layout.changeVoiceClick.invoke(voice)
        }
    }

    private class CheckViewClick(val layout: ListenDalteNixListLayout) :
        (ListenDalteNixVoice) -> Unit {
        override fun invoke(voice: ListenDalteNixVoice) {
            // This delegates to a function on the adapter's companion, passing this layout along
            // with the voice.
            ListenDalteNixVoiceAdapter.invokeOnCheckViewClick(layout = layout, voice = voice)
        }
    }

    private object CaptionTextStyle : (TextView) -> Unit {
        override fun invoke(textView: TextView) {
            textView.textColor = ThemeColors.instance.parseColor("#888888")
            textView.textSize = 13f
            textView.singleLine = true
        }
    }

    object PurchaseClick : (List<ListenDalteNixVoice>) -> Unit {
        override fun invoke(voices: List<ListenDalteNixVoice>) {

        }
    }

    object CoverClick : (ListenDalteNixVoice) -> Unit {
        override fun invoke(voice: ListenDalteNixVoice) {

        }
    }

    class SmallSelectAllClick(val listenDalteNixListLayout: ListenDalteNixListLayout) :
        (View?) -> Unit {
        override fun invoke(view: View?) {
            listenDalteNixListLayout.setAllSelected(true)
        }
    }

    /**
     * Every item gets the same insets regardless of position: 20dp left and right and 8dp top and
     * bottom, converted to pixels with the list's context. Adjacent items therefore sit 16dp
     * apart, from 8dp bottom plus 8dp top.
     */
    class ListenDalteNixSpacingDecoration(private val recyclerView: XRecyclerView) :
        ItemOffsetDecoration() {
        override fun applyItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(
                recyclerView.context.dip(20),
                recyclerView.context.dip(8),
                recyclerView.context.dip(20),
                recyclerView.context.dip(8)
            )
        }
    }

}
