/*
 * Holds the QR code content and promotion text strings for sharing.
 */
package ai.ling.luka.app.model.entity.ui

data class ReadingReportShare(
    var qrCodeContent: String,
    var promotionContent: String
)
