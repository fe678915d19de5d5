/*
 * Request or answer body of the backend endpoints in ApiService, mapped by the Gson converter.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class ExposeBean implements Serializable {
}
