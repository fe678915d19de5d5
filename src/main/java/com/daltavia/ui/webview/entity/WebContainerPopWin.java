/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.daltavia.ui.webview.entity;

import base.BaseModel;

public class WebContainerPopWin extends BaseModel {
}
