/*
 * A search result tab whose layout block is still empty.
 */
package ai.ling.luka.app.unit.search.blank

import ai.ling.luka.app.base.BaseFragment

/**
 * 故事
 */
class SearchStoryTabFragment: BaseFragment() {
    /* 页面UI */
    init {
        createUi {

        }
    }
}
