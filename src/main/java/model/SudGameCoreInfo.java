/*
 * A recorded game core: its name (the configured version), where it is installed and the update type
 * it was asked with.
 */
package model;

public class SudGameCoreInfo {
    public String name;
    public String path;
    public int updateType;
}
