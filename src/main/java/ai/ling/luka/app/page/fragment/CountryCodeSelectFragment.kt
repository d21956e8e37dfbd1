/*
 * Lets the user pick a country calling code from a list loaded by CountryCodePresenter, and
 * returns the choice to the hosting activity as a result. onPrepareData subscribes the presenter
 * and requests the codes; the presenter answers through showCountryCodes, showEmpty or showError,
 * and onDestroy unsubscribes it. buildSections turns the raw list into one ordered list: weighted
 * popular entries first, then letter sections sorted by pinyin, then a '#' section. It also keeps
 * a copy in allEntries for searching. Both the full list and search results pass through
 * updateList, which creates the adapter and sticky headers on first use and afterwards only swaps
 * the data.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.AppFormatUtils
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.page.activity.CountryCodeSelectActivity
import ai.ling.luka.app.page.layout.CountryCodeSelectLayout
import ai.ling.luka.app.presenter.contract.CountryCodeView
import ai.ling.luka.app.presenter.CountryCodePresenter
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import ai.ling.luka.app.view.ToastUtils
import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.country.ui.CountryCodeAdapter
import com.jiang.android.lib.adapter.expand.StickyRecyclerHeadersDecoration
import org.jetbrains.anko.verticalLayout
import sort.CountryCodeComparator

class CountryCodeSelectFragment : BaseFragment(), CountryCodeView {

    /**
     * The presenter holds this fragment as its view and calls back into the CountryCodeView
     * methods below.
     */
    private val presenter = CountryCodePresenter(this)
    /**
     * The sectioned list built from the last presenter result, shown again whenever the search
     * text is cleared.
     */
    private val countryEntries = ArrayList<CountryCodeEntity>()
    /**
     * A separate copy of the same entries that filterCountries scans, so building search results
     * never changes countryEntries.
     */
    private val allEntries = ArrayList<CountryCodeEntity>()

    /**
     * Section label for popular entries; filterCountries uses it to skip those duplicate copies
     * when searching.
     */
    private val hotLabel: String = getAppString(R.string.nile_country_code_sort_letter)
    /**
     * Section label for countries whose pinyin starts with '?'.
     */
    private val otherLabel: String = "#"
    private var adapter: CountryCodeAdapter? = null
    private var loadingDialog: CountryCodeComparator? = null

    /**
     * Assigned inside the generateView builder; any member that reads it, including
     * setSearchCursorVisible, throws UninitializedPropertyAccessException if called before that
     * builder runs.
     */
    lateinit var layout: CountryCodeSelectLayout


    init {
        generateView {
            verticalLayout {
                layout = CountryCodeSelectLayout().apply {
                    // Each search text change reapplies the filter, and retry shows the loading
                    // state before fetching again.
                    setOnSearchListener{
                        filterCountries(it)
                    }
                    setOnRetryListener {
                        showLoading()
                        presenter.fetchCountryCodes()
                    }
                }
                addView(layout.createView(context))
            }
        }
    }

    fun setSearchCursorVisible(foc: Boolean) {
        layout.searchEditText.isCursorVisible = foc
    }

    override fun onPrepareData() {
        super.onPrepareData()
        presenter.subscribe()
        loadingDialog = CountryCodeComparator()
        showLoading()
        presenter.fetchCountryCodes()
    }

    override fun showCountryCodes(countryCodeList: List<CountryCodeEntity>) {
        hideLoading()
        layout.emptyView.hide()
        buildSections(countryCodeList)
    }

    /**
     * Each input entry is copied with a sortLetters value. An entry with countryWeight above zero
     * yields two copies: one under hotLabel and one under its own letter or '#' section. Popular
     * entries are sorted by descending weight and letter entries by their full pinyin string,
     * while '#' entries keep input order.
     */
    private fun buildSections(countryCodeList: List<CountryCodeEntity>) {
        countryEntries.clear()

        val hotList = ArrayList<CountryCodeEntity>()
        val countryList = ArrayList<CountryCodeEntity>()
        val otherCountryList = ArrayList<CountryCodeEntity>()

        for (mData in countryCodeList) {
            val pinyinStr = AppFormatUtils.toPinyinWithSeparator(mData.country, "")
            // The first pinyin character, upper-cased, becomes the section letter; for example, a
            // pinyin beginning "zh" files the country under "Z".
            val leadingChar = pinyinStr.substring(0, 1).toUpperCase()

            //非字母开头的
            if (leadingChar == "?") {
                val otherCountry = CountryCodeEntity(
                    country_code = mData.country_code,
                    country = mData.country,
                    region = mData.region,
                    sortLetters = otherLabel,
                    countryWeight = mData.countryWeight
                )
                otherCountryList.add(otherCountry)
            } else {
                val country = CountryCodeEntity(
                    country_code = mData.country_code,
                    country = mData.country,
                    region = mData.region,
                    sortLetters = leadingChar,
                    countryWeight = mData.countryWeight
                )
                countryList.add(country)
            }

            //热门地区
            if (mData.countryWeight > 0) {
                hotList.add(
                    CountryCodeEntity(
                        country_code = mData.country_code,
                        country = mData.country,
                        region = mData.region,
                        sortLetters = hotLabel,
                        countryWeight = mData.countryWeight
                    )
                )
            }
        }

        //hot country
        hotList.sortWith(Comparator { o1, o2 -> o2.countryWeight - o1.countryWeight })

        //normal country
        countryList.sortWith(Comparator { o1, o2 ->
            AppFormatUtils.toPinyinWithSeparator(o1.country, "")
                .compareTo(AppFormatUtils.toPinyinWithSeparator(o2.country, ""))
        })

        // hotList was sorted with o2 - o1, so comparing weight 2 against 5 returns 3 and places 5
        // ahead. The three sections are then appended in this fixed order.
        countryEntries.addAll(hotList)
        countryEntries.addAll(countryList)
        countryEntries.addAll(otherCountryList)

        // allEntries is rebuilt only here, so searches always run over the latest presenter
        // result.
        allEntries.clear()
        allEntries.addAll(countryEntries)

        updateList(countryEntries)
    }

    /**
     * An empty query restores the full sectioned list. Otherwise an entry matches if the
     * upper-cased query appears in its upper-cased pinyin, or the raw query appears in its country
     * name. Hot-section copies are skipped, so each country appears once; for example, "zh"
     * becomes "ZH" and matches any pinyin containing it.
     */
    fun filterCountries(str: String) {
        if (str.isEmpty()) {
            updateList(countryEntries)
        } else {
            val filters = ArrayList<CountryCodeEntity>()
            for (mData in allEntries) {
                val pinyin = AppFormatUtils.toPinyinWithSeparator(mData.country, "") ?: ""
                val keyword = str.toUpperCase()
                val found = mData.sortLetters != hotLabel &&
                    (pinyin.toUpperCase().contains(keyword) || mData.country.contains(str))
                if (found) {
                    filters.add(mData)
                }
            }
            updateList(filters)
        }
    }

    /**
     * Runs for every full or filtered list, so the side bar and item click listeners are set again
     * on each call, replacing the previous ones.
     */
    private fun updateList(countryData: List<CountryCodeEntity>) {
        layout.sideBar.setOnTouchingLetterChangedListener {
            adapter?.closeAllSwipeLayouts()
            // it[0] is the first character of the touched letter; when the adapter has no section
            // for it, or no adapter exists yet, position stays -1 and no scroll happens.
            val position = adapter?.getPositionForSection(it[0]) ?: -1
            if (position != -1) {
                layout.recyclerView.layoutManager?.scrollToPosition(position)
            }
        }

        // The adapter, layout manager and sticky header decoration are created only once; later
        // calls hand the new list to updateLists.
        if (adapter == null) {
            adapter = CountryCodeAdapter(activity, countryData, false)
            // manager
            val manager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            layout.recyclerView.layoutManager = manager
            layout.recyclerView.adapter = adapter
            // sticky header
            val decoration = StickyRecyclerHeadersDecoration(adapter)
            layout.recyclerView.addItemDecoration(decoration)
            // Keeps the sticky headers in step with the adapter after a full data change.
            adapter?.registerAdapterDataObserver(AdapterDataObserver(decoration))
        } else {
            adapter?.updateLists(countryData)
        }

        adapter?.setOnItemClickListener {
            activity?.let { activity ->
                val data = Intent()
                // The selected entity goes back under the activity's extra key with RESULT_OK, and
                // then the host activity closes.
                data.putExtra(CountryCodeSelectActivity.countryCodeExtraKey(), it)
                activity.setResult(Activity.RESULT_OK, data)
            }
            activity?.finish()
        }

        layout.indexBar.setupWithRecycler(layout.recyclerView)
    }

    /**
     * Invalidates the cached sticky headers whenever the adapter signals onChanged, so section
     * headers are redrawn for the new list.
     */
    class AdapterDataObserver(val decoration: StickyRecyclerHeadersDecoration): RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            decoration.invalidateHeaders()
        }
    }

    /**
     * The list is left as it was; only the empty view is shown over it.
     */
    override fun showEmpty() {
        hideLoading()
        layout.emptyView.show()
    }

    /**
     * Errors only show a toast; the list and the empty view keep their current state.
     */
    override fun showError(errorMsg: String) {
        hideLoading()
        ToastUtils.show(errorMsg)
    }

    /**
     * Unsubscribing here pairs with the subscribe call in onPrepareData.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }
}
