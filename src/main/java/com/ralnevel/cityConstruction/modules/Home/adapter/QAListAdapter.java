/*
 * Binds question items into a RecyclerView, showing each question's title, author name and
 * creation time, and opens the detail screen for a question when its row is tapped. One row layout
 * and one holder type serve every row: onCreateViewHolder always builds a ComViewHolder, and
 * onBindViewHolder casts to it. The list passed to the constructor is kept by reference, so
 * addDatas grows that same list before asking the view to redraw.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.qabbs.QADetailActivity;
import com.ralnevel.cityConstruction.modules.bean.qabbs.QuestionItem;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;

import java.util.List;

public class QAListAdapter extends RecyclerView.Adapter<QAListAdapter.ArticleListViewHolder> {
    private Context mcontext;
    private List<QuestionItem> qaListBeans;
    private Picasso picasso;
    private int width = 0;

    public QAListAdapter(Context context, List<QuestionItem> list) {
        qaListBeans = list;
        mcontext = context;
        picasso = Picasso.get();
        mcontext = context;
        width = DeviceAttribute.getScreenWidth(mcontext);
    }

    @Override
    public ArticleListViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ArticleListViewHolder holder = null;
        holder = new ComViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.qa_item_1_layout, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(ArticleListViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only ComViewHolder instances, whatever
        // view type it is given.
        final ComViewHolder holder3 = ((ComViewHolder) holder);
        holder3.tv_question.setText(qaListBeans.get(position).getQuestionTitle());
        holder3.tv_admin.setText(qaListBeans.get(position).getUserName());
        holder3.tv_time.setText(qaListBeans.get(position).getCreateTime());
        // The handler captures the position at bind time and reads the question id from the list
        // only when tapped, passing it under the key that QADetailActivity exposes.
        holder3.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mcontext, QADetailActivity.class);
                intent.putExtra(QADetailActivity.Companion.getKeyQuestionId(),qaListBeans.get(position).getQuestionId());
                mcontext.startActivity(intent);
            }
        });
    }

    public int getItemCount() {
        return qaListBeans.size();
    }


    class ArticleListViewHolder extends RecyclerView.ViewHolder {
        public ArticleListViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Looks up the three text views once, when the holder is built, so binding only has to set
     * text.
     */
    class ComViewHolder extends QAListAdapter.ArticleListViewHolder {
        public TextView tv_question;
        public TextView tv_admin;
        public TextView tv_time;

        public ComViewHolder(View itemView) {
            super(itemView);
            tv_question = (TextView) itemView.findViewById(R.id.tv_question);
            tv_admin = (TextView) itemView.findViewById(R.id.tv_admin);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

        }
    }


    private static final int ITEM_TYPE_SINGLE_IMAGE = 1003;
    private static final int ITEM_TYPE_MULTI_IMAGE = 1004;

    /**
     * Returns the same type for every position, so all rows share one pool of recycled holders.
     */
    @Override
    public int getItemViewType(int position) {
        int type;

        type = ITEM_TYPE_MULTI_IMAGE;

        return type;
    }

    /**
     * Appends rather than replaces, then calls notifyDataSetChanged so every visible row rebinds.
     */
    public void addDatas(List<QuestionItem> qa) {
        qaListBeans.addAll(qa);
        notifyDataSetChanged();
    }
}
