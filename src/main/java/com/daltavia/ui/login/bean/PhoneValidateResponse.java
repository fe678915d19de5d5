/*
 * Server answer of PUT v3/members_new/validate_captcha (validateNewMemberCaptcha), PUT v3/auths/send_captcha (sendPhoneCaptcha), PUT v3/members_new/send_captcha (sendNewMemberCaptcha),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.login.bean;

import java.io.Serializable;

public class PhoneValidateResponse implements Serializable {
}
