/*
 * A circular avatar picker that shows a camera-or-gallery dialog when tapped, then crops the
 * chosen image into a square file. The dialog buttons only fire onCameraClick and onGalleryClick,
 * so the host must call captureImage or pickFromGallery itself. The host Activity must also pass
 * its activity results to onPickResult. That method sends camera and gallery results to cropImage,
 * and on the later crop result it shows the file and hands it to onCropped. cameraUri and
 * imageFile carry state between these separate result calls, so the steps must run in the order
 * pick, crop, crop result.
 */
package ai.ling.luka.app.view

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import app.ui.theme.ThemeColors as ColorParser
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.view.dialog.ImagePickMethodDialog
import ai.ling.skel.view.CircleImageView

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import com.bumptech.glide.Glide
import com.soundcloud.android.crop.Crop

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout

class HeaderSelector : RelativeLayout {

    /**
     * Also serves as the fragment tag for the dialog, so the click handler can tell whether the
     * dialog is already showing.
     */
    private val TAG = javaClass.simpleName
    /**
     * onPickResult compares its requestCode against these two values, so the host must pass the
     * request code through unchanged.
     */
    val REQUEST_CODE_PHOTO_GALLERY = 100
    val REQUEST_CODE_CAPTURE_IMAGE = 101

    var dialog = ImagePickMethodDialog()
    private lateinit var imageFile: File
    /**
     * Set by captureImage so the capture result can find the image the camera wrote to
     * EXTRA_OUTPUT, even when the returned intent carries no data.
     */
    private var cameraUri: Uri? = null

    private val rotateInterpolator = LinearInterpolator()

    var onHeaderViewClick: () -> Unit = {}

    var onCropped: (file: File) -> Unit = {}
    var onCameraClick: () -> Unit = {}
    var onGalleryClick: () -> Unit = {}

    var headerUrl = ""
        set(value) {
            field = value
            Glide.with(context).load(value).into(ivHeader)
        }
    /**
     * These lateinit views are all assigned inside the constructor's layout block before any other
     * member uses them.
     */
    lateinit var ivHeader: CircleImageView

    lateinit var loadingView: CircleImageView

    lateinit var ivPlus: ImageView

    constructor(ctx: Context) : super(ctx) {
        relativeLayout {
            lparams {
                width = dip(130)
                height = dip(140)
            }

            ivHeader = customView<CircleImageView> {
                lparams {
                    width = dip(130)
                    height = dip(130)
                    addRule(ALIGN_PARENT_TOP)
                    addRule(CENTER_HORIZONTAL)
                }
                id = View.generateViewId()
                backgroundResource = R.drawable.icon_header_portrait_stand
            }

            // Same size and anchors as ivHeader and added after it, so it draws on top as a faint
            // mask with a spinner; it starts hidden.
            loadingView = customView<CircleImageView> {
                lparams {
                    width = dip(130)
                    height = dip(130)
                    addRule(ALIGN_PARENT_TOP)
                    addRule(CENTER_HORIZONTAL)
                }
                setBackgroundColor(
                    ColorParser.withAlpha(
                        ResourceManager.color(AppColor.MASK),
                        0.1f
                    )
                )
                setImageResource(R.drawable.loading_small)
                hide(this)
            }

            // The container is 140dp tall while the header is 130dp, so the 36dp badge at the
            // bottom right overlaps the lower edge of the circle.
            ivPlus = imageView {
                lparams {
                    width = dip(36)
                    height = dip(36)
                    addRule(ALIGN_PARENT_BOTTOM)
                    addRule(ALIGN_PARENT_RIGHT)
                    rightMargin = dip(15)
                }
                backgroundResource = R.drawable.icon_header_add
            }

            // Both dialog buttons only forward to the callbacks and dismiss; neither starts an
            // intent here.
            dialog.setOnCameraBtnClick {
                onCameraClick()
                dialog.dismiss()
            }
            dialog.setOnGalleryBtnClick {
                onGalleryClick()
                dialog.dismiss()
            }

            // onHeaderViewClick fires even when the view is disabled. The dialog opens only when
            // the view is enabled, the context is an Activity, and no fragment with TAG is
            // present, so repeated taps never stack dialogs.
            onClick {
                onHeaderViewClick()
                if (this@HeaderSelector.isEnabled) {
                    val fragmentManager = (context as? Activity)?.fragmentManager
                    if (fragmentManager != null && fragmentManager.findFragmentByTag(TAG) == null) {
                        dialog.show((context as? Activity)?.fragmentManager, TAG)
                    }
                }
            }
        }
    }

    fun pickFromGallery() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        (context as? Activity)?.startActivityForResult(intent, REQUEST_CODE_PHOTO_GALLERY)
    }

    fun captureImage(): Uri? {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val timeStamp = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date())
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, timeStamp)
        // Inserts an empty MediaStore row for the camera to write into; the result is null if the
        // context is not an Activity or the insert fails.
        cameraUri = (context as? Activity)?.contentResolver?.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
        (context as? Activity)?.startActivityForResult(intent, REQUEST_CODE_CAPTURE_IMAGE)
        return cameraUri
    }

    /**
     * Crop the image
     *
     * @param source the image to crop
     */
    fun cropImage(source: Uri): File {
        // The name is fixed, so each crop overwrites the previous file in the cache directory.
        val dest = Uri.fromFile(File(context.cacheDir, "cropped"))
        (context as? Activity)?.run {
            // The crop runs in a separate activity, and its result comes back through onPickResult
            // with Crop.REQUEST_CROP. The returned File is only where the output will be written.
            Crop.of(source, dest).withMaxSize(200, 200).asSquare().start(this)
        }
        return File(dest.path)
    }

    fun onPickResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQUEST_CODE_CAPTURE_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (cameraUri != null) {
                    // Prefers the uri passed as EXTRA_OUTPUT. Otherwise it falls back to the
                    // returned intent's data, if there is any.
                    imageFile = cropImage(cameraUri!!)
                } else if (intent != null) {
                    intent.data?.let { imageFile = cropImage(it) }
                }
            }
        } else if (requestCode == REQUEST_CODE_PHOTO_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                intent?.data?.let { imageFile = cropImage(it) }
            }

        } else if (requestCode == Crop.REQUEST_CROP) {
            // The isInitialized check guards against a crop result that arrives with no earlier
            // pick in this instance.
            if (resultCode == Activity.RESULT_OK && this::imageFile.isInitialized) {
                val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
                ivHeader.setImageBitmap(bitmap)
                onCropped(imageFile)
            }
        }
    }

    fun showLoading() {
        show(loadingView)
        animateRotation(loadingView)
    }

    fun hideLoading() {
        // Cancelling also stops the restart chain, because withEndAction runs only when the
        // animation ends normally.
        loadingView.animate().cancel()
        hide(loadingView)
    }

    // Rotates the view one full turn and restarts itself when the turn ends
    private fun animateRotation(view: View) {
        view.animate().run {
            setInterpolator(rotateInterpolator)
            setDuration(1000)
            // Resetting to 0 lets each pass animate from 0 to 360. Without it, the view would
            // already be at 360 after the first turn and later passes would not move.
            view.rotation = 0f
            rotation(360f).withEndAction { animateRotation(view) }
        }
    }
}
