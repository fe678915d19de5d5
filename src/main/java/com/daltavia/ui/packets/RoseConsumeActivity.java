/*
 * Shows consumption records in a paged list fetched through the appeal service. initView sets up
 * the navigation bar and connects a RecyclerView to an adapter that shares the activity's list.
 * New pages appear by changing that list in place and notifying the adapter. onCreate calls
 * loadData once for page 1. After that, the refresh layout calls it again: pull-to-refresh goes
 * back to page 1 and load-more moves to the next page. onResume and onPause report the screen to
 * the lifecycle service and to analytics under one page name.
 */
package com.daltavia.ui.packets;

import lifecycle.LifecycleService;

import app.api.ApiResultHandler;

import adapter.RoseConsumeAdapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltavia.ui.me.bean.Consume;
import com.daltavia.utils.LogUtils2;
import com.daltavia.view.common.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import me.daltavia.R;
import me.daltavia.databinding.ActivityRosesBillBinding;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import service.ServiceLocator;

import zj.SensorsTracker;

public class RoseConsumeActivity extends Activity {
    /**
     * Tag passed to LogUtils2 when a request fails.
     */
    private String TAG = RoseConsumeActivity.class.getSimpleName();
    private RelativeLayout nav;
    private TextView txtRight;
    private ImageButton mBtnBack;
    private TextView mTextTitle;
    private ActivityRosesBillBinding self;
    private Context context;
    private List<Consume> list;
    private RoseConsumeAdapter adapter;
    /**
     * Next page to request, starting at 1; onRefresh sets it back to 1 and onLoadMore raises it
     * before each request.
     */
    private int page = 1;

    private void initView() {
        context = this;
        nav = (RelativeLayout) findViewById(R.id.navi_bar);
        nav.setBackgroundColor(ContextCompat.getColor(context, R.color.navi_bar_background));
        txtRight = (TextView) findViewById(R.id.navi_right_text);
        txtRight.setVisibility(View.GONE);
        mBtnBack = (ImageButton) findViewById(R.id.navi_back_button);

        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTextTitle = (TextView) findViewById(R.id.navi_title_text);
        mTextTitle.setText("消费记录");

        // The adapter holds this same list instance, so loadData must change it in place;
        // assigning a new list here later would leave the adapter showing the old rows.
        list = new ArrayList<>();
        adapter = new RoseConsumeAdapter(context,list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        self.recycler.setLayoutManager(manager);
        self.recycler.setAdapter(adapter);

        self.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onLoadMore() {
                // The page number goes up before the request is sent, and the response handler
                // checks the page it was called with to decide whether to clear the list.
                page += 1;
                loadData(page);
            }

            @Override
            public void onRefresh() {
                page = 1;
                loadData(page);
            }
        });
    }

    /**
     * Shows the loading indicator, then requests one page asynchronously. Both callbacks hide the
     * indicator and stop the refresh and load-more animations. The page parameter shadows the
     * field, so the callback sees the value passed in even if the field changes before the
     * response arrives.
     */
    private void loadData(int page) {
        self.load.show();
        ApiResultHandler.getAppealService().getConsumeRecords(page).enqueue(new Callback<List<Consume>>() {
            @Override
            public void onResponse(Call<List<Consume>> call, Response<List<Consume>> response) {
                self.load.hide();
                self.refreshLayout.stopRefreshAndLoadMore();
                if (response.isSuccessful()) {
                    // Page 1 replaces the list and any later page is appended; for example,
                    // refreshing after pages 1 and 2 were loaded clears those rows before adding
                    // the new first page.
                    if (page == 1) list.clear();
                    list.addAll(response.body());
                    adapter.notifyDataSetChanged();
                    // The empty-state text depends on the whole accumulated list, not only on
                    // whether this page returned rows.
                    self.txtNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                } else ApiResultHandler.handleResponse(context, response);
            }

            @Override
            public void onFailure(Call<List<Consume>> call, Throwable t) {
                // On failure the empty-state text is shown only when the list holds no rows, and
                // a failed later page is requested again by the next load-more.
                if (page > 1 && RoseConsumeActivity.this.page == page) RoseConsumeActivity.this.page = page - 1;
                self.txtNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
                self.load.hide();
                LogUtils2.error(TAG, t.toString());
                self.refreshLayout.stopRefreshAndLoadMore();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set before initView, which reads recycler and refreshLayout from it.
        self = DataBindingUtil.setContentView(this, R.layout.activity_roses_bill);
        initView();
        loadData(page);

    }

    @Override
    public void onResume() {
        super.onResume();
        //记录onResume
        LifecycleService lifecycleService = ServiceLocator.get(LifecycleService.class);
        if (lifecycleService != null) {
            lifecycleService.onResume(this);
        }
        // Start and show are recorded under the same name that onPause uses to look up the page id
        // for trackPageEnd.
        SensorsTracker.instance.trackPageStart("消费记录");

        SensorsTracker.instance.trackPageShow("消费记录");
    }

    @Override
    public void onPause() {
        super.onPause();

        //记录onPause
        LifecycleService lifecycleService = ServiceLocator.get(LifecycleService.class);
        if (lifecycleService != null) {
            lifecycleService.onPause(this);
        }

        SensorsTracker.instance.trackPageEnd(SensorsTracker.instance.getPageId("消费记录"));
    }

}
