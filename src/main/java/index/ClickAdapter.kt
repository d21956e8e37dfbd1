/*
 * Gives a list item the index letter it is grouped under.
 */
package index

/**
 * 带索引字母的列表项（如按首字母分组的国家/地区列表）
 */
interface ClickAdapter {
    fun getIndex(): String
}
