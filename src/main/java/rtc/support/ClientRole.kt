/*
 * The RTC role of the local user: the presenter and mic speakers publish (the SDK's broadcaster
 * role, 1), the audience only receives (2). value is the raw int the SDK takes.
 */
package rtc.support

enum class ClientRole(val value: Int) {
    PRESENT(1),
    MIC_SPEAKER(1),
    AUDIENCE(2),
}
