package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.base.BaseFragment
import android.view.View
import org.jetbrains.anko.frameLayout

/**
 * 家长专区：课程的选答题（OptionalQuestionFragment）；标题栏的“家长话题”标签隐藏，本版没有话题页
 */
class ParentAreaFragment : BaseFragment() {

    private val containerId = View.generateViewId()

    private val optionalQuestionFragment by lazy { OptionalQuestionFragment() }

    init {
        generateView {
            frameLayout { id = containerId }
        }
    }

    override fun start() {
        super.start()
        switchToOptionalQuestion()
    }

    /**
     * Shows the optional questions; true when the page switched.
     */
    fun switchToOptionalQuestion(): Boolean {
        if (optionalQuestionFragment.isAdded) return false
        childFragmentManager.beginTransaction().replace(containerId, optionalQuestionFragment).commitNow()
        return true
    }

    /**
     * There is no parent topic page in this version, so the page never switches.
     */
    fun switchToParentTopic(): Boolean = false
}
