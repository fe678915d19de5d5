/*
 * Server answer of POST v3/members/{id}/upload_avatar (AvatarUploadApi.uploadAvatar): the stored
 * avatar's URL and its review status, read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.repository.resp;

import java.io.Serializable;

public class UploadAvatarResponse implements Serializable {
    public String avatar_url;
    public int avatar_status;
    /** The new avatar's URL, the server's message, and on failure its code and error text. */
    public String avatar;
    public String msg;
    public Integer code;
    public String error;
}
