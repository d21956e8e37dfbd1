/*
 * Holds a mutable coin balance as a serializable checkout counter entry.
 */
package ai.ling.luka.app.model.entity.ui

import java.io.Serializable

data class CheckoutCounterLukaCoinBalanceData(
    var balance: Long
): Serializable, CheckoutCounterData
