package ai.ling.luka.app.view.item.im

import ai.ling.luka.app.db.entity.ImMsgEntity
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.model.entity.ui.SkuModel
import app.settings.PreferenceStore
import app.ui.theme.TextSizes
import app.ui.theme.ThemeColors
import ai.ling.luka.app.view.ImLukaView
import ai.ling.luka.app.view.StoryItemInfo

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentTop
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.wrapContent

import java.util.Locale

class EmotionImItem constructor(ctx: Context) : BaseImItem(ctx) {


    private lateinit var animView: ImLukaView
    private lateinit var tvHint: TextView


    private var emotions = emotionTable()

    companion object {
        /**
         * 卢卡的表情，按消息内容查找；卢卡 Baby 用图片，其他型号用动画
         */
        fun emotionTable(): HashMap<String, StoryItemInfo> {
        val emotions = hashMapOf<String, StoryItemInfo>()

        if(SkuModel.LUKABABY == PreferenceStore.instance.sku){
            emotions["im_get_up"] =
                StoryItemInfo("im_get_up", 2131821590, 0, 2131231465, "")
            emotions["im_brush"] =
                StoryItemInfo("im_brush", 2131821580, 0, 2131231462, "")
            emotions[""] = StoryItemInfo("", 2131821584, 0, 2131231463, "")
            emotions["im_sleep"] = StoryItemInfo("im_sleep", 2131821612, 0, 2131231469, "")
            emotions["im_read"] = StoryItemInfo("im_read", 2131821625, 0, 2131231467, "")
            emotions["like"] = StoryItemInfo("like", 2131821594, 0, 2131231466, "")
            emotions["sneeze"] = StoryItemInfo("sneeze", 2131821610, 0, 2131231468, "")
            emotions["im_dizzy"] =
                StoryItemInfo("im_dizzy", 2131821588, 0, 2131231464, "")
        }else {
            emotions["im_stop_play_mobilephone"] =
                StoryItemInfo(
                    "im_stop_play_mobilephone",
                    2131821600,
                    0,
                    2131231765,
                    "lottie/im_bg_33.json"
                )
            emotions["im_stop_watching_tv"] =
                StoryItemInfo(
                    "im_stop_watching_tv",
                    2131821606,
                    0,
                    2131231764,
                    "lottie/im_bg_21.json"
                )
            emotions[""] = StoryItemInfo(
                "",
                2131821586,
                0,
                2131231768,
                "lottie/im_bg_8.json"
            )
            emotions["im_sleep"] = StoryItemInfo(
                "im_sleep",
                2131821614,
                0,
                2131231763,
                "lottie/im_bg_17.json"
            )
            emotions["im_dont_angry"] =
                StoryItemInfo(
                    "im_dont_angry",
                    2131821604,
                    0,
                    2131231769,
                    "lottie/im_bg_9.json"
                )
            emotions["im_get_up"] =
                StoryItemInfo(
                    "im_get_up",
                    2131821592,
                    0,
                    2131231767,
                    "lottie/im_bg_40.json"
                )
            emotions["im_brush"] = StoryItemInfo(
                "im_brush",
                2131821580,
                0,
                2131231768,
                "lottie/im_bg_8.json"
            )
            emotions["im_read"] = StoryItemInfo(
                "im_read",
                2131821608,
                0,
                2131231769,
                "lottie/im_bg_9.json"
            )
            emotions["im_catch_attention"] =
                StoryItemInfo(
                    "im_catch_attention",
                    2131821602,
                    0,
                    2131231763,
                    "lottie/im_bg_17.json"
                )
            emotions["praise"] = StoryItemInfo(
                "praise",
                2131821619,
                0,
                2131231768,
                "lottie/im_bg_8.json"
            )
            emotions["like"] = StoryItemInfo(
                "like",
                2131821598,
                0,
                2131231769,
                "lottie/im_bg_9.json"
            )
            emotions["interesting"] =
                StoryItemInfo(
                    "interesting",
                    2131821596,
                    0,
                    2131231768,
                    "lottie/im_bg_8.json"
                )
            emotions["admire"] =
                StoryItemInfo(
                    "admire",
                    2131821578,
                    0,
                    2131231769,
                    "lottie/im_bg_9.json"
                )
            emotions["im_dizzy"] =
                StoryItemInfo(
                    "im_dizzy",
                    2131821621,
                    0,
                    2131231766,
                    "lottie/im_bg_35.json"
                )
            emotions["sneeze"] = StoryItemInfo(
                "sneeze",
                2131821617,
                0,
                2131231762,
                "lottie/im_bg_12.json"
            )
            emotions["accost"] =
                StoryItemInfo(
                    "accost",
                    2131821623,
                    0,
                    2131231765,
                    "lottie/im_bg_33.json"
                )


        }
        return emotions
        }
    }

    override fun bind(data: ImMsgEntity) {
        super.bind(data)
        val hintRes = emotions[data.message]?.nameRes
        if (hintRes != null && hintRes != 0) {
            if (Locale.getDefault().language == "") {
                tvHint.text = context.getContextString(hintRes)
            } else {
                tvHint.text = ""
            }

        } else {
            tvHint.text = ""
        }

        if(SkuModel.LUKABABY == PreferenceStore.instance.sku){
            animView.setImage(emotions[data.message]?.iconRes ?: 2131231465)
        }else {
            animView.setAnimationPath(emotions[data.message]?.jsonPath ?: "")
        }

    }

    override fun createLeadingView(): View? {
        with(context) {
            return relativeLayout {
                lparams {
                    height = wrapContent
                    width = wrapContent
                    alignParentTop()
                    alignParentLeft()
                    leftMargin = dip(16)
                    topMargin = dip(9)
                    rightMargin = dip(16)
                    bottomMargin = dip(9)
                }
                imageView {
                    backgroundResource = 2131231773
                }.lparams {
                    width = dip(28)
                    height = dip(28)
                    alignParentLeft()
                    alignParentTop()
                    topMargin = dip(6)
                }


                relativeLayout {
                    lparams {
                        height = wrapContent
                        width = wrapContent
                        centerVertically()
                        alignParentLeft()
                        leftMargin = dip(40)
                    }

                    animView = ImLukaView(context).apply {
                        id = View.generateViewId()
                    }.lparams {
                        alignParentLeft()
                    }
                    addView(animView)

                    tvHint = textView {
                        lparams {
                            width = wrapContent
                            height = wrapContent
                            centerHorizontally()
                            topMargin = dip(78)
                        }
                        textSize = TextSizes.tinyTextSize
                        textColor = 0xFFABABAB.toInt()
                    }

                }
            }
        }
    }

    fun setTvHintRight(){
        tvHint.apply {
            setEms(1)
            textColor = ThemeColors.instance.toColorInt("#333333")
            with(context){
                layoutParams = RelativeLayout.LayoutParams(wrapContent, wrapContent).apply {
                    rightOf(animView)
                    leftMargin = dip(13)
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    bottomMargin = dip(3)
                }
            }

        }
    }
}
