/*
 * Renders one row per news category, showing a title, a "more" link and a nested vertical
 * RecyclerView. Each nested list is filled by a DynamicPdfListAdapter with that category's article
 * list and category id. Tapping "more" posts a TabUIEvent tagged "Mydynamiclist" with the category
 * name on the default EventBus, so any subscriber can react without holding a reference to this
 * adapter.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.adapter.DynamicPdfListAdapter;
import com.ralnevel.cityConstruction.modules.bean.calss.DynamicListBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;
import com.ralnevel.tools.set.Log;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Explain:动态资讯分类列表
 */
public class MydynamiclistAdapter extends RecyclerView.Adapter<MydynamiclistAdapter.MyscreenHolder> {
    public DeleteListener dataChangedListener;

    public void setDataChangedListener(DeleteListener dataChangedListener) {
        this.dataChangedListener=dataChangedListener;
    }

    private List<DynamicListBean> list = new ArrayList<DynamicListBean>();
    private Context mcontext;
    private String proType;

    /**
     * Keeps the caller's list reference rather than copying it; proType is only written to the log
     * during binding.
     */
    public MydynamiclistAdapter(Context context, List<DynamicListBean> mData,String proType) {
        list = mData;
        this.mcontext = context;
        this.proType=proType;
    }

    @Override
    public MyscreenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyscreenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dyn_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyscreenHolder holder, final int position) {
        holder.tv_dynamic.setText(list.get(position).getCategoryName());
        // Disabling nested scrolling lets the inner list's scrolling be handled by the outer list
        // rather than on its own.
        holder.rv_article_list_dynamic.setNestedScrollingEnabled(false);
        // A new layout manager and inner adapter are built on every bind, replacing whatever a
        // recycled holder held before.
        holder.rv_article_list_dynamic.setLayoutManager(new LinearLayoutManager(mcontext));
        Log.d("MydynamiclistAdapter","MydynamiclistAdapter:"+proType);
        String categoryId=list.get(position).getCategoryId();
        DynamicPdfListAdapter dynamicListAdapter = new DynamicPdfListAdapter(mcontext,list.get(position).getDirectNewsList(),categoryId);
        holder.rv_article_list_dynamic.setAdapter(dynamicListAdapter);
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the fixed tag, the tapped row's category name and 0, with the
                // position captured when the row was bound.
                EventBus.getDefault().post(new TabUIEvent("Mydynamiclist",list.get(position).getCategoryName(),0));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the category title, the "more" link and the nested article list, each looked up once
     * per inflated row.
     */
    public class MyscreenHolder extends RecyclerView.ViewHolder {
        private RecyclerView rv_article_list_dynamic;
        private final TextView tv_dynamic;
        private final TextView tv_more;
        public MyscreenHolder(View itemView) {
            super(itemView);
            tv_dynamic = itemView.findViewById(R.id.tv_dynamic);
            tv_more = itemView.findViewById(R.id.tv_more);
            rv_article_list_dynamic = itemView.findViewById(R.id.rv_article_list_dynamic);

        }
    }
    public interface DeleteListener {
        void onListChanged(int position);
    }
}
