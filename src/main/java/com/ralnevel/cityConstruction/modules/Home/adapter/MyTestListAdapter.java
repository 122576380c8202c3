/*
 * Shows test-practice records with an ArrayAdapter, reusing row views through a ViewHolder stored
 * in the tag. Each row shows the name, the start and end times and the result, with the result
 * colored by whether it equals "合格" (qualified). The courseType given at construction decides the
 * secondary action: "3" labels it "查看排行" (view ranking) and opens MyTestCreditActivity, and any
 * other value opens LookPhotoActivity with the exam picture. Tapping the rest of the row opens
 * ExamErrorActivity with proType "3".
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
import com.ralnevel.cityConstruction.modules.Home.activity.LookPhotoActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.ExamErrorActivity;
import com.ralnevel.cityConstruction.modules.Home.activity.Mine.MyTestCreditActivity;
import com.ralnevel.cityConstruction.modules.bean.Home.TestPracticeBean;

import java.util.List;

public class MyTestListAdapter extends ArrayAdapter<TestPracticeBean> {
    private List<TestPracticeBean> newsList;
    private Context mcontext;
    /**
     * This must not be null, because getView calls courseType.equals on it.
     */
    private String courseType;
    private  String stringextr;
    public MyTestListAdapter(Context context, List<TestPracticeBean>  newsList,String courseType) {
        super(context, 0, newsList);
        this.newsList = newsList;
        this.mcontext=context;
        this.courseType=courseType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A view is inflated and its holder cached in the tag only when there is no view to
        // recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_test_layout, null);
            viewHolder = new ViewHolder() ;
            viewHolder.tv_practiceName = (TextView) convertView.findViewById(R.id.tv_practiceName);
            viewHolder.tv_start = (TextView) convertView.findViewById(R.id.tv_start);
            viewHolder.tv_endtime = (TextView) convertView.findViewById(R.id.tv_endtime);
            viewHolder.tv_practiceResult = (TextView) convertView.findViewById(R.id.tv_practiceResult);
            viewHolder.rl_foot = (RelativeLayout) convertView.findViewById(R.id.rl_foot);
            viewHolder.tv_String = (TextView) convertView.findViewById(R.id.tv_String);
            viewHolder.ll_look_photo = (LinearLayout) convertView.findViewById(R.id.ll_look_photo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        TestPracticeBean knowledgeBean = getItem(position);
        viewHolder.tv_practiceName.setText(knowledgeBean.getPracticeName());
        // The start and end times get fixed labels, "开始时间:" for start and "结束时间:" for end.
        viewHolder.tv_start.setText("开始时间:"+knowledgeBean.getPracticeStartTime());
        viewHolder.tv_endtime.setText("结束时间:"+knowledgeBean.getPracticeEndTime());
        viewHolder.tv_practiceResult.setText(knowledgeBean.getPracticeResult());
        // The label is set only for courseType "3"; other types keep whatever text the layout
        // gives tv_String.
        if (courseType.equals("3")){
            viewHolder.tv_String.setText("查看排行");
        }
        // Only an exact result of "合格" gets the state_lv color; any other result, including null,
        // gets state_fen.
        if ("合格".equals(knowledgeBean.getPracticeResult())){
            viewHolder.tv_practiceResult.setTextColor(mcontext.getResources().getColor(R.color.state_lv));
        }else {
            viewHolder.tv_practiceResult.setTextColor(mcontext.getResources().getColor(R.color.state_fen));
        }
        // Only the first row shows the footer section.
        viewHolder.rl_foot.setVisibility(position==0? View.VISIBLE:View.GONE);
        // The ll_look_photo tap has its own listener, so it opens the credit or photo screen
        // instead of the row's mistakes screen.
        viewHolder.ll_look_photo.setOnClickListener(v -> {
            if (courseType.equals("3")){
                Intent in = new Intent(v.getContext(), MyTestCreditActivity.class);
                // For courseType "3", the practice id is sent to the credit screen.
                in.putExtra("practiceId",knowledgeBean.getPracticeId());
                v.getContext().startActivity(in);
            }else {
                Intent in = new Intent(v.getContext(),LookPhotoActivity .class);
                // For any other course type, the exam picture value is passed to the photo viewer
                // as the examPic extra.
                in.putExtra("examPic",knowledgeBean.getExamPic());
                v.getContext().startActivity(in);
            }
        });
        convertView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), ExamErrorActivity.class);
            // The record id is sent as a String, together with the fixed proType "3" and all set
            // to true.
            intent.putExtra("practiceRecordId",String.valueOf(knowledgeBean.getPracticeRecordId()));
            intent.putExtra("proType","3");
            intent.putExtra("all",true);
            v.getContext().startActivity(intent);
        });
        return convertView;
    }
    public void addAll(List<TestPracticeBean> newList) {
        // This list is also the one ArrayAdapter reads, so the appended records show after the
        // refresh.
        newsList.addAll(newList);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        public TextView tv_practiceName;
        public TextView tv_start;
        public TextView tv_endtime;
        public TextView tv_practiceResult;
        public TextView tv_String;
        public RelativeLayout rl_foot;
        private LinearLayout ll_look_photo;
    }
}
