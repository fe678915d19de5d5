/*
 * The experiment switches (ExperimentUtils), under the name the me screens import them by.
 */
package experiment

typealias ExperimentHelper = ExperimentUtils
