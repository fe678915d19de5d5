/*
 * An analytics channel that takes events; implementations are found through ServiceLocator.
 */
package analysis

interface AnalysisService {
    fun report(event: Any?)
}
