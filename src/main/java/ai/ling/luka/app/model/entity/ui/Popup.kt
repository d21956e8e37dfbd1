/*
 * Popup model identified by id, with mutable display fields that start at defaults: unknown type,
 * empty text, no buttons, closable.
 */
package ai.ling.luka.app.model.entity.ui

data class Popup(
    val id: String
){
    // 是否必弹
    var isForce = false

    // 是否被处理过
    var isProcessed = false

    var type = PopupsTypeEnum.UNKNOWN
    var title = ""
    var image = PopupImage("")
    var content = ""
    var canBeClosed = true
    var buttons : List<PopupsButton> = emptyList()

    /**
     * Only id is compared, so two popups with the same id but different titles, buttons or
     * isProcessed flags are equal and collapse in sets.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Popup
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "Popup(id=$id)"
    }
}
