/*
 * Lists device models and starts networking for the chosen one. The view model fetches the
 * supported models into skuDetailsLiveData, which fills the layout. A tap sets up the SKU resource
 * providers, then opens either Wi-Fi input or the connect guide.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.R
import ai.ling.luka.app.base.CoordinatorActivity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.page.layout.ChooseSkuModelLayout
import ai.ling.luka.app.presenter.ChooseSkuViewModel
import ai.ling.luka.app.provider.SkuResourceProviders
import android.view.ViewGroup
import androidx.activity.viewModels
import org.jetbrains.anko.startActivity

/**
 * 选择设备型号：型号列表来自服务端支持的型号；选中后按型号准备配网资源，进入配网
 * （network_flow_is_bind 为 false 时是已绑定设备重新配网）
 */
class ChooseSkuModelActivity : CoordinatorActivity() {

    private val viewModel: ChooseSkuViewModel by viewModels()

    private val layout = ChooseSkuModelLayout()

    override fun start() {
        super.start()
        setTitle(getContextString(R.string.choose_sku_model))
        // Defaults to true when the extra is missing. Passing false marks re-networking a device
        // that is already bound.
        val isBind = intent.getBooleanExtra("network_flow_is_bind", true)
        (getContentContainer() as ViewGroup).addView(layout.createView(this))
        // Providers are set up before the next activity starts, so that screen sees the chosen
        // model.
        layout.onItemClick = { sku ->
            SkuResourceProviders.setupProviders(this, sku.type, isBind)
            if (sku.type.isForwardInputWifiStep()) {
                startActivity<InputWifiActivity>()
            } else {
                // Tells the guide whether to offer a choice of networking mode.
                startActivity<ConnectGuideActivity>("key_choose_networking_mode" to sku.type.isSupportMultipleNetworkMode())
            }
        }
        // Observed before the fetch starts, so the first list reaches the layout.
        viewModel.skuDetailsLiveData.observe(this) { layout.setSkuList(it) }
        viewModel.fetchSupportedSkuList()
    }
}
