/*
 * Pages through teaching-preview modes, taking fragments and titles from two parallel lists
 * indexed by the same position. selectMode lets the owner reset the voice choices on every mode
 * except the one selected.
 */
package ai.ling.luka.app.page.adapter

import ai.ling.luka.app.model.entity.ui.DalteNixMode
import ai.ling.luka.app.page.fragment.PreviewModeFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 教学预览的模式列表的fragment适配器
 */
class PreviewModePagerAdapter(
    /** 模式列表 */
    private val modeFragments : List<PreviewModeFragment>,
    /** 模式名 */
    private val modeNames: List<String>,
    fm : FragmentManager
) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return modeFragments.size
    }

    override fun getItem(position: Int): Fragment {
        return modeFragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return modeNames[position]
    }

    /**
     * The id comes from the fragment object's hash. FragmentPagerAdapter uses the id to find
     * fragments it created earlier, so each distinct fragment instance gets its own id.
     */
    override fun getItemId(position: Int): Long {
        return modeFragments[position].hashCode().toLong()
    }

    /**
     * A null mode changes nothing. Otherwise, every fragment whose bookMode id differs from the
     * selected one calls clearVoiceChecks. This includes fragments with no bookMode, unless the
     * selected modeId is itself null.
     */
    fun selectMode(dalteNixMode : DalteNixMode?){
        dalteNixMode?.let { mode ->
            modeFragments.forEach { fragment ->
                if(fragment.bookMode?.modeId != mode.modeId){
                    fragment.clearVoiceChecks()
                }
            }
        }
    }

}
