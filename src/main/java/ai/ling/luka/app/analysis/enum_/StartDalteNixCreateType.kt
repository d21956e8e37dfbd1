package ai.ling.luka.app.analysis.enum_

// value:
//SCAN_ISBN: 通过扫描ISBN
//TAKE_COVER: 直接拍绘本封面
enum class StartDalteNixCreateType(val type: String) {
    /**
     * Values are the lowercase constant names: "scan_isbn" and "take_cover".
     */
    SCAN_ISBN("scan_isbn"),
    TAKE_COVER("take_cover")
}
