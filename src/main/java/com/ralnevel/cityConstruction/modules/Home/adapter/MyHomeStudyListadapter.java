/*
 * Builds the outer study list from ClassBean items. Each my_home_study_list row shows a section
 * name and hosts a nested list whose MyHomeStudyList1adapter is built from that item's chapter
 * list and the row's position. That position becomes the section index in each chapter tap event,
 * so outer order and event indexes match. addAll appends to the list shared with the base adapter
 * and redraws.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.ClassBean;
import com.ralnevel.tools.widgets.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class MyHomeStudyListadapter extends ArrayAdapter<ClassBean> {
    /**
     * The constructor replaces this empty list with its argument, so this field and the base
     * adapter always work on the same list object.
     */
    private List<ClassBean> data = new ArrayList<>();
    private Context mcontext;
    public MyHomeStudyListadapter(Context context, List<ClassBean> newsList){
        super(context, 0, newsList);
        this.mcontext=context;
        this.data=newsList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHomeStudyListadapter.ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.my_home_study_list, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.lv_comment_back=(ListViewForScrollView)convertView.findViewById(R.id.lv_comment_back);
            convertView.setTag(holder);
        } else {
            holder = (MyHomeStudyListadapter.ViewHolder) convertView.getTag();
        }
        ClassBean item = this.getItem(position);
        holder.tv_name.setText(item.getChapterName());
        // A new nested adapter is created on every bind, so a recycled row shows the chapters of
        // the section it now holds and reports the current outer position.
        MyHomeStudyList1adapter list1adapter=new MyHomeStudyList1adapter(mcontext,item.getChapterList(),position);
        holder.lv_comment_back.setAdapter(list1adapter);
        return convertView;
    }
    @Override
    public int getCount() {
        // Counts from the shared list, which matches what the base adapter would report.
        return data.size();
    }

    static class ViewHolder {
        public TextView tv_name;
        private ListViewForScrollView lv_comment_back;


    }

    /**
     * Adds to the shared list, then notifyDataSetChanged makes the outer rows and their nested
     * chapter lists rebind.
     */
    public void addAll(List<ClassBean> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public DeleteChangedListener dataChangedListener;

    public void setDataChangedListener(DeleteChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    /**
     * Callback taking a string id; the setter above stores it in the public dataChangedListener
     * field.
     */
    public interface DeleteChangedListener {
        void onListChanged(String infoId);
    }
}
