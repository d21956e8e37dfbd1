/*
 * SKU codes held in sku; LUKAHERO and LUKAHEROS carry luka_hero and luka_hero_s.
 */
package ai.ling.luka.app.analysis.enum_

enum class Sku(val sku: String) {
    LUKA("luka"),
    BABY("baby"),
    LUKAHERO("luka_hero"),
    LUKAHEROS("luka_hero_s")
}
