/*
 * Shows a selectable list of country codes in three parts: a hot section of countries with
 * positive weight, ordered by weight descending; sections keyed by each name's first pinyin
 * letter; and an "other" section. initData calls getNetData, which builds the list from the
 * repository and calls setUI, and does so again from both fetch callbacks. setUI creates the
 * adapter and decorations on its first call, and afterwards only pushes displayList into the
 * existing adapter. filterCountries narrows displayList from allList and reuses setUI. Clicking an
 * item returns it as the activity result and finishes the activity.
 */
package ai.ling.luka.app.unit.countrycode

import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.repo.CountryRepository
import ai.ling.luka.app.repo.entity.CountryCodeEntity
import ai.ling.luka.app.rx.ResultObserver
import ai.ling.luka.app.unit.countrycode.list.adapter.CountryCodeAdapter
import ai.ling.luka.app.unit.countrycode.list.util.CharacterParser
import ai.ling.luka.app.unit.countrycode.list.util.PinyinHelper
import ai.ling.luka.app.unit.countrycode.list.widget.DividerDecoration
import ai.ling.luka.app.unit.countrycode.list.widget.SectionHeaderDecoration
import ai.ling.luka.app.unit.countrycode.list.widget.SideBar
import ai.ling.luka.app.unit.countrycode.list.widget.TouchableRecyclerView
import ai.ling.luka.app.unit.countrycode.list.widget.ZSideBar

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.jiang.android.lib.adapter.expand.StickyRecyclerHeadersDecoration

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView

import java.util.Collections
import java.util.Comparator

class CountryCodeSelectFragment : BaseFragment() {
    private lateinit var mSideBar: SideBar
    private lateinit var mZSideBar: ZSideBar
    private lateinit var mUserDialog: TextView
    private lateinit var mRecyclerView: TouchableRecyclerView

    private lateinit var pinyinHelper: PinyinHelper
    private var adapter: CountryCodeAdapter? = null
    /**
     * Starts as a new instance and is replaced with the shared CharacterParser.getInstance() in
     * initData.
     */
    private var characterParser = CharacterParser()

    /**
     * displayList holds what is currently shown and is rewritten in place by buildCountryList and
     * filterCountries. allList keeps the last full build, so every filter starts from the complete
     * list.
     */
    private val displayList = mutableListOf<CountryCodeEntity>()
    private val allList = arrayListOf<CountryCodeEntity>()
    /**
     * These are the sortLetters markers for the hot section and for names whose pinyin starts with
     * "?".
     */
    private val hotLetter = "★"
    private val otherLetter = "#"

    init {
        generateView {
            frameLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                }
                backgroundColor = ResourceManager.color(AppColor.MAIN_BACKGROUND)

                customView<TouchableRecyclerView> {
                    mRecyclerView = this
                    id = View.generateViewId()
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                }

                textView {
                    mUserDialog = this
                    id = View.generateViewId()
                    lparams {
                        width = dip(80)
                        height = dip(80)
                        gravity = Gravity.CENTER
                    }
                    // The colors are fixed ARGB values and do not come from ResourceManager.
                    backgroundColor = 0xFF303F9F.toInt()
                    textSize = 30f
                    textColor = 0xFFFFFFFF.toInt()
                    // This overlay starts hidden and is handed to SideBar through setTextView
                    // below.
                    hide()
                }

                customView<SideBar> {
                    mSideBar = this
                    id = View.generateViewId()
                    lparams {
                        width = dip(15)
                        height = matchParent
                        rightMargin = dip(3)
                        gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
                    }
                    setTextView(mUserDialog)
                    // The SideBar starts hidden, so ZSideBar is the visible index. SideBar still
                    // gets its letter listener in setUI.
                    hide()
                }

                customView<ZSideBar> {
                    mZSideBar = this
                    id = View.generateViewId()
                    lparams {
                        width = dip(24)
                        height = matchParent
                        gravity = Gravity.RIGHT
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        characterParser = CharacterParser.getInstance()
        pinyinHelper = PinyinHelper()

        getNetData()
    }

    /**
     * The trailing build shows stored or default data whatever the fetch does. Both callbacks
     * rebuild from the repository. The success path saves the fetched list first, and only when it
     * is non-empty, so an empty response keeps the stored list.
     */
    fun getNetData() {
        CountryRepository.fetchCountryList()
                .subscribe(ResultObserver({
                    if (it.country_list.isNotEmpty()) {
                        CountryRepository.saveCountryList(it)
                    }

                    buildCountryList()
                    setUI()
                }) {
                    buildCountryList()
                    setUI()
                })
        // build temporary list
        buildCountryList()
        setUI()
    }

    private fun setUI() {
        // setUI runs after every build and filter, so this listener is replaced each time.
        mSideBar.setOnTouchingLetterChangedListener(object: SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                if (adapter != null) {
                    adapter?.reset()
                }
                // A missing adapter and a letter the adapter cannot place both give -1, which
                // skips the scroll.
                val position = adapter?.getPositionForSection(s[0]) ?: -1

                if(position != -1){
                    mRecyclerView.layoutManager?.scrollToPosition(position)
                }
            }
        })

        // The adapter, layout manager and decorations are set up only once. Later calls just hand
        // the new displayList to the adapter.
        if (adapter == null) {
            adapter = CountryCodeAdapter(activity, displayList, false)
            val linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            mRecyclerView.layoutManager = linearLayoutManager
            mRecyclerView.adapter = adapter!!

//set up itemDecoration
            val itemDecoration = StickyRecyclerHeadersDecoration(adapter!!)
            mRecyclerView.addItemDecoration(itemDecoration)
            mRecyclerView.addItemDecoration(DividerDecoration(activity))
            mRecyclerView.addItemDecoration(SectionHeaderDecoration(activity))

            // observe adapter change
            adapter!!.registerAdapterDataObserver(DecorationRefreshObserver(itemDecoration))
        } else {
            adapter?.updateList(displayList)
        }

        // The clicked entity goes back under the CountryCodeSelectActivity.countryCode extra.
        adapter?.setOnItemClickListener {
            requireActivity().setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(CountryCodeSelectActivity.countryCode, it)
            })
            requireActivity().finish()
        }
        // This is repeated on every setUI call, so ZSideBar is bound to the same RecyclerView
        // again each time.
        mZSideBar.setupWithRecycler(mRecyclerView)
    }

    private fun buildCountryList() {
        val countryListEntity = CountryRepository.getCountryList()
        val countryList = countryListEntity?.country_list

        // use default list while there is no data
        if (countryListEntity == null || countryList == null || countryList.isEmpty()) {
            CountryRepository.saveCountryList(CountryRepository.getDefaultCountryList())
        }

        displayList.clear()
        val hotList = mutableListOf<CountryCodeEntity>()
        val mainList = mutableListOf<CountryCodeEntity>()
        val otherList = mutableListOf<CountryCodeEntity>()

        val list = CountryRepository.getCountryList()?.country_list

        list?.forEach {

            val pinyin = characterParser.getPinyin(it.country) ?: ""

            // The first pinyin character, upper-cased, becomes the section letter of the entity.
            var sortString = pinyin.substring(0, 1).toUpperCase()

            // A leading "?" puts the country under the "#" section, after all the lettered ones.
            if (sortString == "?") {
                otherList.add(CountryCodeEntity(it.country_code, it.country, it.region, otherLetter, it.countryWeight))
            } else {
                mainList.add(CountryCodeEntity(it.country_code, it.country, it.region, sortString , it.countryWeight))
            }

            // A weighted country appears twice: once in the hot section under ★ and once in its
            // letter or "#" section.
            if (it.countryWeight > 0) {
                hotList.add(CountryCodeEntity(it.country_code, it.country, it.region, hotLetter, it.countryWeight))
            }
        }

        // Only the hot list is sorted here. mainList and otherList keep the repository's order.
        Collections.sort(hotList, CountryWeightComparator)

        displayList.addAll(hotList)
        displayList.addAll(mainList)
        displayList.addAll(otherList)

        // The snapshot includes the hot duplicates, which filterCountries drops.
        allList.clear()
        allList.addAll(displayList)
    }

    /**
     * filter list with a string
     * @param str input string
     */
    fun filterCountries(str: String) {
        val filterList = arrayListOf<CountryCodeEntity>()
        allList.forEach {
            val pinyin = characterParser.getPinyin(it.country) ?: ""

            // Hot entries are skipped, so each matching country is listed once. Pinyin is compared
            // upper-cased on both sides, so "ab" matches pinyin containing "AB". The country name
            // check is case-sensitive.
            if (it.sortLetters != hotLetter &&
                    (pinyin.toUpperCase()
                            .contains(str.toUpperCase())
                            || it.country
                            .contains(str))) {
                filterList.add(it)
            }
        }

        // With no matches the list is emptied, and setUI shows an empty adapter.
        displayList.clear()
        displayList.addAll(filterList)
        setUI()
    }

    /**
     * Sorts by weight, highest first: for weights 5 and 2, compare(5, 2) returns 2 - 5 = -3, so 5
     * comes first.
     */
    private object CountryWeightComparator : Comparator<CountryCodeEntity> {
        override fun compare(o1: CountryCodeEntity, o2: CountryCodeEntity): Int {
            return o2.countryWeight - o1.countryWeight
        }
    }

    /**
     * Only onChanged is overridden, so range notifications do not invalidate the cached headers.
     */
    class DecorationRefreshObserver(private val decoration: StickyRecyclerHeadersDecoration) : RecyclerView.AdapterDataObserver(){
        override fun onChanged() {
            decoration.invalidateHeaders()
        }
    }
}
