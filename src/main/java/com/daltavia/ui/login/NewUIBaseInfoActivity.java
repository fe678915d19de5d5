/*
 * Runs the registration info-entry screen. On create it registers a connectivity receiver, may
 * swap the root background based on the member-creation config, and attaches one form fragment
 * under a fixed tag. That fragment is kept as a NetworkAware so every connectivity broadcast is
 * passed on to it. Back presses ask for confirmation before leaving. Pause and resume report to an
 * optional lifecycle service and to page analytics, and onDestroy unregisters the receiver
 * registered in onCreate.
 */
package com.daltavia.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obrovan.vest_config.login.CreateMemberConfig;
import com.galtenix.login.member_create.MiyouVestCreateFragment;
import com.daltavia.ui.base.BaseActivity;
import com.daltavia.ui.base.view.CustomTextHintDialog;
import com.daltavia.utils.ActivityStack;
import com.daltavia.utils.VestAppUtils;

import app.delegate.ActivityUtils;

import lifecycle.LifecycleService;

import live.LiveRoomViewModel;

import me.daltavia.R;

import app.network2.NetworkAware;

import zj.SensorsTracker;

import service.ServiceLocator;

public class NewUIBaseInfoActivity extends BaseActivity {

    /**
     * Fragment attached by initFragment. When initFragment finds the tagged fragment already added,
     * it holds that existing fragment instead.
     */
    private NetworkAware mFragment;
    /**
     * Built on the first back press and reused after that.
     */
    private CustomTextHintDialog mExitDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private NetworkChangeReceiver mNetworkChange;

    @Override
    public void getDataWithRefresh() {

    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void onBackPressed() {
        SensorsTracker.INSTANCE.trackBackClick();
        // Later back presses reuse this instance. super.onBackPressed is never called, so only the
        // negative button closes the screen.
        if (mExitDialog == null) {
            mExitDialog = new CustomTextHintDialog(this).setTitleText("未完成注册，是否退出?").setNegativeText("狠心离开")
                    .setPositiveText("我再看看").setOnClickListener(new CustomTextHintDialog.ClickListener() {
                        @Override
                        public void onNegativeClick(CustomTextHintDialog dialog) {
                            finish();
                        }

                        @Override
                        public void onPositiveClick(CustomTextHintDialog dialog) {

                        }
                    });
        }
        mExitDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.C4);
        // Registered right after the layout is set, before the receiver and the fragment.
        ActivityStack.add(LiveRoomViewModel.INSTANCE, this);
        IntentFilter intentFilter = new IntentFilter();
        // Each connectivity-change broadcast goes to NetworkChangeReceiver, which forwards it to
        // mFragment.
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mNetworkChange = new NetworkChangeReceiver();
        registerReceiver(mNetworkChange, intentFilter);
        CreateMemberConfig memberConfig = VestAppUtils.INSTANCE.getCreateMemberConfig();
        // A null config keeps the layout's default background.
        if (memberConfig != null && memberConfig.getShowNewBackground()) {
            findViewById(R.id.aI).setBackgroundResource(R.drawable.sxv);
        }
        // Must run after setContentView because the fragment is placed into the R.id.hf0 container
        // from that layout.
        initFragment();
        ActivityUtils.reportStart();
    }

    private void initFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the tagged fragment, so returning
        // here avoids stacking a second copy.
        Fragment newUIBaseInfofragment = supportFragmentManager.findFragmentByTag("NewUIBaseInfoFragment");
        if (newUIBaseInfofragment != null && newUIBaseInfofragment.isAdded()) {
            this.mFragment = (NetworkAware) newUIBaseInfofragment;
            return;
        }

        // In a vest build the vest creation fragment is tried first. If createFragment returns null,
        // control falls through to NewUIBaseInfoFragment. The cast requires that fragment to
        // implement NetworkAware.
        if (VestAppUtils.INSTANCE.isVestBuild()) {
            Fragment createFragment = MiyouVestCreateFragment.Companion.createFragment();
            if (createFragment != null) {
                this.mFragment = (NetworkAware) createFragment;
                // Both branches use the same container and tag, so the lookup above finds either
                // one.
                supportFragmentManager.beginTransaction().add(R.id.hf0, createFragment, "NewUIBaseInfoFragment").commit();
                return;
            }
        }

        NewUIBaseInfoFragment baseInfoFragment = new NewUIBaseInfoFragment();
        this.mFragment = baseInfoFragment;
        supportFragmentManager.beginTransaction().add(R.id.hf0, baseInfoFragment, "NewUIBaseInfoFragment").commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityUtils.finishActivity(this, GuideActivity.class);
        unregisterReceiver(mNetworkChange);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The service is looked up on every call and skipped when absent; onResume mirrors this.
        LifecycleService lifecycleService = ServiceLocator.get(LifecycleService.class);
        if (lifecycleService != null) {
            lifecycleService.onPause(this);
        }

        // The page name must match the one passed to trackPageStart in onResume so that start and
        // end pair up.
        SensorsTracker.INSTANCE.trackPageEnd(SensorsTracker.INSTANCE.buildPageLeave("注册信息填写"));
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleService lifecycleService = ServiceLocator.get(LifecycleService.class);
        if (lifecycleService != null) {
            lifecycleService.onResume(this);
        }

        SensorsTracker.INSTANCE.setCurrentPage("注册信息填写");
        SensorsTracker.INSTANCE.trackPageStart("注册信息填写");
    }

    /**
     * An inner class, so it reads the activity's current mFragment when each broadcast arrives.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mFragment != null) {
                mFragment.notifyViewWhenNetwork(context);
            }
        }
    }
}
