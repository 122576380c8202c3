/*
 * Shows a dialog listing photos checked against an ID photo, lets the user retake any photo that
 * has not passed, and calls onSuccess when OK is pressed. take stores the bean in tag and opens a
 * fresh dialog. The dialog puts an ID-photo item at the front of tag.resultList and binds that
 * list to a horizontal RecyclerView. Tapping an unpassed row starts TakePhotoHelper with that
 * PicItem as its tag. When the caller has a verdict for the new photo, it calls update, which
 * writes into that same PicItem and redraws the rows and the counter.
 */
package com.ralnevel.cityConstruction.tools;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.train.TrainCourseChapterPicBean;
import com.ralnevel.tools.toolbox.ViewUtils;

import java.util.ArrayList;

public class TakePhotoListHelper {

    private IResult result;
    private BaseActivity mActivity;
    private TakePhotoHelper takePhotoHelper;

    private DialogTakePhotoList dialogTakePhotoList;

    public TakePhotoListHelper(BaseActivity mActivity, TakePhotoHelper takePhotoHelper, IResult result) {
        this.mActivity = mActivity;
        this.takePhotoHelper = takePhotoHelper;
        this.result = result;
    }

    /**
     * Builds a new dialog each time. checkCount is passed down for the isCheckStatus tests.
     */
    public void take(TrainCourseChapterPicBean tag, int checkCount) {
        this.tag = tag;

        dialogTakePhotoList = new DialogTakePhotoList(checkCount);
        dialogTakePhotoList.show();
    }

    public void update(String picId, String picUrl, boolean isPass) {

        // The PicItem comes back from TakePhotoHelper's tag, so this works only after a row tap
        // has passed that item to takePhotoHelper.take and this class's take has built the dialog.
        // The object edited is the one held in resultList, so the redraw shows the new values.
        // verifyNum grows by one per reported result.
        TrainCourseChapterPicBean.PicItem item = (TrainCourseChapterPicBean.PicItem) takePhotoHelper.getTag();
        item.picUrl = picUrl;
        item.picId = picId;
        item.isPass = isPass;
        item.verifyNum++;

        dialogTakePhotoList.update(item);
    }

    private class DialogTakePhotoList extends Dialog {

        private int checkCount;

        private View okView, noView;
        private Adapter adapter;

        public DialogTakePhotoList(int checkCount) {
            super(mActivity);

            this.checkCount = checkCount;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Back press cannot close the list. Only the OK or cancel button dismisses it, and
            // only OK calls onSuccess.
            setCancelable(false);
            setContentView(R.layout.dialog_take_photo_list);

            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
            RecyclerView recyclerView = findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(layoutManager);

            okView = findViewById(R.id.btn_ok);
            noView = findViewById(R.id.btn_cancel);

            okView.setOnClickListener(v -> {
                result.onSuccess();
                dismiss();
            });
            noView.setOnClickListener(v -> {
                dismiss();
            });

            // The ID photo goes into the caller's own list at index 0. That is why the counter
            // subtracts one, updateUI skips it, and its row ignores taps.
            tag.resultList.add(0, TrainCourseChapterPicBean.PicItem.createIdPhoto(tag.staffPic));

            updateUI();

            recyclerView.setAdapter(adapter = new Adapter(tag.resultList, checkCount));

            TextView tv = findViewById(R.id.tv_verify_tip);
            tv.setText(checkCount + "次比对失败，将进入人工审核");
        }

        private void updateUI() {
            // Example: with three photos, where two passed and one meets
            // isCheckStatus(checkCount), OK is enabled and the counter gets 2 and 3. If one photo
            // is neither, OK stays disabled. With no photos besides the ID item, OK is enabled
            // with 0 and 0.
            boolean globalIsPass = true;
            int passNum = 0;
            for (TrainCourseChapterPicBean.PicItem picItem : tag.resultList) {
                if (picItem.isIdPhoto) {
                    continue;
                }
                globalIsPass = globalIsPass && (picItem.isPass || picItem.isCheckStatus(checkCount));

                passNum += picItem.isPass ? 1 : 0;
            }

            okView.setBackgroundResource(globalIsPass ? R.drawable.shape_login24_bg : R.drawable.shape_loginccccc_bg);
            okView.setEnabled(globalIsPass);

            TextView tv = findViewById(R.id.tv_num);
            tv.setText(String.format(mActivity.getString(R.string.pass_pic_mum), passNum, tag.resultList.size() - 1));
        }

        public void update(TrainCourseChapterPicBean.PicItem item) {
            // Rebinding all rows is enough because the edited PicItem is already in the adapter's
            // list.
            adapter.update(item);
            updateUI();
        }
    }


    private class Adapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * The same list object as tag.resultList, so edits made through update appear on the next
         * bind.
         */
        private ArrayList<TrainCourseChapterPicBean.PicItem> picItems;
        private int checkCount;

        public Adapter(ArrayList<TrainCourseChapterPicBean.PicItem> picItems, int checkCount) {
            this.picItems = picItems;
            this.checkCount = checkCount;
        }

        /**
         * The item argument is unused; every row is redrawn.
         */
        public void update(TrainCourseChapterPicBean.PicItem item) {
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_train_course_chapter_pic, viewGroup, false), this);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            viewHolder.update(picItems.get(i));
        }

        @Override
        public int getItemCount() {
            return picItems.size();
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private Adapter adapter;

        private TrainCourseChapterPicBean.PicItem item;

        //照片
        private ImageView ivImage;
        //未拍照
        private TextView tvNotPhoto;
        //验证对号，验证失败X
        private ImageView ivVerify;
        // 验证是否通过
        private TextView tvVerify;

        public ViewHolder(@NonNull View itemView, Adapter adapter) {
            super(itemView);

            this.adapter = adapter;

            ivImage = itemView.findViewById(R.id.iv_img);
            tvNotPhoto = itemView.findViewById(R.id.tv_not_photo);
            ivVerify = itemView.findViewById(R.id.iv_verify);
            tvVerify = itemView.findViewById(R.id.tv_verify);

            // Only the not-photographed label takes taps. It is hidden for passed rows and for
            // rows meeting isCheckStatus. The ID row returns early, and any other unpassed row
            // opens the camera dialog with this PicItem as its tag.
            ViewUtils.bindClickListener(v -> {
                if (item.isIdPhoto) {
                    return;
                }
                if (!item.isPass) {
                    takePhotoHelper.take(item);
                }

            }, new View[]{tvNotPhoto});
        }

        public void update(TrainCourseChapterPicBean.PicItem item) {
            if (item.isIdPhoto) {
                //证件照
                tvVerify.setText("证件照");
                ivVerify.setVisibility(View.GONE);
            } else {
                ivVerify.setVisibility(View.VISIBLE);
                // The icon, colour and retake label treat isCheckStatus(checkCount) the same way
                // as a pass. The text shows manual review in that case, overriding the pass or
                // fail text.
                ivVerify.setBackgroundResource(item.isPass || item.isCheckStatus(adapter.checkCount) ? R.drawable.true_right : R.drawable.true_false);
                tvVerify.setText(item.isPass ? "验证通过" : "验证失败");
                if (item.isCheckStatus(adapter.checkCount)) tvVerify.setText("人工审核");

                tvVerify.setTextColor(mActivity.getResources().getColor(item.isPass || item.isCheckStatus(adapter.checkCount) ? R.color.state_lan : R.color.state_fen));
                tvNotPhoto.setVisibility(item.isPass || item.isCheckStatus(adapter.checkCount) ? View.GONE : View.VISIBLE);
            }

            // With no URL the image is cleared, so a recycled holder does not keep the picture of
            // a row it showed earlier.
            if (!TextUtils.isEmpty(item.picUrl)) {
                Glide.with(mActivity).
                        load(item.picUrl).
                        centerCrop()
                        .into(ivImage);
            } else {
                Glide.clear(ivImage);
                ivImage.setImageDrawable(null);
            }

            // Stored so the tap handler acts on the item this holder currently shows.
            this.item = item;
        }

    }

    /**
     * Bean being verified. take sets it, and the dialog reads its resultList and staffPic.
     */
    private TrainCourseChapterPicBean tag;

    public interface IResult {
        void onSuccess();
    }
}
