/*
 * Shows one emoticon-style chat message as a picture or animation with an optional caption
 * underneath. A table built per instance from AppConfig.sku maps a message key to a StoryItemInfo
 * holding a caption string resource, a drawable and a Lottie asset path. createContentView builds
 * the two views and must run before bind, because bind writes to the lateinit fields it assigns.
 * bind uses the message text as the table key, sets the caption, then hands either the drawable or
 * the animation path to ImLukaView based on the same sku check.
 */
package ai.ling.luka.app.widget.microchat

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.addTextDefaults
import ai.ling.luka.app.model.entity.ui.MicroChatMsgEntity
import ai.ling.luka.app.model.entity.ui.SkuModel
import ai.ling.luka.app.view.ImLukaView
import ai.ling.luka.app.view.StoryItemInfo

import android.content.Context
import android.view.View
import android.widget.TextView

import java.util.HashMap
import java.util.Locale

import org.jetbrains.anko.below
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor

import settings.AppConfig
import app.ui.theme.ThemeColors

// 微聊表情item
class MicroChatEmotionItem(ctx: Context): MicroChatBaseItem(ctx) {

    /**
     * Picture or animation area; assigned only in createContentView, so touching it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var imLukaView: ImLukaView

    /**
     * Caption under the picture; left empty for unknown keys or non-Chinese locales.
     */
    private lateinit var tvHint: TextView

    /**
     * Keyed by the raw message text given to bind. The sku is read once when the instance is
     * built, but bind reads it again on every call, so the two agree only while AppConfig.sku
     * stays the same.
     */
    private val emotionItems: HashMap<String, StoryItemInfo> = HashMap<String, StoryItemInfo>().apply {
        // This branch fills only the drawable and leaves the animation path empty, which matches
        // bind using setImage for this sku.
        if (AppConfig.sku == SkuModel.LUKABABY) {
            put("im_get_up", StoryItemInfo("im_get_up", R.string.emotion_get_up, 0, R.drawable.ic_story_get_up, ""))
            put("im_brush", StoryItemInfo("im_brush", R.string.emotion_brush, 0, R.drawable.ic_story_brush, ""))
            put("im_eat", StoryItemInfo("im_eat", R.string.emotion_eat, 0, R.drawable.ic_story_eat, ""))
            put("im_sleep", StoryItemInfo("im_sleep", R.string.emotion_sleep, 0, R.drawable.ic_story_sleep, ""))
            put("im_read", StoryItemInfo("im_read", R.string.emotion_read, 0, R.drawable.ic_story_read, ""))
            put("like", StoryItemInfo("like", R.string.emotion_like, 0, R.drawable.ic_story_like, ""))
            put("sneeze", StoryItemInfo("sneeze", R.string.emotion_sneeze, 0, R.drawable.ic_story_sneeze, ""))
            put("im_dizzy", StoryItemInfo("im_dizzy", R.string.emotion_dizzy, 0, R.drawable.ic_story_dizzy, ""))
        } else {
            // Entries here carry a Lottie asset path that bind passes to setAnimationPath; several
            // keys share the same drawable and path.
            put("im_stop_play_mobilephone", StoryItemInfo("im_stop_play_mobilephone", R.string.emotion_stop_play_mobilephone, 0, R.drawable.ic_story_stop_play_mobilephone, "lottie/im_bg_33.json"))
            put("im_stop_watching_tv", StoryItemInfo("im_stop_watching_tv", R.string.emotion_stop_watching_tv, 0, R.drawable.ic_story_stop_watching_tv, "lottie/im_bg_21.json"))
            put("im_eat", StoryItemInfo("im_eat", R.string.emotion_eat_lukababy, 0, R.drawable.ic_story_eat_lukababy, "lottie/im_bg_8.json"))
            put("im_sleep", StoryItemInfo("im_sleep", R.string.emotion_sleep_lukababy, 0, R.drawable.ic_story_sleep_lukababy, "lottie/im_bg_17.json"))
            put("im_dont_angry", StoryItemInfo("im_dont_angry", R.string.emotion_im_dont_angry, 0, R.drawable.ic_story_dont_angry, "lottie/im_bg_9.json"))
            put("im_get_up", StoryItemInfo("im_get_up", R.string.emotion_get_up_lukababy, 0, R.drawable.ic_story_get_up_lukababy, "lottie/im_bg_40.json"))
            put("im_brush", StoryItemInfo("im_brush", R.string.emotion_brush, 0, R.drawable.ic_story_eat_lukababy, "lottie/im_bg_8.json"))
            put("im_read", StoryItemInfo("im_read", R.string.emotion_read_lukababy, 0, R.drawable.ic_story_dont_angry, "lottie/im_bg_9.json"))
            put("im_catch_attention", StoryItemInfo("im_catch_attention", R.string.emotion_catch_attention, 0, R.drawable.ic_story_sleep_lukababy, "lottie/im_bg_17.json"))
            put("praise", StoryItemInfo("praise", R.string.emotion_praise, 0, R.drawable.ic_story_eat_lukababy, "lottie/im_bg_8.json"))
            put("like", StoryItemInfo("like", R.string.emotion_like_lukababy, 0, R.drawable.ic_story_dont_angry, "lottie/im_bg_9.json"))
            put("interesting", StoryItemInfo("interesting", R.string.emotion_interesting, 0, R.drawable.ic_story_eat_lukababy, "lottie/im_bg_8.json"))
            put("admire", StoryItemInfo("admire", R.string.emotion_admire, 0, R.drawable.ic_story_dont_angry, "lottie/im_bg_9.json"))
            put("im_dizzy", StoryItemInfo("im_dizzy", R.string.emotion_dont_dizzy_lukababy, 0, R.drawable.ic_story_sports_lukababy, "lottie/im_bg_35.json"))
            put("sneeze", StoryItemInfo("sneeze", R.string.emotion_dont_sneeze_lukababy, 0, R.drawable.ic_story_sleep_lukababy_2, "lottie/im_bg_12.json"))
            put("accost", StoryItemInfo("accost", R.string.emotion_dont_accost_lukababy, 0, R.drawable.ic_story_stop_play_mobilephone, "lottie/im_bg_33.json"))
        }
    }

    override fun createContentView(): View? {
        return context.relativeLayout {
            imLukaView = customView<ImLukaView> {
                // A generated id is needed because the RelativeLayout rule below(imLukaView)
                // refers to the view by id; without one the caption would not be placed under the
                // picture.
                id = View.generateViewId()
            }.lparams {
                centerHorizontally()
                topMargin = dip(10)
                horizontalMargin = dip(10)
            }

            tvHint = addTextDefaults {
                textSize = 14f
                textColor = ThemeColors.colorSecondary
            }.lparams {
                centerHorizontally()
                below(imLukaView)
                topMargin = dip(5)
                bottomMargin = dip(10)
            }
        }
    }

    override fun bind(data: MicroChatMsgEntity) {
        super.bind(data)
        // A missing key gives null, which the branches below turn into an empty caption and a
        // fallback image or an empty path.
        val emotionItem = emotionItems[data.message]
        // The caption shows only when the device language is Chinese and the entry has a non-zero
        // string resource; e.g. "im_eat" on a zh device shows that entry's caption, while the same
        // message on an English device, or an unknown message such as "hello", leaves it empty.
        if (emotionItem?.nameRes != null && emotionItem.nameRes != 0 && Locale.getDefault().language == "zh") {
            tvHint.text = getContextString(context, emotionItem.nameRes)
        } else {
            tvHint.text = ""
        }

        if (AppConfig.sku == SkuModel.LUKABABY) {
            // Unknown keys fall back to the get-up drawable, so this sku always draws some image.
            imLukaView.setImage(emotionItem?.iconRes ?: R.drawable.ic_story_get_up)
        } else {
            // An unknown key passes an empty path.
            imLukaView.setAnimationPath(emotionItem?.jsonPath ?: "")
        }
    }
}
