/*
 * Status of an A/B experiment as the experiment list codes it: running experiments (ING, and
 * QUANTITYEXTEND while their traffic is widened) assign groups; CLOSE and OFFLINE give everybody
 * the experiment's own group name.
 */
package status

enum class ExperimentStatus(val code: Int) {
    NOT_STARTED(0),
    ING(1),
    QUANTITYEXTEND(2),
    CLOSE(3),
    OFFLINE(4);

    companion object {
        @JvmStatic
        fun of(code: Int?): ExperimentStatus? = values().firstOrNull { it.code == code }
    }
}
