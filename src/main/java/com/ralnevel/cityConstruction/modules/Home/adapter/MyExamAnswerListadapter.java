/*
 * Lists the question groups of an answer sheet, one row per group. Each row has a header and a
 * six-column grid of question cells served by MyAnsweritemAdapter. The header shows the score only
 * when the group's first subject has a positive score. Binding runs inside a try block that prints
 * any exception and still returns the row view.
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

public class MyExamAnswerListadapter extends ArrayAdapter<LianxiBean.DataBean> {


    private List<LianxiBean.DataBean> data=new ArrayList<>();
    private Context mcontext;
    /**
     * Current global question number, fixed at construction and forwarded to each group's cell
     * adapter.
     */
    private int curPositio;

    public MyExamAnswerListadapter(Context context, int position, List<LianxiBean.DataBean> data) {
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
        // Any exception while binding is printed and the row is still returned; for example, a
        // group with no subjects stops at the first get(0) before the header is set.
        try {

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
            // End of the header range: begin index 6 with 4 subjects gives 6 + 4 - 1 = 9.
            int index = item.getSubject().size() + item.getBeginIndex() - 1;

            // A score of 0 or less drops the score suffix, so the header reads title (6 - 9)
            // instead of title (6 - 9/2分).
            if (item.getSubject().get(0).getScore() > 0) {
                holder.tv_name.setText(item.getSubjectTypeName() + " (" + item.getBeginIndex() + " - " + index + "/" + item.getSubject().get(0).getScore() + "分)");
            } else {
                holder.tv_name.setText(item.getSubjectTypeName() + " (" + item.getBeginIndex() + " - " + index + ")");
            }


            //进行添加 adapter 和创建 GridLayoutManager
            GridLayoutManager layoutManager = new GridLayoutManager(mcontext, 6);
            holder.rv_supermark.setLayoutManager(layoutManager);

            // The cell adapter gets the group's subjects, begin index, the current number, the
            // title and this row's position.
            MyAnsweritemAdapter myscreenAdapter = new MyAnsweritemAdapter(mcontext, item.getSubject(), item.getBeginIndex(), curPositio, item.getSubjectTypeName(), position);
            holder.rv_supermark.setAdapter(myscreenAdapter);
        }catch (Exception e){
            e.printStackTrace();

        }
        return convertView;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Appends to the list passed to the constructor and notifies so the rows are rebuilt.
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
