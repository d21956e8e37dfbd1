/*
 * Builds the point-reading settings screen as an Anko RelativeLayout: a word point-read switch
 * row, two wheel selectors for English and Chinese modes, a hint text and a looping video pinned
 * to the bottom. Initial switch state and mode selections come from PreferenceStore. The mode
 * lists are filtered by the capability flags in that store before being shown. User actions are
 * not applied here: each click or wheel selection only invokes one of the public callbacks, and
 * the owner applies the outcome through setWordPointReadOn or the
 * currentEnglishType/currentChineseType setters. Those setters and the video methods touch views
 * assigned in createView, so createView must run first.
 */
package ai.ling.luka.app.page.layout

import ai.ling.luka.app.R
import ai.ling.luka.app.extension.getAppString
import ai.ling.luka.app.extension.getContextString
import ai.ling.luka.app.extension.addText
import ai.ling.luka.app.model.entity.ui.ChinesePointReadType
import ai.ling.luka.app.model.entity.ui.EnglishPointReadType
import ai.ling.luka.app.model.entity.ui.PointReadModeEntity
import ai.ling.luka.app.view.FixedTextureVideoView
import ai.ling.luka.app.widget.item.SettingItemWithLineView
import ai.ling.luka.app.view.item.WheelSelectorSettingButton
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.below
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.wrapContent
import app.settings.PreferenceStore
import app.ui.theme.ColorPalette

/**
 * 点读设置：单词点读开关、英文与中文点读模式选择，以及底部的演示视频
 */
class PointReadSwitchLayout : PageLayoutBase() {

  /**
   * Assigned in createView; its right-hand image shows the on/off icon chosen by switchIconRes.
   */
  private lateinit var wordPointReadsSwitch: SettingItemWithLineView

  lateinit var englishPointReadModeSwitchView: WheelSelectorSettingButton
  lateinit var chinesePointReadModeSwitchView: WheelSelectorSettingButton
  private lateinit var hintView: TextView
  private lateinit var videoView: FixedTextureVideoView

  /**
   * Shared source of both mode lists; setupEnglishModeList and setupChineseModeList remove
   * unsupported entries from its lists in place, so later position lookups in onSelected index the
   * same filtered lists the wheels display.
   */
  private val pointReadModeEntity: PointReadModeEntity by lazy { PointReadModeEntity() }
  /**
   * Read once from PreferenceStore when the layout is constructed; it later changes only through
   * setWordPointReadOn.
   */
  private var wordPointReadOn: Boolean = PreferenceStore.isPointReadOpen
  /**
   * The initial value from PreferenceStore is assigned to the field directly and skips the custom
   * setter. Later assignments go through the setter, which needs englishPointReadModeSwitchView,
   * so they are only valid after createView.
   */
  var currentEnglishType: EnglishPointReadType =
      EnglishPointReadType.invoke(PreferenceStore.getEnglishPointReadMode())
    set(type) {
      field = type
      pointReadModeEntity.currentEnglishType = type
      englishPointReadModeSwitchView.text = getEnglishTypeText(type)
    }
  var currentChineseType: ChinesePointReadType =
      ChinesePointReadType.invoke(PreferenceStore.getChinesePointReadMode())
    set(type) {
      field = type
      pointReadModeEntity.currentChineseType = type
      chinesePointReadModeSwitchView.text = getChineseTypeText(type)
    }
  /**
   * Click hooks filled in by the owner; the defaults do nothing.
   */
  var onToggleWordPointReadClick: () -> Unit = {}
  var onSwitchEnglishPointReadModeClick: (EnglishPointReadType) -> Unit = {}
  var onSwitchChinesePointReadModeClick: (ChinesePointReadType) -> Unit = {}

  /**
   * Points the wheel at the current English type; if that type was filtered out of the list,
   * indexOfFirst returns -1 and index 0 is used instead. The text then shows that first entry
   * while currentEnglishType keeps its old value.
   */
  private fun selectEnglishMode(view: WheelSelectorSettingButton): Unit {
    var pos = pointReadModeEntity.allEnglishModes.indexOfFirst { it.value == currentEnglishType.value }
    if (pos == -1) pos = 0
    view.dialog.selectedIndex = pos

    val selected = pointReadModeEntity.allEnglishModes[view.dialog.selectedIndex]
    view.text = getEnglishTypeText(selected)
  }

  private fun setupEnglishModeList(view: WheelSelectorSettingButton): Unit {
    if (!PreferenceStore.isEnglishFollowReadSupported) {
      pointReadModeEntity.allEnglishModes.remove(EnglishPointReadType.ENGLISH_AND_FOLLOW)
    }
    if (!PreferenceStore.isEnglishSentenceModeSupported) {
      pointReadModeEntity.allEnglishModes.remove(EnglishPointReadType.ENGLISH_SENTENCE)
      pointReadModeEntity.allEnglishModes.remove(EnglishPointReadType.ENGLISH_SENTENCE_AND_TRANSLATE)
      pointReadModeEntity.allEnglishModes.remove(EnglishPointReadType.ENGLISH_SENTENCE_FOLLOW_MODE)
    }
    // The wheel entries are built from the already filtered list, so wheel position i and
    // allEnglishModes[i] name the same mode.
    view.list = (pointReadModeEntity.allEnglishModes.map { getEnglishTypeText(it) }.toMutableList())
    selectEnglishMode(view)
  }

  private fun selectChineseMode(view: WheelSelectorSettingButton): Unit {
    // Same lookup as selectEnglishMode: a missing current type falls back to the first Chinese
    // mode for display only.
    var pos = pointReadModeEntity.allChineseModes.indexOfFirst { it.value == currentChineseType.value }
    if (pos == -1) pos = 0
    view.dialog.selectedIndex = pos

    val selected = pointReadModeEntity.allChineseModes[view.dialog.selectedIndex]
    view.text = getChineseTypeText(selected)
  }

  private fun setupChineseModeList(view: WheelSelectorSettingButton): Unit {
    if (!PreferenceStore.isChineseSentenceModeSupported) {
      pointReadModeEntity.allChineseModes.remove(ChinesePointReadType.CHINESE_SENTENCE_MODE)
    }
    view.list = (pointReadModeEntity.allChineseModes.map { getChineseTypeText(it) }.toMutableList())
    selectChineseMode(view)
  }

  private fun getChineseTypeText(pointReadType: ChinesePointReadType): String {
    return when (pointReadType) {
      ChinesePointReadType.CHINESE_WORD_MODE -> getAppString(R.string.ai_ling_luka_point_read_setting_type_chinese_word)
      ChinesePointReadType.CHINESE_SENTENCE_MODE -> getAppString(R.string.ai_ling_luka_point_read_setting_type_chinese_sentence)
    }
  }

  private fun getEnglishTypeText(pointReadType: EnglishPointReadType): String {
    return when (pointReadType) {
      EnglishPointReadType.ENGLISH -> getAppString(R.string.ai_ling_luka_point_read_setting_type_english)
      EnglishPointReadType.ENGLISH_AND_TRANSLATE -> getAppString(R.string.ai_ling_luka_point_read_setting_type_english_and_translate)
      EnglishPointReadType.ENGLISH_AND_FOLLOW -> getAppString(R.string.ai_ling_luka_point_read_setting_type_english_and_follow)
      EnglishPointReadType.ENGLISH_SENTENCE -> getAppString(R.string.ai_ling_luka_point_read_setting_type_english_sentence)
      EnglishPointReadType.ENGLISH_SENTENCE_AND_TRANSLATE -> getAppString(R.string.ai_ling_luka_point_read_setting_type_english_sentence_and_translate)
      EnglishPointReadType.ENGLISH_SENTENCE_FOLLOW_MODE -> getAppString(R.string.ai_ling_luka_point_read_setting_type_english_sentence_follow)
    }
  }

  // 开关打开 / 关闭时的图标
  private val switchIconRes: Int
    get() {
      return if (wordPointReadOn) {
        R.drawable.ic_setting_switch_on
      } else {
        R.drawable.ic_setting_switch_off
      }
    }

  /**
   * Reports the stored flag, not the icon shown; the two change together only in
   * setWordPointReadOn.
   */
  fun isWordPointReadOn(): Boolean = wordPointReadOn

  fun setWordPointReadOn(isOn: Boolean): Unit {
    // The flag must be set before the icon update because switchIconRes reads wordPointReadOn to
    // pick the drawable.
    wordPointReadOn = isOn
    wordPointReadsSwitch.setRightImgRes(switchIconRes)
  }

  fun fadeInAndPlayVideo() {
    // Fades the video from transparent to opaque over 1000 ms; fillAfter keeps it at full alpha
    // once the animation ends.
    val showAlpha: Animation = AlphaAnimation(0f, 1f)
    showAlpha.duration = 1000
    showAlpha.fillAfter = true
    videoView.startAnimation(showAlpha)
    // The invalidate is posted to the view's message queue, so the redraw runs after the current
    // call returns rather than inside it.
    videoView.post { videoView.invalidate() }
    videoView.start()
  }

  fun stopVideo() {
    videoView.stopPlayback()
  }

  /**
   * Each child gets a generated id because the RelativeLayout below() rules refer to siblings by
   * id. Children are therefore assigned in top-to-bottom order, each placed under the one before
   * it.
   */
  override fun createView(context: Context): View {
    return with(context) {
      relativeLayout {
        topPadding = dip(24)

        wordPointReadsSwitch =
            customView<SettingItemWithLineView> {
                  id = View.generateViewId()
                  title = context.getContextString(R.string.ai_ling_luka_point_read_setting_title_word_point_read)
                  setRightImgRes(switchIconRes)
                  // The click only forwards to the owner's callback; neither wordPointReadOn nor
                  // the icon changes until setWordPointReadOn is called.
                  setRightImgClick { this@PointReadSwitchLayout.onToggleWordPointReadClick.invoke() }
                }

        englishPointReadModeSwitchView =
            customView<WheelSelectorSettingButton> {
                  id = View.generateViewId()
                  title = getAppString(R.string.ai_ling_luka_point_read_setting_title_english)
                  topLineVisible = false
                  bottomLineVisible = true
                  setupEnglishModeList(this)
                  // Positions outside the filtered list fall back to defaultEnglishMode. The
                  // callback fires only when the chosen type differs from currentEnglishType, so
                  // reselecting the current mode does nothing.
                  onSelected = { position ->
                    val type = pointReadModeEntity.allEnglishModes.getOrElse(position) { pointReadModeEntity.defaultEnglishMode }
                    if (type != currentEnglishType) {
                      val selected = type
                      this@PointReadSwitchLayout.onSwitchEnglishPointReadModeClick.invoke(selected)
                    }
                  }
                }
                .lparams(wrapContent, dip(61)) { below(wordPointReadsSwitch); leftMargin = dip(20); rightMargin = dip(20) }

        chinesePointReadModeSwitchView =
            customView<WheelSelectorSettingButton> {
                  id = View.generateViewId()
                  title = getAppString(R.string.ai_ling_luka_point_read_setting_title_chinese)
                  topLineVisible = false
                  bottomLineVisible = true
                  setupChineseModeList(this)
                  // Chinese counterpart of the English handler: an out-of-range position falls
                  // back to defaultChineseMode, and the callback is skipped if the type is
                  // unchanged.
                  onSelected = { position ->
                    val type = pointReadModeEntity.allChineseModes.getOrElse(position) { pointReadModeEntity.defaultChineseMode }
                    if (type != currentChineseType) {
                      this@PointReadSwitchLayout.onSwitchChinesePointReadModeClick.invoke(type)
                    }
                  }
                }
                .lparams(wrapContent, dip(61)) { below(englishPointReadModeSwitchView); leftMargin = dip(20); rightMargin = dip(20) }

        hintView =
            addText(context.getContextString(R.string.ai_ling_luka_point_read_setting_text_hint)) {
                  textColor = ColorPalette.toColorInt("#333333")
                  gravity = Gravity.START
                  textSize = 13f
                  horizontalPadding = dip(20)
                }
                .lparams(wrapContent, wrapContent) { topMargin = dip(22); below(chinesePointReadModeSwitchView) }

        // Pinned to the parent's bottom with a 40dp margin, independent of the stacked rows above.
        videoView =
            customView<FixedTextureVideoView> {
                  setVideoPath("android.resource://${context.packageName}")
                  // 播放结束后重新开始，循环播放
                  setOnCompletionListener { start() }
                }
                .lparams(matchParent, wrapContent) { bottomMargin = dip(40); alignParentBottom() }

      }
    }
  }

}
