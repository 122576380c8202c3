/*
 * Binds each NoticeBean to a swipeable row showing an unread marker, title, date and browse count.
 * The delete button removes the item from the shared list, refreshes the rows, closes the swipe
 * and gives the notice id to the registered listener, which makes the server request. The details
 * area starts MsgDetailsActivity with the noticeId extra. Because newsList is the same list passed
 * to ArrayAdapter, both remove and addAll change what getItem and getCount return.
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

public class MyMsgBillListAdapter extends ArrayAdapter<NoticeBean> {
    private Context mcontext;
    private List<NoticeBean> newsList;
    /**
     * When this is null, delete removes the row on screen only.
     */
    private RefreshClickListener refreshClickListener;

    public void setRefreshClickListener(RefreshClickListener refreshClickListener) {
        this.refreshClickListener = refreshClickListener;
    }

    /**
     * Implemented by the fragment that owns the list, to delete a notice on the server.
     */
    public interface RefreshClickListener {
        void getRefresh(String id);
    }

    public MyMsgBillListAdapter(Context context, List<NoticeBean> data) {
        super(context, 0, data);
        this.newsList = data;
        this.mcontext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated only when there is none to recycle; its ViewHolder is kept in the
        // view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.mes_bill_list_item_layout, null);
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
        // The marker shows only for read status "0"; any other value, null included, hides it,
        // since the check is made on the literal.
        if ("0".equals(item.getReadStatus())){
            holder.rl_num.setVisibility(View.VISIBLE);
        }else {
            holder.rl_num.setVisibility(View.GONE);
        }
        holder.text_title.setText(item.getNoticeTitle());
        holder.text_content.setText(item.getNoticeDate());
        holder.text_num.setText(item.getBrowseNum());
        // Listeners are replaced on every bind, so a recycled row acts on the item it currently
        // shows.
        final ViewHolder finalHolder = holder;
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position from the last bind; notifyDataSetChanged then rebinds
                // every row with new positions.
                newsList.remove(position);
                notifyDataSetChanged();
                finalHolder.swipe.smoothClose();
                if (refreshClickListener!=null){
                    refreshClickListener.getRefresh(item.getNoticeId());
                }
            }
        });
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context given at construction to start the details screen.
                Intent intent=new Intent(mcontext, MsgDetailsActivity.class);
                intent.putExtra("noticeId",item.getNoticeId());
                mcontext.startActivity(intent);
            }
        });
        // footer only under the last item
        holder.rl_foot.setVisibility(position == newsList.size() - 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public void addchange(int position) {

    }

    /**
     * Caches the row's views, one holder per inflated row.
     */
    static class ViewHolder {
        public TextView text_title, text_content, text_num;
        private ImageView rl_num;
        private RelativeLayout ll_delete, ll_details, rl_foot;
        private SwipeMenuLayout swipe;
    }

    /**
     * Appends a later page to the shared list; with 20 rows shown, the new rows start at position
     * 20 and only the new last row shows the footer.
     */
    public void addAll(List<NoticeBean> lists) {
        newsList.addAll(lists);
        notifyDataSetChanged();
    }
}
