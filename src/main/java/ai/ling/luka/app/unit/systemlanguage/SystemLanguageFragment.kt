/*
 * Shows the device's system language in a wheel selector with a tip line, and lets an admin change
 * it. loadData fetches the robot's language list, then its cached settings, and only then does
 * updateLanguageSelector match the settings locale to a name and fill the selector. Picking
 * another entry goes through onLanguageSelected, which checks the admin flag, saves the new locale
 * through SettingCache and on success sends it to the device, with toasts for each outcome.
 */
package ai.ling.luka.app.unit.systemlanguage

import ai.ling.luka.app.R
import ai.ling.luka.app.ResourceManager.AppColor
import ai.ling.luka.app.ResourceManager.ResourceManager
import ai.ling.luka.app.base.BaseFragment
import app.ui.theme.ThemeColors as ColorConstants
import app.ui.theme.TextSizes
import ai.ling.luka.app.extension.addClickEffect
import ai.ling.luka.app.extension.resString
import ai.ling.luka.app.extension.textLabel
import ai.ling.luka.app.extension.visible
import ai.ling.luka.app.manager.BindMessageManager
import ai.ling.luka.app.repo.ChildRepository
import ai.ling.luka.app.repo.LanguageRepository
import ai.ling.luka.app.repo.SettingCache
import ai.ling.luka.app.repo.entity.LanguageEntity
import ai.ling.luka.app.repo.entity.SettingEntity
import ai.ling.luka.app.repo.entity.request.RobotSettingRequestEntity
import ai.ling.luka.app.repo.response.GetRobotLanguagesResponse
import ai.ling.luka.app.rx.ResultObserver
import ai.ling.luka.app.view.ToastUtils
import ai.ling.luka.app.view.item.WheelSelectorSettingButton
import ai.ling.nim.NimMessenger
import ai.ling.tt.TTMessage

import android.view.Gravity
import android.widget.TextView

import io.reactivex.functions.Consumer

import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.custom.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.verticalLayout

class SystemLanguageFragment : BaseFragment() {
    lateinit var tipTextView: TextView
    private lateinit var languageSelector: WheelSelectorSettingButton
    /**
     * Server language list; selector entries are built from it in the same order, so a selector
     * index is also an index here.
     */
    var languages: List<LanguageEntity>? = null
    var locale: String? = null
    /**
     * Stays null until updateLanguageSelector finds a language for the locale, so onSelected does
     * nothing before data has loaded.
     */
    var languageName: String? = null
        private set
    /**
     * Last fetched settings; its night mode fields are sent back unchanged when the locale is
     * saved.
     */
    var settings: SettingEntity? = null

    init {
        generateView {
            verticalLayout {
                lparams {
                    width = matchParent
                    height = matchParent
                }

                languageSelector = customView<WheelSelectorSettingButton> {
                    title = resources.getString(R.string.device_manage_button_system_language)
                    topLineVisible = false
                    backgroundColor = ResourceManager.color(AppColor.SIMILAR_WHITE)
                    // it is the selected index in the list built from languages.
                    onSelected = {
                        // Ignore selecting the language that is already shown
                        if (languageName != null && languageName != text) {
                            onLanguageSelected(it)
                        }
                    }
                    addClickEffect(this)
                }

                tipTextView = textLabel {
                    lparams {
                        leftMargin = dip(14)
                        rightMargin = dip(14)
                        topMargin = dip(26)
                    }
                    gravity = Gravity.LEFT
                    setTextSize(TextSizes.mediumTextSize)
                    textColor = ColorConstants.withAlpha(ResourceManager.color(AppColor.MAIN_CONTENT), 0.5f)
                    setLineSpacing(1f, 1.5f)
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()

        // Without a current device nothing is fetched and no loading indicator is shown.
        val id = ChildRepository.currentDevice()?.id ?: return
        showLoading()
        // Reads the device again; the !! below relies on the check above.
        val robotId = ChildRepository.currentDevice()?.id
        robotId!!
        LanguageRepository.getRobotLanguages(robotId)
                .subscribe(Consumer {
                    hideLoading()
                    it as GetRobotLanguagesResponse
                    languages = it.languages

                    // Settings are fetched only after languages arrive, so updateLanguageSelector
                    // sees the new list; a failed settings fetch does nothing further.
                    SettingCache.fetch(robotId).subscribe(Consumer {
                        it as SettingEntity
                        locale = it.locale
                        settings = it
                        updateLanguageSelector()
                    }, Consumer {
                    })
                }, Consumer {
                    // A failed language fetch only hides the loading indicator.
                    hideLoading()
                })
    }

    fun updateLanguageSelector() {
        // Made visible first, even when the lookup below returns early.
        languageSelector.visible()
        val languageList = languages ?: return
        // Example: languages en/English and zh/Chinese with locale zh give Chinese; with no match
        // the method returns and languageName keeps its old value.
        languageName = languageList
                .filter { it.locale == locale }
                .firstOrNull()
                ?.name ?: return
        // Shadows the property with a non-null copy for the formatting below.
        val languageName = requireNotNull(languageName)
        val formatTipText = resString(R.string.system_language_tip)
        // The tip format takes the name twice.
        val tipText = String.format(formatTipText, languageName, languageName)
        tipTextView.text = tipText
        languageSelector.text = languageName
        // Entries keep the order of languages, so a selected index maps straight back in
        // onLanguageSelected.
        val languageSelectorList = languageList.map { languageEntity -> languageEntity.name }
        languageSelector.list = (languageSelectorList.toMutableList())
    }

    fun onLanguageSelected(index: Int) {
        val languageList = languages ?: return
        // Ignores an index past the end of the list.
        if (index >languageList.size -1) return
        // Only an admin may change the language; otherwise restore the current one
        if (settings!!.is_admin != true) {
            // Puts the selector back on the shown language, undoing the wheel choice.
            languageSelector.text = languageName!!
            ToastUtils.show(resString(R.string.system_language_hint_only_admin_can_set))
            return
        } else {
            // The new choice takes effect locally before the server call; a failed save does not
            // restore the earlier values.
            locale = languageList[index].locale
            languageName = languageList[index].name
            val formatTipText = resString(R.string.system_language_tip)
            val tipText = String.format(formatTipText, languageName, languageName)
            tipTextView.text = tipText
        }
        if (ChildRepository.currentDevice()?.id == null || settings == null || locale == null) {
            return
        }
        showLoading()
        // Sends the chosen locale with night mode fields copied from the cached settings, so only
        // the language changes.
        SettingCache.updateSettings(
                ChildRepository.currentDevice()?.id!!,
                RobotSettingRequestEntity(
                        open_night_mode = settings!!.open_night_mode,
                        night_mode_start = settings!!.night_mode_start,
                        night_mode_end = settings!!.night_mode_end,
                        locale = locale!!
                ))
                .subscribe(ResultObserver(
                        success = {
                            hideLoading()
                            // Tell the robot about the new language
                            BindMessageManager.sendLanguage(
                                    to = ChildRepository.currentDevice()?.accid!!,
                                    locale = locale!!,
                                    callback = object : NimMessenger.Callback {
                                        // Delivery to the device only produces a toast.
                                        override fun onSuccess(receipt: TTMessage) {
                                            ToastUtils.show(
                                                    resString(R.string.system_language_hint_send_succeed))
                                        }

                                        // Send failure shows the same message as a failed save.
                                        override fun onFailure(msg: TTMessage, code: Int, reason: String?) {
                                            ToastUtils.show(
                                                    resString(R.string.system_language_hint_send_failed))
                                        }

                                    })

                        },
                        failed = {
                            hideLoading()
                            ToastUtils.show(resString(R.string.system_language_hint_send_failed))

                        }
                ))
    }
}
