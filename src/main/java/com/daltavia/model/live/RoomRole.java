/*
 * Describes one member's role and status in a room as Gson-parsed enums, with each constant bound
 * to its lowercase wire string.
 */
package com.daltavia.model.live;

import com.google.gson.annotations.SerializedName;

import base.BaseModel;

public class RoomRole extends BaseModel {
   public String member_id;
   public Role role;
   public Status status;
   public boolean is_gag;

   public static enum Role {
      @SerializedName("manager")
      MANAGER("manager"),
      @SerializedName("leader")
      LEADER("leader"),
      @SerializedName("common")
      COMMON("common"),
      @SerializedName("audience")
      AUDIENCE("audience");

      /**
       * Repeats the wire string for code that needs the role as text; Status keeps no such field.
       */
      public String value;

      private Role(String value) {
         this.value = value;
      }
   }

   public static enum Status {
      @SerializedName("normal")
      NORMAL,
      @SerializedName("cancel")
      CANCEL;
   }
}
