/*
 * Server answer of POST v3/moment/{id}/comment (commentMoment),
 * read from JSON by the Gson converter.
 * Fields are added as the screens that read them are brought in.
 */
package com.daltavia.feature.moment.common.bean;

import java.io.Serializable;

public class MomentComment implements Serializable {
}
