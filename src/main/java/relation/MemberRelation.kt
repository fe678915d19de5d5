/*
 * Immutable record linking two string ids with category, level and high-level flag.
 */
package relation

import pair.Pair2

data class MemberRelation(val ids: Pair2<String, String>,
                          val category: Int,
                          val level: Int,
                          val highLevel: Boolean)
