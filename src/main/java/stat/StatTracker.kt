/*
 * The action tracker under the name the room chat's welcome uses (instance().track(path) { put }):
 * tracker.ActionTracker.
 */
package stat

typealias StatTracker = tracker.ActionTracker
