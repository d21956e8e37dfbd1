/*
 * Shows a message that names one of a set of preset emotions, as an image or an animation plus an
 * optional caption. Each item builds its lookup table once via emotionTable, which picks one of
 * two key sets by the stored SKU. bind looks up the message text in that table and, checking the
 * SKU again, either sets a drawable on ImLukaView or gives it an asset path. createLeadingView
 * must run first because it assigns the lateinit animView and tvHint, and setTvHintRight can
 * afterwards move the caption beside the animation as a one-em-wide column.
 */
package ai.ling.luka.app.view.item.im

import ai.ling.luka.app.R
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


    /**
     * Shows either a still drawable or an animation, depending on the SKU branch taken in bind.
     */
    private lateinit var animView: ImLukaView
    private lateinit var tvHint: TextView


    /**
     * Built once per item from the SKU read at construction, whereas bind re-reads the SKU on
     * every call; the two must agree for a lookup to yield the kind of asset that branch uses.
     */
    private var emotions = emotionTable()

    companion object {
        /**
         * 卢卡的表情，按消息内容查找；卢卡 Baby 用图片，其他型号用动画
         */
        fun emotionTable(): HashMap<String, StoryItemInfo> {
        // Returns a fresh map on each call, keyed by message text; every entry's first argument
        // repeats its map key, and each entry carries a string resource, a zero, a drawable and a
        // path argument.
        val emotions = hashMapOf<String, StoryItemInfo>()

        // The LUKABABY branch fills 8 keys with drawables and a blank path argument; every other
        // SKU gets 16 keys, each with a lottie JSON path.
        if(SkuModel.LUKABABY == PreferenceStore.instance.sku){
            emotions["im_get_up"] =
                StoryItemInfo("im_get_up", R.string.ai_ling_luka_im_emotion_emotion_label_send_getup_baby_chat_content, 0, R.drawable.ic_emotion_get_up_lukababy, "")
            emotions["im_brush"] =
                StoryItemInfo("im_brush", R.string.ai_ling_luka_im_emotion_emotion_label_send_brushteeth_baby_chat_content, 0, R.drawable.ic_emotion_brush_lukababy, "")
            emotions[""] = StoryItemInfo("", R.string.ai_ling_luka_im_emotion_emotion_label_send_eat_baby_chat_content, 0, R.drawable.ic_emotion_default_lukababy, "")
            emotions["im_sleep"] = StoryItemInfo("im_sleep", R.string.ai_ling_luka_im_emotion_emotion_label_send_siesta_baby_chat_content, 0, R.drawable.ic_emotion_sleep_lukababy, "")
            emotions["im_read"] = StoryItemInfo("im_read", R.string.ai_ling_luka_im_emotion_emotion_send_read_baby_chat_content, 0, R.drawable.ic_emotion_read_lukababy, "")
            emotions["like"] = StoryItemInfo("like", R.string.ai_ling_luka_im_emotion_emotion_label_send_happy_baby_chat_content, 0, R.drawable.ic_emotion_like_lukababy, "")
            emotions["sneeze"] = StoryItemInfo("sneeze", R.string.ai_ling_luka_im_emotion_emotion_label_send_sad_baby_chat_content, 0, R.drawable.ic_emotion_sneeze_lukababy, "")
            emotions["im_dizzy"] =
                StoryItemInfo("im_dizzy", R.string.ai_ling_luka_im_emotion_emotion_label_send_fart_baby_chat_content, 0, R.drawable.ic_emotion_dizzy_lukababy, "")
        }else {
            // Several keys below share one drawable and path and differ only in caption; e.g.
            // praise, interesting and im_brush all use img_emotion_bg_brush with
            // lottie/im_bg_8.json.
            emotions["im_stop_play_mobilephone"] =
                StoryItemInfo(
                    "im_stop_play_mobilephone",
                    R.string.ai_ling_luka_im_emotion_emotion_label_send_nophone_luka_chat_content,
                    0,
                    R.drawable.img_emotion_bg_stop_playing_phone,
                    "lottie/im_bg_33.json"
                )
            emotions["im_stop_watching_tv"] =
                StoryItemInfo(
                    "im_stop_watching_tv",
                    R.string.ai_ling_luka_im_emotion_emotion_label_send_notv_luka_chat_content,
                    0,
                    R.drawable.img_emotion_bg_stop_watching_tv,
                    "lottie/im_bg_21.json"
                )
            emotions[""] = StoryItemInfo(
                "",
                R.string.ai_ling_luka_im_emotion_emotion_label_send_eat_luka_chat_content,
                0,
                R.drawable.img_emotion_bg_brush,
                "lottie/im_bg_8.json"
            )
            emotions["im_sleep"] = StoryItemInfo(
                "im_sleep",
                R.string.ai_ling_luka_im_emotion_emotion_label_send_sleep_luka_chat_content,
                0,
                R.drawable.img_emotion_bg_sleep,
                "lottie/im_bg_17.json"
            )
            emotions["im_dont_angry"] =
                StoryItemInfo(
                    "im_dont_angry",
                    R.string.ai_ling_luka_im_emotion_emotion_label_send_notangry_luka_chat_content,
                    0,
                    R.drawable.img_emotion_bg_read,
                    "lottie/im_bg_9.json"
                )
            emotions["im_get_up"] =
                StoryItemInfo(
                    "im_get_up",
                    R.string.ai_ling_luka_im_emotion_emotion_label_send_getup_luka_chat_content,
                    0,
                    R.drawable.img_emotion_bg_get_up,
                    "lottie/im_bg_40.json"
                )
            emotions["im_brush"] = StoryItemInfo(
                "im_brush",
                R.string.ai_ling_luka_im_emotion_emotion_label_send_brushteeth_baby_chat_content,
                0,
                R.drawable.img_emotion_bg_brush,
                "lottie/im_bg_8.json"
            )
            emotions["im_read"] = StoryItemInfo(
                "im_read",
                R.string.ai_ling_luka_im_emotion_emotion_label_send_picbook_luka_chat_content,
                0,
                R.drawable.img_emotion_bg_read,
                "lottie/im_bg_9.json"
            )
            emotions["im_catch_attention"] =
                StoryItemInfo(
                    "im_catch_attention",
                    R.string.ai_ling_luka_im_emotion_emotion_label_send_norazo_luka_chat_content,
                    0,
                    R.drawable.img_emotion_bg_sleep,
                    "lottie/im_bg_17.json"
                )
            emotions["praise"] = StoryItemInfo(
                "praise",
                R.string.ai_ling_luka_im_emotion_emotion_label_send_sogood_luka_chat_content,
                0,
                R.drawable.img_emotion_bg_brush,
                "lottie/im_bg_8.json"
            )
            emotions["like"] = StoryItemInfo(
                "like",
                R.string.ai_ling_luka_im_emotion_emotion_label_send_like_luka_chat_content,
                0,
                R.drawable.img_emotion_bg_read,
                "lottie/im_bg_9.json"
            )
            emotions["interesting"] =
                StoryItemInfo(
                    "interesting",
                    R.string.ai_ling_luka_im_emotion_emotion_label_send_interesting_luka_chat_content,
                    0,
                    R.drawable.img_emotion_bg_brush,
                    "lottie/im_bg_8.json"
                )
            emotions["admire"] =
                StoryItemInfo(
                    "admire",
                    R.string.ai_ling_luka_im_emotion_emotion_label_send_awesome_luka_chat_content,
                    0,
                    R.drawable.img_emotion_bg_read,
                    "lottie/im_bg_9.json"
                )
            emotions["im_dizzy"] =
                StoryItemInfo(
                    "im_dizzy",
                    R.string.ai_ling_luka_im_emotion_emotion_label_send_vertigo_luka_chat_content,
                    0,
                    R.drawable.img_emotion_bg_dizzy,
                    "lottie/im_bg_35.json"
                )
            emotions["sneeze"] = StoryItemInfo(
                "sneeze",
                R.string.ai_ling_luka_im_emotion_emotion_label_send_sneeze_luka_chat_content,
                0,
                R.drawable.img_emotion_bg_sneeze,
                "lottie/im_bg_12.json"
            )
            emotions["accost"] =
                StoryItemInfo(
                    "accost",
                    R.string.ai_ling_luka_im_emotion_emotion_label_send_whatgo_luka_chat_content,
                    0,
                    R.drawable.img_emotion_bg_stop_playing_phone,
                    "lottie/im_bg_33.json"
                )


        }
        return emotions
        }
    }

    override fun bind(data: ImMsgEntity) {
        super.bind(data)
        // Null when the message text is not a key of the table, e.g. praise on a LUKABABY device,
        // which then takes the else branch and clears the caption.
        val hintRes = emotions[data.message]?.nameRes
        // A resource id of 0 is treated like a missing entry, so the caption is cleared rather
        // than resolved.
        if (hintRes != null && hintRes != 0) {
            // The caption is resolved only when the default locale's language equals this literal;
            // every branch assigns the text, so no caption from an earlier bind is left behind.
            if (Locale.getDefault().language == "") {
                tvHint.text = context.getContextString(hintRes)
            } else {
                tvHint.text = ""
            }

        } else {
            tvHint.text = ""
        }

        // Chooses the asset kind from the current SKU: LUKABABY gets a drawable, falling back to
        // the get-up image when the key is missing; other SKUs get the entry's path or a blank
        // fallback.
        if(SkuModel.LUKABABY == PreferenceStore.instance.sku){
            animView.setImage(emotions[data.message]?.iconRes ?: R.drawable.ic_emotion_get_up_lukababy)
        }else {
            animView.setAnimationPath(emotions[data.message]?.jsonPath ?: "")
        }

    }

    /**
     * Builds a top-left anchored container holding the emotion badge and, 40 dp in, an inner
     * layout with the animation and caption; it assigns animView and tvHint, which bind and
     * setTvHintRight require.
     */
    override fun createLeadingView(): View? {
        with(context) {
            return relativeLayout {
                // Called with this container as implicit receiver, so these set the container's
                // own RelativeLayout params, not a child's.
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
                    backgroundResource = R.drawable.bg_emotion_item
                }.lparams {
                    // The 28 dp badge plus the inner layout's 40 dp left margin leaves a 12 dp
                    // gap.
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
                        // A generated id lets setTvHintRight anchor the caption with
                        // rightOf(animView), since RelativeLayout rules refer to views by id.
                        id = View.generateViewId()
                    }.lparams {
                        alignParentLeft()
                    }
                    // Created with a constructor rather than an Anko builder, so it has to be
                    // added to this layout explicitly.
                    addView(animView)

                    tvHint = textView {
                        lparams {
                            width = wrapContent
                            height = wrapContent
                            centerHorizontally()
                            // Placed 78 dp below the inner layout's top and centred horizontally
                            // in it; no rule ties its position to animView.
                            topMargin = dip(78)
                        }
                        textSize = TextSizes.tinyTextSize
                        textColor = 0xFFABABAB.toInt()
                    }

                }
            }
        }
    }

    /**
     * Moves the caption into a one-em-wide column right of animView, aligned to the bottom; needs
     * createLeadingView to have run, because it reads tvHint and animView.
     */
    fun setTvHintRight(){
        tvHint.apply {
            // One em of width makes the text wrap after about one character per line.
            setEms(1)
            textColor = ThemeColors.instance.toColorInt("#333333")
            // Supplies the Context receiver that dip needs inside the apply block.
            with(context){
                // A new params object replaces the centred, 78 dp top-margin placement entirely
                // instead of adding rules to it.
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
