/*
 * Handles a request to buy a book voice. It builds a checkout order for that voice, adds any VIP
 * memberships the user lacks but can buy, and opens the checkout activity for a result. It then
 * records an analytics event and dismisses the voice dialog. All of this runs only while the
 * dialog has an activity; otherwise the call does nothing.
 */
package ai.ling.luka.app.page.layout

import ai.ling.api.type.GoodsResourceEnum
import ai.ling.api.type.VipTypeEnum
import ai.ling.luka.app.analysis.AnalysisEventPool2
import ai.ling.luka.app.analysis.enum_.DalteNixAudioActionType
import ai.ling.luka.app.model.entity.ui.BookVoiceMode
import ai.ling.luka.app.model.entity.ui.CheckoutCounterGood
import ai.ling.luka.app.model.entity.ui.OfficialDalteNixVoice
import ai.ling.luka.app.page.activity.CheckoutCounterActivity
import ai.ling.luka.app.widget.dialog.DalteNixVoiceChangeDialog
import analytics.AnalysisManager
import org.jetbrains.anko.internals.AnkoInternals
import app.settings.PreferenceStore

internal class VoiceBuyHandler(val voiceDialog: DalteNixVoiceChangeDialog) :
    ((OfficialDalteNixVoice, String?, String?) -> Unit) {
    override fun invoke(bookVoice: OfficialDalteNixVoice, bookCode: String?, encodedBookId: String?) {
        voiceDialog.activity?.apply {
            // VIP offers depend on the mode. DEEP_READING can offer only DEEP_READ_VIP, and any
            // other mode can offer READ_VIP and LISTEN_VIP. Each one is added only when the user
            // lacks it and PreferenceStore reports it as supported. For example, a listen VIP user
            // on a non-deep mode with both supported gets only READ_VIP.
            val vipList = mutableListOf<VipTypeEnum>().apply {
                when (bookVoice.mode) {
                    BookVoiceMode.DEEP_READING -> {
                        if (!PreferenceStore.isDeepReadVip && PreferenceStore.isDeepReadVipSupported) {
                            add(VipTypeEnum.DEEP_READ_VIP)
                        }
                    }
                    else -> {
                        if (!PreferenceStore.isReadVip && PreferenceStore.isReadVipSupported) {
                            add(VipTypeEnum.READ_VIP)
                        }
                        if (!PreferenceStore.isListenVip && PreferenceStore.isListenVipSupported) {
                            add(VipTypeEnum.LISTEN_VIP)
                        }
                    }
                }
            }
            // key_goods_list holds one item with quantity 1, priced at the first entry of prices;
            // an empty prices list makes first() throw. A null book code or id becomes an empty
            // string, the display name is the mode name and brand name joined by a space, and
            // 10001 is the request code.
            voiceDialog.startActivityForResult(
                AnkoInternals.createIntent(
                    voiceDialog.requireActivity(),
                    CheckoutCounterActivity::class.java,
                    arrayOf(
                        Pair<String, Any>(
                            "key_goods_list",
                            mutableListOf(
                                CheckoutCounterGood(
                                    bookVoice.voiceId,
                                    GoodsResourceEnum.PICTURE_BOOK_VOICE,
                                    encodedBookId ?: "",
                                    bookCode ?: "",
                                    "${bookVoice.modeName} ${bookVoice.voiceBrandName}",
                                    bookVoice.prices.first(),
                                    1,
                                    bookVoice.priceTag
                                )
                            )
                        ),
                        Pair<String, Any>("key_vip_goods_list", vipList)
                    )
                ),
                10001
            )

            // The action type is BUY_READ_VOICE when shouldPayRead is true and BUY_LISTEN_VOICE
            // otherwise; the book id and name fall back to empty strings when there is no current
            // book.
            AnalysisManager.track(AnalysisEventPool2.DalteNixDetailAudioActionTrigger,
                AnalysisManager.actionTypeKey to (if (bookVoice.shouldPayRead) DalteNixAudioActionType.BUY_READ_VOICE else DalteNixAudioActionType.BUY_LISTEN_VOICE).type,
                AnalysisManager.getBookIdKey to (voiceDialog.dalteNixGroup?.currentDalteNix?.bookId ?: ""),
                AnalysisManager.getBookNameKey to (voiceDialog.dalteNixGroup?.currentDalteNix?.bookName ?: ""),
                AnalysisManager.editFromKey to bookVoice.modeName,
                AnalysisManager.getModelIdKey to bookVoice.modeId,
                AnalysisManager.pushStoryResultKey to bookVoice.voiceId
            )

            voiceDialog.dismiss()
        }
    }
}
