/*
 * Shows practice-mistake summaries with an ArrayAdapter, reusing row views through a ViewHolder
 * stored in the tag. The proType given at construction decides what a row shows: "2" hides the
 * time and shows the total question count, and any other value shows the time and the score. Each
 * row shows its mistake count, and tapping the details area opens ExamErrorActivity with the
 * record id and the same proType. addAll appends records to the shared list and refreshes.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.ExamErrorActivity;
import com.ralnevel.cityConstruction.modules.bean.Home.MyPracticesMistakBean;

import java.util.List;

public class MyPracticMistakesListAdapter extends ArrayAdapter<MyPracticesMistakBean> {
    private List<MyPracticesMistakBean> newsList;
    private Context mContext;
  /**
   * This never changes after construction, so every row takes the same display branch.
   */
  private String   proType ;
    public MyPracticMistakesListAdapter(Context context, List<MyPracticesMistakBean>  newsList,String proType) {
        super(context, 0, newsList);
        this.newsList = newsList;
        this.mContext=context;
        this.proType=proType;
    }
    /**
     * This constructor leaves proType null, and rows then take the score branch because
     * "2".equals(null) is false.
     */
    public MyPracticMistakesListAdapter(Context context, List<MyPracticesMistakBean>  newsList) {
        super(context, 0, newsList);
        this.newsList = newsList;
        this.mContext=context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A view is inflated and its holder cached in the tag only when there is no recycled view.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_practic_mistake_layout, null);
            viewHolder = new ViewHolder() ;
            viewHolder.tv_practiceName = (TextView) convertView.findViewById(R.id.tv_practiceName);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_practiceSocre = (TextView) convertView.findViewById(R.id.tv_practiceSocre);
            viewHolder.tv_practiceSocre_prefix = (TextView) convertView.findViewById(R.id.tv_practiceSocre_prefix);
            viewHolder.rl_foot = (RelativeLayout) convertView.findViewById(R.id.rl_foot);
            viewHolder.tv_text_num = (TextView) convertView.findViewById(R.id.tv_text_num);
            viewHolder.rl_details = (RelativeLayout) convertView.findViewById(R.id.rl_details);
            viewHolder.ll_error_skip = (LinearLayout) convertView.findViewById(R.id.ll_error_skip);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
         MyPracticesMistakBean knowledgeBean = getItem(position);

        // The time is hidden only when proType is "2"; it is still filled in below either way.
        viewHolder.tv_time.setVisibility("2".equals(proType)?View.GONE:View.VISIBLE);
        viewHolder.tv_practiceName.setText(knowledgeBean.getPracticeName());
        viewHolder.tv_time.setText(knowledgeBean.getPracticeStartTime()+"-"+knowledgeBean.getPracticeEndTime());
        // The mistake count gets the "题" (questions) suffix; for example, 7 is shown as "7题".
        viewHolder.tv_text_num.setText(knowledgeBean.getMistakesNum()+"题");
        // With proType "2", the prefix reads "总题数：" (total questions) and the value is the total
        // question count; otherwise the layout's prefix stays and the value is the score with "分".
        if ("2".equals(proType)){
            viewHolder.tv_practiceSocre_prefix.setText("总题数：");
            viewHolder.tv_practiceSocre.setText(knowledgeBean.getTotalSubjectNum()+"题");
        }else {
            viewHolder.tv_practiceSocre.setText(knowledgeBean.getPracticeSocre()+"分");
        }

        // Only the rl_details area opens the mistakes screen, not the whole row.
        viewHolder.rl_details.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ExamErrorActivity.class);
            // The record id is passed as the bean returns it, not converted to a String, and
            // proType is passed through as stored, which may be null.
            intent.putExtra("practiceRecordId",knowledgeBean.getPracticeRecordId());
            intent.putExtra("proType",proType);
            mContext.startActivity(intent);
        });
        // Only the first row shows the footer section.
        viewHolder.rl_foot.setVisibility(position==0? View.VISIBLE:View.GONE);
        return convertView;
    }

    public void addAll(List<MyPracticesMistakBean> newList) {
        // ArrayAdapter holds this same list, so the appended records appear after the refresh.
        newsList.addAll(newList);
        notifyDataSetChanged();
    }
    static class ViewHolder {
        public TextView tv_practiceName;
        public TextView tv_time;
        public TextView tv_practiceSocre;
        public TextView tv_practiceSocre_prefix;
        public TextView tv_text_num;
        public RelativeLayout rl_details;
        public RelativeLayout rl_foot;
        public LinearLayout ll_error_skip;

    }
}
