/*
 * Handles "/schema/half_member_detail?id=<member id>": the member detail page as a half-screen
 * sheet.
 */
package app.schema

class HalfMemberDetailSchema : MemberDetailSchema() {
    override fun isHalf(): Boolean = true
}
