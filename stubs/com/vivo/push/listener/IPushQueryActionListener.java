/*
 * Stand-in for the vivo push SDK's listener of a registration-id query.
 */
package com.vivo.push.listener;

public interface IPushQueryActionListener {
  void onSuccess(String regId);

  void onFail(Integer code);
}
