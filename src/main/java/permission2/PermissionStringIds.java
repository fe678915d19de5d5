/*
 * String resource ids, one per permission group, that PermissionGroupMapper resolves with
 * Context.getString. The fields are public and non-final, so they can be reassigned at runtime.
 */
package permission2;

public final class PermissionStringIds {
    public static int calendarMessage = 2131953007;
    public static int cameraMessage = 2131953008;
    public static int contactsMessage = 2131953009;
    public static int locationMessage = 2131953010;
    public static int microphoneMessage = 2131953011;
    public static int phoneMessage = 2131953012;
    public static int sensorsMessage = 2131953013;
    public static int smsMessage = 2131953014;
    public static int storageMessage = 2131953015;
}
