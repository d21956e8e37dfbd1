@file:JvmName("UserGenerateDalteNixKt")

package ai.ling.luka.app.model.entity.ui

/**
 * Values for captureStatus; there is no 9, so never treat them as a contiguous range.
 */
val captureStatusNoInfo: Int = -1     //无本地后台数据
val captureStatusCapturing: Int = 0   //采集图片中
val captureStatusNoRecord: Int = 1    //没有录音
val captureStatusStudying: Int = 2    //模型训练中
val captureStatusAllSet: Int = 3      //准备就绪
val captureStatusUploading: Int = 4   //上传中
val captureStatusPartRecord: Int = 5  //部分录音
val captureStatusUploadFail: Int = 6  //图书上传失败
val captureStatusUnknown: Int = 7 //未知原因
val captureStatusImageInvalide: Int = 8 //原始图片不在本地
val captureStatusTrainingTimeout: Int = 10 //模型训练超时
val captureStatusTrainingFailed: Int = 11 //模型训练失败
