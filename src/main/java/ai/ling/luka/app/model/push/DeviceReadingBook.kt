/*
 * A book being read, timestamped when the object is created.
 */
package ai.ling.luka.app.model.push

//子孩子在读的绘本
data class DeviceReadingBook(val bookId: String, val bookType: String) {
    var updateTimestamp = System.currentTimeMillis()
}
