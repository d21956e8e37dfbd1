/*
 * Shows BluetoothNetworkingErrorFragment for the failure type passed in the intent.
 */
package ai.ling.luka.app.page.activity

import ai.ling.luka.app.base.BaseActivity
import ai.ling.luka.app.page.fragment.BluetoothNetworkingErrorFragment

/**
 * 蓝牙配网失败（key_intent_networking_error 为失败类型），可重试
 */
class BluetoothNetworkingErrorActivity : BaseActivity() {

    override fun start() {
        super.start()
        showFragment(BluetoothNetworkingErrorFragment().apply {
            // A missing extra gives the fragment an empty error type.
            setErrorType(intent.getStringExtra("key_intent_networking_error").orEmpty())
        })
    }
}
