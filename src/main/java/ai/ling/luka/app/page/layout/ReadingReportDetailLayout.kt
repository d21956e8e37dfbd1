/*
 * Builds a scrollable reading-report page for a child, fills it with statistics, book grids and a
 * share QR block, and renders the page into a compressed image for sharing. createView assembles
 * the whole view tree with Anko and keeps each view that later changes in a lateinit field.
 * bindReport reads the child's profile from PreferenceStore and passes the report's parts to
 * showStatistics, the line chart, showLoveReadings and showRecentReadings. showStatistics formats
 * each count, resizes its bubble with adjustContainerSize and starts staggered bobbing animations.
 * showShareInfo stores the promotion text and QR content, and share captures the page with the QR
 * block drawn over its bottom section, compresses it and hands it to ShareManager.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import kotlin.jvm.internal.Ref
import adapter2.ItemAdapter
import ai.ling.luka.app.analysis.enum_.SharePlatformType
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.hide
import ai.ling.luka.app.extension.loadImageUrl
import ai.ling.luka.app.extension.setInvisible
import ai.ling.luka.app.extension.show
import ai.ling.luka.app.manager.AvatarResolver
import ai.ling.luka.app.model.entity.ui.ReadingDurationRecord
import ai.ling.luka.app.model.entity.ui.ReadingReport
import ai.ling.luka.app.model.entity.ui.ReadingReportShare
import ai.ling.luka.app.model.entity.ui.ReadingStatistics
import ai.ling.luka.app.model.entity.ui.ReadingTimesRecord
import ai.ling.luka.app.model.entity.ui.ReadingTimesRecordDisplay
import ai.ling.luka.app.page.activity.ReadingReportDetailActivity
import ai.ling.luka.app.page.fragment.ReadingReportDetailFragment
import ai.ling.luka.app.share.Share
import ai.ling.luka.app.share.ShareManager
import ai.ling.luka.app.widget.ReadingReportLineChartView
import ai.ling.luka.app.widget.dialog.BottomShareDialog
import ai.ling.luka.app.widget.item.ReadingListType
import ai.ling.luka.app.widget.item.ReadingReportDalteNixItemView
import ai.ling.luka.app.widget.item.RecentReadingReportDalteNixItemView
import ai.ling.skel.utils.DisplayUtils
import ai.ling.skel.view.CircleImageView
import ai.ling.skel.view.QRCodeView
import app.settings.PreferenceStore
import app.sharemodel.ShareImage
import app.ui.theme.ThemeColors

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.Gravity
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.recyclerview.v7.recyclerView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.support.v4.nestedScrollView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

/**
 * Every view field below is lateinit and is assigned only inside createView. createView must
 * therefore run before bindReport, showShareInfo, share or any show method, or those calls throw
 * UninitializedPropertyAccessException.
 */
class ReadingReportDetailLayout(private val fragment: ReadingReportDetailFragment) : PageLayoutBase() {
    /**
     * Set at the start of createView. share casts it to ReadingReportDetailActivity, and both list
     * methods use it to build item views.
     */
    lateinit var ctx: Context
    private lateinit var imgChildAvatar: CircleImageView
    private lateinit var txtChildName: TextView
    private lateinit var txtReadingDays: TextView
    private lateinit var txtReadingBooks: TextView
    private lateinit var txtReadingTimes: TextView
    private lateinit var txtReadingCounts: TextView
    private lateinit var txtReadingCountsTitle: TextView
    private lateinit var txtReadingTimesTitle: TextView
    private lateinit var txtBooksTitle: TextView
    private lateinit var rvLoveReading: RecyclerView
    private lateinit var rvRecentReading: RecyclerView
    private lateinit var imgLoveReadingEmptyBg: ImageView
    private lateinit var imgRecentReadingEmptyBg: ImageView
    /**
     * Chart pinned to the bottom of the header page. bindReport feeds it the report's recent
     * readings through its lineChart.
     */
    private lateinit var readingReportView: ReadingReportLineChartView
    private lateinit var rlReadingBooks: RelativeLayout
    private lateinit var rlReadingCounts: RelativeLayout
    private lateinit var rlReadingTimes: RelativeLayout
    /**
     * Receives the QR payload in showShareInfo. It sits inside llQRCode, so it reaches the shared
     * image only through captureContent's separate draw of that block.
     */
    private lateinit var qRCodeView: QRCodeView
    private lateinit var txtQRCodeTitle: TextView
    private lateinit var llQRCode: LinearLayout
    /**
     * The scroll view whose children captureContent measures and draws. Its own height is ignored,
     * so the capture covers the full content, not just the visible part.
     */
    private lateinit var scrollViewContent: NestedScrollView
    /**
     * Null until showShareInfo runs. share then falls back to an empty title.
     */
    private var shareInfo: ReadingReportShare? = null
    private lateinit var rlShareSection: RelativeLayout

    // Lowers the JPEG quality step by step until the image is at most 300 KB
    private fun compressBitmap(image: Bitmap?): Bitmap? {
        // The stream holds only the latest attempt, because it is reset before each retry.
        val baos = ByteArrayOutputStream()
        var options = 100
        image?.compress(Bitmap.CompressFormat.JPEG, options, baos)
        // Quality steps through 100, 85, 70, 55, 40, 25 and 10, which is at most seven encodes.
        // The loop stops at 10 even if the image is still too large. Integer division means an
        // image passes once it is under 301 × 1024 = 308224 bytes.
        while (baos.toByteArray().size / 1024 > 300 && options > 10) {
            baos.reset()
            options -= 15
            image?.compress(Bitmap.CompressFormat.JPEG, options, baos)
        }
        // The bytes are decoded back, so the returned bitmap carries the JPEG loss of the last
        // quality tried and has no alpha channel.
        val jpegStream = ByteArrayInputStream(baos.toByteArray())
        return BitmapFactory.decodeStream(jpegStream, null, null)
    }

    /**
     * Returns null if any step throws, for example when a bitmap cannot be created at a zero width
     * or height before layout. share then passes that null on to ShareImage.
     */
    private fun captureContent(): Bitmap? {
        return try {
            //Get ViewHeight
            var totalHeight = 0
            // Summing the children's heights gives the full scrollable content height rather than
            // the viewport height. createView gives the scroll view a single vertical child.
            for (i in 0 until scrollViewContent.childCount) {
                totalHeight += scrollViewContent.getChildAt(i).height
            }
            val mBitmap =
                Bitmap.createBitmap(scrollViewContent.width, totalHeight, Bitmap.Config.ARGB_8888)
            val mCanvas = Canvas(mBitmap)
            // Draws the whole content at full height onto an off-screen canvas.
            scrollViewContent.draw(mCanvas)
            val mQRCodeBitmap =
                Bitmap.createBitmap(llQRCode.width, llQRCode.height, Bitmap.Config.ARGB_8888)
            val qrCodeCanvas = Canvas(mQRCodeBitmap)
            llQRCode.draw(qrCodeCanvas)
            // A second, equally sized bitmap is composed from the page capture plus the QR
            // overlay.
            val draw = Bitmap.createBitmap(
                scrollViewContent.width,
                totalHeight,
                Bitmap.Config.ARGB_8888
            )
            val cas = Canvas(draw)
            cas.drawBitmap(mBitmap, Matrix(), null)
            // Draw the QR code block over the bottom section of the captured content
            cas.drawBitmap(mQRCodeBitmap, llQRCode.x,
                totalHeight - (DisplayUtils.getScreenWidth(ctx).toFloat() * (0.66).toFloat()), null)
            // The composed bitmap is compressed before it is returned. This value is the result of
            // the try expression.
            compressBitmap(draw)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Maps the share dialog's channel onto the analytics platform enum. Every channel not listed
     * here, including any added later, is reported as QQ.
     */
    internal fun toPlatformType(type: Share.SocialSharedChannel) = when (type) {
        Share.SocialSharedChannel.QQ -> SharePlatformType.QQ
        Share.SocialSharedChannel.QQ_ZONE -> SharePlatformType.QZONE
        Share.SocialSharedChannel.WX -> SharePlatformType.WECHAT
        Share.SocialSharedChannel.WX_TIMELINE -> SharePlatformType.FRIENDCIRCLE
        Share.SocialSharedChannel.WEIBO -> SharePlatformType.WEIBO
        else -> SharePlatformType.QQ
    }

    /**
     * Captures the page at the moment of the call, so the report data and share info should
     * already be bound. ctx must be a ReadingReportDetailActivity, or the cast throws
     * ClassCastException. The result callback is given the chosen channel and this layout.
     */
    fun share(shareChannel: BottomShareDialog.ShareChannel) {
        ShareManager
            .withImage(ShareImage(captureContent()).apply { title = shareInfo?.promotionContent ?: "" })
            .withShareType(shareChannel.channel)
            .share(ctx as ReadingReportDetailActivity)
        ShareManager.withResultCallback(ReadingReportDetailShareCallback(shareChannel, this))
    }

    override fun createView(context: Context): View {
        ctx = context
        // The tree has three stacked sections inside one scroll view. First is the header page
        // (screenWidth × pageHeight), then the favourite and recent book grids, then the QR
        // section (screenWidth × 0.66 high).
        return context.frameLayout {
            scrollViewContent = nestedScrollView {
                // Nested scrolling is turned off here and on both grids, so the single outer
                // scroll view handles all scrolling.
                this.setNestedScrollingEnabled(false)
                this.overScrollMode = View.OVER_SCROLL_NEVER
                verticalLayout {
                    val screenWidth = DisplayUtils.getScreenWidth(context)
                    // The header height is derived from the width. For a 1080 px screen, 1080 /
                    // 0.582 = 1855.67, which is truncated to 1855 px. The later margins are
                    // fractions of this height.
                    val pageHeight = (screenWidth / 0.582).toInt()
                    relativeLayout {
                        backgroundResource = R.drawable.bg_reading_report_page
                        // Children of the header may draw outside their bounds. The stat bubbles
                        // need this when adjustContainerSize enlarges them up to 128dp and
                        // startAnimations shifts them 30 px down.
                        clipChildren = false
                        verticalLayout {
                            relativeLayout {
                                // A 69dp avatar sits centred in a 76dp box whose oval background
                                // shows as a 3.5dp ring around the picture.
                                customView<CircleImageView> {
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                }.lparams {
                                    width = dip(69)
                                    height = dip(69)
                                    centerInParent()
                                }.also {
                                    imgChildAvatar = it
                                }
                                backgroundDrawable = ShapeDrawable(OvalShape()).apply {
                                    this.paint.color = ThemeColors.parseColor("#9C96CD")
                                    this.paint.isAntiAlias = true
                                }
                            }.lparams {
                                width = dip(76)
                                height = dip(76)
                                gravity = Gravity.CENTER_HORIZONTAL
                            }
                            // Child nickname. bindReport fills it from PreferenceStore.
                            addTextDefaults {
                                textColor = Color.WHITE
                                textSize = 14f
                            }.lparams {
                                gravity = Gravity.CENTER_HORIZONTAL
                                topMargin = dip(2)
                            }.also {
                                txtChildName = it
                            }
                            // Reading-days line. showStatistics fills it with the singular or
                            // plural day string.
                            addTextDefaults {
                                textColor = Color.WHITE
                                textSize = 12f
                            }.lparams {
                                gravity = Gravity.CENTER_HORIZONTAL
                                topMargin = dip(2)
                            }.also {
                                txtReadingDays = it
                            }
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                            // With pageHeight 1855, this places the avatar block 209 px below the
                            // top of the header.
                            topMargin = (pageHeight * 0.113).toInt()
                        }

                        clipChildren = false
                        // A row of three stat columns, each a third of the screen wide (360 px on
                        // a 1080 px screen). Each column holds a bubble whose size
                        // adjustContainerSize later replaces.
                        linearLayout {
                            clipChildren = false
                            relativeLayout {
                                clipChildren = false
                                relativeLayout {
                                    backgroundResource = R.drawable.bg_reading_report_books
                                    verticalLayout {
                                        // Starts with the singular-or-plural books label.
                                        // showStatistics may change it to the singular form.
                                        addText(getAppString(R.string.ai_ling_luka_reading_report_text_books)) {
                                            textColor = Color.WHITE
                                            textSize = 12f
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent
                                            gravity = Gravity.CENTER_HORIZONTAL
                                        }.also {
                                            txtBooksTitle = it
                                        }

                                        addTextDefaults {
                                            textColor = Color.WHITE
                                            textSize = 26f
                                            typeface = Typeface.DEFAULT_BOLD
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent
                                            gravity = Gravity.CENTER_HORIZONTAL
                                        }.also {
                                            txtReadingBooks = it
                                        }
                                    }.lparams {
                                        width = wrapContent
                                        height = wrapContent
                                        centerInParent()
                                    }
                                }.lparams {
                                    width = wrapContent
                                    height = wrapContent
                                    centerHorizontally()
                                }.also {
                                    // Books bubble. It is resized by adjustContainerSize and
                                    // animated by startAnimations.
                                    rlReadingBooks = it
                                }
                            }.lparams {
                                width = screenWidth / 3
                                height = wrapContent
                            }

                            // The middle column has a 20dp top margin that the outer columns lack,
                            // so its bubble sits lower than the other two.
                            relativeLayout {
                                clipChildren = false
                                relativeLayout {
                                    verticalLayout {
                                        addTextDefaults {
                                            textColor = Color.WHITE
                                            textSize = 12f
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent
                                            gravity = Gravity.CENTER_HORIZONTAL
                                        }.also {
                                            // Created with no text. showStatistics always sets it
                                            // to a minutes or hours label.
                                            txtReadingTimesTitle = it
                                        }

                                        addTextDefaults {
                                            textColor = Color.WHITE
                                            textSize = 26f
                                            typeface = Typeface.DEFAULT_BOLD
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent
                                            gravity = Gravity.CENTER_HORIZONTAL
                                        }.also {
                                            txtReadingTimes = it
                                        }
                                    }.lparams {
                                        width = wrapContent
                                        height = wrapContent
                                        centerInParent()
                                    }
                                    backgroundResource = R.drawable.bg_reading_report_days
                                }.lparams {
                                    width = wrapContent
                                    height = wrapContent
                                    centerHorizontally()
                                }.also {
                                    rlReadingTimes = it
                                }
                            }.lparams {
                                width = screenWidth / 3
                                height = wrapContent
                                topMargin = dip(20)
                            }

                            relativeLayout {
                                clipChildren = false
                                relativeLayout {
                                    backgroundResource = R.drawable.bg_reading_report_counts
                                    verticalLayout {
                                        // Starts with the singular count label. showStatistics
                                        // switches it to the plural when the total is above 1.
                                        addText(getAppString(R.string.ai_ling_luka_reading_report_text_reading_count)) {
                                            textColor = Color.WHITE
                                            textSize = 12f
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent
                                            gravity = Gravity.CENTER_HORIZONTAL
                                        }.also {
                                            txtReadingCountsTitle = it
                                        }

                                        addTextDefaults {
                                            textColor = Color.WHITE
                                            textSize = 26f
                                            typeface = Typeface.DEFAULT_BOLD
                                        }.lparams {
                                            width = wrapContent
                                            height = wrapContent
                                            gravity = Gravity.CENTER_HORIZONTAL
                                        }.also {
                                            txtReadingCounts = it
                                        }
                                    }.lparams {
                                        width = wrapContent
                                        height = wrapContent
                                        centerInParent()
                                    }
                                }.lparams {
                                    width = wrapContent
                                    height = wrapContent
                                    centerHorizontally()
                                }.also {
                                    rlReadingCounts = it
                                }
                            }.lparams {
                                width = screenWidth / 3
                                height = wrapContent
                            }
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                            // With pageHeight 1855, this places the stat row 519 px from the top
                            // of the header.
                            topMargin = (0.28 * pageHeight).toInt()
                        }

                        clipChildren = false
                        customView<ReadingReportLineChartView> {
                        }.lparams {
                            width = screenWidth
                            // The chart is as wide as the screen and its height scales with it. At
                            // 1080 px wide with density 3, (1080 − 330) × 0.58 = 435 px.
                            height = ((screenWidth - dip(110)) * 0.58).toInt()
                            alignParentBottom()
                        }.also {
                            readingReportView = it
                        }

                    }.lparams {
                        width = screenWidth
                        height = pageHeight
                    }

                    verticalLayout {
                        verticalLayout {
                            backgroundResource = R.drawable.bg_reading_report_summary
                            relativeLayout {
                                relativeLayout {
                                    imageView {
                                        imageResource = R.drawable.img_reading_report_summary
                                    }.lparams {
                                        width = matchParent
                                        height = (screenWidth * 0.21).toInt()
                                    }
                                }

                                addText(getAppString(R.string.ai_ling_luka_reading_report_text_recent_books)) {
                                    textColor = Color.WHITE
                                    textSize = 16f
                                    typeface = Typeface.DEFAULT_BOLD
                                }.lparams {
                                    width = matchParent
                                    height = wrapContent
                                    topMargin = dip(35)
                                    bottomMargin = dip(6)
                                }
                            }

                            relativeLayout {
                                // Placeholder image. It starts hidden, and showLoveReadings shows
                                // it instead of the grid when there are no favourite readings.
                                imageView {
                                    imageResource = R.drawable.img_sku_luka
                                    hide()
                                }.also {
                                    imgLoveReadingEmptyBg = it
                                }.lparams {
                                    width = wrapContent
                                    height = wrapContent
                                    centerInParent()
                                }

                                recyclerView {
                                    this.setNestedScrollingEnabled(false)
                                    // Three columns. showLoveReadings pads its list to 3 or 6
                                    // cells so the rows come out full.
                                    layoutManager = GridLayoutManager(context, 3)
                                    addItemDecoration(ReadingReportItemDecoration(this))
                                }.lparams {
                                    width = matchParent
                                    height = matchParent
                                    horizontalMargin = dip(13)
                                }.also {
                                    rvLoveReading = it
                                }
                            }
                        }

                        relativeLayout {
                            backgroundResource = R.drawable.bg_reading_report_time
                            relativeLayout {
                                id = View.generateViewId()
                                imageView {
                                    imageResource = R.drawable.img_reading_report_time
                                }.lparams {
                                    width = matchParent
                                    height = (screenWidth * 0.25).toInt()
                                }
                            }.also {
                                rlShareSection = it
                            }

                            verticalLayout {
                                relativeLayout {
                                    addText(getAppString(R.string.ai_ling_luka_reading_report_text_reading_time)) {
                                        textColor = Color.WHITE
                                        textSize = 16f
                                        typeface = Typeface.DEFAULT_BOLD
                                    }.lparams {
                                        width = matchParent
                                        height = wrapContent
                                        topMargin = dip(45)
                                        bottomMargin = dip(6)
                                    }
                                }

                                relativeLayout {
                                    // Placeholder image. It starts hidden, and showRecentReadings
                                    // shows it instead of the grid when the recent list is empty.
                                    imageView {
                                        imageResource = R.drawable.img_sku_luka
                                        hide()
                                    }.also {
                                        imgRecentReadingEmptyBg = it
                                    }.lparams {
                                        width = wrapContent
                                        height = wrapContent
                                        centerInParent()
                                    }

                                    recyclerView {
                                        this.setNestedScrollingEnabled(false)
                                        // Three columns. showRecentReadings caps the list at 6
                                        // items, which is two rows.
                                        layoutManager = GridLayoutManager(context, 3)
                                        addItemDecoration(ReadingReportSpacingDecoration(this))
                                    }.lparams {
                                        width = matchParent
                                        height = matchParent
                                        horizontalMargin = dip(13)
                                        bottomMargin = dip(20)
                                    }.also {
                                        rvRecentReading = it
                                    }
                                }
                            }
                        }
                    }

                    relativeLayout {
                        backgroundResource = R.drawable.bg_reading_report_recent
                        verticalLayout {
                            relativeLayout {
                                // Nested boxes of 124, 111 and 106dp frame the QR code with a
                                // coloured outer border and a black inner border.
                                backgroundColor = ThemeColors.parseColor("#69457D")
                                relativeLayout {
                                    backgroundColor = ThemeColors.colorBlack
                                    customView<QRCodeView> {
                                    }.lparams {
                                        width = dip(106)
                                        height = dip(106)
                                        centerInParent()
                                    }.also {
                                        qRCodeView = it
                                    }
                                }.lparams {
                                    width = dip(111)
                                    height = dip(111)
                                    centerInParent()
                                }
                            }.lparams {
                                width = dip(124)
                                height = dip(124)
                                gravity = Gravity.CENTER_HORIZONTAL
                            }

                            addTextDefaults {
                                textColor = Color.WHITE
                                textSize = 16f
                            }.lparams {
                                topMargin = dip(20)
                                gravity = Gravity.CENTER_HORIZONTAL
                            }.also {
                                txtQRCodeTitle = it
                            }
                            // The QR block is kept off screen. captureContent draws it separately
                            // onto the shared image.
                            setInvisible()
                        }.lparams {
                            width = matchParent
                            height = wrapContent
                            horizontalMargin = dip(20)
                        }.also {
                            llQRCode = it
                        }
                    }.lparams {
                        width = matchParent
                        // This height must match the 0.66 × screen width offset used in
                        // captureContent, or the QR overlay lands in the wrong place.
                        height = (screenWidth * 0.66).toInt()
                    }
                }
            }
        }
    }

    /**
     * An empty list shows the placeholder image and hides the grid. Otherwise at most the first
     * five records are used.
     */
    fun showLoveReadings(readingTimesRecords: MutableList<ReadingTimesRecord>) {
        if (readingTimesRecords.isNotEmpty()) {
            imgLoveReadingEmptyBg.hide()
            rvLoveReading.show()
            var loveReadings: MutableList<ReadingTimesRecord> = ArrayList()
            if (readingTimesRecords.size > 5) {
                // subList returns a view over the caller's list rather than a copy.
                loveReadings = readingTimesRecords.subList(0, 5)
            } else {
                loveReadings.addAll(readingTimesRecords)
            }
            // Fill the grid with placeholder cells so the robot icon ends the list
            if (loveReadings.size == 1 || loveReadings.size == 4) {
                // Placeholder records carry 0 and null. Only their display type tells the item
                // view what to draw.
                loveReadings.add(ReadingTimesRecord(0, null).apply {
                    this.readingTimesRecordDisplay = ReadingTimesRecordDisplay.BLANK
                })
                loveReadings.add(ReadingTimesRecord(0, null).apply {
                    this.readingTimesRecordDisplay = ReadingTimesRecordDisplay.ROBOT_ICON
                })
            } else if (loveReadings.size >= 5) {
                loveReadings.add(ReadingTimesRecord(0, null).apply {
                    this.readingTimesRecordDisplay = ReadingTimesRecordDisplay.ROBOT_ICON
                })
            } else if (loveReadings.size != 3) {
                loveReadings.add(ReadingTimesRecord(0, null).apply {
                    this.readingTimesRecordDisplay = ReadingTimesRecordDisplay.ROBOT_ICON
                })
            }
            // Each cell is a fresh ReadingReportDalteNixItemView. The binder then sets its
            // position and binds the record at that index of the padded list.
            val adapter = ItemAdapter(loveReadings, { _ ->
                ReadingReportDalteNixItemView(ctx)
            })
            rvLoveReading.adapter = adapter
            adapter.apply {
                setItemBinder { holder, _, index, _ ->
                    (holder.itemView as ReadingReportDalteNixItemView).apply {
                        position = index
                        bind(loveReadings[index])
                    }
                }
                // The listener receives a lambda rather than the list itself, so it reads
                // loveReadings, including the placeholder cells, at click time.
                setOnItemClickListener(ReadingReportItemClickListener({ loveReadings }, this@ReadingReportDetailLayout))
                setItems(loveReadings)
            }
        } else {
            imgLoveReadingEmptyBg.show()
            rvLoveReading.hide()
        }
    }

    /**
     * An empty list shows the placeholder and hides the grid. Otherwise the first six records fill
     * two rows of three with no padding. totalCount comes from the connection and can be larger
     * than the number of records shown.
     */
    fun showRecentReadings(recentReadingDurations: MutableList<ReadingDurationRecord>, totalCount: Int) {
        if (recentReadingDurations.isNotEmpty()) {
            imgRecentReadingEmptyBg.hide()
            rvRecentReading.show()
            var recentReadings: MutableList<ReadingDurationRecord> = ArrayList()
            if (recentReadingDurations.size > 6) {
                recentReadings = recentReadingDurations.subList(0, 6)
            } else {
                recentReadings.addAll(recentReadingDurations)
            }
            // Each cell is tagged with the report-detail list type before it is bound.
            val adapter = ItemAdapter(recentReadings, { _ ->
                RecentReadingReportDalteNixItemView(ctx).apply {
                    this.type = ReadingListType.READING_REPORT_DETAIL
                }
            })
            rvRecentReading.adapter = adapter
            adapter.apply {
                setItemBinder { holder, _, index, _ ->
                    (holder.itemView as RecentReadingReportDalteNixItemView).apply {
                        position = index
                        // Every cell receives the same overall total, whatever its position.
                        this.totalCount = totalCount
                        bindData(recentReadings[index])
                    }
                }
                // The list is wrapped in a Ref.ObjectRef for the click listener. Its element is
                // the same list the adapter shows.
                setOnItemClickListener(ReadingReportDetailItemClickListener(Ref.ObjectRef<List<ReadingDurationRecord>>().apply { element = recentReadings }, this@ReadingReportDetailLayout))
                setItems(recentReadings)
            }
        } else {
            imgRecentReadingEmptyBg.show()
            rvRecentReading.hide()
        }
    }

    /**
     * The argument is always stored for share's title. The QR text and code change only when both
     * the promotion content and the QR content are non-empty; otherwise the block keeps whatever
     * it showed before.
     */
    fun showShareInfo(readingReportShare: ReadingReportShare) {
        shareInfo = readingReportShare
        if (readingReportShare.promotionContent.isNotEmpty() && readingReportShare.qrCodeContent.isNotEmpty()) {
            llQRCode.setInvisible()
            txtQRCodeTitle.text = readingReportShare.promotionContent
            qRCodeView.setData(readingReportShare.qrCodeContent)
        }
    }

    /**
     * Assigning the local name childAvatar to PreferenceStore only creates an alias: the avatar
     * URL, gender, and nickname all come from stored preferences, not from the report. A non-empty
     * URL is loaded into the image; otherwise a default avatar is chosen by gender.
     */
    fun bindReport(readingReport: ReadingReport) = with(readingReport) {
        val childAvatar = PreferenceStore
        if (childAvatar.childAvatar.isNotEmpty()) {
            imgChildAvatar.loadImageUrl(childAvatar.childAvatar)
        } else {
            imgChildAvatar.imageResource = AvatarResolver.getAvatarResIdByGender(childAvatar.childSex)
        }
        txtChildName.text = childAvatar.childNickname
        // showStatistics also starts the bubble animations, so each call to bindReport restarts
        // them.
        showStatistics(readingStatistics)
        readingReportView.lineChart.setRecentReadings(readingReport.recentReadings)
        // A null record list becomes an empty one, which makes showLoveReadings show its
        // placeholder.
        val loveReadings = readingReport.readingTimesRecordConnection ?: arrayListOf()
        showLoveReadings(loveReadings.toMutableList())
        val readingDurationRecordConnection = readingReport.readingDurationRecordConnection
        val recentReadingDurations =
            readingDurationRecordConnection?.readingDurationRecords ?: arrayListOf()
        // A missing duration connection gives an empty list and a total count of 0.
        showRecentReadings(recentReadingDurations.toMutableList(), readingDurationRecordConnection?.totalCount ?: 0)
    }


    /**
     * All three figures treat null statistics as 0. The singular label is used for 0 and 1 and the
     * plural only above 1.
     */
    fun showStatistics(readingStatistics: ReadingStatistics?) {
        // The plural day format is used only above one day. A null totalDays passes 0 to the
        // singular format.
        txtReadingDays.text = if ((readingStatistics?.totalDays ?: 0) > 1) {
            String.format(getAppString(R.string.ai_ling_luka_reading_report_text_days), readingStatistics?.totalDays)
        } else {
            String.format(getAppString(R.string.ai_ling_luka_reading_report_text_day), readingStatistics?.totalDays ?: 0)
        }
        val booksCount = readingStatistics?.booksCount ?: 0
        // Counts above 999 are shortened to thousands with one truncated decimal. For example,
        // 1234 becomes "1.2k", 1999 becomes "1.9k" and 999 stays "999".
        txtReadingBooks.text = if (booksCount > 999) {
            "${booksCount / 1000}.${(booksCount % 1000) / 100}k"
        } else {
            booksCount.toString()
        }
        if (booksCount > 1) {
            txtBooksTitle.text = getAppString(R.string.ai_ling_luka_reading_report_text_books)
        } else {
            txtBooksTitle.text = getAppString(R.string.ai_ling_luka_reading_report_text_book)
        }
        // Runs after the text is set, because the bubble size depends on the length of the final
        // string.
        adjustContainerSize(txtReadingBooks, rlReadingBooks)
        val totalTimes = readingStatistics?.totalTimes ?: 0
        txtReadingCounts.text = if (totalTimes > 999) {
            "${totalTimes / 1000}.${(totalTimes % 1000) / 100}k"
        } else {
            totalTimes.toString()
        }
        if (totalTimes > 1) {
            txtReadingCountsTitle.text = getAppString(R.string.ai_ling_luka_reading_report_text_reading_counts)
        } else {
            txtReadingCountsTitle.text = getAppString(R.string.ai_ling_luka_reading_report_text_reading_count)
        }
        adjustContainerSize(txtReadingCounts, rlReadingCounts)
        val totalDuration = readingStatistics?.totalDuration ?: 0
        // totalDuration is divided by 60 for minutes and by 3600 for hours, so it is taken as
        // seconds.
        val minutes = totalDuration / 60
        // Below 600 minutes the figure stays in minutes. For example, 35999 s gives 599 minutes,
        // while 36000 s switches to hours and shows 10.
        if (minutes < 600) {
            txtReadingTimes.text = minutes.toString()
            if (minutes > 1) {
                txtReadingTimesTitle.text = getAppString(R.string.ai_ling_luka_reading_report_text_minutes)
            } else {
                txtReadingTimesTitle.text = getAppString(R.string.ai_ling_luka_reading_report_text_minute)
            }
        } else {
            val hour = totalDuration / 3600
            // Hours above 999 use the same k format. 3,600,000 s is 1000 hours and shows "1.0k";
            // 5,760,000 s is 1600 hours and shows "1.6k".
            txtReadingTimes.text = if (hour <= 999) hour.toString() else {
                val point = (totalDuration / 3600) / 1000
                "$point.${(hour % 1000) / 100}k"
            }
            if (hour > 1) {
                txtReadingTimesTitle.text = getAppString(R.string.ai_ling_luka_reading_report_text_hours)
            } else {
                txtReadingTimesTitle.text = getAppString(R.string.ai_ling_luka_reading_report_text_hour)
            }
        }
        adjustContainerSize(txtReadingTimes, rlReadingTimes)
        // Called last, once all three bubbles have their final sizes.
        startAnimations()
    }

    /**
     * The text length picks both the bubble size and the text size. 1 gives 94dp at 26sp, 2 gives
     * 105dp at 28sp and 3 gives 128dp at 34sp. Any other length, such as "1.2k" or an empty
     * string, gives 128dp at 26sp. New RelativeLayout params replace the centerHorizontally ones
     * from createView, so each bubble stays centred in its column.
     */
    fun adjustContainerSize(textView: TextView, rlContainer: RelativeLayout) {
        textView.textSize = when (textView.text.length) {
            1 -> {
                val size = textView.context.dip(94)
                rlContainer.layoutParams = RelativeLayout.LayoutParams(size, size).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                26f
            }
            2 -> {
                val size = textView.context.dip(105)
                rlContainer.layoutParams = RelativeLayout.LayoutParams(size, size).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                28f
            }
            3 -> {
                val size = textView.context.dip(128)
                rlContainer.layoutParams = RelativeLayout.LayoutParams(size, size).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                34f
            }
            else -> {
                val size = textView.context.dip(128)
                rlContainer.layoutParams = RelativeLayout.LayoutParams(size, size).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                26f
            }
        }
    }

    /**
     * Each bubble bobs 30 px down and back over one second per leg, repeating forever. Each view
     * gets its own animation instance.
     */
    fun startAnimations() {
        val translateAnimation1 = TranslateAnimation(0f, 0f, 0f, 30f).apply {
            duration = 1000
            repeatCount = TranslateAnimation.INFINITE
            repeatMode = TranslateAnimation.REVERSE
        }

        val translateAnimation2 = TranslateAnimation(0f, 0f, 0f, 30f).apply {
            duration = 1000
            repeatCount = TranslateAnimation.INFINITE
            repeatMode = TranslateAnimation.REVERSE
        }

        val translateAnimation3 = TranslateAnimation(0f, 0f, 0f, 30f).apply {
            duration = 1000
            repeatCount = TranslateAnimation.INFINITE
            repeatMode = TranslateAnimation.REVERSE
        }

        // Counts start at once, times after 500 ms and books after 1000 ms, so the three bubbles
        // stay out of step with each other.
        android.os.Handler().postDelayed({
            rlReadingBooks.startAnimation(translateAnimation1)
        }, 1000)
        rlReadingCounts.startAnimation(translateAnimation2)
        android.os.Handler().postDelayed({
            rlReadingTimes.startAnimation(translateAnimation3)

        }, 500)
    }
}
