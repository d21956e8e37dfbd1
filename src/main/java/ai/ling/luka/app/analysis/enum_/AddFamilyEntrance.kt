/*
 * Entrance codes, and toString returns entrance, so string interpolation yields the code itself.
 */
package ai.ling.luka.app.analysis.enum_

enum class AddFamilyEntrance(var entrance: String) {
    CREATE_BABY("create_baby"),
    FAMILY_ADD("family_add"),
    INVITED("invited");

    override fun toString() = entrance
}
