/*
 * Holds an int image array and mutable size, area, slope, feature, light and flag fields, zero or
 * false by default.
 */
package ai.ling.cv

class BookContourInfo(var m_image_data: IntArray) {
    var m_nWidth = 0
    var m_nHeight = 0
    var m_nChannels = 0
    var m_nArea = 0
    var m_fSlope = 0f
    var m_nFeatPointNum = 0
    var m_bIsBias = false
    var m_bIsSmall = false
    var m_bIsLowLight = false
    var m_bIsLowFeature = false
    var m_nLightVal = 0
}
