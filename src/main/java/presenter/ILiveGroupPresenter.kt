/*
 * The small-team room's presenter as its screen knows it (LiveGroupManager).
 */
package presenter

interface ILiveGroupPresenter
