/*
 * A settings row that shows a circular avatar and lets the user replace it with a camera shot or a
 * gallery image, which is then cropped and displayed. Tapping the avatar opens the pick-method
 * dialog, but the dialog's buttons only fire onCameraClick or onGalleryClick; captureImage and
 * pickImage are what actually start the camera or the gallery. The host activity must pass its
 * results to handleActivityResult. That method sends capture and gallery results to the crop
 * screen, and when the crop result arrives it shows the rotation-corrected file and hands it to
 * onCropped. The photoUri and imageFile fields carry state between these calls.
 */
package ai.ling.luka.app.widget.setting

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.widget.dialog.ImagePickMethodDialog
import ai.ling.skel.view.CircleImageView
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import app.ui.theme.ColorPalette
import com.soundcloud.android.crop.Crop
import com.bumptech.glide.Glide
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.sdk25.listeners.onClick
import org.jetbrains.anko.textColor

class HeaderSelector(ctx: Context): RelativeLayout(ctx) {
    lateinit var ivHeader: CircleImageView
    private val TAG = HeaderSelector::class.java.simpleName
    /**
     * Results come back through the activity, so handleActivityResult tells camera and gallery
     * results apart by these codes, and tells crop results apart by Crop.REQUEST_CROP.
     */
    val REQUEST_CODE_PHOTO_GALLERY = 100
    val REQUEST_CODE_CAPTURE_IMAGE = 101
    /**
     * Set by captureImage and read when the capture result arrives; when it is null, the handler
     * uses the uri in the result intent instead.
     */
    private var photoUri: Uri? = null
    var dialog: ImagePickMethodDialog = ImagePickMethodDialog()
    private val interpolator = LinearInterpolator()
    lateinit var loadingView: CircleImageView
    /**
     * Set when a crop starts, and read when the crop result arrives to decode and report the
     * cropped image.
     */
    private var imageFile:File? = null
    var onHeaderViewClick: ()->Unit = {}
    var onCropped: (File)->Unit = {}
    var onCameraClick: ()->Unit = {}
    var onGalleryClick: ()->Unit = {}
    /**
     * Setting this replaces whatever ivHeader currently shows, including a bitmap set after a
     * crop.
     */
    var headerUrl: String = ""
        set(value) {
            field = value
            Glide.with(context).load(value).into(ivHeader)
        }

    init{
        relativeLayout {
            lparams(width = matchParent){
                height = dip(86)
            }
            addText(context.getContextString(R.string.settings_header)){
                textColor = ColorPalette.instance.getColorInt("#222222")
                textSize = 14F
            }.lparams {
                alignParentLeft()
                centerInParent()
            }
            ivHeader = customView<CircleImageView>{
                id = generateViewId()
                imageResource = R.drawable.profile_avatar
                scaleType = ImageView.ScaleType.CENTER_CROP
                onClick {
                    onHeaderViewClick()
                    // onHeaderViewClick runs even when the view is disabled; the dialog opens only
                    // when the view is enabled and the context is an AppCompatActivity.
                    if (this@HeaderSelector.isEnabled){
                        val fragmentManager = (context as? AppCompatActivity)?.supportFragmentManager

                        if (fragmentManager!= null){
                            // showNow attaches the fragment at once, so a quick second tap finds
                            // it by TAG and does not open a second dialog.
                            if(fragmentManager.findFragmentByTag(TAG) == null){
                                dialog.showNow(fragmentManager, TAG)

                            }
                        }

                    }
                }
            }.lparams(width = dip(64), height = dip(64)){
                alignParentRight()
                centerInParent()
            }
            // Sits in the same spot as ivHeader, on top of it, and starts hidden.
            loadingView = customView<CircleImageView> {
                imageResource = R.drawable.info_loading
                hide()
            }.lparams(width = dip(64), height = dip(64)) {
                alignParentRight()
                centerInParent()
            }
            // Each button runs its callback first and then closes the dialog.
            dialog.onCameraBtnClick = {
                onCameraClick()
                dialog.dismiss()
            }
            dialog.onGalleryBtnClick = {
                onGalleryClick()
                dialog.dismiss()
            }
        }
    }

    fun captureImage(): Uri? {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //create content value to save the current time as image title
        val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date())
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, timeStamp)
        //save uri of image
        photoUri = (context as? Activity)?.contentResolver?.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        (context as? Activity)?.startActivityForResult(intent, REQUEST_CODE_CAPTURE_IMAGE)
        return photoUri
    }

    fun pickImage(){
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*" )
         (context as? Activity)?.startActivityForResult(intent, REQUEST_CODE_PHOTO_GALLERY)
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
         if (requestCode == REQUEST_CODE_CAPTURE_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The uri saved by captureImage wins; data.data is only the fallback when there is
                // no saved uri.
                if (photoUri != null){
                    imageFile = cropImage(photoUri!!)
                }else if (data!= null){
                     data.data?.let { imageFile = cropImage(it) }
                 }
            }
         }else if (requestCode == REQUEST_CODE_PHOTO_GALLERY) {
             if (resultCode == RESULT_OK && data?.data != null) {
                 imageFile = cropImage(data.data)
             }
         }else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
             //bitmap for displaying the image cropped
             if (imageFile!=null){
                 // Reads the EXIF orientation into a clockwise angle; any other orientation, or a
                 // read error, leaves it at 0 and the bitmap is not rotated.
                 var degree = 0
                 try{
                     val exifInterface = ExifInterface(imageFile!!.absolutePath)
                     val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                     when(orientation){
                         ExifInterface.ORIENTATION_ROTATE_90 -> {
                             degree = 90
                         }
                         ExifInterface.ORIENTATION_ROTATE_180 -> {
                             degree = 180
                         }
                         ExifInterface.ORIENTATION_ROTATE_270 -> {
                             degree = 270
                         }
                     }
                 }catch (e: Exception){e.printStackTrace()}
                 var rotateBitmap = BitmapFactory.decodeFile(imageFile!!.absolutePath)

                 // For example, a 200x100 bitmap tagged ROTATE_90 becomes a 100x200 bitmap turned
                 // 90 degrees clockwise.
                 if (degree != 0){
                     val matrix = Matrix()
                     matrix.postRotate(degree.toFloat())
                     rotateBitmap =
                         Bitmap.createBitmap(rotateBitmap, 0, 0, rotateBitmap.width, rotateBitmap.height, matrix, true)
                 }
                 ivHeader.setImageBitmap(rotateBitmap)
                 // The file always has the same cache path, so a receiver that keeps the path will
                 // see later crops overwrite it.
                 onCropped(imageFile!!)
             }
         }

    }
    fun cropImage(sourceUri: Uri?): File {
        // The fixed name means each crop overwrites the one before; the file is returned even when
        // no crop starts, and then no crop result ever arrives.
        val imageFile = File(context.cacheDir, "cropped")
        val outputUri = Uri.fromFile(imageFile)
         (context as? Activity)?.let {
             // The output is square and at most 200 pixels on a side.
             Crop.of(sourceUri,  outputUri).withMaxSize(200, 200).asSquare().start(it)
         }
        return imageFile
    }
}
