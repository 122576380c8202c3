/*
 * Registers on EventBus in onCreate and unregisters in onDestroy. In between, TabUIEvents tagged
 * with UpdataService.EVENT update the percentage text while the state is loading, and any other
 * state dismisses the dialog. Events meant for other receivers are ignored.
 */
package com.ralnevel.cityConstruction.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.databinding.DialogDownloadBinding;
import com.ralnevel.cityConstruction.modules.bean.VersionBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.cityConstruction.modules.receiver.UpdataService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows how far UpdataService has downloaded the new version (dialog_download); it closes when
 * the download ends.
 */
public class DownloadDialogFragment extends DialogFragment {

    /**
     * Null when the no-argument constructor was used, which is the one the system calls when it
     * recreates the fragment.
     */
    private final VersionBean versionBean;
    private DialogDownloadBinding binding;

    public DownloadDialogFragment() {
        this.versionBean = null;
    }

    public DownloadDialogFragment(VersionBean versionBean) {
        this.versionBean = versionBean;
    }

    public void setIsCancelable(boolean cancelable) {
        setCancelable(cancelable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Fullscreen_Center);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogDownloadBinding.inflate(inflater, container, false);
        // Shows 0% until the first event arrives.
        binding.tvName.setText("0%");
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabUIEvent event) {
        // Registration happens in onCreate, before onCreateView has set binding, so events
        // arriving in that gap are dropped.
        if (!UpdataService.EVENT.equals(event.getMsg()) || binding == null) {
            return;
        }
        if (event.getStaffAnswers() == UpdataService.STATE_LOADING) {
            // getPosition carries the percent and getStaffAnswers the state, matching the way
            // UpdataService builds the event.
            binding.tvName.setText(event.getPosition() + "%");
        } else {
            // Covers both success and failure. The state-loss variant lets the dismissal go
            // through even after the host has saved its state.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
