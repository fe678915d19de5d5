/*
 * Defines the repository contract that AbTestUtil uses to load experiment groups.
 */
package app.abtest2

import model.AbGroup

interface AbTestRepo {
    /** 一次拉取多个实验的分组 */
    suspend fun getAbList(eids: String): List<AbGroup>

}
