/*
 * Enumerates three networking steps, from GenerateSinVoice to DeviceConnectingNetwork.
 */
package ai.ling.luka.app.model.entity.ui

enum class NetworkingSinVoiceStep {
    GenerateSinVoice, AppPlaySinVoice, DeviceConnectingNetwork
}
