/*
 * Request or answer body of the backend endpoints in ApiService, mapped by the Gson converter.
 */
package com.daltavia.ui.live.group.model;

import java.io.Serializable;

public class QueryHotCardBody implements Serializable {
}
