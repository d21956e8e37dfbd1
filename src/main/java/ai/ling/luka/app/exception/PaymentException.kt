/*
 * Unchecked exception that carries a payment failure message.
 */
package ai.ling.luka.app.exception

class PaymentException(detailMessage: String) : RuntimeException(detailMessage)
