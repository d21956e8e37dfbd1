/*
 * Gives the device-choice screen its list of device models. A fixed catalog of eight SkuDetail
 * entries, each with a brand icon, description, small icon and gradient colours, is built lazily.
 * fetchSupportedSkuList asks AccountRepo for the account's supported models in a launched task and
 * posts either the matching catalog entries or, when nothing usable comes back, the full catalog.
 * The result is published through a private SingleLiveEvent that callers read through the
 * read-only skuDetailsLiveData.
 */
package ai.ling.luka.app.presenter

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.SkuDetail
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.model.repo.AccountRepo
import ai.ling.luka.app.utils.SingleLiveEvent
import android.app.Application
import androidx.lifecycle.LiveData
import app.ui.theme.ThemeColors

class ChooseSkuViewModel(private val app: Application) : BaseViewModel(app){

    /**
     * Catalog order is the display order whenever the fallback is used. The lazy block runs once,
     * on first access inside the task, and reads strings from the Application.
     */
    private val allSkuList by lazy {
        listOf(
            SkuDetail(SkuModel.LUKAHERO).apply {
                brandIconRes = R.drawable.icon_lukahero_top_selector
                brandDes = app.getContextString(R.string.device_model_lukahero)
                skuIconRes = R.drawable.ic_lukah1_small
                bgStartColorRes = ThemeColors.toColorInt("#5AA0FF")
                bgEndColorRes = ThemeColors.toColorInt("#2F80ED")
            },
            SkuDetail(SkuModel.LUKA_HERO_S_S2_MAX).apply {
                brandIconRes = R.drawable.icon_lukaheros2plus_top_selector
                brandDes = app.getContextString(R.string.device_model_lukaheros2plus)
                skuIconRes = R.drawable.ic_lukasa_small
                bgStartColorRes = ThemeColors.toColorInt("#5AA0FF")
                bgEndColorRes = ThemeColors.toColorInt("#2F80ED")
            },
            SkuDetail(SkuModel.LUKAHEROS).apply {
                brandIconRes = R.drawable.icon_lukahero_plus_top_selector
                brandDes = app.getContextString(R.string.device_model_lukahero)
                skuIconRes = R.drawable.ic_haro_small
                bgStartColorRes = ThemeColors.toColorInt("#5AA0FF")
                bgEndColorRes = ThemeColors.toColorInt("#2F80ED")
            },
            SkuDetail(SkuModel.LUKAJFLY).apply {
                brandIconRes = R.drawable.icon_lukajfly_top_selector
                brandDes = app.getContextString(R.string.device_model_lukajfly)
                skuIconRes = R.drawable.ic_jfly_small
                bgStartColorRes = ThemeColors.toColorInt("#5AA0FF")
                bgEndColorRes = ThemeColors.toColorInt("#2F80ED")
            },
            SkuDetail(SkuModel.LUKABOX).apply {
                brandIconRes = R.drawable.icon_lukabox_top_selector
                brandDes = app.getContextString(R.string.device_model_lukabox)
                skuIconRes = R.drawable.ic_lukabox_small
                bgStartColorRes = ThemeColors.toColorInt("#5AA0FF")
                bgEndColorRes = ThemeColors.toColorInt("#2F80ED")
            },
            SkuDetail(SkuModel.LUKA).apply {
                brandIconRes = R.drawable.icon_luka_top_selector
                brandDes = app.getContextString(R.string.device_model_luka)
                skuIconRes = R.drawable.ic_luka_small
                bgStartColorRes = ThemeColors.toColorInt("#5AA0FF")
                bgEndColorRes = ThemeColors.toColorInt("#2F80ED")
            },
            SkuDetail(SkuModel.LUKAMINI).apply {
                brandIconRes = R.drawable.icon_lukamini_top_selector
                brandDes = app.getContextString(R.string.device_model_lukamini)
                skuIconRes = R.drawable.ic_luka_mini_small
                bgStartColorRes = ThemeColors.toColorInt("#5AA0FF")
                bgEndColorRes = ThemeColors.toColorInt("#2F80ED")
            },
            SkuDetail(SkuModel.LUKABABY).apply {
                brandIconRes = R.drawable.icon_lukababy_top_selector
                brandDes = app.getContextString(R.string.device_model_lukababy)
                skuIconRes = R.drawable.ic_luka_baby_small
                bgStartColorRes = ThemeColors.toColorInt("#5AA0FF")
                bgEndColorRes = ThemeColors.toColorInt("#2F80ED")
            }
        )
    }

    /**
     * Kept private so only this ViewModel posts values; observers get it through
     * skuDetailsLiveData.
     */
    private val skuDetailsEvent: SingleLiveEvent<List<SkuDetail>> = SingleLiveEvent<List<SkuDetail>>()

    fun fetchSupportedSkuList(){
        launchTask{
            // postValue is used because, unlike setValue, it can be called from any thread.
            val supportSkuModels = AccountRepo.getSupportedSkuModels()

            if (supportSkuModels.isEmpty()) {
                skuDetailsEvent.postValue(allSkuList)
            } else {
                // The filter keeps the server's order and drops models missing from the catalog.
                // Example: server [LUKA, unknown, LUKABOX] gives [LUKA, LUKABOX].
                val allSkuModels = allSkuList.map { it.type }
                val availableSkuModels = supportSkuModels.filter { allSkuModels.contains(it) }

                // firstOrNull picks the catalog entry for each model, so a model listed twice by
                // the server appears twice on screen.
                val availableSkus = availableSkuModels.mapNotNull { model -> allSkuList.firstOrNull { it.type == model } }
                // If no server model matches the catalog, the full catalog is posted, so the
                // screen never receives an empty list.
                skuDetailsEvent.postValue(availableSkus.takeIf { it.isNotEmpty() } ?: allSkuList)
            }
        }
    }

    val skuDetailsLiveData: LiveData<List<SkuDetail>>
        get() = skuDetailsEvent
}
