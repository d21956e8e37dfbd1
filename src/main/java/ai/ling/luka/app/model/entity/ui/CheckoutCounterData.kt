/*
 * Empty marker interface that gives checkout-counter items, such as CheckoutCounterGood, one
 * shared type.
 */
package ai.ling.luka.app.model.entity.ui

interface CheckoutCounterData {

}
