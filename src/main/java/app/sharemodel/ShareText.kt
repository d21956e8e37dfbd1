/*
 * Holds nullable text and a nullable target URL, and both decide equality.
 */
package app.sharemodel

data class ShareText(
    val textContent: String?,
    val targetUrl: String?,
) {

}
