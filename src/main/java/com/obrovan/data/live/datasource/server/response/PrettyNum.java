/*
 * A member's "pretty number" (special display id) as the room's member list carries it,
 * read from JSON by the Gson converter.
 */
package com.obrovan.data.live.datasource.server.response;

import java.io.Serializable;

public class PrettyNum implements Serializable {
}
