/*
 * The PK duration setting: the chosen length in seconds and the lengths the host may pick.
 */
package com.daltavia.ui.live.pk_live.bean;

import java.io.Serializable;
import java.util.List;

public class PkLiveTimeModel implements Serializable {
    public int seconds;
    public List<Integer> options;
}
