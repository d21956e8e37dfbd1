/*
 * Declares the JCommonService subclass for JPush, with no added behaviour.
 */
package ai.ling.luka.app.receiver

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
