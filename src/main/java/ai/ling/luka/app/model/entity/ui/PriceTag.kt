/*
 * Lists the price labels an item can carry, with None for no label.
 */
package ai.ling.luka.app.model.entity.ui

enum class PriceTag {
     Discount,
     FollowRead,
     DeepRead,
     Selected,
     None
}
