/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): a running game app.
 */
package tech.sud.mgp.core;

public interface ISudFSTAPP {
}
