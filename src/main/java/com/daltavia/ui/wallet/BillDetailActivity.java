/*
 * Shows a wallet balance header and one list that switches between income entries and
 * cash-withdrawal history, chosen by a radio group. onCreate binds the layout, then initView wires
 * the navigation, tabs and refresh. After that, page 1 of incomes and the wallet bill are loaded.
 * Both tabs share one `page` counter: a tab switch or pull-to-refresh sets it to 1, and load-more
 * increments it. Each fetch clears its list only for page 1 and appends otherwise, then setNoData
 * shows or hides the empty-state text for the list that just loaded.
 */
package com.daltavia.ui.wallet;

import app.api.ApiResultHandler;

import adapters.CashPreviewAdapter;
import adapters.IncomeAdapter;

import lifecycle.LifecycleService;

import service.ServiceLocator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltavia.ui.me.bean.Incomes;
import com.daltavia.ui.wallet.model.Bill;
import com.daltavia.ui.wallet.model.CashPreview;
import com.daltavia.utils.LogUtils2;
import com.daltavia.view.common.RefreshLayout;

import alipay.AliPayRepository;

import java.util.ArrayList;
import java.util.List;

import me.daltavia.R;
import me.daltavia.databinding.ActivityBillDetailBinding;

import network.Call2;
import network.Callback2;
import network.Response2;

import zj.SensorsTracker;

public class BillDetailActivity extends Activity {
    /**
     * Used only as the log tag in the failure callbacks.
     */
    private String TAG = BillDetailActivity.class.getSimpleName();
    private TextView txtRight;
    private ImageButton mBtnBack;
    private TextView mTextTitle;
    private RelativeLayout nav;
    private IncomeAdapter adapter;
    private List<Incomes> list;
    private Context context;
    /**
     * 1-based page number shared by both tabs, so every tab switch resets it to 1 and one tab's
     * offset never carries into the other.
     */
    private int page = 1;
    /**
     * Read from the "bill_from_wallet" extra; it decides whether the withdraw button closes this
     * screen or opens MyWalletActivity.
     */
    private boolean fromWallet = false;
    private List<CashPreview> cashPreviewList;
    private CashPreviewAdapter cashHistroyAdapter;
    private ActivityBillDetailBinding binding;

    /**
     * Shows the loader and requests cash history page pageNo. On success, page 1 replaces the list
     * and later pages append: with 10 rows shown, page 2 adds its rows after them. Both callbacks
     * stop the refresh and load-more indicators so the RefreshLayout never stays spinning.
     */
    private void getCashHistroy(final int pageNo) {
        binding.load.show();
        ApiResultHandler.getAppealService().fetchCashPreview(pageNo).enqueue(new Callback2<List<CashPreview>>() {
            @Override
            public void onResponse(Call2<List<CashPreview>> call, Response2<List<CashPreview>> response) {
                binding.load.hide();
                binding.swip.stopRefreshAndLoadMore();
                if (response.isSuccessful() && response.body() != null) {
                    // Clearing only on the first page lets a refresh drop stale rows while
                    // load-more keeps the earlier ones.
                    if (pageNo == 1) {
                        cashPreviewList.clear();
                    }
                    cashPreviewList.addAll(response.body());
                    if (cashHistroyAdapter != null) {
                        cashHistroyAdapter.notifyDataSetChanged();
                    }
                    // Type 0 makes setNoData check cashPreviewList.
                    setNoData(0);
                } else {
                    // For an unsuccessful response or an empty body, the list and the empty-state
                    // text are left as they were.
                    ApiResultHandler.handleResponse(context, response);
                }
            }

            @Override
            public void onFailure(Call2<List<CashPreview>> call, Throwable t) {
                if (pageNo > 1 && pageNo == page) {
                    page = pageNo - 1;
                }
                setNoData(0);
                LogUtils2.error(TAG, "onfailure" + t.toString());
                binding.load.hide();
                binding.swip.stopRefreshAndLoadMore();
            }
        });
    }

    /**
     * The displayed balance is processing_money plus avaliable, e.g. 300 + 700 = 1000, formatted
     * by AliPayRepository.formatAmount into the bill_balance string. Network failures change
     * nothing on screen.
     */
    private void getWalletDetail() {
        ApiResultHandler.getAppealService().getWalletBill()
                .enqueue(new Callback2<Bill>() {
                    @Override
                    public void onResponse(Call2<Bill> call, Response2<Bill> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Bill bill = response.body();
                            int balance = bill.processing_money + bill.avaliable;
                            binding.tvBalance.setText(getString(R.string.bill_balance, AliPayRepository.formatAmount(balance)));
                        } else {
                            ApiResultHandler.handleResponse(context, response);
                        }
                    }

                    @Override
                    public void onFailure(Call2<Bill> call, Throwable t) {

                    }
                });
    }

    private void initView() {

        // The request callbacks use this context, and initView runs before any request is sent.
        context = BillDetailActivity.this;
        fromWallet = getIntent().getBooleanExtra("bill_from_wallet", false);
        nav = findViewById(R.id.nav_layout);
        nav.setBackgroundColor(ContextCompat.getColor(context, R.color.nav_background));

        // 右侧按钮
        txtRight = (TextView) findViewById(R.id.txt_right);
        txtRight.setVisibility(View.GONE);
        txtRight.setText("账单");

        // 返回
        mBtnBack = (ImageButton) findViewById(R.id.btn_back);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When this screen was opened from the wallet, finishing returns there instead of stacking
        // a second wallet screen.
        binding.tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromWallet) {
                    finish();
                } else {
                    context.startActivity(new Intent(context, MyWalletActivity.class));
                }
            }
        });
        // 标题
        mTextTitle = (TextView) findViewById(R.id.txt_title);
        mTextTitle.setText("账单详情");

        // Both adapters wrap lists this activity owns and edits in place, so notifyDataSetChanged
        // is enough after clear or addAll. Only one adapter is attached to the RecyclerView at a
        // time.
        cashPreviewList = new ArrayList<>();
        cashHistroyAdapter = new CashPreviewAdapter(context, cashPreviewList);
        list = new ArrayList<>();
        adapter = new IncomeAdapter(context, list);
        adapter.notifyDataSetChanged();

        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);
        // Checked before the listener is attached, so no change callback fires here; onCreate
        // loads the first income page itself.
        binding.rbDetail.setChecked(true);
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The adapter is swapped before the request so the results land in the list that
                // is on screen.
                page = 1;
                if (checkedId == R.id.rb_history) {
                    binding.rbDetail.setTextColor( Color.GRAY);
                    binding.rbHistory.setTextColor( Color.parseColor("#4D4D4D"));
                    binding.recycler.setAdapter(cashHistroyAdapter);
                    getCashHistroy(page);
                    SensorsTracker.INSTANCE.trackClick("提现历史");
                } else if (checkedId == R.id.rb_detail) {
                    binding.rbHistory.setTextColor( Color.GRAY);
                    binding.rbDetail.setTextColor( Color.parseColor("#4D4D4D"));
                    binding.recycler.setAdapter(adapter);
                    loadIncomeData(page);
                    SensorsTracker.INSTANCE.trackClick("收益明细");
                }
            }
        });
        binding.swip.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // Refresh and load-more choose the list from the checked radio button, not from
                // the attached adapter.
                if (binding.rbHistory.isChecked()) {
                    getCashHistroy(page);
                } else {
                    loadIncomeData(page);
                }

            }

            @Override
            public void onLoadMore() {
                // Goes from 1 to 2 on the first load-more; the next page is then appended to the
                // current tab's list.
                page = page + 1;
                if (binding.rbHistory.isChecked()) {
                    getCashHistroy(page);
                    return;
                }
                loadIncomeData(page);

            }
        });
    }

    /**
     * Same flow as getCashHistroy but for incomes, with type 1 for the empty-state check; the
     * body is appended only for a successful response with a non-null body.
     */
    private void loadIncomeData(final int pageNo) {
        binding.load.show();
        ApiResultHandler.getAppealService().getIncomes(pageNo).enqueue(new Callback2<List<Incomes>>() {
            @Override
            public void onResponse(Call2<List<Incomes>> call, Response2<List<Incomes>> response) {
                binding.load.hide();
                binding.swip.stopRefreshAndLoadMore();
                if (response.isSuccessful() && response.body() != null) {
                    if (pageNo == 1) {
                        list.clear();
                    }
                    list.addAll(response.body());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    setNoData(1);
                } else {
                    ApiResultHandler.handleResponse(context, response);
                }
            }

            @Override
            public void onFailure(Call2<List<Incomes>> call, Throwable t) {
                if (pageNo > 1 && pageNo == page) {
                    page = pageNo - 1;
                }
                setNoData(1);
                binding.load.hide();
                LogUtils2.error(TAG, t.toString());
                binding.swip.stopRefreshAndLoadMore();
            }
        });
    }

    /**
     * Type 0 checks the cash history list and any other value checks the income list. The text is
     * shown only when that list is empty, and each tab has its own message.
     */
    private void setNoData(int type) {
        binding.txtNoData.setVisibility(View.GONE);
        if (type == 0) {
            binding.txtNoData.setVisibility(cashPreviewList.size() == 0 ? View.VISIBLE : View.GONE);
            binding.txtNoData.setText("暂无数据");
        } else {
            binding.txtNoData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            binding.txtNoData.setText("当前无收益");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_bill_detail);
        initView();
        // page is still 1 here, matching the default checked income tab.
        loadIncomeData(page);
        getWalletDetail();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The service is optional; when ServiceLocator returns null the call is skipped.
        LifecycleService lifecycleService = ServiceLocator.getService(LifecycleService.class);
        if (lifecycleService != null) {
            lifecycleService.onPause(this);
        }
        // Ends the page tracking that onResume started under the same page name.
        SensorsTracker.INSTANCE. trackPageEnd(SensorsTracker.INSTANCE.getPageEvent("账单详情"));
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleService lifecycleService = ServiceLocator.getService(LifecycleService.class);
        if (lifecycleService != null) {
            lifecycleService.onResume(this);
        }
        // The refer is cleared before the page start is tracked.
        SensorsTracker.INSTANCE.setRefer("");
        SensorsTracker.INSTANCE.trackPageStart("账单详情");
        SensorsTracker.INSTANCE.setPageTitle("账单详情");

    }
}
