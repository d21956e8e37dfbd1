/*
 * Callback for TemplateType.Search.Data values, constructed with a CommonHomePageInit owner;
 * invoke throws NullPointerException for every search data value it receives, never returning
 * Unit.
 */
package ai.ling.luka.app.page.layout.listenitem

import ai.ling.luka.app.model.entity.ui.TemplateType
import unnamed.CommonHomePageInit

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class CommonHomePageInitGetViewByType1_1(private val owner: CommonHomePageInit) : Function1<TemplateType.Search.Data, Unit> {

    @Override
    override fun invoke(it: TemplateType.Search.Data) {
        throw NullPointerException()
    }

}
