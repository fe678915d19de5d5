/*
 * The analytics channel, under the name the live chat handlers import.
 */
package com.obrovan.core.common.analysis

typealias AnalysisService = analysis.AnalysisService
