/*
 * Binds country entries to swipeable rows in a RecyclerView with sticky section headers keyed on
 * each entry's sortLetters. The list from the constructor or from updateLists is kept in lists and
 * also added to the base adapter's displayed items. Binding reads rows through getItem, while
 * clicks and section lookup index lists directly. Every bound swipe layout is remembered so
 * closeAllSwipeLayouts can close them together. Clicks report nothing until setOnItemClickListener
 * has set a listener.
 */
package app.country.ui

import adapter.BaseAdapter
import ai.ling.luka.app.R
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jiang.android.lib.widget.SwipeItemLayout
import com.jiang.android.lib.adapter.expand.StickyRecyclerHeadersAdapter
import swipe.SwipeCloseable
import java.util.Locale

class CountryCodeAdapter(mContext: Context?, mLists: List<CountryCodeEntity>, mCanSwipe: Boolean?) :
    BaseAdapter<CountryCodeEntity, CountryCodeAdapter.CountryViewHolder>(), StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>,
    SwipeCloseable {
    private val context: Context? = mContext
    private var lists: List<CountryCodeEntity> = mLists
    private val canSwipe: Boolean? = mCanSwipe
    private var itemClickListener: ((CountryCodeEntity) -> (Unit))? = null
    private val swipeLayouts = arrayListOf<SwipeItemLayout>()

    init {
        addDisplayedItems(lists)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        holder.swipeLayout.apply {
            // canSwipe must be non-null by the time a row is bound, because it is unwrapped with
            // !!.
            setSwipeAble(canSwipe!!)
            // Recycled holders bring back the same layout, so the contains check keeps each layout
            // in the list only once.
            if (!swipeLayouts.contains(this)) swipeLayouts.add(this)
        }
        holder.countryNameView.text = getItem(position).country
        holder.countryCodeView.apply {
            text = ""
            getItem(position).country_code?.let {
                // The "+" prefix is added only for a non-empty code; otherwise the label is left
                // empty.
                if (!TextUtils.isEmpty(it))
                    text = "+${it}"
            }
        }
        holder.swipeLayout.setOnClickListener {
            if (!lists.isNullOrEmpty()) {
                itemClickListener?.invoke(lists[position])
            }
        }
    }


    class SectionHeaderHolder(view: View) : RecyclerView.ViewHolder(view)
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = "${getItem(position).sortLetters}"
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_country_code_section_header, parent, false)
        return SectionHeaderHolder(view)
    }

    /**
     * Multiplies the first character's code by 2 when sortLetters is longer than 2 characters,
     * else by 1. For example, "A" gives 65 and "ABC" gives 130, so only entries with the same
     * first letter and the same length class share a header.
     */
    override fun getHeaderId(position: Int): Long = (getItem(position).sortLetters).run {
        return@run if (this.length > 2) 2 else 1
    }.times(getItem(position).sortLetters[0].code).toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_country_item, parent, false)
        return CountryViewHolder(view)
    }

    inner class CountryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countryNameView = itemView.findViewById<View>(R.id.item_country_name) as TextView
        val countryCodeView = itemView.findViewById<View>(R.id.item_country_code) as TextView
        val swipeLayout = itemView.findViewById<View>(R.id.swipe) as SwipeItemLayout
        private val letterView = itemView.findViewById<View>(R.id.item_country_letter) as TextView
    }

    fun setOnItemClickListener(listener: (CountryCodeEntity) -> (Unit)) {
        itemClickListener = listener
    }

    fun updateLists(allLists: List<CountryCodeEntity>) {
        lists = allLists
        // The old displayed items are cleared before the new list is added, so stale entries do
        // not stay next to the new ones.
        clearDisplayedItems()
        addDisplayedItems(allLists)
        notifyDataSetChanged()
    }

    override fun closeAllSwipeLayouts() {
        swipeLayouts.forEach {
            it.close()
        }
        // The list is emptied after closing, and layouts register again on their next bind.
        swipeLayouts.clear()
    }

    /**
     * Returns the first index whose sortLetters, uppercased in the default locale, starts with
     * section, or -1 when none does. Because only the entry side is uppercased, section must
     * already be uppercase to match.
     */
    fun getPositionForSection(section: Char): Int {
        repeat(itemCount) {
            if (lists[it].sortLetters.uppercase(Locale.getDefault())[0] == section) {
                return it
            }
        }
        return -1
    }
}
