/*
 * Tells the fragment's load callback, if one is set, that loading has started.
 */
package ai.ling.luka.app.page.fragment

/**
 * 开始加载
 */
internal class FootprintLoadStarter(
    private val fragment: PlayFootprintFragment
) : () -> Unit {

    override fun invoke() {
        fragment.loadCallback?.onStart()
    }
}
