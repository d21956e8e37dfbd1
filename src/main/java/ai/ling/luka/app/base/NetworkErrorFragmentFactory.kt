/*
 * A supplier for network-error fragments.
 */
package ai.ling.luka.app.base

import ai.ling.luka.app.page.fragment.NetworkErrorFragment

/**
 * [NetworkErrorFragment]的默认构造器
 */
internal object NetworkErrorFragmentFactory : () -> NetworkErrorFragment {
    /**
     * Each call returns a new fragment, so separate callers never share one instance.
     */
    override fun invoke(): NetworkErrorFragment {
        return NetworkErrorFragment()
    }

}
