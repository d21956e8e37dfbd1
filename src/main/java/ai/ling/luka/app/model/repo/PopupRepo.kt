/*
 * Converts GraphQL popup data into the app's UI popup entities and fetches popups to publish them
 * as an event. Popups come from two query types, the popups query and the book shelf query, and
 * each has its own list converter. Both converters run the same steps for every non-null item:
 * unwrap the popup fragment, convert its image, type and buttons through the small mappers above
 * them, and copy the title, content and flags. A null list converts to null. popups() runs the
 * query and posts a POPUP_UPDATE event only when at least one popup was converted.
 */
package ai.ling.luka.app.model.repo

import ai.ling.api.type.PopupButtonTypeEnum
import ai.ling.luka.app.api.ApiTaskExecutorManager
import ai.ling.luka.app.api.exception.ApiException
import app.fragment.PopupFragment
import app.fragment.PopupImageFragment
import ai.ling.luka.app.model.entity.event.EventType
import ai.ling.luka.app.model.entity.ui.PopupImage
import ai.ling.luka.app.model.entity.ui.PopupWrapper
import ai.ling.luka.app.model.entity.ui.PopupsButton
import ai.ling.luka.app.model.entity.ui.PopupsButtonTypeEnum
import ai.ling.luka.app.model.entity.ui.PopupsTypeEnum
import daltenix.BookShelfQuery
import query.GetPopupsQuery

object PopupRepo {
    /**
     * Any API button type not listed maps to UNKNOWN.
     */
    fun toPopupsButtonType(type: PopupButtonTypeEnum): PopupsButtonTypeEnum = when (type) {
        PopupButtonTypeEnum.POPUP_BUTTON_CLOSE -> PopupsButtonTypeEnum.POPUPS_BUTTON_CLOSE
        PopupButtonTypeEnum.POPUP_BUTTON_UPDATE -> PopupsButtonTypeEnum.POPUPS_BUTTON_UPDATE
        PopupButtonTypeEnum.POPUP_BUTTON_LINK -> PopupsButtonTypeEnum.POPUPS_BUTTON_LINK
        PopupButtonTypeEnum.POPUP_BUTTON_QUIT -> PopupsButtonTypeEnum.POPUPS_BUTTON_QUIT
        PopupButtonTypeEnum.POPUP_BUTTON_SWITCH_TO_DEEP_READING_VOICE -> PopupsButtonTypeEnum.POPUP_BUTTON_SWITCH_TO_DEEP_READING_VOICE
        else -> PopupsButtonTypeEnum.UNKNOWN
    }

    /**
     * Matches the raw enum name exactly, so any string other than the four listed gives UNKNOWN.
     */
    fun toPopupsType(type: String): PopupsTypeEnum {
        return when(type) {
            "POPUP_IMAGE_MESSAGE" -> PopupsTypeEnum.POPUPS_IMAGE_MESSAGE
            "POPUP_APP_UPDATE" -> PopupsTypeEnum.POPUPS_APP_UPDATE
            "POPUP_MESSAGE" -> PopupsTypeEnum.POPUPS_MESSAGE
            "POPUP_ROBOT_UPDATE" -> PopupsTypeEnum.POPUPS_ROBOT_UPDATE
            else -> PopupsTypeEnum.UNKNOWN
        }
    }

    /**
     * A missing src or url becomes an empty string, so neither property of the PopupImage is null.
     */
    fun toPopupImage(fragment: PopupImageFragment): PopupImage {
        val url = fragment.url()?.toString() ?: ""
        return PopupImage(fragment.src()?.toString() ?: "").also {
            it.url = url
        }
    }

    /**
     * Keeps button order. The result is null only for a null input, and an empty input gives an
     * empty list.
     */
    fun toPopupsButtons(buttonList: List<PopupFragment.Button2>?): List<PopupsButton>? {
        // The return inside let exits the whole function, so the final return null is reached only
        // when buttonList is null.
        buttonList?.let { list ->
            return mutableListOf<PopupsButton>().apply {
                list.forEach { button ->
                    val popupButtonFragment = button.fragments().popupButtonFragment()
                    val type = toPopupsButtonType(popupButtonFragment.type())
                    val popupButton = PopupsButton(type).also {
                        it.name = popupButtonFragment.name()
                        it.url = popupButtonFragment.url()?.toString() ?: ""
                    }
                    add(popupButton)
                }
            }
        }
        return null
    }

    /**
     * Used only by popups(). Null entries are skipped, so [a, null, b] gives two popups in the
     * order a, b.
     */
    private fun toPopupsFromFragments(popupList: List<GetPopupsQuery.Popup?>?) : List<ai.ling.luka.app.model.entity.ui.Popup>? {
        return popupList?.let {
            val list = mutableListOf<ai.ling.luka.app.model.entity.ui.Popup>()
            it.forEach { popup ->
                popup?.let { notNullPopup ->
                    val popupFragment = notNullPopup.fragments().popupFragment()
                    val popupBean = ai.ling.luka.app.model.entity.ui.Popup(popupFragment.id()).apply {
                        image = toPopupImage(popupFragment.image().fragments().popupImageFragment())
                        type = toPopupsType(popupFragment.type().rawValue())
                        title = popupFragment.title()
                        content = popupFragment.content()
                        canBeClosed = popupFragment.isCanBeClosed
                        isForce = popupFragment.isForce
                        // A null button list is stored as an empty list, so buttons is never null.
                        buttons = toPopupsButtons(popupFragment.buttons()) ?: listOf()
                    }
                    list.add(popupBean)
                }
            }
            list
        }
    }

    /**
     * Repeats the mapping in toPopupsFromFragments for book shelf query types; an edit to one
     * needs the same edit in the other, or popups from the two sources will differ.
     */
    fun toPopupsFromQueryFragments(popupList: List<BookShelfQuery.Popup2?>?) : List<ai.ling.luka.app.model.entity.ui.Popup>? {
        return popupList?.let {
            val list = mutableListOf<ai.ling.luka.app.model.entity.ui.Popup>()
            it.forEach { popup ->
                popup?.let { notNullPopup ->
                    val popupFragment = notNullPopup.fragments().popupFragment()
                    val popupBean = ai.ling.luka.app.model.entity.ui.Popup(popupFragment.id()).apply {
                        image = toPopupImage(popupFragment.image().fragments().popupImageFragment())
                        type = toPopupsType(popupFragment.type().rawValue())
                        title = popupFragment.title()
                        content = popupFragment.content()
                        canBeClosed = popupFragment.isCanBeClosed
                        isForce = popupFragment.isForce
                        buttons = toPopupsButtons(popupFragment.buttons()) ?: listOf()
                    }
                    list.add(popupBean)
                }
            }
            list
        }
    }

    fun popups() {
        ApiTaskExecutorManager.createExecutor {
            response: GetPopupsQuery.Data?, error: ApiException?, _: String? ->
            val popups = toPopupsFromFragments(response?.popups()) ?: listOf()
            // Because the event is posted only for a non-empty list, an empty or failed fetch
            // posts no POPUP_UPDATE event.
            if (popups.isNotEmpty()) {
                ResponseEventPoster.postResult(PopupWrapper().also {
                    it.popups = popups
                }, EventType.POPUP_UPDATE, error)
            }
        }?.updateData(GetPopupsQuery())
    }
}
