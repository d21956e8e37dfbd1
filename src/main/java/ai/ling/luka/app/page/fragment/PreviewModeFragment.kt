/*
 * Shows the voices of a DalteNixMode in a PreviewModeLayout and forwards item clicks to
 * onPictureVoiceClick. Callers set bookMode, which is bound on every resume and again whenever the
 * fragment becomes visible after its first resume.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.model.entity.ui.DalteNixMode
import ai.ling.luka.app.model.entity.ui.DalteNixVoice
import ai.ling.luka.app.page.layout.PreviewModeLayout
import android.view.ViewGroup
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.wrapContent

/**
 * ClassName:      PreviewModeFragment
 * Description:    选择配音页面
 */
class PreviewModeFragment : BaseFragment()  {
    
    private val layout: PreviewModeLayout by lazy {
        PreviewModeLayout().apply {
            modeName = title
            // The lambda reads onPictureVoiceClick at click time, so a callback assigned after the
            // layout is built is still used.
            onItemClick = {
                onPictureVoiceClick.invoke(it)
            }
        }
    }

    var bookMode: DalteNixMode? = null
    /** 语音配音点击回调 */
    var onPictureVoiceClick: (DalteNixVoice) -> Unit = {}
    val title: String = ""
    private var resumed: Boolean = false

    init {

        generateView {
            context?.also {
                // Nothing is added if context is null when the block runs.
                addView(layout.createView(it), ViewGroup.LayoutParams(matchParent, wrapContent))
            }
        }
    }

    private fun showMode(dalteNixMode: DalteNixMode) {
        layout.bindDalteNixMode(dalteNixMode)
    }

    fun clearVoiceChecks() {
        // Only the model flags are reset; the layout is not rebound here, so the change shows on
        // the next showMode call.
        bookMode?.bookVoices?.forEach {
            it.isChecked = false
        }
    }

    override fun onResume() {
        super.onResume()
        bookMode?.also { showMode(it) }
        resumed = true
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // resumed stays false until the first onResume, so visibility hints that arrive earlier do
        // not bind the layout.
        if(resumed && isVisibleToUser) {
            bookMode?.also { showMode(it) }
        }
    }
}
