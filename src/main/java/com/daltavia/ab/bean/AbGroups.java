/*
 * Server answer of GET v3/ab_test/group (getAbTestGroups),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ab.bean;

import java.io.Serializable;

public class AbGroups implements Serializable {
}
