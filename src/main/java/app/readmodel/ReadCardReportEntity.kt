/*
 * A report row keyed by name, title and a ReadCardReportEnum type, all three of which decide
 * equality.
 */
package app.readmodel

import ai.ling.luka.app.model.readclock.ReadCardReportEnum

data class ReadCardReportEntity(
    val name: String,
    val title: String,
    val type: ReadCardReportEnum
) {

}
