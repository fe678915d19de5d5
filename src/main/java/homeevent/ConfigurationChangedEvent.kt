/*
 * Posted by MainActivity when the system configuration changes (dark and light mode switches), so
 * pages can redraw their colours.
 */
package homeevent

class ConfigurationChangedEvent
