/*
 * Builds the home screen's view tree with the Anko DSL for a HomeFragment, and stores references
 * to the created views on the owner fragment so it can change them later. The root relative layout
 * chooses its background, the LukaView scope and visibility, and the drawer button's visibility
 * from whether the child is unbound. A weighted column of HomeButtonViews forwards each click to
 * an owner method, and the parrot-mode number and the device type and version decide which entries
 * exist. When the owner reports bubble support, a second frame layout is added after the root,
 * holding bubble text from a JSON asset joined with owner.bubbleText.
 */
package ai.ling.luka.app.unit.home

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppNumber
import ai.ling.luka.app.ResourceManager.IconString
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.extension.string
import ai.ling.luka.app.repo.AppRepository
import ai.ling.luka.app.repo.entity.DeviceType
import ai.ling.luka.app.view.HomeButtonView
import ai.ling.luka.app.view.LukaView

import android.view.Gravity
import android.view.ViewManager
import android.widget.LinearLayout

import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.onClick
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * As a (ViewManager) -> Unit the whole layout can be applied to any Anko view manager; each owner
 * field assigned inside invoke is set only once invoke has run.
 */
@Suppress("NAME_SHADOWING")
internal class HomeFragmentUi(val owner: HomeFragment) : (ViewManager) -> Unit {
    override fun invoke(ui: ViewManager) {
        with(ui) {
            relativeLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                }
                // Bound state is read once while building, so the background and the visibility
                // choices below do not follow later binding changes on their own.
                if (AppRepository.ChildRepository.isUnbind()) {
                    // 0 未绑定
                    backgroundDrawable = ResourceManager.icon(IconString.BG_UNLOGIN)
                } else {
                    // 1 已绑定
                    backgroundDrawable = ResourceManager.icon(IconString.BG_LOGGED)
                }

                verticalLayout {
                    lparams {
                        width = matchParent
                        height = matchParent
                    }

                    relativeLayout {

                        // The LukaView is centred and, only when bubbles are supported, reports
                        // finished animations to the owner; unbound gives scope UNBIND and hidden,
                        // bound gives IDLE and shown.
                        owner.lukaView = customView<LukaView> {
                            lparams {
                                centerInParent()
                            }
                            if (owner.isBubbleSupported()) {
                                setAnimationPlayedCallBack(owner)
                            }
                            if (AppRepository.ChildRepository.isUnbind()) {
                                curScope = LukaView.Scope.UNBIND
                            } else {
                                curScope = LukaView.Scope.IDLE
                            }
                            if (AppRepository.ChildRepository.isUnbind()) {
                                hide()
                            } else {
                                show()
                            }
                        }

                        owner.addLottieAnimations()

                        // The night-mode icon sits at the right edge and starts hidden, so it
                        // stays invisible until the owner shows it through nightModeView.
                        imageView {
                            lparams {
                                alignParentRight()
                            }
                            hide()
                            imageResource = R.drawable.icon_night_mode
                        }.also { imageView ->
                            owner.nightModeView = imageView
                        }
                    }.lparams {
                        width = matchParent
                    }

                    // Every entry wrapper has height 0 and weight 1, so the column's height is
                    // split evenly among the entries present; with parrot mode on and the camera
                    // supported, four entries each get a quarter.
                    owner.buttonContainer = linearLayout {
                        orientation = LinearLayout.VERTICAL
                        // The parrot-mode entry is added only when the configured number is
                        // nonzero; a value of 0.0 leaves the column with three or two entries.
                        if (ResourceManager.number(AppNumber.FEATURE_PARROT_MODE_ENABLE) != 0.0) {
                            // 学舌模式
                            relativeLayout {
                                customView<HomeButtonView> {
                                    lparams {
                                        centerInParent()
                                    }
                                    setIcon(IconString.ICON_CLOSE_TALK_DEFAULT,
                                            IconString.ICON_CLOSE_TALK_PRESSED)
                                    buttonName = string(R.string.app_home_button_im)
                                    onButtonClick = {
                                        owner.onCloseImIconClick()
                                    }
                                }
                            }.lparams {
                                width = matchParent
                                height = 0
                                weight = 1.0f
                            }
                        }

                        relativeLayout {
                            customView<HomeButtonView> {
                                lparams {
                                    centerInParent()
                                }
                                setIcon(IconString.ICON_FAV_STORY_DEFAULT, IconString.ICON_FAV_STORY_PRESSED)
                                buttonName = string(R.string.app_home_button_fav_story)
                                onButtonClick = { owner.openFavStory() }
                            }
                        }.lparams {
                            width = matchParent
                            height = 0
                            weight = 1.0f
                        }

                        relativeLayout {

                            customView<HomeButtonView> {
                                lparams {
                                    centerInParent()
                                }
                                setIcon(IconString.ICON_BOOK_SHELF_DEFAULT, IconString.ICON_BOOK_SHELF_PRESSED)
                                buttonName = string(R.string.app_home_button_book_shelf)
                                // The badge is chosen once from the repository at build time;
                                // later changes need showEntryBadge or hideEntryBadge called
                                // again.
                                if (AppRepository.ChildRepository.shouldShowBookShelfBadge()) {
                                    showEntryBadge()
                                } else {
                                    hideEntryBadge()
                                }
                                onButtonClick = { owner.openBookShelf() }
                            }
                        }.lparams {
                            width = matchParent
                            height = 0
                            weight = 1.0f
                        }

                        // LUKABABY 系统版本低于 1.0.9 时不显示拍照入口
                        val entity = AppRepository.ChildRepository.currentDevice()
                        // A missing device falls back to "0.0.0", which sorts below 1.0.9, so a
                        // LUKABABY without a device record gets no capture entry.
                        val curVersion = entity?.systemVersion ?: "0.0.0"
                        // Because of the short-circuit &&, versions are parsed only for LUKABABY
                        // devices; for example 1.0.8 compares below 1.0.9 and hides the entry,
                        // while 1.0.9 compares equal and shows it. Version.valueOf throws on a
                        // string it cannot parse.
                        val isNotSupportCamera = AppRepository.ChildRepository.currentDeviceType() == DeviceType.LUKABABY.type &&
                                com.github.zafarkhaja.semver.Version.valueOf(curVersion).compareTo(com.github.zafarkhaja.semver.Version.valueOf("1.0.9")) < 0
                        if (!isNotSupportCamera) {
                            // The wrapper and the inner button are stored separately; when the
                            // camera is not supported, neither field is assigned here.
                            owner.entryBookCaptureBtn = relativeLayout {
                                owner.entryBookCaptureButton = customView<HomeButtonView> {
                                    lparams {
                                        centerInParent()
                                    }
                                    setIcon(IconString.ICON_SCAN_DEFAULT, IconString.ICON_SCAN_PRESSED)
                                    buttonName = string(R.string.app_home_button_book_capture)
                                    onButtonClick = { owner.cameraBtnClick() }
                                }
                            }.lparams {
                                width = matchParent
                                height = 0
                                weight = 1.0f
                            }
                        }
                    }.lparams {
                        // With height 0 and weight 1, the button column takes all vertical space
                        // left over after the top area and the bottom row, which size to their
                        // content.
                        width = matchParent
                        height = 0
                        weight = 1.0f
                    }

                    // rootLayout is first set to this bottom row, then replaced by the outer
                    // layout in the also block, so after invoke it refers to the outer relative
                    // layout.
                    owner.rootLayout = relativeLayout {
                        // LUKA 绑定 提醒图标
                        owner.bindTextView = addText(string(R.string.app_home_button_bind)) {
                            hide()
                        }
                    }.lparams {
                        width = matchParent
                    }
                }

                // The drawer button is added last, so it draws above the column at the top-left;
                // it is visible only while unbound and calls whatever onDrawerBtnClick the owner
                // holds.
                owner.drawerButton = imageView {
                    lparams {
                        alignParentLeft()
                    }
                    imageResource = R.drawable.icon_open_drawer
                    if (AppRepository.ChildRepository.isUnbind()) {
                        show()
                    } else {
                        hide()
                    }
                    onClick { owner.onDrawerBtnClick() }
                }
            }.also {
                owner.rootLayout = it
            }

            // 生成bubble内容
            if (owner.isBubbleSupported()) {
                // The bubble entity must be loaded before its prefix is read; both are stored on
                // the owner before any bubble view uses them.
                owner.bubbleEntity = owner.loadBubbleEntity("bubble_dialog.json")
                owner.bubblePrefix = owner.bubbleEntity.prefix
                // This frame layout is added to the same ViewManager after the root, so it is
                // drawn above the whole home layout; it stacks two full-size layers, the text
                // container and then the image.
                frameLayout {
                    frameLayout {
                        lparams {
                            width = matchParent
                            height = matchParent
                        }
                        frameLayout {
                            // Prefix and body are joined with a newline; a prefix "Hi" and bubble
                            // text "read" become "Hi\nread".
                            val bubbleText = (owner.bubblePrefix + "\n" + owner.bubbleText)
                            owner.bubbleContent = textView {
                                backgroundResource = R.drawable.bg_home_bubble
                                bottomPadding = dip(5)
                                leftPadding = dip(40)
                                rightPadding = dip(14)
                                topPadding = dip(10)
                                textColor = resources.getColor(R.color.bubble_bg_yellow)
                                textSize = 14f
                                text = bubbleText
                            }.lparams(wrapContent, wrapContent) {
                                gravity = Gravity.CENTER
                            }
                            // The title is added after the content in the same frame, so it draws
                            // over the bubble text, centred horizontally at the top.
                            addText(string(R.string.app_home_bubble_title)) {
                            }.lparams {
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                        }.also {
                            owner.bubbleContentContainer = it
                        }
                    }
                    frameLayout {
                        lparams {
                            width = matchParent
                            height = matchParent
                        }
                        clipToPadding = false
                        // The bubble icon sits in its own full-size layer above the text
                        // container, and the owner keeps a reference to it as bubbleImage.
                        owner.bubbleImage = imageView {
                            imageResource = R.drawable.icon_home_bubble
                        }.lparams(width = wrapContent, height = wrapContent)
                    }
                }.also {
                    owner.bubbleLayout = it
                }
            }
        }
    }
}
