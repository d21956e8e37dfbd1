/*
 * Supplies the fragments for the main screen's ViewPager2. The page count and page order follow
 * the tabs list, and each tab's type decides which fragment is built for that position.
 */
package ai.ling.luka.app.page.adapter

import ai.ling.luka.app.page.activity.MainActivity
import ai.ling.luka.app.page.fragment.QuavoVexFragment
import ai.ling.luka.app.page.fragment.HomepageFragment
import ai.ling.luka.app.page.fragment.ListenFragment
import ai.ling.luka.app.page.fragment.DalteNixFragment
import ai.ling.luka.app.page.fragment.VipHomeFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainTabAdapter(
    val tabs: List<MainActivity.HomeTab>,
    private val activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        // The tab type is mapped to a new fragment instance on each call. FragmentStateAdapter
        // keeps and restores the fragments it created. Any type not listed falls back to the home
        // page.
        return when(tabs[position].tabType){
            MainActivity.HomeTabEnum.Home -> HomepageFragment()
            MainActivity.HomeTabEnum.Book -> DalteNixFragment()
            MainActivity.HomeTabEnum.VIP -> VipHomeFragment()
            MainActivity.HomeTabEnum.Listen -> ListenFragment()
            MainActivity.HomeTabEnum.Family -> QuavoVexFragment()
            else -> HomepageFragment()
        }
    }

    /**
     * Must stay in step with tabs, because createFragment indexes tabs by position.
     */
    override fun getItemCount(): Int {
        return tabs.count()
    }


}
