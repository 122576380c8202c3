/*
 * Turns a list of NoticeBean into swipeable rows, each with an unread marker, title, date and
 * browse count. Tapping delete removes the row locally, closes the swipe menu and passes the
 * notice id to the registered listener, which sends the server delete. Tapping the details area
 * opens MsgDetailsActivity with the notice id. newsList is the same list object given to
 * ArrayAdapter, so changes made through it show up in getItem and getCount.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.classAciti;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.NoticeBean;

import java.util.List;

public class MyAfficheListAdapter extends ArrayAdapter<NoticeBean> {
    private Context mcontext;
    private List<NoticeBean> newsList;
    /**
     * May be null; delete then still removes the row locally but no id is passed on.
     */
    private RefreshClickListener refreshClickListener;

    public void setRefreshClickListener(RefreshClickListener refreshClickListener) {
        this.refreshClickListener = refreshClickListener;
    }

    /**
     * Lets the owning fragment run the server delete for a notice id.
     */
    public interface RefreshClickListener {
        void getRefresh(String id);
    }

    public MyAfficheListAdapter(Context context, List<NoticeBean> data) {
        super(context, 0, data);
        this.newsList = data;
        this.mcontext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are inflated once and then recycled; the ViewHolder stored in the tag avoids
        // repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.mes_affiche_list_item_layout, null);
            holder = new ViewHolder();
            holder.text_title = convertView.findViewById(R.id.text_title);
            holder.text_content = convertView.findViewById(R.id.text_content);
            holder.text_num = convertView.findViewById(R.id.text_num);
            holder.rl_num = convertView.findViewById(R.id.rl_num);
            holder.ll_delete = convertView.findViewById(R.id.ll_delete);
            holder.ll_details = convertView.findViewById(R.id.ll_details);
            holder.rl_foot = convertView.findViewById(R.id.rl_foot);
            holder.swipe = convertView.findViewById(R.id.swipe);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final NoticeBean item = getItem(position);
        // Only a read status of exactly "0" shows the marker; any other value, null included,
        // hides it.
        if ("0".equals(item.getReadStatus())) {
            holder.rl_num.setVisibility(View.VISIBLE);
        } else {
            holder.rl_num.setVisibility(View.GONE);
        }
        holder.text_title.setText(item.getNoticeTitle());
        holder.text_content.setText(item.getNoticeDate());
        holder.text_num.setText(item.getBrowseNum());
        // Every bind sets new click listeners, so a recycled row always acts on its current item
        // and position.
        final ViewHolder finalHolder = holder;
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. notifyDataSetChanged rebinds the rows,
                // so the positions held by the remaining rows are refreshed.
                newsList.remove(position);
                notifyDataSetChanged();
                finalHolder.swipe.smoothClose();
                if (refreshClickListener != null) {
                    refreshClickListener.getRefresh(item.getNoticeId());
                }
            }
        });
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started from the context given at construction.
                Intent intent = new Intent(mcontext, MsgDetailsActivity.class);
                intent.putExtra("noticeId", item.getNoticeId());
                mcontext.startActivity(intent);
            }
        });
        // footer only under the last item
        holder.rl_foot.setVisibility(position == newsList.size() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /**
     * Holds the row's child views so getView looks them up once per inflated row.
     */
    static class ViewHolder {
        public TextView text_title, text_content, text_num;
        private ImageView rl_num;
        private RelativeLayout ll_delete, ll_details, rl_foot;
        private SwipeMenuLayout swipe;
    }

    /**
     * Appends to the shared list, so with 10 rows already shown the next page's rows take
     * positions 10 onward, and the footer moves to the new last row.
     */
    public void addAll(List<NoticeBean> lists) {
        newsList.addAll(lists);
        notifyDataSetChanged();
    }
}
