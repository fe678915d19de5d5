/*
 * Request or answer body of the backend endpoints in ApiService, mapped by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import java.util.List;

import java.io.Serializable;

public class SyriVelExitBody implements Serializable {
    public int member_count;
    /** Member ids on the mic and in the room off the mic. */
    public List<String> on_mic_list;
    public List<String> off_mic_list;
}
