/*
 * A member as message beans carry it (sender of a gift or message).
 */
package com.obrovan.data.message.bean;

import java.io.Serializable;

public class Member implements Serializable {
    public String id;
    public String nickname;
    public int sex;
    public int age;
    public String avatar_url;
    public int avatar_status;

    public String getAvatar_url() { return avatar_url; }

    public int avatarStatus() { return avatar_status; }

    /** sex 1 is female. */
    public boolean isFemale() { return sex == 1; }
}
