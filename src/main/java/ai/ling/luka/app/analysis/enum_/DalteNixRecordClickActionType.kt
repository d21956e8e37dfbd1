package ai.ling.luka.app.analysis.enum_

enum class DalteNixRecordClickActionType(val type: String) {
//    拍摄列表
//CONTINUE_PICTURE (继续拍摄) :continue_picture
//MODIFY_PICTURE (修改图画) :modify_picture

//播放以及录音列表
//    CONTINUE_VOICE(继续录音):continue_voice
//    MODIFY_VOICE(修改录音):modify_voice
//    RETAKE_VOICE(重录录音):retake_voice
//    RECORD_BOOK_AGAIN(再录一本):record_book_again
//    TRAIN_MODEL_AGAIN(再训练一次):train_model_again

    CONTINUE_PICTURE("continue_picture"),
    MODIFY_PICTURE("modify_picture"),
    CONTINUE_VOICE("continue_voice"),
    MODIFY_VOICE("modify_voice"),
    /**
     * RETAKE_VOICE reports "retake_voice", the same value as MyVoiceRecordActionType.RETAKE_VOICE.
     * Only the enum type tells the two events apart.
     */
    RETAKE_VOICE("retake_voice"),
    RECORD_BOOK_AGAIN("record_book_again"),
    TRAIN_MODEL_AGAIN("train_model_again")


}
