/*
 * Final class with no members or constants.
 */
package permission2;

public final class PermissionConstants {
}
