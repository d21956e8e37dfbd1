/*
 * Shows a camera preview and runs book-contour detection on its frames in a background worker,
 * posting results back to a handler the view owns. A DecodeWorker asks the camera for one preview
 * frame at a time on its own HandlerThread. Each frame is either run through contour detection,
 * which then asks for the next frame, or, after resumeDecoding, taken as the picture and cropped
 * to the last detected corners. Results and errors travel as Messages carrying the companion codes
 * to the callback, which calls the on* lambdas that callers assign. cropPicture crops a caller's
 * bitmap on a doAsync thread through the same worker, while previewStarted restarts the worker and
 * pause releases it.
 */
package ai.ling.luka.app.view

import ai.ling.cv.BookContourInfo
import ai.ling.cv.CVBookContour
import ai.ling.luka.app.db.entity.CvAnchorPoint
import ai.ling.luka.app.db.entity.CvCropResult
import ai.ling.luka.app.extension.bitmapToYuv420sp
import ai.ling.lib.skel.extension.Logger2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.journeyapps.barcodescanner.CameraPreview
import com.journeyapps.barcodescanner.SourceData
import org.jetbrains.anko.doAsync

class CvCameraView(ctx: Context) : CameraPreview(ctx) {
    companion object {
        /**
         * Request, result and error codes share one range so a single callback can tell them
         * apart; getSuccessCode and getErrorCode derive an operation's result and error codes from
         * its request code.
         */
        private const val MSG_DECODE_REQUEST = 1000
        private const val MSG_DECODE_RESULT = 1001
        private const val MSG_TAKE_PICTURE_REQUEST = 1002
        private const val MSG_TAKE_PICTURE_RESULT = 1003
        private const val MSG_DECODE_ERROR = 1004
        private const val MSG_TAKE_PICTURE_ERROR = 1005
        private const val MSG_CROP_REQUEST = 1006
        private const val MSG_CROP_RESULT = 1007
        private const val MSG_CROP_ERROR = 1008
        private const val MSG_TAKE_AND_CROP_REQUEST = 1009
        private const val MSG_TAKE_AND_CROP_RESULT = 1010
        private const val MSG_TAKE_AND_CROP_ERROR = 1011

        /**
         * These getters return the private codes, and DecodeWorker reads every code through them.
         */
        fun getMsgCropRequest(): Int {
            return MSG_CROP_REQUEST
        }

        fun getMsgCropError(): Int {
            return MSG_CROP_ERROR
        }

        fun getMsgCropResult(): Int {
            return MSG_CROP_RESULT
        }

        fun getMsgDecodeResult(): Int {
            return MSG_DECODE_RESULT
        }

        fun getMsgDecodeRequest(): Int {
            return MSG_DECODE_REQUEST
        }

        fun getMsgDecodeError(): Int {
            return MSG_DECODE_ERROR
        }

        fun getMsgTakeAndCropRequest(): Int {
            return MSG_TAKE_AND_CROP_REQUEST
        }

        fun getMsgTakeAndCropError(): Int {
            return MSG_TAKE_AND_CROP_ERROR
        }

        fun getMsgTakeAndCropResult(): Int {
            return MSG_TAKE_AND_CROP_RESULT
        }

        fun getMsgTakePictureRequest(): Int {
            return MSG_TAKE_PICTURE_REQUEST
        }

        fun getMsgTakePictureError(): Int {
            return MSG_TAKE_PICTURE_ERROR
        }

        fun getMsgTakePictureResult(): Int {
            return MSG_TAKE_PICTURE_RESULT
        }
    }

    /**
     * Holds the corner array from the most recent decode result; only the callback writes it.
     */
    private var lastPoints: IntArray? = null

    /**
     * Null until ensureDecoderExists runs and again after releaseDecoder; a worker created by
     * cropPicture is not started.
     */
    private var decodeWorker: DecodeWorker? = null
    /**
     * While the preview is inactive only crop results and errors are delivered, so a cropPicture
     * call still reports back; decode and take-picture messages are dropped.
     */
    private val callback = Handler.Callback { msg ->

        if (isPreviewActive) run loop@{
            when (msg.what) {
                MSG_DECODE_RESULT -> {
                    // arg1 and arg2 carry the frame width and height that recognizeSourceData put
                    // in the message.
                    lastPoints = msg.obj as IntArray
                    onDecodeResult(msg.arg1, msg.arg2, msg.obj as IntArray)
                }
                MSG_DECODE_ERROR -> {
                    onDecodeError()
                }
                MSG_TAKE_PICTURE_RESULT -> {
                    onTakePictureResult(msg.obj as SourceData)
                }
                MSG_TAKE_PICTURE_ERROR -> {
                    onTakePictureError()
                }
                MSG_CROP_RESULT -> {
                    onCropPictureResult(msg.obj as CvCropResult)
                }
                MSG_CROP_ERROR -> {
                    onCropPictureError()
                }
                MSG_TAKE_AND_CROP_RESULT -> {
                    onTakeAndCropPictureResult(msg.obj as CvCropResult)
                }
                MSG_TAKE_AND_CROP_ERROR -> {
                    onTakeAndCropPictureError()
                }
            }
        } else run loop@{
            when (msg.what) {
                MSG_CROP_RESULT -> {
                    onCropPictureResult(msg.obj as CvCropResult)
                }
                MSG_CROP_ERROR -> {
                    onCropPictureError()
                }
            }
        }

        // Returning true marks the message handled, whether or not a branch matched.
        true
    }


    /**
     * Handler(callback) binds to the looper of the thread that constructs the view, so every
     * posted result runs the on* lambdas on that thread.
     */
    private val handler = Handler(callback)

    /**
     * Each listener defaults to doing nothing, so an unassigned event is silently ignored.
     */
    var onDecodeResult: (width: Int, height: Int, points: IntArray) -> Unit = { _, _, _ -> }
    var onDecodeError: () -> Unit = { }
    var onTakePictureResult: (data: SourceData) -> Unit = {}
    var onTakePictureError: () -> Unit = {}

    var onCropPictureResult: (result: CvCropResult) -> Unit = {}
    var onTakeAndCropPictureResult: (result: CvCropResult) -> Unit = {}

    var onCropPictureError: () -> Unit = {}
    var onTakeAndCropPictureError: () -> Unit = {}


    /**
     * Passes the current cameraInstance, so a worker made while it is null never requests frames.
     */
    private fun ensureDecoderExists() {
        if (decodeWorker == null) {
            decodeWorker = DecodeWorker(cameraInstance, handler)
        }
    }

    /**
     * Always discards the old worker and its thread first, so a restart begins a fresh frame loop;
     * nothing starts while the preview is inactive.
     */
    private fun restartDecoding() {
        this.releaseDecoder()
        if (isPreviewActive) {
            ensureDecoderExists()
            decodeWorker?.startWorker()
        }
    }

    private fun releaseDecoder() {
        decodeWorker?.stopWorker()
        decodeWorker = null
    }


    /**
     * Nothing is sent if bitmap is null. The crop runs on the doAsync thread, not the worker
     * thread, and its result reaches onCropPictureResult or onCropPictureError even after the
     * preview stops.
     */
    fun cropPicture(bitmap: Bitmap?, points: IntArray) {
        doAsync {
            bitmap?.apply {
                ensureDecoderExists()
                // width and height are rounded down to even values
                val fixedWidth = if (width % 2 == 0) width else width - 1
                val fixedHeight = if (height % 2 == 0) height else height - 1

                // A 1001 by 750 bitmap is passed as 1000 by 750. The given points become the
                // worker's lastCropPoints, replacing any detected corners.
                decodeWorker?.cropImage(this@apply.bitmapToYuv420sp(), fixedWidth, fixedHeight, points, handler)
            }
        }
    }

    fun startDecoding() {
        restartDecoding()
    }

    fun stopDecoding() {
        releaseDecoder()
    }

    /**
     * Does nothing while the preview is inactive; otherwise it makes sure a worker exists and asks
     * it to take the next frame as the picture instead of recognizing it.
     */
    fun resumeDecoding() {
        if (isPreviewActive) {
            if (decodeWorker == null) {
                startDecoding()
            }
            decodeWorker?.requestRecognition()
        }
    }


    /**
     * Stops the worker before the camera pauses, so its loop no longer asks for frames.
     */
    override fun pause() {
        releaseDecoder()
        super.pause()
    }

    override fun previewStarted() {
        super.previewStarted()
        // restartDecoding starts a worker only if isPreviewActive is true at this point.
        restartDecoding()
    }

    /**
     * Owns one HandlerThread and one contour detector. Frames arrive on that thread through
     * workerHandler, and every result or error leaves as a Message to resultHandler or to the
     * handler passed to cropImage.
     */
    class DecodeWorker(private val cameraInstance: com.journeyapps.barcodescanner.camera.CameraInstance?, private val resultHandler: Handler) {
        private val TAG = DecodeWorker::class.java.simpleName
        /**
         * Cleared by stopWorker; frames and preview errors that arrive afterwards are dropped.
         */
        private var running = false
        private var workerThread: HandlerThread? = null
        private var workerHandler: Handler? = null

        private val contourDetector = CVBookContour()
        /**
         * Corners used by the next crop: set by cropImage or by each successful recognition, and
         * replaced by the 10% inset when invalid.
         */
        private var lastCropPoints: IntArray? = null

        /**
         * Set by requestRecognition. While it is true, requestFrame ignores decode requests and
         * the worker callback ignores any frame not tagged as a take-picture request.
         */
        private var waitingForResult = false

        private val workerCallback = Handler.Callback { msg ->
            if (waitingForResult) {
                when (msg.what) {
                    getMsgTakePictureRequest() -> {
                        // The frame is sent as the picture first and then cropped, so
                        // onTakePictureResult comes before the take-and-crop result or error. No
                        // new frame is requested here, so the recognition loop does not continue
                        // on this path.
                        waitingForResult = false
                        Message.obtain(
                            resultHandler, getSuccessCode(getMsgTakePictureRequest()), msg.obj as SourceData
                        ).sendToTarget()
                        cropAndSend(
                            msg.obj as SourceData, getMsgTakeAndCropRequest(), resultHandler
                        )
                    }
                }
            } else {
                // Any message that arrives while no take-picture is pending is treated as a decode
                // frame.
                recognizeSourceData(msg.obj as SourceData)
            }
            true
        }

        /**
         * Synchronized with recognizeSourceData and cropAndSend, so a crop from cropPicture's
         * thread waits for a running recognition; all three share contourDetector and
         * lastCropPoints.
         */
        @Synchronized
        fun cropImage(byteArray: ByteArray, dataWidth: Int, dataHeight: Int, points: IntArray, handler: Handler) {
            lastCropPoints = points
            cropAndSend(
                SourceData(
                    byteArray, dataWidth, dataHeight, ImageFormat.NV21, 0
                ), getMsgCropRequest(), handler
            )
        }

        /**
         * Creates the thread, binds workerHandler to its looper and starts the frame loop with one
         * decode request.
         */
        fun startWorker() {
            workerThread = HandlerThread(TAG)
            workerThread?.start()
            workerHandler = workerThread?.looper?.let { Handler(it, workerCallback) }
            running = true

            requestFrame()
        }

        /**
         * Pending frames are removed before the thread quits; camera callbacks already in flight
         * see running as false and do nothing.
         */
        fun stopWorker() {
            running = false
            workerHandler?.removeCallbacksAndMessages(null)
            workerThread?.quit()
        }

        fun requestRecognition() {
            waitingForResult = true
            // force recognition tick
            requestFrame(getMsgTakePictureRequest())
        }

        /**
         * Asks the camera for one preview frame and forwards it to the worker thread tagged with
         * what. Nothing happens if cameraInstance is null or not open, which ends the loop until
         * another request arrives.
         */
        private fun requestFrame(what: Int = getMsgDecodeRequest()) {
            // ignore all other requests when waiting for result
            if (waitingForResult && what != getMsgTakePictureRequest())
                return

            cameraInstance?.apply {
                if (isOpen) {
                    requestPreview(object : com.journeyapps.barcodescanner.camera.PreviewCallback {
                        /*工作线程中获取帧*/
                        override fun onPreview(sourceData: SourceData?) {
                            if (waitingForResult) getMsgTakePictureRequest()
                            if (running) workerHandler?.obtainMessage(
                                what, sourceData
                            )?.sendToTarget()
                        }

                        // A failed take-picture frame sends errors to both the picture and
                        // take-and-crop listeners, clears waitingForResult and resumes decoding;
                        // any other failure reports a decode error and retries.
                        override fun onPreviewError(e: Exception?) {
                            if (!running) return
                            if (what == getMsgTakePictureRequest()) {
                                waitingForResult = false
                                Message.obtain(resultHandler, getErrorCode(what)).sendToTarget()
                                Message.obtain(resultHandler, getErrorCode(getMsgTakeAndCropRequest())).sendToTarget()
                                requestFrame()
                            } else {
                                Message.obtain(resultHandler, getMsgDecodeError()).sendToTarget()
                                requestFrame()
                            }
                        }
                    })
                }
            }
        }


        /**
         * Converts the frame's bitmap to NV21 bytes, runs contour detection, reports the outcome
         * and requests the next frame, which keeps the loop running for as long as frames arrive.
         */
        @Synchronized
        private fun recognizeSourceData(originSourceData: SourceData) {
            // Receives four corners as x,y pairs, the same layout that cropAndSend reads.
            val result = IntArray(8)
            val st = System.currentTimeMillis()
            // The whole-frame rectangle must be set before bitmap is read, since SourceData builds
            // the bitmap from cropRect.
            originSourceData.cropRect = originSourceData.wholeFrameRect()

            val sourceData = originSourceData.bitmap.let { bitmap ->
                val yuv420spBitmap = bitmap.bitmapToYuv420sp()
                SourceData(yuv420spBitmap, originSourceData.bitmap.width, originSourceData.bitmap.height, ImageFormat.NV21, 0)
            }

            val deviceDetectData = sourceData.data
            val res = contourDetector.getBookContourInfo(
                deviceDetectData,
                sourceData.dataWidth,
                sourceData.dataHeight,
                1,
                0,
                result
            )

            Logger2.log("cv recognize time consumption: ${System.currentTimeMillis() - st} ms")
            // -1 means detection failed. On success, width and height go in arg1 and arg2 and the
            // corner array goes in obj, with an empty Bundle attached.
            if (res != -1) {
                Message.obtain(
                    resultHandler,
                    getMsgDecodeResult(), sourceData.dataWidth, sourceData.dataHeight, result
                ).apply { data = Bundle().apply { } }.sendToTarget()

                // A separate copy becomes the crop corners, so a later take-picture crops to the
                // last detected contour without sharing the array sent to the listener.
                lastCropPoints = result.copyOf(8)
                Logger2.log("last cv result: ${lastCropPoints?.toList()}")
            } else {
                Message.obtain(resultHandler, getMsgDecodeError()).sendToTarget()
            }

            // Runs after either outcome, so a failed detection does not stop the loop.
            requestFrame()
        }

        /**
         * Corners are read as x,y pairs in the order top-left, top-right, bottom-right,
         * bottom-left, matching the fallback layout.
         */
        @Synchronized
        private fun cropAndSend(img: SourceData, callbackCode: Int, handler: Handler) {
            // Invalid points (null, all zero, or any negative) are replaced. For dataWidth=1000 and
            // dataHeight=800 the fallback corners are (100,80), (900,80), (900,720) and (100,720).
            if (lastCropPoints == null || lastCropPoints?.all { it == 0 } == true || lastCropPoints?.any { it < 0 } == true) {
                // fall back to a rectangle inset by 10% on each side
                lastCropPoints = IntArray(8).apply {
                    this[0] = (img.dataWidth * 0.1).toInt()
                    this[1] = (img.dataHeight * 0.1).toInt()

                    this[2] = (img.dataWidth * 0.9).toInt()
                    this[3] = this[1] * 1

                    this[4] = this[2] * 1
                    this[5] = (img.dataHeight * 0.9).toInt()

                    this[6] = this[0] * 1
                    this[7] = this[5] * 1
                }
            }


            lastCropPoints?.apply {
                Logger2.log("start crop image")
                // The output buffer holds dataWidth * dataHeight ints.
                val resultPoint = BookContourInfo(IntArray(img.dataWidth * img.dataHeight))

                Logger2.log("crop points: ${this.toList()}")

                val st = System.currentTimeMillis()
                val res = contourDetector.getTransformImageYUV(
                    img.data, img.dataWidth, img.dataHeight, 1, this, resultPoint
                )
                Logger2.log("cv crop image time consumption: ${System.currentTimeMillis() - st} ms")
                // -1 means the transform failed; the caller's request code is then mapped to its
                // error code.
                if (res != -1) {
                    // The result carries the transformed image and its size, the four corners
                    // used, the source bytes and size, and the detector's feature point count.
                    Message.obtain(
                        handler, getSuccessCode(callbackCode), CvCropResult(
                            resultPoint.m_image_data,
                            resultPoint.m_nWidth,
                            resultPoint.m_nHeight,
                            arrayOf(
                                CvAnchorPoint(this[0], this[1]),
                                CvAnchorPoint(this[2], this[3]),
                                CvAnchorPoint(this[4], this[5]),
                                CvAnchorPoint(this[6], this[7])
                            ).toList(),
                            img.data,
                            img.dataWidth,
                            img.dataHeight,
                            resultPoint.m_nFeatPointNum
                        )
                    ).sendToTarget()

                    // img.bitmap is read next and is built from cropRect, so a frame made by
                    // cropImage first gets the whole-frame rectangle.
                    if (img.cropRect == null) {
                        img.cropRect = img.wholeFrameRect()
                    }

                    img.bitmap.recycle()
                    Logger2.log("crop image succeed")

                } else {
                    Message.obtain(handler, getErrorCode(callbackCode)).sendToTarget()
                    Logger2.log("crop image failed")
                }
            }
        }

        /**
         * Maps a request code to its result code. Any code other than the crop or take-picture
         * request, including the take-and-crop request, maps to the take-and-crop result.
         */
        private fun getSuccessCode(callbackCode: Int): Int {
            return when (callbackCode) {
                getMsgCropRequest() -> getMsgCropResult()
                getMsgTakePictureRequest() -> getMsgTakePictureResult()
                else -> getMsgTakeAndCropResult()
            }
        }

        /**
         * Mirrors getSuccessCode for errors, with the take-and-crop error as the fallback for
         * every other code.
         */
        private fun getErrorCode(callbackCode: Int): Int {
            return when (callbackCode) {
                getMsgCropRequest() -> getMsgCropError()
                getMsgTakePictureRequest() -> getMsgTakePictureError()
                else -> getMsgTakeAndCropError()
            }
        }
    }
}

/** The whole frame as a crop rectangle: SourceData.getBitmap reads a turned frame's rectangle turned. */
fun SourceData.wholeFrameRect() = if (isRotated) Rect(0, 0, dataHeight, dataWidth) else Rect(0, 0, dataWidth, dataHeight)
