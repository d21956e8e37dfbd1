package ai.ling.luka.app.model.listen

/**
 * Button type
 */
enum class HomeButtonEnum {

    /**
     * Link button
     */
    LINK_BUTTON,

    /**
     * Has no explicit value; its ordinal is 1.
     */
    ONCE_BUTTON,

    /**
     * Unknown
     */
    UNKNOWN
}
