package ai.ling.luka.app.unit.home

import android.os.Handler

// HomeFragment 的 bubbleHandler 懒加载时创建的 Handler
internal val HomeFragmentBubbleHandler: () -> Handler = { Handler() }
