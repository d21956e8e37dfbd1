package ai.ling.luka.app.provider

/**
 * The same three SKU levels as SkuConfigProvider, but read-only here.
 */
interface SkuCounts {

    val firstCount: Int
    val secondCount: Int
    val thirdCount: Int
}
