/*
 * Shows the update offer as a full-screen dialog and passes the VersionBean given at construction
 * to the UpdateDialogResult when the user taps the confirm button. The caller sets the listener
 * and cancelability before showing, because onCreateView reads both once.
 */
package com.ralnevel.cityConstruction.view;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.databinding.DialogUpdateBinding;
import com.ralnevel.cityConstruction.modules.bean.VersionBean;

/**
 * Offers a newer version (dialog_update). "Update" hands the version to the caller; the close
 * mark is there only while the dialog may be cancelled (not for a forced update).
 */
public class UpdateDialogFragment extends DialogFragment {

    private final VersionBean versionBean;
    private UpdateDialogResult updateDialogResult;

    public interface UpdateDialogResult {
        void onBack(VersionBean versionBean);
    }

    /**
     * The platform recreates fragments through this no-argument constructor, so after recreation
     * versionBean is null and onBack receives null.
     */
    public UpdateDialogFragment() {
        this.versionBean = null;
    }

    public UpdateDialogFragment(VersionBean versionBean) {
        this.versionBean = versionBean;
    }

    public void setUpdateDialogResult(UpdateDialogResult updateDialogResult) {
        this.updateDialogResult = updateDialogResult;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, and onCreate runs before
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_Fullscreen_Center);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogUpdateBinding binding = DialogUpdateBinding.inflate(inflater, container, false);
        // the version reply carries no release notes
        binding.tvNameTips.setVisibility(View.GONE);
        binding.rlvUpdate.setVisibility(View.GONE);
        // isCancelable() is read once here, so setCancelable must be called before the view is
        // created.
        binding.ivBack.setVisibility(isCancelable() ? View.VISIBLE : View.GONE);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; the callback then runs even when no listener is
                // set to receive it.
                dismiss();
                if (updateDialogResult != null) {
                    updateDialogResult.onBack(versionBean);
                }
            }
        });
        return binding.getRoot();
    }
}
