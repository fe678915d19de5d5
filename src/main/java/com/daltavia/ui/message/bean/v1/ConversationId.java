/*
 * Server answer of POST v3/relations/sayhello (sayHello), POST v3/relations/follow (follow),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.message.bean.v1;

import java.io.Serializable;

public class ConversationId implements Serializable {
    /** The conversation that the follow or greeting opened. */
    public String id;
}
