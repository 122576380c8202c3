/*
 * Lists the question groups of a wrong-answer review, one row per group. Each row has a header and
 * a six-column grid of numbered question cells. On every bind it builds a fresh GridLayoutManager
 * and a MyAnsweritemErrorAdapter for that group. It hands down the group's first number, the
 * current question number, the group title and this row's position, and the cells echo that
 * position back in their click events.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.LianErrorBean;

import java.util.ArrayList;
import java.util.List;

public class MyExamAnswerErrorListadapter extends ArrayAdapter<LianErrorBean.DataBean> {

    private List<LianErrorBean.DataBean> data=new ArrayList<>();
    private Context mcontext;
    /**
     * Global number of the current question, fixed at construction and passed unchanged into every
     * group's cell adapter; moving the highlight needs a new instance of this adapter.
     */
    private int curPositio;

    public MyExamAnswerErrorListadapter(Context context, int position, List<LianErrorBean.DataBean> data) {
        super(context,0, data);
        this.mcontext=context;
        this.data=data;
        curPositio=position;
    }

    public DeleteChangedListener dataChangedListener;
    public interface DeleteChangedListener {
        public void onListChanged(String data);
    }

    public void setDataChangedListener(DeleteChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_home_ans_list, null);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.rv_supermark = convertView.findViewById(R.id.rv_supermark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LianErrorBean.DataBean item = getItem(position);
        // Last global number in the group: begin index 11 with 5 subjects gives 11 + 5 - 1 = 15.
        // The header then reads title (11 - 15/score分), with the score taken from the first
        // subject, so every group needs at least one subject.
        int index=item.getSubject().size()+item.getBeginIndex()-1;
        holder.tv_name.setText(item.getSubjectTypeName()+" ("+item.getBeginIndex()+" - "+index+"/"+item.getSubject().get(0).getScore()+"分)");
        //进行添加 adapter 和创建 GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(mcontext, 6);
        // The layout manager and cell adapter are recreated on every bind, so a recycled row never
        // keeps another group's cells.
        holder.rv_supermark.setLayoutManager(layoutManager);
        // The group title is passed through as the cell adapter's title, which decides the
        // multiple-choice comparison there; position becomes the row index sent with clicks.
        MyAnsweritemErrorAdapter myscreenAdapter=new MyAnsweritemErrorAdapter(mcontext,item.getSubject(),item.getBeginIndex(),curPositio,item.getSubjectTypeName(),position);
        holder.rv_supermark.setAdapter(myscreenAdapter);
        return convertView;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Appends to the list passed to the constructor and refreshes the rows.
     */
    public void addAll(List<LianErrorBean.DataBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    static class ViewHolder {
        public TextView tv_name;
        private RecyclerView rv_supermark;
    }

}
