/*
 * The carrier behind a one-tap login: China Mobile, China Unicom or China Telecom.
 */
package phone.auth.type

enum class Operator {
    CMCC,
    CUCC,
    CTCC
}
