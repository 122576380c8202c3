/*
 * Lists the question groups of a practice session, one row per group. Each row has a header with
 * the number range and the first subject's score, above a six-column grid of question cells. Each
 * bind creates a new GridLayoutManager and a MyAnsweritem_1Adapter for the group, passing the
 * begin index, the current question number and this row's position. The cells use these to number
 * themselves, to highlight the current question and to tag their click events.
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
import com.ralnevel.cityConstruction.modules.bean.Home.LianxiBean;

import java.util.ArrayList;
import java.util.List;

public class MyExamAnswerList_1adapter extends ArrayAdapter<LianxiBean.DataBean> {


    private List<LianxiBean.DataBean> data=new ArrayList<>();
    private Context mcontext;
    /**
     * Current global question number, set once in the constructor and forwarded to every group's
     * cell adapter.
     */
    private int curPositio;

    public MyExamAnswerList_1adapter(Context context, int position, List<LianxiBean.DataBean> data) {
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
        LianxiBean.DataBean item = getItem(position);
        // Header range end is begin index plus subject count minus one; for example, begin 1 with
        // 10 subjects gives 1 - 10. Reading the first subject's score means a group with no
        // subjects cannot be bound.
        int index=item.getSubject().size()+item.getBeginIndex()-1;
        holder.tv_name.setText(item.getSubjectTypeName()+" ("+item.getBeginIndex()+" - "+index+"/"+item.getSubject().get(0).getScore()+"分)");
        //进行添加 adapter 和创建 GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(mcontext, 6);
        // A fresh layout manager and adapter per bind keep a recycled row from showing the
        // previous group's cells.
        holder.rv_supermark.setLayoutManager(layoutManager);
        // The row position passed last is what the cells send back with each tap, identifying this
        // group.
        MyAnsweritem_1Adapter myscreenAdapter=new MyAnsweritem_1Adapter(mcontext,item.getSubject(),item.getBeginIndex(),curPositio,item.getSubjectTypeName(),position);
        holder.rv_supermark.setAdapter(myscreenAdapter);
        return convertView;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Adds the new groups to the list given to the constructor and redraws.
     */
    public void addAll(List<LianxiBean.DataBean> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    static class ViewHolder {
        public TextView tv_name;
        private RecyclerView rv_supermark;
    }

}
