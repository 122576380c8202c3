/*
 * Shows one row per department: the department name, a nested list of its teachers built with
 * TeamListAdapter, and a tap target that opens TeacherTeamActivity for that department. The
 * adapter keeps the caller's list by reference, so addDatas appends to that same list and then
 * redraws every row, which rebuilds each row's nested teacher adapter.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.teacher;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.TeacherTeamActivity;
import com.ralnevel.cityConstruction.modules.Home.adapter.TeamListAdapter;
import com.ralnevel.cityConstruction.modules.bean.calss.TeachListBean;
import com.ralnevel.tools.widgets.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class MyTeachlistAdapter extends RecyclerView.Adapter<MyTeachlistAdapter.MyscreenHolder> {
    private List<TeachListBean> list = new ArrayList<>();
    private   Context mcontext;
    public MyTeachlistAdapter(Context context, List<TeachListBean> list) {
        // The list is stored by reference, not copied, so items appended by addDatas also appear
        // in the caller's list.
        this.list = list;
        this.mcontext = context;
    }

    public DeleteListener dataChangedListener;

    public void setDataChangedListener(DeleteListener listener) {
        this.dataChangedListener = listener;
    }
    /**
     * Callers register a DeleteListener through setDataChangedListener; it receives the deleted
     * row's position as a String.
     */
    public interface DeleteListener {
        /**
         * 删除动作完成后通知列表调用此接口进行数据刷新
         * @param deletePosition 删除的条目的位置
         */
        void onListChanged(String deletePosition);
    }

    @Override
    public MyscreenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyscreenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.teach_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyscreenHolder holder, int position) {
        holder.tv_dynamic.setText(list.get(position).getDeptName());
        // A new nested adapter is created on every bind, so a recycled holder always shows the
        // teacher list of the row it is now bound to; the third argument "1" is passed through
        // unchanged.
        TeamListAdapter  teamListAdapter= new TeamListAdapter(mcontext,list.get(position).getTeacherList(),"1");
        holder.lv_share.setAdapter(teamListAdapter);
        holder.rl_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deptId and name extras carry the tapped department to TeacherTeamActivity.
                Intent intent = new Intent(mcontext, TeacherTeamActivity.class);
                intent.putExtra("deptId",list.get(position).getDeptId());
                intent.putExtra("name",list.get(position).getDeptName());
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the three child views once at inflation so binding does not search the layout
     * again.
     */
    public class MyscreenHolder extends RecyclerView.ViewHolder {
        private final TextView tv_dynamic;
        private ListViewForScrollView lv_share;
        private RelativeLayout rl_details;



        public MyscreenHolder(View view) {
            super(view);
            tv_dynamic = (TextView) view.findViewById(R.id.tv_dynamic);
            rl_details = (RelativeLayout) view.findViewById(R.id.rl_details);
            lv_share = (ListViewForScrollView) view.findViewById(R.id.lv_share);

        }
    }
    /**
     * Redraws every row rather than only the inserted range, so each visible row gets a fresh
     * nested teacher adapter.
     */
    public void addDatas(List<TeachListBean> data) {
        list.addAll(data);
        //通知数据更新，刷新列表
        notifyDataSetChanged();
    }
}
