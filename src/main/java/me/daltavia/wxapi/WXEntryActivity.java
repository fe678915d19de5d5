/*
 * Receives the callbacks that the WeChat SDK delivers to this activity and turns each one into an
 * app action: WeChat login and account rebinding, share and payment results, open-business-view
 * results, and messages launched from WeChat. onCreate hands the launch intent to the SDK, which
 * calls onReq or onResp on this object. Login and rebind codes go to the server through enqueued
 * calls, whose callbacks save the account, post EventBus events and move on to the next screen.
 * The registering flag drops further auth responses while a request is in flight, and launchPause
 * lets a routed message close this activity once it is covered.
 */
package me.daltavia.wxapi;

import analytics.EventBuilder;

import toast.ToastUtil;
import toolkit.WxApiFactory;

import lifecycle.LifecycleService;

import app.api.ApiResultHandler;

import router.Router;

import app.account.AccountInfoManager;

import messaging.AccountEventDispatcher;

import service.ServiceLocator;

import zj.SensorsTracker;

import loginflow.LoginFlowHelper;

import account.event.AccountLoginEvent;

import app.share2.ThirdPartyAppSupport;

import app.route.JumpUtils;

import app.delegate.ActivityUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.daltavia.base.sensors.model.SensorsModel;
import com.daltavia.event.EventBusManager;
import com.daltavia.event.EventWxIntent;
import com.daltavia.event.EventWxRebindResult;
import com.daltavia.event.EventWxRequestMerchantTransferIntent;
import com.daltavia.event.WxAuthStatus;
import com.daltavia.model.ext.ExtCurrentMember;
import com.daltavia.model.ext.ExtRegisterKt;
import com.daltavia.model.net.ApiResult;
import com.daltavia.ui.base.view.CustomTextHintDialog;
import com.daltavia.ui.home.MainActivity;
import com.daltavia.ui.me.bean.Register;
import com.daltavia.ui.pay.PayResultActivity;
import com.daltavia.utils.LogUtils2;
import com.daltavia.utils.PreferenceUtils;

import tabs.TabIndexHelper;

import util.ContextUtils;
import util.StringUtils;

import commonutil.DateUtils;
import json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import me.daltavia.R;

import network.Call2;
import network.Callback2;
import network.Response2;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = WXEntryActivity.class.getSimpleName();
    /**
     * Set to this activity in onCreate; the login callback and the dialog use it for result
     * handling and as the dialog context.
     */
    private Context context;
    /**
     * True from the start of a login or rebind request until its callback runs; onResp ignores
     * successful auth responses while it is set.
     */
    private boolean registering = false;
    /**
     * Fetched again in every onResp and may be null, so every use is null-checked.
     */
    private LifecycleService umService;
    /**
     * Created on first need and then reused, so repeated server errors do not stack dialogs.
     */
    private CustomTextHintDialog mCancelLogoutDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        WxApiFactory.getApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new callback replaces the one the activity was started with.
        setIntent(intent);
        WxApiFactory.getApi(this).handleIntent(intent, this);

    }

    @Override
    public void onPause() {
        LogUtils2.log(TAG, "onPause ::");
        super.onPause();

        LifecycleService service = ServiceLocator.get(LifecycleService.class);
        if (service != null){
            service.markPaused(TAG);
            service.onPause(this);
        }

        // Set only after goToShowMsg routes away. The pause that follows means the routed screen
        // is now in front, so this activity finishes instead of staying underneath it. The flag is
        // cleared before finishing.
        if (launchPause){
            launchPause = false;
            finish();
        }
    }

    @Override
    public void onResume() {
        LogUtils2.log(TAG, "onResume ::");
        super.onResume();
        LifecycleService service = ServiceLocator.get(LifecycleService.class);
        if (service != null){
            service.markResumed(TAG);
            service.onResume(this);
        }
    }

    /**
     * Raw errCode values compared in the pay branch of onResp: 0 is success, -1 is error and -2 is
     * user cancel.
     */
    private static final int WX_PAY_SUCCESS = 0;
    private static final int WX_PAY_ERROR = -1;
    private static final int WX_PAY_CANCEL = -2;

    private boolean launchPause = false;

    @Override
    public void onReq(BaseReq req) {
        // Other request types are ignored, and the activity stays open.
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            goToShowMsg((ShowMessageFromWX.Req) req);
        }
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXAppExtendObject obj = (WXAppExtendObject) showReq.message.mediaObject;
        // Falls back to the main screen on the tab found for "live_love" when the extra info is
        // absent, empty or lacks the "daltavia:" prefix. For example, an extInfo of "daltavia:xyz" is
        // routed, while "abc" is not.
        if (StringUtils.isNull(obj) || StringUtils.isEmpty(obj.extInfo) || !obj.extInfo.startsWith("daltavia:")) {
            JumpUtils.restartMainToTab(this, TabIndexHelper.getTabIndex("live_love"));
            finish();
            return;
        }
        ToastUtil.show("正在准备进入中...");
        // The whole extInfo string, prefix included, is parsed as the route URI. Finishing is left
        // to onPause through launchPause.
        Router.instance.route(Uri.parse(obj.extInfo));
        launchPause = true;
    }

    // 通过微信code登录
    private void loginAccountByWx(String code, String state){
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("api_key", ThirdPartyAppSupport.pickAlipayAppId(this));
        params.put("wx_app_id", ThirdPartyAppSupport.getWxAppId(this));
        Callback2<Register> callback = new Callback2<Register>() {
            @Override
            public void onResponse(Call2<Register> call, Response2<Register> response) {
                // Reset before anything else, so a later WeChat auth response is processed
                // whichever branch this response takes.
                registering = false;
                if (response.isSuccessful()) {
                    Register body = response.body();
                    // A null body, or one that fails authSuccess, saves nothing, navigates
                    // nowhere and finishes this activity. The usr_auth event below depends only on
                    // the HTTP status, so it is tracked as a success for such bodies too.
                    if (body != null && ExtRegisterKt.authSuccess(body)) {
                        if (umService != null){
                            umService.sendEvent(new EventBuilder("success_wechat_login"));
                        }

                        // Account data is saved before either branch, so MainActivity and the next
                        // auth step both read the new member.
                        ExtRegisterKt.doSaveFile(body);
                        LogUtils2.log(TAG, "loginAccountByWx :: onResponse :: action = " + body.action);
                        ExtCurrentMember.save(WXEntryActivity.this, body);
                        AccountInfoManager.saveUserInfo(body.toString());

                        String register_at = body.register_at;
                        if (register_at != null) {
                            PreferenceUtils.putString(WXEntryActivity.this, "user_register_at", register_at);
                        }

                        Intent intent = new Intent();
                        // "login" opens MainActivity as the only task, marks base infos finished
                        // and posts AccountLoginEvent, with a null user id or token turned into an
                        // empty string. Any other action continues the flow through
                        // navigateAfterAuth.
                        if ("login".equals(body.action)) {
                            intent.setClass(WXEntryActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("is_from_register", true);
                            PreferenceUtils.putBoolean("register_status", false);

                            PreferenceUtils.putBoolean("finish_base_infos", true);
                            PreferenceUtils.apply();

                            String userId = body.user_id == null ? "" :body.user_id;
                            String token = (body.token == null ? "" : body.token);
                            AccountEventDispatcher.post(new AccountLoginEvent(userId, token, "", false));

                            if (umService != null){
                                umService.sendEvent(new EventBuilder("on_wechat_login_ok"));
                            }
                            startActivity(intent);

                            SensorsTracker.instance.track("login_register",
                                    SensorsModel.Companion.build()
                                            .is_register(false)
                                            .is_success(true)
                                            .bind_wechat(true)
                                            .bind_phone(body.phone_validate)
                            );

                        } else {
                            if (umService != null){
                                umService.sendEvent(new EventBuilder("on_wechat_auth_ok"));
                            }
                            LoginFlowHelper.instance.getFlow().navigateAfterAuth(WXEntryActivity.this, false);
                        }

                    } else {
                        finish();
                    }
                    SensorsTracker.instance.track("usr_auth",
                            SensorsModel.Companion.build().fail_reason("").is_success(true));
                } else {

                    LogUtils2.log(TAG, "loginAccountByWx :: onResponse :: errorBody = " + response.errorBody());
                    if (umService != null){
                        umService.sendEvent(new EventBuilder("error_wechat_login"));
                    }

                    ApiResult result = ApiResultHandler.parseApiResult(response);
                    // Code 50105 shows the cancel-logout dialog, and dismissing it finishes this
                    // activity. Every other code goes through the common handler and then finishes
                    // this activity.
                    if (result.code == 50105) {
                        showCancelLogoutDialog();
                    }else {
                        ApiResultHandler.handleCommonResult(context,null, result);
                        finish();
                    }
                    // The server code is sent as the fail reason as text, so 50105 becomes
                    // "50105".
                    SensorsTracker.instance.track("usr_auth",
                            SensorsModel.Companion.build().fail_reason(result.code + "").is_success(false));
                }
            }

            @Override
            public void onFailure(Call2<Register> call, Throwable t) {
                registering = false;
                LogUtils2.log(TAG, "loginAccountByWx :: onFailure :: message = " + t.getMessage());
                ApiResultHandler.showExceptionToast(WXEntryActivity.this, "请求失败", t);
                if (umService != null){
                    umService.sendEvent(new EventBuilder("error_wechat_login"));
                }
                // The network-failure path finishes here; on the response path, finishing comes
                // from navigation, from the dialog or from the branches that do neither.
                finish();
            }
        };
        ApiResultHandler.getAppealService().authWechat(params).enqueue(callback);
    }

    // 更换账号授权 Code
    private void rebindWechat(String code) {
        String appId = ThirdPartyAppSupport.getWxAppId(this);
        LogUtils2.log(TAG, "rebindWechat ::  appId  = " + appId);

        // Set here rather than by the caller, so a rebind also blocks duplicate auth responses
        // until its callback resets the flag.
        registering = true;
        Callback2<ApiResult> callback = new Callback2<ApiResult>() {
            @Override
            public void onResponse(Call2<ApiResult> call, Response2<ApiResult> response) {
                boolean success = response.isSuccessful();
                if (!success) {
                    ApiResult result = ApiResultHandler.parseApiResult(response);
                    // Only a failure carries the server's error text; success posts null.
                    EventBusManager.post(new EventWxRebindResult(success, result.error));
                } else {
                    EventBusManager.post(new EventWxRebindResult(success, null));
                }
                // Clearing the flag in both callbacks sends the next successful auth to login
                // instead of another rebind.
                PreferenceUtils.putBoolean(WXEntryActivity.this, "wxchat_rebind", false);
                registering = false;
                finish();
            }

            @Override
            public void onFailure(Call2<ApiResult> call, Throwable t) {
                ApiResultHandler.showExceptionToast(WXEntryActivity.this, "请求失败", t);
                EventBusManager.post(new EventWxRebindResult(false, null));
                PreferenceUtils.putBoolean(WXEntryActivity.this, "wxchat_rebind", false);
                registering = false;
                finish();
            }
        };
        ApiResultHandler.getAppealService().bindWechatAuth(appId, code).enqueue(callback);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Refreshed on every response, so the login callbacks below see the current service.
        umService = ServiceLocator.get(LifecycleService.class);
        if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW
                && resp instanceof WXOpenBusinessView.Resp) {
            WXOpenBusinessView.Resp openBusinessViewResp = (WXOpenBusinessView.Resp) resp;
            try {
                Map<String, Object> map = JsonUtils.instance.parseMap(openBusinessViewResp.extMsg);
                // Only a string "result" is passed on. A missing map, a missing key or a
                // non-string value posts null with the same errCode.
                if (map != null && map.get("result") instanceof String) {
                    Object result = map.get("result");
                    EventBusManager.post(new EventWxRequestMerchantTransferIntent(resp.errCode, (String) result));
                } else {
                    EventBusManager.post(new EventWxRequestMerchantTransferIntent(resp.errCode, null));
                }
            } catch (Exception exception){
            }finally {
                // A parse exception posts no event at all, but the finally block still closes the
                // activity on every path of this branch.
                finish();
            }
        }

        else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:// 分享成功
                    // Stores true under today's key once a share succeeds; the other codes only
                    // finish.
                    PreferenceUtils.putBoolean(this, DateUtils.todayKey(), true);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:// 取消分享
                    ToastUtil.show("取消分享");
                    break;
            }
            finish();
        }
        else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case WX_PAY_SUCCESS:
                    ToastUtil.show(R.string.wx_pay_success);
                    // The order id is read back from preferences under "out_trade_no", so it must
                    // have been stored before payment started.
                    PayResultActivity.showDetail(this, PreferenceUtils.getString(this, "out_trade_no"), null, null, "weixin");
                    break;
                case WX_PAY_ERROR:
                    ToastUtil.show(R.string.wx_pay_failed);
                    break;
                case WX_PAY_CANCEL:
                    ToastUtil.show(R.string.wx_pay_cancelled);
                    break;
            }
            finish();
        }
        else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:

                    // A response that is not a SendAuth.Resp returns without finishing, so the
                    // activity stays open.
                    if (!(resp instanceof SendAuth.Resp)){
                        return;
                    }

                    // Drops a duplicate success while a login or rebind request is running; the
                    // activity stays open for that request's callback.
                    if (registering) return;
                    if (PreferenceUtils.getBoolean(this, "wxchat_rebind", false)) { // 是否需要更换绑定微信操作
                        rebindWechat(((SendAuth.Resp) resp).code);
                    } else {
                        registering = true;
                        SendAuth.Resp authResp = (SendAuth.Resp) resp;
                        String state = authResp.state;
                        // This state hands the code to EventBus listeners instead of logging in on
                        // the server, then closes with no transition animation. registering stays
                        // true for the rest of this activity.
                        if ("wechat_sdk_demo_test".equals(state)){
                            EventBusManager.post(new EventWxIntent(WxAuthStatus.SUCCESS, authResp.code, resp.errCode));
                            finish();
                            overridePendingTransition(0,0);
                        }else {
                            loginAccountByWx(authResp.code, state);
                        }

                    }
                    break;
                // Cancel, deny and unknown codes each post an EventWxIntent with a matching status
                // and a null code, then finish. Only the unknown case sends no analytics event.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.show("取消授权");
                    if (umService != null){
                        umService.sendEvent(new EventBuilder("error_wechat_login"));
                    }
                    EventBusManager.post(new EventWxIntent(WxAuthStatus.USER_CANCEL, null, resp.errCode));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    LogUtils2.logInfo(TAG, "auth deny");
                    if (umService != null){
                        umService.sendEvent(new EventBuilder("error_wechat_login"));
                    }
                    EventBusManager.post(new EventWxIntent(WxAuthStatus.AUTH_DENY, null, resp.errCode));
                    finish();
                    break;
                default:
                    EventBusManager.post(new EventWxIntent(WxAuthStatus.UNKNOWN, null, resp.errCode));
                    finish();
                    break;
            }
        }
    }

    private void showCancelLogoutDialog() {
        // Returns early so no dialog is attached to an activity that is finishing or destroyed.
        if (!ContextUtils.isActivityAlive(context)) {
            return;
        }
        if(mCancelLogoutDialog == null) {
            mCancelLogoutDialog = new CustomTextHintDialog(context).setTitleText(context.getString(R.string.cancel_logout_dialog_title)).setSingleBtText(context.getString(R.string.cancel_logout_dialog_button));
        }
        // Set on every call, so closing the dialog in any way finishes this activity.
        mCancelLogoutDialog.setOnDismissListener(dialog -> finish());
        // Prevents a second show when another 50105 response arrives while the dialog is open.
        if(!mCancelLogoutDialog.isShowing()) {
            mCancelLogoutDialog.show();
        }
    }

}
