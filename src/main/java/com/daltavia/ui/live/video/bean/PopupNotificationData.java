/*
 * What an invite notification shows: the inviting guest's title line, age, province and avatar
 * address (loaded before the notification is posted).
 */
package com.daltavia.ui.live.video.bean;

public class PopupNotificationData {
    public String title;
    public String age;
    public String province;
    public String avatarPath;
}
