/*
 * Marks the manager that runs one live room for its screen.
 */
package core

interface LiveManager
