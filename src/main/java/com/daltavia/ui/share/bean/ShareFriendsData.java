/*
 * What to share to WeChat: the kind (web page, image or mini program), the scene (a chat or the
 * moments timeline), and the title, text, picture and addresses of the shared item.
 */
package com.daltavia.ui.share.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ShareFriendsData implements Serializable {
    public enum ShareType { WEBPAGE, IMG, MINI_PROGRAM }

    public enum ShareScene { SESSION, TIMELINE }

    public ShareType share_type;
    public ShareScene share_scene;
    public String title;
    public String description;
    public String image_url;
    public String webpage_url;
    public String mini_program_path;
    /** A picture made on the device; not part of the JSON a page sends. */
    public transient Bitmap image_bitmap;
}
