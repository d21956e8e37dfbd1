/*
 * Click handler that opens online customer service. It packs the user's nickname, name, robot id,
 * SKU and child birthday from AppConfig into JSON, wraps it with the user id in Unicorn user info,
 * and sends it with a callback that opens the chat screen.
 */
package ai.ling.luka.app.page.layout

import settings.AppConfig
import ai.ling.luka.app.utils.UserInfoJsonBuilder
import ai.ling.luka.app.widget.item.SettingItemView
import android.view.View
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo

internal class OnlineServiceClick(
    private val titleStr: String,
    private val row: SettingItemView
) : (View?) -> Unit {
    override fun invoke(view: View?) {
        val infoBuilder = UserInfoJsonBuilder
        val prefs = AppConfig
        val json = infoBuilder.buildUserInfoJson(
            prefs.getUserNickname(),
            prefs.getUserName(),
            prefs.getRobotUdid(),
            prefs.getSku(),
            prefs.getChildBirthday()
        )
        // The consult source uses a fixed in-app path, with the row's title as both its title and
        // its extra text.
        val source = ConsultSource(
            "app/android/family/onlineService",
            titleStr,
            titleStr
        )
        // The chat opens from the callback and not here, so it waits until the user-info request
        // finishes.
        Unicorn.setUserInfo(
            YSFUserInfo().apply {
                userId = prefs.getUserId()
                authToken = ""
                data = json
            }, CustomerServiceCallback(
                row,
                "Example Service",
                source
            )
        )
    }
}
