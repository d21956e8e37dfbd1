/*
 * Shows a book expansion's game images as a vertical list inside a shadowed card, with an empty
 * hint when there are none, and lets the user preview or download them. updateBookExpansion only
 * stores the data; onLazyLoad calls showExpansionData, which builds the ItemAdapter and binds it
 * to the list. Item clicks open ImagePreview over the whole list. The download button either runs
 * downloadAllImages, which saves images one at a time, or first goes through the storage
 * permission flow in AfterDalteNixReadPermissions, whose results arrive via
 * onRequestPermissionsResult. Users who are not deep-read VIPs are sent to the VIP link instead,
 * both from item clicks and from the download button.
 */
package ai.ling.luka.app.page.fragment

import ai.ling.luka.app.page.fragment.AfterDalteNixReadPermissions.handlePermissionResult
import ai.ling.luka.app.page.fragment.AfterDalteNixReadPermissions.requestStoragePermission
import ai.ling.lib.imageviewpager.ImagePreview
import ai.ling.lib.imageviewpager.bean.ImageInfo
import ai.ling.lib.skel.extension.runSafely
import ai.ling.luka.app.R
import ai.ling.luka.app.base.BaseFragment
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.setCardStyle
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.model.entity.ui.DeepReadBookExtend
import ai.ling.luka.app.page.startActivity
import ai.ling.luka.app.page.startActivityWithAuthority
import ai.ling.luka.app.utils.ImageSaver
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.widget.EmptyView
import ai.ling.luka.app.widget.dialog.CenterCommonDialog
import ai.ling.view.scardview.SCardView
import adapter2.ItemAdapter
import app.settings.PreferenceStore
import app.ui.theme.ThemeColors
import decoration.ItemOffsetDecoration
import com.jcodecraeer.xrecyclerview.XRecyclerView
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomOf
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class AfterDalteNixReadFragment : BaseFragment() {
    /**
     * Set only through updateBookExpansion; read by showExpansionData and downloadAllImages. A
     * null value, or one with no game images, leads to the empty view in showExpansionData and to
     * no download in downloadAllImages.
     */
    private var bookExpansion: DeepReadBookExtend? = null
    private lateinit var rvDalteNixProfile: XRecyclerView
    private lateinit var cardView: SCardView
    private lateinit var editorRecommendDecoration: View
    private lateinit var editorRecommendTitle: TextView
    private lateinit var rlEditorRecommendContainer: RelativeLayout
    private lateinit var downloadPictureLayout: RelativeLayout
    private lateinit var downloadPictureText: TextView
    private lateinit var downloadPictureImageView: ImageView
    private lateinit var emptyView: EmptyView
    /**
     * Passed as the ImagePreview folder name and shown in the toast when a download finishes.
     */
    private val previewTag = ""
    /**
     * Appended to every image URL that is downloaded or previewed, using the "?" or "&" joining
     * rule in the click handler and in downloadImages.
     */
    private val urlQueryParams = ""

    /**
     * Every lateinit view field is assigned only inside this generateView builder, so nothing may
     * read those fields before the builder has run.
     */
    init {
        generateView {
            // dip converts dp to pixels for the current density, so these are pixel values reused
            // as the card's shadow size and content padding.
            val cardShadow = requireActivity().dip(10)
            val cardPaddingLeft = requireActivity().dip(16)
            val cardPaddingRight = requireActivity().dip(16)
            val cardPaddingTop = requireActivity().dip(18)
            val cardPaddingBottom = requireActivity().dip(20)

            relativeLayout {
                layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
                backgroundColor = ThemeColors.gray0
                topPadding = dip(15)
                // The card draws its shadow inside its bounds, so the padding leaves room for it
                horizontalPadding = dip(20) - cardShadow

                cardView = customView<SCardView> {
                    setCardStyle(cardShadow)
                    setContentPadding(cardPaddingLeft, cardPaddingTop, cardPaddingRight, cardPaddingBottom)

                    relativeLayout {
                        // Editor's recommendation
                        rlEditorRecommendContainer = relativeLayout {
                            // Generated ids let the rightOf and bottomOf rules below refer to
                            // these sibling views.
                            id = View.generateViewId()

                            editorRecommendDecoration = view {
                                id = View.generateViewId()
                                backgroundColor = ThemeColors.parseColor("#F7F7F7")
                            }.lparams {
                                width = dip(2)
                                height = dip(11)
                                marginEnd = dip(5)
                                // Both rules are set on the bar, so it is centred vertically and
                                // also aligned to the parent's top.
                                centerVertically()
                                alignParentTop()
                            }

                            editorRecommendTitle = addText(getAppString(R.string.editor_recommend_title)) {
                                layoutParams = RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    rightOf(editorRecommendDecoration)
                                    centerVertically()
                                }
                                id = View.generateViewId()
                                gravity = Gravity.START
                                textSize = 15f
                                textColor = ThemeColors.parseColor("#333333")
                            }
                        }

                        // Download all pictures
                        downloadPictureLayout = relativeLayout {
                            id = View.generateViewId()

                            downloadPictureImageView = imageView {
                                id = View.generateViewId()
                                imageResource = R.drawable.ic_download_picture
                            }.lparams(dip(15), dip(15)) {
                                centerVertically()
                                margin = dip(3)
                            }

                            downloadPictureText = addText(getAppString(R.string.download_all)) {
                                id = View.generateViewId()
                                textColor = ThemeColors.parseColor("#333333")
                                textSize = 14f
                            }.lparams {
                                centerVertically()
                                rightOf(downloadPictureImageView)
                            }

                            // startActivityWithAuthority wraps the action. VIP users below Android
                            // Q request storage permission first, while VIP users from Q on start
                            // downloading at once; everyone else gets the VIP page.
                            setOnClickListener {
                                context?.startActivityWithAuthority {
                                    if (PreferenceStore.isDeepReadVip) {
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                            //签权限
                                            this@AfterDalteNixReadFragment.requestStoragePermission()
                                        } else {
                                            downloadAllImages()
                                        }
                                    } else {
                                        context.startActivity(PreferenceStore.deepReadVipViewLink)
                                    }
                                }
                            }
                        }.lparams {
                            alignParentRight()
                        }

                        // Shown when there are no expansion images
                        emptyView = customView<EmptyView> {
                            backgroundColor = ThemeColors.gray0
                            hintText = getAppString(R.string.no_editor_recommend_tip)
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                            verticalMargin = dip(20)
                            bottomOf(rlEditorRecommendContainer)
                        }.also { it.hide() }

                        rvDalteNixProfile = customView<XRecyclerView> {
                            layoutManager = LinearLayoutManager(context)
                            setHasFixedSize(true)
                            // With pull-to-refresh and load-more turned off, the list shows only
                            // the adapter's items plus any headers.
                            setPullRefreshEnabled(false)
                            setLoadingMoreEnabled(false)
                            isNestedScrollingEnabled = true
                            addItemDecoration(DalteNixItemDecoration(this))
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                            topMargin = dip(10)
                            // Both the empty view and the list sit below the header row. Only the
                            // empty view is toggled in code; the list itself is never hidden.
                            bottomOf(rlEditorRecommendContainer)
                        }
                    }
                }.lparams {
                    width = matchParent
                    height = wrapContent
                }
            }
        }
    }

    /**
     * Shows the same settings dialog as onStoragePermissionNeverAskAgain.
     */
    fun onStoragePermissionDenied() {
        shouUserDeniedPermissionDialog()
    }

    /**
     * Cancel only dismisses the dialog. Confirm opens the general settings screen and then this
     * app's details screen, which ends up on top because it is started second. The
     * "package:<name>" URI selects the app.
     */
    private fun shouUserDeniedPermissionDialog() {
        val centerCommonDialog = CenterCommonDialog().apply {
            setOnCancelClick {
                dismiss()
            }

            setOnConfirmClick {
                startActivity(Intent(Settings.ACTION_SETTINGS))
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:${requireActivity().applicationInfo.packageName}")
                startActivity(intent)
            }
        }
        centerCommonDialog.apply {
            title = getAppString(R.string.dialog_title)
            content = getAppString(R.string.deep_reading_permission_tip)
            cancelText = getAppString(R.string.dialog_cancel_setting)
            confirmText = getAppString(R.string.dialog_confirm_setting)
        }.show(childFragmentManager)
    }

    /**
     * All the work runs inside runSafely. If the image list is null or empty, the empty view is
     * shown, the download button is hidden, and no adapter is set, so the list keeps whatever
     * adapter it had before.
     */
    private fun showExpansionData() {
        runSafely {
            if (bookExpansion?.bookExpansionGameImages.isNullOrEmpty()){
                emptyView.show()
                downloadPictureLayout.hide()
                return@runSafely
            }

            // A local copy gives a non-null snapshot of the mutable field, so it can be used
            // without further null checks.
            val bookExpansion = bookExpansion ?: return@runSafely

            emptyView.hide()
            downloadPictureLayout.show()
            // The item factory and the VIP branch read the context through this weak reference. If
            // the fragment is gone, the factory returns null instead of a view.
            val weakReference = WeakReference(this)
            val gameImageAdapter = ItemAdapter<String>(bookExpansion.bookExpansionGameImages, { _ ->
                weakReference.get()?.context?.let {
                    DeepReadingBookVipGameItemView(it, PreferenceStore.isDeepReadVip)
                }
            }).apply {
                // The binder casts each holder's view to DeepReadingBookVipGameItemView and passes
                // true as the second argument only for the item at position 0.
                setItemBinder(ItemAdapter.ItemBinder<String> { holder, _, position, _ ->
                    (holder.itemView as DeepReadingBookVipGameItemView).updateItem(items[position], position == 0)
                })
                setOnItemClickListener { _, _, position ->
                    val realPosition = position - rvDalteNixProfile.getHeadersCount() - if (rvDalteNixProfile.pullRefreshEnabled) {
                        1
                    } else {
                        0
                    }
                    context?.startActivityWithAuthority{
                        if(!PreferenceStore.isDeepReadVip){

                            weakReference.get()?.context?.startActivity(PreferenceStore.deepReadVipViewLink)

                        }else{
                            activity?.let { activity ->
                                items?.map { item ->
                                    ImageInfo().apply {
                                        // If the item ends with "?", the params are appended
                                        // directly; if it contains "?" elsewhere, they are joined
                                        // with "&"; otherwise "?" is added first. For example,
                                        // "a.jpg?x=1" becomes "a.jpg?x=1&" followed by the params,
                                        // and "a.jpg" becomes "a.jpg?" followed by them.
                                        val url = if (item.endsWith("?")) {
                                            "$item$urlQueryParams"
                                        } else if (item.contains("?")) {
                                            "$item&$urlQueryParams"
                                        } else {
                                            "$item?$urlQueryParams"
                                        }
                                        // Only the download URL carries the extra params; the
                                        // original and thumbnail URLs keep the raw item.
                                        this.downloadUrl = url
                                        this.originUrl = item
                                        this.thumbnailUrl = item
                                    }
                                }?.let { imagesUrls ->
                                    ImagePreview.getInstance()
                                        .setContext(activity)
                                        .setImageInfoList(imagesUrls)
                                        .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                                        .setIndex(realPosition)
                                        .setFolderName(previewTag)
                                        .setZoomTransitionDuration(300)
                                        .start()
                                }

                            }
                        }
                    }
                }
            }
            rvDalteNixProfile.adapter = gameImageAdapter

        }
    }

    /**
     * Saves the URLs strictly in order. A local function calls itself from ImageSaver's completion
     * callback, so the next save starts only after the previous callback fires.
     */
    private fun downloadImages(context: Context, urls: List<String>) {

        ToastUtils.showDefault(getAppString(R.string.downloading))
        // IntRef is a mutable integer holder shared by the nested saveNext function across its
        // repeated calls from the callback.
        val bIndex = Ref.IntRef()
        val bSize: Int = urls.size
        // Saves the images one after another, starting the next one when the previous finishes
        fun saveNext(){
            // With 3 URLs this saves indices 0, 1 and 2, then sees 3 == size and shows the finish
            // toast. An empty list shows the finish toast right after the downloading toast.
            if (bIndex.element < bSize) {
                val item = urls[bIndex.element]
                val url = if (item.endsWith("?")) {
                    "$item${urlQueryParams}"
                } else if (item.contains("?")) {
                    "$item&${urlQueryParams}"
                } else {
                    "$item?${urlQueryParams}"
                }
                ImageSaver.saveImage(context, url) {
                    bIndex.element ++
                    saveNext()

                }
            }else{

                ToastUtils.showDefault(getAppString(R.string.download_finish_wall_paper) + ": /$previewTag")
            }
        }
        saveNext()
    }

    /**
     * The list is only bound here, and updateBookExpansion does not rebind it. Data set after this
     * call appears only if showExpansionData runs again.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        showExpansionData()

    }

    fun updateBookExpansion(bookExpansion: DeepReadBookExtend?) {
        this.bookExpansion = bookExpansion
    }

    /**
     * Sets the folder name on the shared ImagePreview instance first. Nothing is downloaded when
     * there are no images or when the fragment has no activity.
     */
    fun downloadAllImages(){
        ImagePreview.getInstance().setFolderName(previewTag)
        bookExpansion?.bookExpansionGameImages?.let { urls ->
            activity?.let { context ->
                downloadImages(context, urls)
            }
        }
    }

    /**
     * After the base handling, the request code and grant results are passed on to
     * AfterDalteNixReadPermissions.handlePermissionResult.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handlePermissionResult(requestCode, grantResults)
    }

    /**
     * Uses the same dialog as a plain denial, so either outcome offers the user a path to the
     * app's settings.
     */
    fun onStoragePermissionNeverAskAgain() {
        shouUserDeniedPermissionDialog()
    }

    /**
     * Gives every item a 6 dp bottom gap and no offset on the other sides. The held XRecyclerView
     * is used only to convert dp to pixels.
     */
    class DalteNixItemDecoration(private val recyclerView: XRecyclerView) :
        ItemOffsetDecoration() {
        override fun applyItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(
                recyclerView.dip(0),
                recyclerView.dip(0),
                recyclerView.dip(0),
                recyclerView.dip(6)
            )
        }
    }
}
