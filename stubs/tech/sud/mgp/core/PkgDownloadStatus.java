/*
 * Stand-in for the SudMGP mini-game SDK (not served by any registry; no game engine runs here): the
 * states of a package download.
 */
package tech.sud.mgp.core;

public enum PkgDownloadStatus {
    DOWNLOADING,
    COMPLETED,
    CANCELLED
}
