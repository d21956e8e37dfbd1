/*
 * A page callback that does nothing with the page it receives.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.model.entity.ui.DalteNixPage

object IgnorePageAction : (DalteNixPage) -> Unit {
    override fun invoke(page: DalteNixPage) {
        // do nothing
    }

}
