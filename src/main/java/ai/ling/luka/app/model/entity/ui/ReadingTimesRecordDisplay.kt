package ai.ling.luka.app.model.entity.ui

/* 普通显示，绘本机器人，空白显示 */
enum class ReadingTimesRecordDisplay {NORMAL, ROBOT_ICON, BLANK}
