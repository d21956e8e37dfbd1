package ai.ling.luka.app.analysis.enum_

// 绘本详情入口
// FEED: feed流进入
// BOOKSHELF: 书架进入
// SUB_CATEGORY: 二级分类进入
// SUB_CATEGORY_BY_BOOK: 二级分类按书进入
// QR_SCAN: 扫码进入
// DEVICE_PLAY: 设备推送进入
// LISTEN_BOOK: 听绘本进入
enum class DalteNixDetailEntryType(val type:String){
    FEED("feed"),
    BOOKSHELF("bookshelf"),
    /**
     * SUB_CATEGORY reports "category", not "sub_category", while SUB_CATEGORY_BY_BOOK keeps
     * "subcategory".
     */
    SUB_CATEGORY("category"),
    SUB_CATEGORY_BY_BOOK("subcategory_by_book"),
    QR_SCAN("qr_scan"),
    DEVICE_PLAY("device_play"),
    LISTEN_BOOK("listen_book")
}
