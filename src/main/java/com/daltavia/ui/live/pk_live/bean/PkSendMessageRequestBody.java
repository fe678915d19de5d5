/*
 * The JSON body of a chat message sent into a PK room: extra fields of the message (at members,
 * quoted message) beside the query parameters.
 */
package com.daltavia.ui.live.pk_live.bean;

import java.io.Serializable;
import java.util.List;

public class PkSendMessageRequestBody implements Serializable {
    public List<String> at_member_ids;
    public String quote_msg_id;
    public String ext;
}
