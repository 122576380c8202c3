package com.ralnevel.cityConstruction;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A fragment that learns when the user sees it: onFirstUserVisible the first time its view is
 * shown (a pager's current page, or a fragment outside a pager), onUserVisible every later time
 * it comes into view again (its pager page is selected, or its screen comes back to the front).
 */
public abstract class LazyLoadFragment extends BaseFragment {

    private boolean isPrepared;
    private boolean isFirstVisible = true;
    private boolean isFirstResume = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isPrepared = true;
        if (getUserVisibleHint()) {
            dispatchUserVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isPrepared) {
            dispatchUserVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        } else if (isPrepared && getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isFirstResume = true;
    }

    private void dispatchUserVisible() {
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        } else {
            onUserVisible();
        }
    }

    /** The first time the user sees this fragment. */
    public void onFirstUserVisible() {
    }

    /** Every later time the fragment comes into view. */
    public void onUserVisible() {
    }
}
