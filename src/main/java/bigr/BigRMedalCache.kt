/*
 * The big R medals known by member id, under the name the room chat's medal builder reads them by:
 * the process-wide medal.BigRMedalManager.
 */
package bigr

typealias BigRMedalCache = medal.BigRMedalManager
