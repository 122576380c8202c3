/*
 * Renders a list of notice attachments, with each row showing the file name and an icon chosen
 * from text inside that name. Rows are recycled through a ViewHolder stored as the view's tag. A
 * tap on a row's detail area goes to the caller through the OpenAction callback with the row
 * position, so opening the file is left to whoever owns the adapter.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.NoticeFileBean;
import com.ralnevel.tools.set.Log;

import java.util.List;

public class NoticeFileListAdapter extends ArrayAdapter<NoticeFileBean> {
    private Context mcontext;
    /**
     * Receives the tapped row's position; it is not null-checked before use, so the constructor
     * needs a non-null action.
     */
    private OpenAction openAction;

    public NoticeFileListAdapter(Context context, List<NoticeFileBean> list, OpenAction open) {
        super(context, 0, list);
        openAction = open;
        mcontext = context;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.notice_file_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.ll_details = (LinearLayout) convertView.findViewById(R.id.ll_details);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final NoticeFileBean entity = getItem(position);
        String name=entity.getFileName();
        Log.d("NoticeFileListAdapter","name:"+name);
        viewHolder.tv_title.setText(name);
        // A null name skips icon selection entirely, leaving whatever background the recycled view
        // already had.
        if (name != null) {
            // Matching is by substring and in this order, so "report.docx" gets the work icon and
            // "deck.pptx" the ppp icon, while a name without doc, ppt or xls in it, such as
            // "notes.txt", falls through to the pdf icon.
            if (name.contains("doc") ||name.contains("docx")) {
                viewHolder.iv_icon.setBackgroundResource(R.drawable.work_icon);
            } else if (name.contains("ppt")||name.contains("pptx")) {
                viewHolder.iv_icon.setBackgroundResource(R.drawable.ppp_icon);
            } else if (name.contains("xls")||name.contains("xlsx")) {
                viewHolder.iv_icon.setBackgroundResource(R.drawable.exs_icon);
            } else {
                viewHolder.iv_icon.setBackgroundResource(R.drawable.pdf_icon);
            }
        }

        viewHolder.ll_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAction.onClick(position);
            }
        });

        return convertView;
    }


    static class ViewHolder {

        public ImageView iv_icon;
        private TextView tv_title;
        private LinearLayout ll_details;
    }

    public interface OpenAction {
        void onClick(int position);
    }
}
