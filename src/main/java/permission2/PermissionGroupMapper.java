/*
 * Turns a list of permission names into the localized names of their groups. Each switch case
 * reads one string resource from PermissionStringIds through the Context and appends it only if it
 * is not already present. The output order therefore follows the first permission seen from each
 * group. PermissionGroups holds the same groupings as static arrays of permission names, while
 * toGroupNames matches permissions through its own case labels.
 */
package permission2;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps permissions to the display names of their permission groups.
 */
public final class PermissionGroupMapper {
    
    /**
     * Static arrays of permission names, one array per kind of access.
     */
    public static final class PermissionGroups {
        public static final String[] phone = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.ADD_VOICEMAIL,
                Manifest.permission.USE_SIP,
                Manifest.permission.PROCESS_OUTGOING_CALLS,
        };
        public static final String[] sms
                = new String[]{
                Manifest.permission.SEND_SMS,
                Manifest.permission.RECEIVE_SMS,
                Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_WAP_PUSH,
                Manifest.permission.RECEIVE_MMS,
        };
        public static final String[] calendar = new String[]{
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR,
        };
        public static final String[] camera = new String[]{
                Manifest.permission.CAMERA,
        };
        public static final String[] contacts = new String[]{
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.GET_ACCOUNTS,
        };
        public static final String[] location = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };
        public static final String[] microphone = new String[]{
                Manifest.permission.RECORD_AUDIO,
        };
        public static final String[] sensors = new String[]{
                Manifest.permission.BODY_SENSORS,
        };
        public static final String[] storage = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
    }
    
    /**
     * Returns a new list; an empty input gives an empty list, and the Context is used only to read
     * string resources.
     */
    public static List<String> toGroupNames(Context context, List<String> permissions) {
        List<String> groupNames = new ArrayList<>();
        // A null entry throws here, because a switch on a null String raises NullPointerException.
        for (String permission: permissions) {
            // A permission with no matching case adds nothing, so unknown names drop out silently.
            switch (permission) {
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.CALL_PHONE:
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.WRITE_CALL_LOG:
                case Manifest.permission.ADD_VOICEMAIL:
                case Manifest.permission.USE_SIP:
                case Manifest.permission.PROCESS_OUTGOING_CALLS:
                    // For input [CALL_PHONE, READ_PHONE_STATE, CAMERA], the phone text is added on
                    // the first entry and skipped on the second by the contains check. The camera
                    // text follows, giving two names.
                    String phoneMessage = context.getString(PermissionStringIds.phoneMessage);
                    // contains compares the resolved text, so two groups whose resources hold
                    // identical text would also collapse into one entry.
                    if (!groupNames.contains(phoneMessage)) {
                        groupNames.add(phoneMessage);
                    }
                    break;
                case Manifest.permission.SEND_SMS:
                case Manifest.permission.RECEIVE_SMS:
                case Manifest.permission.READ_SMS:
                case Manifest.permission.RECEIVE_WAP_PUSH:
                case Manifest.permission.RECEIVE_MMS:
                    String smsMessage = context.getString(PermissionStringIds.smsMessage);
                    if (!groupNames.contains(smsMessage)) {
                        groupNames.add(smsMessage);
                    }
                    break;
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                    String calendarMessage = context.getString(PermissionStringIds.calendarMessage);
                    if (!groupNames.contains(calendarMessage)) {
                        groupNames.add(calendarMessage);
                    }
                    break;
                case Manifest.permission.CAMERA:
                    // Camera, microphone and sensors each have a single case here but still go
                    // through the same duplicate check, so repeated entries show once.
                    String cameraMessage = context.getString(PermissionStringIds.cameraMessage);
                    if (!groupNames.contains(cameraMessage)) {
                        groupNames.add(cameraMessage);
                    }
                    break;
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                    String contactsMessage = context.getString(PermissionStringIds.contactsMessage);
                    if (!groupNames.contains(contactsMessage)) {
                        groupNames.add(contactsMessage);
                    }
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    // Fine and coarse location resolve to the same name, so a request for both
                    // still lists location once.
                    String locationMessage = context.getString(PermissionStringIds.locationMessage);
                    if (!groupNames.contains(locationMessage)) {
                        groupNames.add(locationMessage);
                    }
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    String microphoneMessage = context.getString(PermissionStringIds.microphoneMessage);
                    if (!groupNames.contains(microphoneMessage)) {
                        groupNames.add(microphoneMessage);
                    }
                    break;
                case Manifest.permission.BODY_SENSORS:
                    String sensorsMessage = context.getString(PermissionStringIds.sensorsMessage);
                    if (!groupNames.contains(sensorsMessage)) {
                        groupNames.add(sensorsMessage);
                    }
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    String storageMessage = context.getString(PermissionStringIds.storageMessage);
                    if (!groupNames.contains(storageMessage)) {
                        groupNames.add(storageMessage);
                    }
                    break;
            }
        }
        // The result is never longer than the input and holds at most one name per group, nine in
        // all.
        return groupNames;
    }
}
