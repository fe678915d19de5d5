/*
 * Stand-in for Agora's BeautyAPI scenario module (source Agora hands out to copy into an app, served by no registry): where the frames come from (the RTC engine's capture, or frames the app hands in).
 */
package io.agora.beautyapi

enum class CaptureMode {
    Agora,
    Custom
}
