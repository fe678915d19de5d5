/*
 * Marks a long-lived owner of work (a manager object or presenter) whose jobs are tied to it.
 */
package scoped

interface ScopeOwner
