/*
 * Sources an audio item can come from: track, cloud disk or Baidu disk.
 */
package ai.ling.luka.app.model.entity.ui

enum class AudioFromType {
    Track,
    CloudDisk,
    BaiduDisk
}
