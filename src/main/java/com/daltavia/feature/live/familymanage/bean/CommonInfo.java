/*
 * Payload bean of one custom room message (a field of CustomMsg), filled by Gson from the message
 * JSON. Only the members its callers read are declared.
 */
package com.daltavia.feature.live.familymanage.bean;

import base.BaseModel;

public class CommonInfo extends BaseModel {
}
