/*
 * One good at the checkout counter with its resource type, image, names, price, quantity and price
 * tag, serializable and marked as CheckoutCounterData.
 */
package ai.ling.luka.app.model.entity.ui

import ai.ling.api.type.GoodsResourceEnum

import java.io.Serializable

data class CheckoutCounterGood(
    val id: String,
    val resType: GoodsResourceEnum,
    val imgUrl: String,
    val name: String,
    val listenName: String,
    val price: GoodsPrice,
    val num: Int,
    val priceTag: PriceTag
) : Serializable, CheckoutCounterData
