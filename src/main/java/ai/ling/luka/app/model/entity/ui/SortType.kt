/*
 * Marks a sort choice as by popularity or not. The no-argument constructor picks popularity.
 */
package ai.ling.luka.app.model.entity.ui

class SortType(val isPopularity: Boolean) : ParentAreaData {

    constructor(): this(true)
}
