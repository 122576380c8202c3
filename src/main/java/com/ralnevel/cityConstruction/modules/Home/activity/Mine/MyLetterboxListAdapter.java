/*
 * Renders mailbox entries into recycled rows, each with a title, a time, a reply-state icon and a
 * tap area that opens MessdetailsActivity for that entry. Rows reuse a ViewHolder kept in the
 * view's tag, and the footer is visible only on the last row. addAll appends to the same list the
 * adapter was built with and then redraws.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.calss.LetterBoxBean;

import java.util.List;

/**
 * 我的信箱列表
 */
public class MyLetterboxListAdapter extends ArrayAdapter<LetterBoxBean> {
    /**
     * The same list passed to super, so changes made through this field are what getItem and
     * getCount see.
     */
    private List<LetterBoxBean> newsList;
    private Context mcontext;

    public MyLetterboxListAdapter(Context context, List<LetterBoxBean> options) {
        super(context, 0, options);
        this.newsList = options;
        this.mcontext = context;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Child views are looked up only once, when a row is first inflated; recycled rows take
        // the cached holder from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.mes_letter_list_item_layout, null);
            holder = new ViewHolder();
            holder.text_title = (TextView) convertView.findViewById(R.id.text_title);
            holder.text_content = (TextView) convertView.findViewById(R.id.text_content);
            holder.ll_details = (RelativeLayout) convertView.findViewById(R.id.ll_details);
            holder.rl_foot = (RelativeLayout) convertView.findViewById(R.id.rl_foot);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final LetterBoxBean item = getItem(position);

        holder.text_title.setText(item.getMailboxTitle());
        holder.text_content.setText(item.getMailboxTime());
        // Chooses the icon by reply state, replied entries getting one image and unanswered ones
        // the other.
        if (item.isReplyStatus()) {
            holder.iv_img.setBackgroundResource(R.drawable.latter_box_2);
        } else {
            holder.iv_img.setBackgroundResource(R.drawable.latter_box_1);

        }
        // A new listener is set on every bind so a recycled row always opens the entry now at this
        // position.
        holder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去详情

                Intent intent = new Intent(mcontext, MessdetailsActivity.class);
                // Sends the entry's id and reply state as the extras mailboxId and isStatus.
                intent.putExtra("mailboxId", newsList.get(position).getMailboxId());
                intent.putExtra("isStatus", item.isReplyStatus());
                mcontext.startActivity(intent);


            }
        });

        // Only the last row shows the footer; with 5 items position 4 shows it, and positions 0 to
        // 3 hide it, which recycled rows need reset on each bind.
        holder.rl_foot.setVisibility(position == newsList.size() - 1 ? View.VISIBLE : View.GONE);

        return convertView;
    }


    /**
     * Appends in place; because newsList is the adapter's backing list, notifyDataSetChanged then
     * redraws with the extra rows.
     */
    public void addAll(List<LetterBoxBean> list) {
        newsList.addAll(list);
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        public TextView text_title;
        public TextView text_content;
        private ImageView iv_img;
        private RelativeLayout ll_details, rl_foot;
    }


}
