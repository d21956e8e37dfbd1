package analysis

/**
 * 统计上报的取值类型：实现它的枚举把各自的取值作为统计参数上报
 */
interface AnalysisEvent
