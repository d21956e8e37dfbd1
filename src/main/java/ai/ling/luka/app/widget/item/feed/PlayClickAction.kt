package ai.ling.luka.app.widget.item.feed

import ai.ling.luka.app.model.entity.ui.TemplateType

/**
 * A stateless object, so one instance serves every item.
 */
internal object PlayClickAction : (TemplateType.K.Data.ItemData) -> Unit {

    // Play clicks on this template trigger no action.
    override fun invoke(itemData: TemplateType.K.Data.ItemData) {
    }
}
