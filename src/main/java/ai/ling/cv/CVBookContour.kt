package ai.ling.cv

class CVBookContour {
    init {
        // Must succeed before any external call below, which would otherwise throw
        // UnsatisfiedLinkError. Loading the same library again from later instances is a no-op.
        System.loadLibrary("bookcontour")
    }

    /**
     * 释放native内存
     *
     * @param width
     * @param height
     */
    @Synchronized
    external fun dispose(width: Int, height: Int)

    /**
     * @param in_image_data 输入，YUV，RGB读取数据
     * @param width         输入，图片宽度
     * @param height        输入，图片高度
     * @param channels      输入，通道数
     * @param opt           输入，操作代码
     * @param pBookBound    输出，8个int值,存放（x1,y1）（x2,y2）（x3,y3）（x4,y4）
     * @return 书页的状态
     */
    @Synchronized
    external fun getBookContourInfo(
        in_image_data: ByteArray, width: Int, height: Int,
        channels: Int, opt: Int, pBookBound: IntArray
    ): Int

    /**
     * RGB转换函数
     *
     * @param src              输入，RGB读取数据
     * @param width            输入，图片宽度
     * @param height           输入，图片高度
     * @param channels         输入，通道数
     * @param pBookBound       输入，8个int值,存放（x1,y1）（x2,y2）（x3,y3）（x4,y4）
     * @param pBookContourInfo 输出，书页信息
     * @return 转换状态，成功或失败
     */

    @Synchronized
    external fun getTransformImageRGB(
        src: IntArray, width: Int, height: Int,
        channels: Int, pBookBound: IntArray, pBookContourInfo: BookContourInfo
    ): Int

    /**
     * Y转换函数
     *
     * @param in_image_data    输入，灰度图RGB读取数据
     * @param width            输入，图片宽度
     * @param height           输入，图片高度
     * @param channels         输入，通道数
     * @param pBookBound       输入，8个int值,存放（x1,y1）（x2,y2）（x3,y3）（x4,y4）
     * @param pBookContourInfo 输出，书页信息
     * @return 转换状态，成功或失败
     */

    @Synchronized
    external fun getTransformImageYUV(
        in_image_data: ByteArray, width: Int, height: Int,
        channels: Int, pBookBound: IntArray, pBookContourInfo: BookContourInfo
    ): Int
}
