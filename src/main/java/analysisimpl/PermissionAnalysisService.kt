/*
 * The analytics channel for permission-state events; registered through ServiceLocator.
 */
package analysisimpl

import analysis.AnalysisService

interface PermissionAnalysisService : AnalysisService
