/*
 * Server answer of POST v3/rooms/report_member_count (reportMemberCount),
 * read from JSON by the Gson converter.
 */
package stats;

import java.io.Serializable;

public class MemberCountResult implements Serializable {
}
