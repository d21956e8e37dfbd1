package ai.ling.luka.app.widget.banner.view

import android.content.Context
import androidx.viewpager.widget.ViewPager

/**
 * The banner's pager. While looping, its adapter repeats the pages many times over and the pager
 * starts in the middle, so it can be swiped either way without reaching an end.
 */
class CBLoopViewPager(context: Context) : ViewPager(context)
