/*
 * Shows a picture-book album with its book groups, acts as the AlbumView for an AlbumListView
 * presenter, and offers a batch purchase when hosted by DalteNixSpecialActivity. onLoadData
 * subscribes the presenter, loads the album, wires refresh and load-more, and starts observing the
 * coin balance into a shared field. When showAlbumDetail arrives, the layout is filled and
 * bindPayView gathers the paid voices into a price total, checkout goods and VIP offers. The pay
 * button opens CheckoutCounterActivity with request code 10001. A successful result triggers a
 * forced reload, which runs this path again.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.api.type.GoodsResourceEnum
import ai.ling.api.type.VipTypeEnum
import ai.ling.luka.app.R
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.BookVoiceMode
import ai.ling.luka.app.model.entity.ui.CheckoutCounterGood
import ai.ling.luka.app.model.entity.ui.GoodsPrice
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.model.entity.ui.DalteNixAlbum
import ai.ling.luka.app.model.entity.ui.DalteNixGroup
import ai.ling.luka.app.page.activity.CheckoutCounterActivity
import ai.ling.luka.app.page.activity.DalteNixDetailActivity
import ai.ling.luka.app.page.activity.DalteNixSpecialActivity
import ai.ling.luka.app.page.layout.DalteNixSpecialLayout
import ai.ling.luka.app.presenter.LukaCoinPresenter
import ai.ling.luka.app.presenter.contract.AlbumListView
import ai.ling.luka.app.presenter.contract.AlbumView
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.view.ToastUtils
import analytics.AnalysisManager
import app.settings.PreferenceStore

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup

import com.jcodecraeer.xrecyclerview.XRecyclerView

import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent

class DalteNixSpecialFragment : BaseFragment(), AlbumView {

    /**
     * Read on every request, so it must be set before onLoadData; an empty value is passed through
     * unchanged.
     */
    var specialId: String = ""

    private var presenter: AlbumListView? = null

    /**
     * A book whose current edition is not readable only shows the off-shelf toast; otherwise its
     * groupId opens the detail page under "picture_book_group_id".
     */
    private val layout: DalteNixSpecialLayout by lazy {
        DalteNixSpecialLayout().apply {
            onBookClick = {
                if (!it.currentDalteNix.readable) {
                    ToastUtils.show(this@apply.getAppString(R.string.ai_ling_luka_reading_toast_book_off_shelf))
                } else {
                    this@DalteNixSpecialFragment.activity?.let { activity ->
                        AnkoInternals.internalStartActivity(
                            activity,
                            DalteNixDetailActivity::class.java,
                            arrayOf("picture_book_group_id" to it.groupId)
                        )
                    }
                }
            }
        }
    }

    init {
        generateView {
            activity?.let {
                addView(layout.createView(it), ViewGroup.LayoutParams(matchParent, matchParent))
            }
        }
    }

    /**
     * Keeps the VIP list free of duplicates in first-added order; for example, three paid
     * normal-mode voices still add READ_VIP once.
     */
    private fun addVipType(list: MutableList<VipTypeEnum>, vte: VipTypeEnum) {
        if (vte !in list) list += vte
    }

    /**
     * Starts at 0 and is overwritten by the balance observer; bindPayView reads whatever value is
     * current, so an album that arrives before the balance gets 0.
     */
    private var balance = 0L

    override fun onLoadData() {
        super.onLoadData()

        presenter?.subscribe()
        showLoadingDialog()
        presenter?.getAlbumList(specialId)
        layout.bookListLayout.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                presenter?.getAlbumList(specialId, true)
            }

            override fun onLoadMore() {
                presenter?.getAlbumList(specialId)
            }

        })

        // A new LukaCoinPresenter is created on each load, and the observation uses this fragment
        // as its lifecycle owner.
        LukaCoinPresenter().getLukaCoinBalance().observe(this) { balance = it }
    }

    /**
     * Only finishes the list refresh; the loading dialog is closed by showAlbumDetail or
     * showError.
     */
    override fun hideLoading() {
        layout.bookListLayout.finishRefresh()
    }

    override fun showLoading() {
    }

    override fun showBookGroups(bookList: List<DalteNixGroup>) {
        layout.bookListLayout.setBookList(bookList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the album once the checkout has finished successfully
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // The forced reload brings a new showAlbumDetail, which rebuilds the pay view from the
            // updated album.
            presenter?.getAlbumList(specialId, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter?.unsubscribe()
        presenter = null
        dismissLoadingDialog()
    }

    override fun showError(error: String) {
        dismissLoadingDialog()
        ToastUtils.show(error)
    }

    /**
     * The layout is filled before the pay view, and both use the same album instance.
     */
    override fun showAlbumDetail(dalteNixAlbum: DalteNixAlbum) {
        dismissLoadingDialog()
        layout.setAlbum(dalteNixAlbum)
        layout.headerItemView?.bindAlbum(dalteNixAlbum)
        layout.refreshContent()
        bindPayView(dalteNixAlbum)
    }
    private fun bindPayView(dalteNixAlbum: DalteNixAlbum) {
        val activity = this.activity
        // Pay data is built only when hosted by DalteNixSpecialActivity. Any other host gets no
        // pay view.
        if(activity is DalteNixSpecialActivity){
            // Each group contributes only its currentDalteNix; other editions are ignored for
            // payment.
            val books = dalteNixAlbum.bookList.map { it.currentDalteNix }
            val voices = books.flatMap { it.dalteNixModes }.flatMap { it.bookVoices }
            val officialBookVoices = voices.filterIsInstance<OfficialDalteNixVoice>()
            // Only official voices that support follow-read and still need payment to listen or to
            // read count toward the total.
            val shouldPayVoices = officialBookVoices.filter { it.isFollowReadSupported && (it.shouldPayListen || it.shouldPayRead) }
            // Takes the first price of each voice; a voice with an empty price list yields null,
            // and requireNoNulls then throws instead of building the pay view.
            val goodsPrices = shouldPayVoices.map { it.prices.firstOrNull() }.requireNoNulls()
            // Original and actual prices are summed separately; voices priced 10/8 and 5/5 give
            // origin 15.0 and actual 13.0, both in LukaCoin.
            val totalPrice = GoodsPrice(
                goodsPrices.fold(0.0) { acc, cur -> acc + cur.origin },
                goodsPrices.fold(0.0) { acc, cur -> acc + cur.actual },
                GoodsPrice.Type.LukaCoin
            )
            val goods = ArrayList<CheckoutCounterGood>()
            val vipGoodsList = ArrayList<VipTypeEnum>()
            for (book in books) {
                val img = book.coverUrl
                val name = book.bookName

                // The same voice filter as above, applied per book, so each good keeps that book's
                // cover and name.
                val voices = book.dalteNixModes.flatMap { it.bookVoices }.filterIsInstance<OfficialDalteNixVoice>()
                    .filter { it.isFollowReadSupported && (it.shouldPayListen || it.shouldPayRead) }
                val bookGoods = ArrayList<CheckoutCounterGood>()
                for(voice in voices){
                    // A DEEP_READING voice can add the deep-read VIP; any other mode can add
                    // READ_VIP and LISTEN_VIP. Each is added only if the user lacks it and it is
                    // supported.
                    when(voice.mode){
                        BookVoiceMode.DEEP_READING -> {
                            if (!PreferenceStore.isDeepReadVip() && PreferenceStore.isDeepReadVipSupported()) {
                                addVipType(vipGoodsList, VipTypeEnum.DEEP_READ_VIP)
                            }
                        }
                        else -> {
                            if (!PreferenceStore.isReadVip() && PreferenceStore.isReadVipSupported()) {
                                addVipType(vipGoodsList, VipTypeEnum.READ_VIP)
                            }
                            if (!PreferenceStore.isListenVip() && PreferenceStore.isListenVipSupported()) {
                                addVipType(vipGoodsList, VipTypeEnum.LISTEN_VIP)
                            }
                        }
                    }
                    // Quantity is 1 and the price is prices.first(), the same price summed into
                    // the total; the label joins mode name and brand with two spaces.
                    bookGoods += CheckoutCounterGood(
                        voice.voiceId,
                        GoodsResourceEnum.PICTURE_BOOK_VOICE,
                        img,
                        name,
                        "${voice.modeName}  ${voice.voiceBrandName}",
                        voice.prices.first(),
                        1,
                        voice.priceTag
                    )
                }
                goods += bookGoods
            }

            // The click lambda captures the goods and VIP lists built above, so the checkout
            // receives exactly what was priced.
            activity.setupPayView(balance, totalPrice, dalteNixAlbum.showPayView) {
                // Request code 10001 must match the check in onActivityResult, or the reload after
                // payment does not happen.
                startActivityForResult(
                    AnkoInternals.createIntent(
                        requireActivity(),
                        CheckoutCounterActivity::class.java,
                        arrayOf<Pair<String, Any?>>(
                            "key_goods_list" to goods,
                            "key_vip_goods_list" to vipGoodsList
                        )
                    ),
                    10001
                )
                // The batch_buy click is tracked after checkout is launched, tagged with the
                // album's id and title.
                AnalysisManager.track(
                    AnalysisEventPool2.DalteNixDetailSubjectPage,
                    AnalysisManager.subjectTypeKey to "book_topic",
                    AnalysisManager.subjectIdKey to dalteNixAlbum.albumId,
                    AnalysisManager.subjectNameKey to dalteNixAlbum.title,
                    AnalysisManager.buttonNameKey to "batch_buy"
                )
            }
        }
    }

    override fun setPresenter(presenter: AlbumListView) {
        this.presenter = presenter
    }
}
