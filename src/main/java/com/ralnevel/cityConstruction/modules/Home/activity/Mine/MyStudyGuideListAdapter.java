/*
 * Lists study guides as rows, each with a title and a cycling background image. Tapping a row's
 * details area opens MyStudyGuideDetailsActivity with that row's guideId. The footer view appears
 * only on the last row, so it moves when addAll appends items. Row views are recycled through a
 * ViewHolder kept in each view's tag.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.calss.StudyGuideBean;

import java.util.List;

public class MyStudyGuideListAdapter extends ArrayAdapter<StudyGuideBean> {

    /**
     * The same list object passed to the superclass constructor; addAll appends to it, and the
     * last-row check reads its size.
     */
    private List<StudyGuideBean> newsList;
    private Context mcontext;

    public MyStudyGuideListAdapter(Context context, List<StudyGuideBean> newsList) {
        super(context, 0, newsList);
        this.newsList = newsList;
        this.mcontext = context;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so the findViewById lookups
        // run only when a new row is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.mes_study_list_item_layout, null);
            holder = new ViewHolder();
            holder.text_title = (TextView) convertView.findViewById(R.id.text_title);
            holder.ll_details = (RelativeLayout) convertView.findViewById(R.id.ll_details);
            holder.rl_foot = (RelativeLayout) convertView.findViewById(R.id.rl_foot);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final StudyGuideBean item = getItem(position);
        holder.text_title.setText(item.getGuideTitle());
        // 背景图按顺序循环使用
        holder.iv_img.setBackgroundResource(imgs[position % imgs.length]);
        // Set on every bind, so a recycled row opens the guide of its current item rather than the
        // one it showed before.
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, MyStudyGuideDetailsActivity.class);
                intent.putExtra("guideId", item.getGuideId());
                mcontext.startActivity(intent);
            }
        });
        // Visible only at the last index; for example, with 12 items only position 11 shows the
        // footer.
        holder.rl_foot.setVisibility(position == newsList.size() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        public TextView text_content;
        public TextView text_title;
        private RelativeLayout ll_details;
        private RelativeLayout rl_foot;
        private ImageView iv_img;
    }

    /**
     * Appends to the shared list and redraws, which also moves the footer to the new last row.
     */
    public void addAll(List<StudyGuideBean> list) {
        newsList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Forty entries that repeat the five drawables in order, so position p shows study_img_(p mod
     * 5 + 1); for example, position 42 gives 42 % 40 = 2, which is study_img_3.
     */
    Integer imgs[] = {
            R.drawable.study_img_1,
            R.drawable.study_img_2,
            R.drawable.study_img_3,
            R.drawable.study_img_4,
            R.drawable.study_img_5,
            R.drawable.study_img_1,
            R.drawable.study_img_2,
            R.drawable.study_img_3,
            R.drawable.study_img_4,
            R.drawable.study_img_5,
            R.drawable.study_img_1,
            R.drawable.study_img_2,
            R.drawable.study_img_3,
            R.drawable.study_img_4,
            R.drawable.study_img_5,
            R.drawable.study_img_1,
            R.drawable.study_img_2,
            R.drawable.study_img_3,
            R.drawable.study_img_4,
            R.drawable.study_img_5,
            R.drawable.study_img_1,
            R.drawable.study_img_2,
            R.drawable.study_img_3,
            R.drawable.study_img_4,
            R.drawable.study_img_5,
            R.drawable.study_img_1,
            R.drawable.study_img_2,
            R.drawable.study_img_3,
            R.drawable.study_img_4,
            R.drawable.study_img_5,
            R.drawable.study_img_1,
            R.drawable.study_img_2,
            R.drawable.study_img_3,
            R.drawable.study_img_4,
            R.drawable.study_img_5,
            R.drawable.study_img_1,
            R.drawable.study_img_2,
            R.drawable.study_img_3,
            R.drawable.study_img_4,
            R.drawable.study_img_5,
    };
}
