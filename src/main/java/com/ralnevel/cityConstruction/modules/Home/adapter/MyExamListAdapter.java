/*
 * Shows the answer options of one exam question, one exam_list_layout row per AnswersBean, with
 * each option's number and text. A selected or unselected mark comes from the item's
 * isStaffAnswers flag. Tapping a row's check area changes no data here; it only reports the row
 * position to the listener set through setDataChangedListener. Any change of selection therefore
 * happens in the listener's code, and notifying then redraws the rows.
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
import com.ralnevel.cityConstruction.modules.bean.Home.LianxiBean;

import java.util.List;

public class MyExamListAdapter extends ArrayAdapter<LianxiBean.DataBean.SubjectBean.AnswersBean> {
    private List<LianxiBean.DataBean.SubjectBean.AnswersBean> newsList;
    private String answer;
    private String SubjectType;
    private LianxiBean.DataBean.SubjectBean.AnswersBean item;
    private String type;
    public MyExamListAdapter(Context context, List<LianxiBean.DataBean.SubjectBean.AnswersBean> newsList, String answer, String SubjectType, String type) {
        super(context, 0, newsList);
        this.newsList=newsList;
        this.answer=answer;
        this.SubjectType=SubjectType;
        this.type=type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyExamListAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.exam_list_layout, null);
            holder = new MyExamListAdapter.ViewHolder();
            holder.tv_quest = (TextView) convertView.findViewById(R.id.tv_quest);
            holder.iv_is_check = (ImageView) convertView.findViewById(R.id.iv_is_check);
            holder.ll_check = (LinearLayout) convertView.findViewById(R.id.ll_check);
            convertView.setTag(holder);
        } else {
            holder = (MyExamListAdapter.ViewHolder) convertView.getTag();
        }
        item=this.getItem(position);
        // Option label and text are joined with a dot, so answerNo "B" and content "yes" show as
        // "B.yes".
        holder.tv_quest.setText(item.getAnswerNo()+"."+item.getAnswerContent());
        // Both branches set the mark, since a recycled row would otherwise keep the previous
        // option's state.
        if (item.isStaffAnswers()){
            holder.iv_is_check.setBackgroundResource(R.drawable.pitch_on);
        } else {
            holder.iv_is_check.setBackgroundResource(R.drawable.no_pitch_on);
        }
        // A fresh listener is attached on each bind, so a recycled row reports its current
        // position rather than the one it was first built for. Without a registered listener the
        // tap is ignored.
        holder.ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataChangedListener != null) {
                    // 点击后，触发更新的监听，并将具体的数据传递进去
                    dataChangedListener.onListChanged(position);
                }
            }
        });
        return convertView;
    }

    // 定义自己的（数据更新）监听
    public interface addTaskListener {
        /**
         * Receives the tapped row's position, an index into the option list.
         */
        void onListChanged(int position);
    }

    public MyExamListAdapter.addTaskListener dataChangedListener;

    // 设置监听
    public void setDataChangedListener(MyExamListAdapter.addTaskListener dataChangedListener) {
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
        // Stores the new answer and rebinds all visible rows. The marks shown still come from each
        // item's isStaffAnswers, so the items must already reflect the new choice.
        this.answer=answer;
        notifyDataSetChanged();
    }
}
