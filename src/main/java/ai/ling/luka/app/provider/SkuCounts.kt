package ai.ling.luka.app.provider

/**
 * The same three SKU levels as SkuConfigProvider, but read-only here.
 */
interface SkuCounts {

    val firstCount: Int
    val secondCount: Int
    val thirdCount: Int

    /** The device's own icon (second and third are its offline and online icons) */
    fun iconResId(): Int = firstCount
}
