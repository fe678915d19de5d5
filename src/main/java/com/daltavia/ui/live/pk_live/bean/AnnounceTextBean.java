/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.daltavia.ui.live.pk_live.bean;

import base.BaseModel;

public class AnnounceTextBean extends BaseModel {
}
