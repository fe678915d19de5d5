/*
 * Orders seat-member pairs numerically by seat id, so seat 10 sorts after seat 9.
 */
package app.pk.relation

// 按麦位序号比较的 Comparator
class SeatIdComparator : Comparator<Pair<String, String?>> {
    override fun compare(
        o1: Pair<String, String?>,
        o2: Pair<String, String?>
    ): Int {
        return compareValues(o1.first.toInt(), o2.first.toInt())
    }
}
