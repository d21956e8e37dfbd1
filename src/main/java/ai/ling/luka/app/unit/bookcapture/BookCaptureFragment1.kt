/*
 * Builds the book-capture screen as a nested tree of Anko relative layouts and stores each key
 * view in a field of the owning BookCaptureFragment, so the fragment can show, hide and animate
 * them later. The tree has a camera layer (the camera view, a shutter mask with a centre line, a
 * rect overlay, a picture preview, a delete target and a hint), then a bottom layer with back,
 * take-picture and finish controls, then a full-screen overlay with the shutter, edit controls and
 * an error line. Children added later sit above earlier ones. Click handlers read fragment fields
 * only when tapped, so fields assigned further down the tree or outside this layout are in place
 * by then.
 */
package ai.ling.luka.app.unit.bookcapture

import ai.ling.lib.skel.extension.ColorExtensions
import ai.ling.luka.app.R
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addTextView
import ai.ling.luka.app.extension.setupView
import ai.ling.luka.app.extension.stringRes
import ai.ling.luka.app.view.CvCameraView
import ai.ling.luka.app.view.RectImageView
import ai.ling.luka.app.view.RectView
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewManager
import android.widget.ImageView
import org.jetbrains.anko.above
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.alignTop
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.enabled
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftOf
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view

/**
 * Implementing Function1<ViewManager, Unit> lets an instance be called like a function with any
 * ViewManager, as an Anko layout body. The single constructor argument is the fragment whose
 * fields receive the built views.
 */
internal class BookCaptureFragment1(private val fragment: BookCaptureFragment) : Function1<ViewManager, Unit> {
    override fun invoke(receiver: ViewManager) {
        receiver.relativeLayout {
            // The root's dark background matches the bottom container and the edit preview, so
            // gaps between layers show the same colour.
            backgroundColor = ColorConstants.parse("#2E2C2C")
            /** camera view & main view container **/
            fragment.cameraContainer = relativeLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                    alignParentBottom()
                }
                /** camera view */
                fragment.cvCameraView = customView<CvCameraView> {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    // Each camera callback is a no-op here, and nothing in this layout reacts to
                    // decode, capture or crop results or errors.
                    this.setOnDecodeResult { _, _, _ -> }
                    this.setOnDecodeError { }
                    this.setOnTakeAndCropPictureResult { }
                    this.setOnTakePictureError { }
                    this.setOnCropPictureResult { }
                    this.setOnCropPictureError { }
                }

                /** view shutter animation */
                relativeLayout {
                    /** background **/
                    view {
                        // This dimmed view carries fragment.DELETE_VIEW_ID, and the four border
                        // views below use that id as the anchor for their leftOf, rightOf, above
                        // and below rules.
                        backgroundColor = ColorExtensions.withAlpha(ColorConstants.maskColor, 0.3f)
                        id = fragment.DELETE_VIEW_ID
                    }.lparams {
                        width = matchParent
                        height = matchParent
                    }

                    /** borders **/
                    /** left border */
                    view {
                        backgroundColor = ColorExtensions.withAlpha(ColorConstants.maskColor, 0.3f)
                    }.lparams {
                        width = matchParent
                        height = matchParent
                        // The border sits to the left of the anchor view and is centred
                        // vertically. The right, top and bottom borders repeat this pattern on
                        // their own sides.
                        leftOf(fragment.DELETE_VIEW_ID)
                        centerVertically()
                    }

                    /** right border */
                    view {
                        backgroundColor = ColorExtensions.withAlpha(ColorConstants.maskColor, 0.3f)
                    }.lparams {
                        width = matchParent
                        height = matchParent
                        rightOf(fragment.DELETE_VIEW_ID)
                        centerVertically()
                    }
                    /** top border */
                    view {
                        backgroundColor = ColorExtensions.withAlpha(ColorConstants.maskColor, 0.3f)
                    }.lparams {
                        width = matchParent
                        height = matchParent
                        above(fragment.DELETE_VIEW_ID)
                        centerHorizontally()
                    }
                    /** bottom border */
                    view {
                        backgroundColor = ColorExtensions.withAlpha(ColorConstants.maskColor, 0.3f)
                    }.lparams {
                        width = matchParent
                        height = matchParent
                        below(fragment.DELETE_VIEW_ID)
                        centerHorizontally()
                    }
                    /** center line */
                    fragment.middleLine = imageView {
                        // The centre line is top-aligned with the anchor view and centred
                        // horizontally, so it starts at the anchor's upper edge.
                        backgroundResource = R.drawable.icon_book_capture_line
                        setupView(this)
                    }.lparams {
                        alignTop(fragment.DELETE_VIEW_ID)
                        centerHorizontally()
                    }

                }.lparams {
                    width = matchParent
                    height = matchParent
                }

                // rect view
                fragment.rectView = customView<RectView> {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    // The rect view is a full-size overlay on the camera image. setupView is
                    // applied to it like the other views the fragment controls.
                    setupView(this)
                }


                // picture preview
                fragment.picturePreview = imageView {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    backgroundColor = ColorConstants.parse("#BBBBBB")
                    // CENTER shows the picture at its own size without scaling, so a small picture
                    // leaves the grey background visible around it.
                    scaleType = ImageView.ScaleType.CENTER
                    setupView(this)
                }

                /** delete view */
                fragment.deleteView = relativeLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                        alignParentBottom()
                        alignParentLeft()
                    }

                    verticalLayout {
                        imageView {
                            imageResource = R.drawable.icon_book_capture_delete
                        }

                        // hint
                        fragment.deleteText = addTextView(stringRes(R.string.book_capture_drag_here_to_delete)) {
                            textColor = ColorConstants.parse("#ffffff")
                            setupView(this)
                            lparams {
                                topMargin = dip(2)
                            }
                        }
                    }.lparams {
                        centerInParent()
                    }

                    // Red at 55% alpha tints the whole area while it is visible, and the camera
                    // image stays faintly visible beneath it.
                    this.backgroundColor = ColorExtensions.withAlpha(ColorConstants.parse("#FF0500"), 0.55f)
                    setupView(this)
                }

                /** hint view */
                relativeLayout {
                    lparams {
                        width = matchParent
                        alignParentBottom()
                    }

                    // The hint spans the full width at the bottom. It is centred and capped at
                    // three lines, so longer messages are cut off rather than growing upward.
                    fragment.hintTextView = addTextView {
                        textColor = ColorConstants.parse("#ffffff")
                        maxLines = 3
                        gravity = Gravity.CENTER
                        this.padding = dip(12)
                        setupView(this)
                        lparams {
                            width = matchParent
                            centerHorizontally()
                        }
                    }
                }
            }

            /** bottom view */
            /** background container, transparent background */
            relativeLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                }
                backgroundColor = Color.TRANSPARENT

                /** object container for fade & disappear / appear & show animation **/
                fragment.rootContainer = relativeLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    backgroundColor = Color.TRANSPARENT

                    /** picture container */
                    fragment.pictureListContainer = relativeLayout {
                        lparams {
                            width = matchParent
                        }
                        // With clipping off, pictures in this container may draw outside its
                        // bounds and padding. generateViewId gives the container an id that does
                        // not collide with others at runtime.
                        clipToPadding = false
                        clipChildren = false
                        id = View.generateViewId()
                    }

                    /** back button */
                    fragment.bottomContainer = relativeLayout {
                        lparams {
                            alignParentLeft()
                            alignParentBottom()
                        }
                        // The back-button container is given fragment.PICTURE_LIST_ID. Any layout
                        // rule or lookup that uses that id resolves to this view.
                        id = fragment.PICTURE_LIST_ID
                        backgroundColor = ColorConstants.parse("#2E2C2C")
                        leftPadding = dip(12)


                        // back icon
                        imageView {
                            lparams {
                                centerInParent()
                            }
                            imageResource = R.drawable.icon_arrow_left
                        }

                        // If the fragment has no activity at the moment of the tap, the safe call
                        // makes the tap do nothing.
                        onClick {
                            /** go back **/
                            fragment.activity?.onBackPressed()
                        }
                    }

                    // The button does not call the camera itself. It forwards to the shutter, so
                    // both entry points share the shutter's click handler.
                    fragment.takePictureButton = customView<PictureListFragment.TakePictureView> {
                        lparams {
                            centerHorizontally()
                            alignParentBottom()
                        }

                        onClick {
                            /** take picture clicked **/
                            // enable clicked detector
                            fragment.shutterView.isClickable = true
                            // The shutter's handler turns its own clickable flag off after taking
                            // a picture, so this button turns it back on before firing it.
                            // Otherwise direct taps on the shutter stay ignored after the first
                            // capture.
                            fragment.shutterView.performClick()
                        }

                    }

                    /** finish button */
                    fragment.finishButton = textView {
                        // The label depends only on the static updateMode. Any non-zero value,
                        // such as 1, gives the update label, and 0 gives the finish label.
                        text = if (BookCaptureFragment.updateMode != 0) stringRes(R.string.book_capture_update_capture) else stringRes(R.string.book_capture_finish_capture)
                        lparams {
                            width = matchParent
                            alignParentBottom()
                        }
                        id = fragment.EDIT_PICTURE_ID
                        backgroundResource = R.drawable.bg_book_capture_finish_button
                        // A colour state list lets the text colour follow the enabled state, so
                        // the disabled start state set below looks different from the enabled one.
                        setTextColor(resources.getColorStateList(R.color.book_capture_finish_button_text_color))
                        textSize = TextSizes.mediumTextSize
                        gravity = Gravity.CENTER

                        // The finish button starts disabled and is not enabled anywhere in this
                        // layout.
                        enabled = false
                        onClick {
                            fragment.submitBookCapture()
                        }
                    }
                }

                // Added after rootContainer, so it lies above it in this layout, but it is not
                // clickable, so touches pass through to the views below.
                view {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }
                    backgroundColor = Color.TRANSPARENT
                    // let touches reach the views below
                    onClick { }
                    isClickable = false
                }

                // mask view
                fragment.maskView = view {
                    lparams {
                        width = matchParent
                        height = matchParent
                        alignParentBottom()
                    }
                    // swallow clicks so they don't reach the views below
                    onClick { }
                    backgroundColor = Color.TRANSPARENT
                    setupView(this)
                }

                // This overlay is added last, so its children draw above every other layer,
                // including the mask.
                relativeLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }

                    /** book cover tip view */
                    fragment.coverTipView = addTextView(stringRes(R.string.book_capture_cover_tip)) {
                        textColor = ColorConstants.parse("#ffffff")
                        gravity = Gravity.CENTER
                        lparams {
                            centerHorizontally()
                            alignParentBottom()
                        }
                    }

                    /** shutter view */
                    fragment.shutterView = imageView {
                        lparams {
                            alignParentBottom()
                            centerHorizontally()
                        }
                        imageResource = R.drawable.icon_book_capture_shutter
                        // The camera view is read from the fragment at tap time. takePicture is
                        // started before the shutter disables itself.
                        onClick {
                            /** take picture */
                            fragment.cvCameraView.takePicture()


                            // Anko passes the clicked view as nullable. Clearing its clickable
                            // flag stops further touches on the shutter from firing until the
                            // take-picture button sets it clickable again.
                            it?.isClickable = false
                        }
                    }

                    /** canvas edit header */
                    fragment.editPictureContainer = verticalLayout {

                        addTextView(stringRes(R.string.book_capture_edit)) {
                            onClick {
                                // turn into edit mode and start rotation
                                fragment.cropCanvasView.startRotation(false)
                            }
                        }

                        addTextView(stringRes(R.string.book_capture_rotate_right)) {
                            onClick {
                                // turn into edit mode and start rotation
                                fragment.cropCanvasView.startRotation(true)

                            }
                        }
                        addTextView(stringRes(R.string.book_capture_recapture)) {
                            onClick {
                            }
                        }

                        setupView(this)
                    }.lparams {
                        centerVertically()
                        alignParentRight()
                        rightMargin = dip(30)
                    }

                    /** edit picture preview */
                    fragment.editPictureView = customView<RectImageView> {
                        lparams {
                            centerVertically()
                            alignParentRight()
                        }
                        backgroundColor = ColorConstants.parse("#2E2C2C")

                        // FIT_CENTER scales the picture to fit inside the view while keeping its
                        // aspect ratio, and the dark background fills the leftover bands.
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        setupView(this)
                    }

                    /** confirm button */
                    fragment.editConfirmButton = imageView {
                        lparams {
                            centerVertically()
                            alignParentRight()
                        }
                        imageResource = R.drawable.icon_book_capture_edit_confirm
                        // The confirm button only calls leaveEditMode. Ending edit mode is handled
                        // by the fragment, not by this layout.
                        onClick {
                            /** confirm or cancel button clicked **/

                            // remove edit mode
                            fragment.leaveEditMode()
                        }
                        setupView(this)
                    }

                    /** error view */
                    fragment.errorView = addTextView {
                        textColor = ColorConstants.parse("#ffffff")
                        gravity = Gravity.CENTER
                        padding = dip(8)
                        lparams {
                            width = matchParent
                            alignParentBottom()
                        }
                    }
                }
            }
        }
    }
}
