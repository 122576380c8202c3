/*
 * Shows the answer options of a LianErrorBean question as rows of exam_list_layout. Each row
 * carries the option number and text and a mark telling whether the staff member chose it. Rows
 * are recycled through a ViewHolder kept in the view tag. A position listener can be registered,
 * and notifying redraws the rows, but getView attaches no click handler to the rows.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.LianErrorBean;

import java.util.List;

public class MyExamListErrorAdapter extends ArrayAdapter<LianErrorBean.DataBean.SubjectBean.AnswersBean> {
    private List<LianErrorBean.DataBean.SubjectBean.AnswersBean> newsList;
    private String answer;
    private String SubjectType;
    private LianErrorBean.DataBean.SubjectBean.AnswersBean item;
    public MyExamListErrorAdapter(Context context, List<LianErrorBean.DataBean.SubjectBean.AnswersBean> newsList, String answer, String SubjectType) {
        super(context, 0, newsList);
        this.newsList=newsList;
        this.answer=answer;
        this.SubjectType=SubjectType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyExamListErrorAdapter.ViewHolder holder;
        // Only a fresh row is inflated and has its children looked up; a recycled row reuses the
        // holder from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.exam_list_layout, null);
            holder = new MyExamListErrorAdapter.ViewHolder();
            holder.tv_quest = (TextView) convertView.findViewById(R.id.tv_quest);
            holder.iv_is_check = (ImageView) convertView.findViewById(R.id.iv_is_check);
            holder.ll_check = (LinearLayout) convertView.findViewById(R.id.ll_check);
            convertView.setTag(holder);
        } else {
            holder = (MyExamListErrorAdapter.ViewHolder) convertView.getTag();
        }
        item=this.getItem(position);
        // Label and text are joined with a dot, so answerNo "C" and content "no" give "C.no".
        holder.tv_quest.setText(item.getAnswerNo()+"."+item.getAnswerContent());
        // Both branches set the mark, so a recycled row never keeps the previous option's
        // selection state.
        if (item.isStaffAnswers()){
            holder.iv_is_check.setBackgroundResource(R.drawable.pitch_on);
        } else {
            holder.iv_is_check.setBackgroundResource(R.drawable.no_pitch_on);
        }
        return convertView;
    }

    // 定义自己的（数据更新）监听
    public interface addTaskListener {
        /**
         * Callback receiving a row position; the setter below keeps an instance in
         * dataChangedListener.
         */
        void onListChanged(int position);
    }

    public MyExamListErrorAdapter.addTaskListener dataChangedListener;

    // 设置监听
    public void setDataChangedListener(MyExamListErrorAdapter.addTaskListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    static class ViewHolder {
        public TextView tv_quest;
        private ImageView iv_is_check;
        private LinearLayout ll_check;


    }

    /**
     * 刷新
     */
    public void notifying(String answer) {
        // Replaces the stored answer and rebinds the visible rows. The marks are redrawn from each
        // item's isStaffAnswers flag.
        this.answer=answer;
        notifyDataSetChanged();
    }
}
