/*
 * Shows a result summary dialog with a name, a score text and a total-question count, which the
 * three-argument constructor stores until onCreateView writes them into the inflated layout.
 * onCreate applies the dialog style, and onStart sizes and centers the window. The back button
 * closes the dialog and then notifies an optional listener set through setSuccessDialogResult.
 */
package com.ralnevel.cityConstruction.modules.Home;

import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;

public class SuccessDialogFragment extends DialogFragment {
    private String name;
    private String score;
    private String size;
    /**
     * May stay null; the back click checks it before calling onBack.
     */
    private SuccessDialogResult successDialogResult;

    public interface SuccessDialogResult{

        void onBack();

    }

    public void setSuccessDialogResult(SuccessDialogResult successDialogResult) {
        this.successDialogResult = successDialogResult;
    }

    public SuccessDialogFragment() {
    }

    public SuccessDialogFragment(String name, String score, String size) {
        this.name = name;
        this.score = score;
        this.size = size;
    }

    @Override
    public void onStart() {
        super.onStart();

        // 宽为屏宽的80%、高为屏高的60%，居中显示。
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // The cast truncates toward zero, e.g. a 1080-pixel-wide screen gives 864 and a
        // 1920-pixel-high one gives 1152.
        wlp.width = (int)(width * 0.8);
        wlp.height = (int)(height * 0.6);

        // Changes to the attributes take effect only once they are written back to the window.
        window.setAttributes(wlp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,R.style.Dialog_Fullscreen_Center);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.dialog_succes, container);
        TextView tv_name = rootView.findViewById(R.id.tv_name);
        TextView tv_score = rootView.findViewById(R.id.tv_score);
        TextView tv_score_size = rootView.findViewById(R.id.tv_score_size);
        TextView tv_back = rootView.findViewById(R.id.tv_back);
        tv_name.setText(name);
        // Only size gets a label prefix; score is shown as passed in.
        tv_score.setText("总题数："+size);
        tv_score_size.setText(score);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so onBack runs with the dialog already closing.
                dismiss();
                if (successDialogResult!=null){
                    successDialogResult.onBack();
                }
            }
        });
        return rootView;
    }
}
