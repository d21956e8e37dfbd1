/*
 * Holds one shelf book's identity, cover, publisher and status, where a status of 1 counts as
 * normal.
 */
package ai.ling.luka.app.repo.entity

/**
 * The uri is nullable but defaults to an empty string when omitted.
 */
data class BooKShelfEntity(
        val id: String,                      //图书自身的ID
        val name: String,                       //图书名字
        val isbn: String,                       //ISBN
        val coverUrl: String,                   //图书封面URL
        val brand: String,                      //出版社
        val status: Int,                        //状态
        val uri: String? = ""                   //图书内容URI
)

// 正常状态
val bookStatusNormal = 1
