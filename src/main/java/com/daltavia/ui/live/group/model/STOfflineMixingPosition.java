/*
 * The karaoke accompaniment position saved when the singer leaves (LiveGroupManager
 * saveOfflineMixingPosition), read back as JSON to resume the same program.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class STOfflineMixingPosition implements Serializable {
    public String program_id;
    public int position;
}
