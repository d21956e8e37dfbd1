package ai.ling.luka.app.analysis.enum_

/**
 * Values are the lowercase constant names, matching the list in the comment below.
 */
enum class DalteNixRecordActionType(val type: String) {

    // 录制绘本过程操作事件
    //DELETE_PICTURE(删除当前图画): delete_picture
    //TURN_RIGHT(右转当前图画): turn_right
    //RETAKE_PICTURE(重拍当前图画): retake_picture

    DELETE_PICTURE("delete_picture"),
    TURN_RIGHT("turn_right"),
    RETAKE_PICTURE("retake_picture")
}
