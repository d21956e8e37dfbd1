package ai.ling.luka.app.model.listen

/**
 * Entries have no explicit codes; reordering them changes each ordinal.
 */
enum class FromPageEnum {
    /**
     * App homepage
     */
    APP_HOMEPAGE,

    /**
     * Home picture book page
     */
    PICTURE_BOOK_HOMEPAGE,

    STORY_HOMEPAGE
}
