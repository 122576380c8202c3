package com.ralnevel.cityConstruction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralnevel.tools.net.request.JsonNetRequest;
import com.ralnevel.tools.widgets.BaseDialog;

/**
 * Base of the app's fragments: the view is inflated from initLayoutId(), then initView, initData
 * and initListener run in that order once it exists. 401/402 replies go to the hosting
 * BaseActivity, which calls initLogin() on the fragments it shows.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected Activity parentActivity;
    protected View parentView;
    public JsonNetRequest netRequest = JsonNetRequest.getInstance();
    private Dialog dialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        parentActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(initLayoutId(), container, false);
        return parentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    public abstract int initLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /** Called after the session was renewed; screens reload their data here. */
    public void initLogin() {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T bindId(int id) {
        return (T) parentView.findViewById(id);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void showShortToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showDialg() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = BaseDialog.createLoadingDialog(mContext, "正在加载中..", true);
        dialog.show();
    }

    public void disMissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
