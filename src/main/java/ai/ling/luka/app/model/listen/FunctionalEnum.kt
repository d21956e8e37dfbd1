/*
 * Enumerates functional areas as plain constants with no fields, so each one is identified only by
 * its name and by its ordinal in declaration order.
 */
package ai.ling.luka.app.model.listen

enum class FunctionalEnum {
    /**
     * Favorites
     */
    FUNCTIONAL_AREA_FAVORITE,

    /**
     * Footprints
     */
    FUNCTIONAL_AREA_FOOT_MARK,

    /**
     * Library
     */
    FUNCTIONAL_AREA_BOOKSHELF,

    FUNCTIONAL_AREA_RECORD_BOOK,

    FUNCTIONAL_AREA_RECORD_LUKA_SAYS,

    /**
     * Novice Guide
     */
    FUNCTIONAL_AREA_NOVICE_GUIDE,

    FUNCTIONAL_AREA_RECORD_VOICES,

    /**
     * Bound album
     */
    FUNCTIONAL_AREA_BOUND_ALBUM,

    /**
     * cloud disk
     */
    FUNCTIONAL_AREA_CLOUD_DISK,

    /**
     * ranking list
     */
    FUNCTIONAL_AREA_RANKING,

    /**
     * Game World
     */
    FUNCTIONAL_AREA_GAME_WORLD,

    FUNCTIONAL_AREA_COINS_SHOP,

    /**
     * Equipment Control
     */
    FUNCTIONAL_AREA_DEVICE_CONTROL,

    FUNCTIONAL_AREA_COINS_HOME,

    /**
     * Inserting a new constant here, before UNKNOWN, shifts UNKNOWN's ordinal, which matters
     * wherever ordinals rather than names are stored.
     */
    FUNCTIONAL_AREA_BD_DISK,

    /**
     * Unknown
     */
    UNKNOWN
}
