/*
 * Lets the user pick a GraphQL endpoint from a fixed list and switch the app's Apollo client to
 * it. Tapping change opens a wheel dialog positioned on the current endpoint. Picking one passes
 * it to the layout, which enables confirm only when it differs from the client's base URL.
 * Confirming resets the client's base URL and token, saves the endpoint, signals the shared result
 * and closes the activity.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.R
import ai.ling.luka.app.api.graphql.ApolloClientManager
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.cache.SharedPreferencesManager
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.page.layout.HostConfigLayout
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.dialog.SingleWheelDialog
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.jetbrains.anko.matchParent

class HostConfigFragment : BaseFragment() {
    companion object {
        /**
         * Held in the companion, so every instance and any observer share one result, and only
         * this class can post to it.
         */
        private val mutableSwitchResult = MutableLiveData<Boolean>()

        val switchResult: LiveData<Boolean>
            get() = mutableSwitchResult
    }

    private val endpointRc1Primary = "http://graphql-rc1.dev1.example"
    private val endpointTest2 = "http://graphql.test2.qa.example"
    private val endpointRc1Secondary = "http://graphql-rc1.dev2.example"
    private val endpointV227 = "http://graphql-2-27.dev1.example"
    /**
     * Wheel positions map straight to this list's indices, because confirm reads the choice back
     * as endpoints[selectedIndex].
     */
    private val endpoints = mutableListOf(
        "http://graphql.test1.qa.example",  // 测试
        endpointTest2,  // 测试
        "https://graphql-preproduction.example",
        "https://graphql.example",
        endpointRc1Primary,
        endpointRc1Secondary,
        endpointV227,
    )

    /**
     * Built once and reused, so the listeners and indices are set again on every open.
     */
    private val hostDialog by lazy {
        SingleWheelDialog().apply {
            setCancelText(getAppString(R.string.ai_ling_luka_global_sheet_option_cancel))
            setConfirmText(getAppString(R.string.ai_ling_luka_global_sheet_option_confirm))
            items = endpoints
        }
    }

    private val layout by lazy {
        HostConfigLayout().apply hostLayout@{
            onChangeEnvClick = { currentEnv ->
                var index = endpoints.indexOf(currentEnv)
                // Unknown endpoint falls back to the first entry
                if (index == -1) {
                    index = 0
                }
                hostDialog.apply {
                    setOnCancelClick { dismiss() }
                    setOnConfirmClick {
                        dismiss()
                        val currentEndpoint = endpoints[selectedIndex]
                        setLatestHost(currentEndpoint)
                        // For example, picking the endpoint already in use disables confirm.
                        this@hostLayout.setConfirmEnabled(currentEndpoint != ApolloClientManager.baseUrl)
                    }

                    // Setting both indices makes confirming without scrolling return the current
                    // endpoint.
                    initialIndex = index
                    selectedIndex = index

                    show(this@HostConfigFragment.fragmentManager)
                }
            }

            onConfirmChangeClick = { newEndpoint ->
                ApolloClientManager.baseUrl = newEndpoint
                // 对应的token切换
                ApolloClientManager.updateToken("")
                SharedPreferencesManager.putString("endpoint", newEndpoint)
                ToastUtils.show("切换成功")
                mutableSwitchResult.postValue(true)
                requireActivity().finish()
            }
        }
    }

    init {
        generateView {
            // requireContext throws if the block runs before the fragment is attached.
            addView(layout.createView(requireContext()), ViewGroup.LayoutParams(matchParent, matchParent))
        }
    }
}
