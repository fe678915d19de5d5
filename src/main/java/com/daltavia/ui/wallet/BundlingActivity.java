/*
 * Lets the user bind an Alipay account for withdrawals. onCreate reads a CashPreview and a
 * ZhimaCertifications from the intent. initView shows the certified real name, prefills and
 * possibly locks the account field from an existing binding, and styles the save button by payout
 * status. Tapping save runs chekSubmitInfo, then a confirmation dialog, then submit, which sends
 * the account through submitRealName. The isSubmit flag blocks repeat submissions while a request
 * is in flight, and a successful submit closes the screen.
 */
package com.daltavia.ui.wallet;

import toast.ToastUtil;

import app.api.ApiResultHandler;

import lifecycle.LifecycleService;

import service.ServiceLocator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daltavia.ui.base.view.CustomDialog;
import com.daltavia.ui.me.bean.RealNameCertification;
import com.daltavia.ui.me.bean.ZhimaCertifications;
import com.daltavia.ui.wallet.model.CashPreview;

import alipay.AliPayRepository;

import java.util.HashMap;

import util.StringUtils;

import me.daltavia.R;
import me.daltavia.databinding.ActivityBundlingBinding;

import network.Call2;
import network.Callback2;
import network.Response2;

import zj.SensorsTracker;

public class BundlingActivity extends Activity {
    private static final String TAG = "BundlingActivity";
    private Context context;
    /**
     * Set by submit and cleared in both of its callbacks; chekSubmitInfo checks it first.
     */
    private boolean isSubmit = false;
    private CashPreview cashPreview;
    private CustomDialog dialog;
    private ZhimaCertifications zhimaCertifications;
    private ActivityBundlingBinding self;
    /**
     * The checks run in order (request in flight, AliPayRepository.canSubmit for the preview,
     * non-empty trimmed account), and the first one that fails returns. Input of only spaces trims
     * to empty and shows the toast, so the dialog opens only when all checks pass.
     */
    private void chekSubmitInfo() {
        if (isSubmit) {
            return;
        }
        if (!AliPayRepository.canSubmit(context, cashPreview)) {
            return;
        }
        String alipayId = self.alipayId.getText().toString().trim();
        if (StringUtils.isEmpty(alipayId)) {
            ToastUtil.show("请填写您的支付宝账号");
            return;
        }

        showDialog(alipayId);
    }

    private void initListener() {

        // Tapping the row re-enables the field even when upDateBundlingDate disabled it, and puts
        // the cursor at the end.
        self.alipayLayout.setOnClickListener(v -> {
            self.alipayId.setEnabled(true);
            self.alipayId.setSelection(self.alipayId.length());
        });

        self.saveLayout.setOnClickListener(v -> {
            chekSubmitInfo();
        });
    }

    private void initView() {
        RelativeLayout navLayout = findViewById(R.id.nav_layout);
        navLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.nav_background));
        ImageButton back = findViewById(R.id.btn_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> this.onBackPressed());
        TextView title = findViewById(R.id.txt_title);
        title.setText("绑定支付宝");
        // Falls back to an empty name when the certification or its real name is missing, so the
        // label shows only its prefix.
        String name = "";
        if (zhimaCertifications != null && !StringUtils.isEmpty(zhimaCertifications.getReal_name())) {
            name = zhimaCertifications.getReal_name();
        }
        self.idCardName.setText("身份证姓名：" + name);
        // Runs after the title and name are set and before the listeners are attached.
        upDateBundlingDate();
        initListener();
    }

    private void setLoadingViewStatus(boolean loading) {
        self.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * The first matching status wins: paying, then reviewing, then finished, then the default. The
     * two pending states use the pending background with a visible label. Finished and default
     * both use the normal background and hide the label.
     */
    private void setSaveLayout(CashPreview cachPreview) {
        if (AliPayRepository.isPaying(cachPreview)) {
            self.saveLayout.setBackgroundResource(R.drawable.bg_save_pending);
            self.saveState.setText("(打款中)");
            self.saveState.setVisibility(View.VISIBLE);
            return;
        }

        if (AliPayRepository.isReviewing(cachPreview)) {
            self.saveLayout.setBackgroundResource(R.drawable.bg_save_pending);
            self.saveState.setText("(审核中)");
            self.saveState.setVisibility(View.VISIBLE);
            return;
        }
        //finish (已完成)
        if (AliPayRepository.isFinished(cachPreview)) {
            self.saveLayout.setBackgroundResource(R.drawable.bg_save_normal);
            self.saveState.setText("");
            self.saveState.setVisibility(View.GONE);
            return;
        }
        //默认 (提交)
        self.saveLayout.setBackgroundResource(R.drawable.bg_save_normal);
        self.saveState.setText("");
        self.saveState.setVisibility(View.GONE);
    }

    private void showDialog(String account) {
        // The positive button only starts submit, and submit's success closes the activity. The
        // negative button hides the dialog so the user can edit the account.
        dialog = new CustomDialog(context, null, new CustomDialog.ButtonListener() {
            @Override
            public void onPositive(CustomDialog dialog) {
                submit(account);
            }

            @Override
            public void onNegative(CustomDialog dialog) {
                dialog.hide();

            }
        });
        dialog.layoutTopBottomLine.setVisibility(View.GONE);
        dialog.textHeader.setText("提交信息提示");
        dialog.textContent.setText("请确认填写的信息，提交后不可更改");
        dialog.btnNegative.setText("检查一下");
        dialog.btnPositive.setText("提交");
        dialog.show();
    }

    /**
     * Sets the loader and isSubmit before enqueueing, and both callbacks reset them. An
     * unsuccessful response goes to requestWithoutRoom with an empty string and an empty map,
     * while a network failure shows an exception toast. In both cases the activity stays open so
     * the user can try again.
     */
    private void submit(String account) {
        setLoadingViewStatus(true);
        isSubmit = true;
        ApiResultHandler.getAppealService().submitRealName(account).enqueue(new
                                                                                    Callback2<RealNameCertification>() {
                                                                                        @Override
                                                                                        public void onResponse(Call2<RealNameCertification> call, Response2<RealNameCertification> response) {
                                                                                            setLoadingViewStatus(false);
                                                                                            isSubmit = false;
                                                                                            if (response.isSuccessful()) {
                                                                                                ToastUtil.show("提交成功，请等待审核");
                                                                                                finish();
                                                                                            } else {
                                                                                                ApiResultHandler.requestWithoutRoom(context, response, "", new HashMap<String, Object>());
                                                                                            }
                                                                                        }
                                                                                        @Override
                                                                                        public void onFailure(Call2<RealNameCertification> call, Throwable t) {
                                                                                            isSubmit = false;
                                                                                            setLoadingViewStatus(false);
                                                                                            ApiResultHandler.showExceptionToast(context, "请求失败", t);
                                                                                        }
                                                                                    });
    }

    /**
     * edits and values are parallel arrays read by the same index, with one field for now. When
     * canBind is false or the payout is finished, it returns early, leaving the field empty and
     * editable and the save button as laid out. Otherwise the field is filled with alipay_login
     * and is editable only when the binding is not locked.
     */
    private void upDateBundlingDate() {
        EditText edits[] = {self.alipayId};
        if (!AliPayRepository.canBind(cashPreview) || AliPayRepository.isFinished(cashPreview)) {
            return;
        }

        boolean canModify = !AliPayRepository.isBindLocked(cashPreview);
        // Reached only after canBind returned true for this preview.
        String values[] = {cashPreview.real_name_certification.alipay_login};
        for (int i = 0; i < edits.length; i++) {
            String value = values[i];
            EditText edit = edits[i];
            edit.setText(value);
            edit.setEnabled(canModify);
            edit.setSelection(edit.length());
        }
        setSaveLayout(cashPreview);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self= DataBindingUtil.setContentView(this, R.layout.activity_bundling);
        this.context = this;

        // Each extra is null when the caller did not supply it; initView allows for a null
        // zhimaCertifications.
        cashPreview = (CashPreview)getIntent().getSerializableExtra("cash_preview");
        zhimaCertifications = (ZhimaCertifications)getIntent().getSerializableExtra("zhima_Certifications");
        // Must run after the binding and context are set, because initView reads both.
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        LifecycleService lifecycleService = ServiceLocator.getService(LifecycleService.class);
        if (lifecycleService != null) {
            lifecycleService.onPause(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleService lifecycleService = ServiceLocator.getService(LifecycleService.class);
        if (lifecycleService != null) {
            lifecycleService.onResume(this);
        }
        // Only the refer is reset here; this screen starts no page tracking.
        SensorsTracker.INSTANCE.setRefer("");
    }
}
