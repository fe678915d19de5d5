/*
 * The live-room switches (core.LiveConfig2) under the name the single-team, today-task and
 * box-broadcast repositories import.
 */
package config

typealias LiveConfig = core.LiveConfig2
