/*
 * Renders each subscription category as a row with its name and a nested four-column grid of its
 * child categories. Each bind creates a new MySublistTwoAdapter for that row's children, so a
 * recycled row never keeps the grid content of the row it showed before.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.calss.MySubseriBean;

import java.util.ArrayList;
import java.util.List;

public class MySublistAdapter extends RecyclerView.Adapter<MySublistAdapter.MyscreenHolder> {

    private List<MySubseriBean> list = new ArrayList<>();
    private Context mcontext;

    public MySublistAdapter(Context mcontext, List<MySubseriBean> list) {
        this.list = list;
        this.mcontext = mcontext;
    }

    public class MyscreenHolder extends RecyclerView.ViewHolder {

        private final TextView tv_dynamic;
        private RecyclerView rv_article_list_dynamic;

        public MyscreenHolder(View view) {
            super(view);
            tv_dynamic = (TextView) view.findViewById(R.id.tv_title);
            rv_article_list_dynamic = (RecyclerView) view.findViewById(R.id.rv_article_list_dynamic);
        }
    }

    @Override
    public MyscreenHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyscreenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_list_item_layout, parent, false));

    }

    @Override
    public void onBindViewHolder(MyscreenHolder holder, final int position) {

        holder.tv_dynamic.setText(list.get(position).getCategoryName());

        // Turns off nested scrolling so the inner grid lays out inside the outer list and does not
        // scroll on its own.
        holder.rv_article_list_dynamic.setNestedScrollingEnabled(false);
        // Four columns, so ten children, for example, take three rows of 4, 4 and 2.
        holder.rv_article_list_dynamic.setLayoutManager(new GridLayoutManager(mcontext, 4));
        MySublistTwoAdapter knowledgeListAdapter = new MySublistTwoAdapter(mcontext, list.get(position).getChildrenList());
        holder.rv_article_list_dynamic.setAdapter(knowledgeListAdapter);
    }

    @Override
    public int getItemCount() {
        // One row per top-level category in the list given to the constructor.
        return list.size();
    }
}
