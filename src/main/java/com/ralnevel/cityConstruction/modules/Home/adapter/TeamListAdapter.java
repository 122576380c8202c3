/*
 * Fills a ListView with teacher rows showing photo, name, department, position, description and an
 * optional strip of course-label tags, and opens the teacher detail screen when a row's detail
 * area is tapped. Views are reused through a ViewHolder kept in the row's tag, so each bind must
 * reset every widget's state. That is why the photo, footer and tag strip each have both a set
 * branch and a clear branch. The `from` string passed to the constructor decides whether the
 * footer can appear at all.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.Home.activity.TeacherDetailsActivity;
import com.ralnevel.cityConstruction.modules.bean.Home.TeacherListBean;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.CircleImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TeamListAdapter extends ArrayAdapter<TeacherListBean> {
    private Context mcontext;
    /**
     * Source value from the constructor; the value "1" hides every row's footer.
     */
    private String type;
    private Picasso picasso;
    private int width = 0;
    private List<TeacherListBean> newsList;
    /**
     * Reassigned on each bind that has labels, so it only ever holds the labels of the row bound
     * last.
     */
    private String[] mVals = new String[]{};

    public TeamListAdapter(Context context, List<TeacherListBean> list, String from) {
        super(context, 0, list);
        // The same list object is handed to ArrayAdapter, so adding to it changes what getItem
        // returns.
        newsList = list;
        mcontext = context;
        type = from;
        picasso = Picasso.get();
        width = DeviceAttribute.getScreenWidth(getContext());
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.teacher_team_activity, null);
            viewHolder = new ViewHolder();
            viewHolder.iv_photo = (CircleImageView) convertView.findViewById(R.id.iv_photo);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_deptName = (TextView) convertView.findViewById(R.id.tv_deptName);
            viewHolder.tv_station = (TextView) convertView.findViewById(R.id.tv_station);
            viewHolder.tv_abstract = (TextView) convertView.findViewById(R.id.tv_abstract);
            viewHolder.rl_foot = (RelativeLayout) convertView.findViewById(R.id.rl_foot);
            viewHolder.rl_details = (RelativeLayout) convertView.findViewById(R.id.rl_details);
            viewHolder.search_page_flowlayout = (TagFlowLayout) convertView.findViewById(R.id.search_page_flowlayout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final TeacherListBean entity = getItem(position);
        viewHolder.tv_name.setText(entity.getTeacherName());

        viewHolder.tv_deptName.setText("部门：" + entity.getDepartment());
        viewHolder.tv_station.setText("岗位：" + entity.getPosition());
        viewHolder.tv_abstract.setText("简介：" + entity.getTeacherDescribe());

        // A row with a picture URL loads it, showing the launcher icon while loading and on error.
        if (!TextUtils.isEmpty(entity.getTeacherPic())) {
            picasso.load(entity.getTeacherPic()).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(viewHolder.iv_photo);
        } else {
            // Cancelling first stops an earlier load started for this recycled image view from
            // landing after the default icon has been set.
            picasso.cancelRequest(viewHolder.iv_photo);
            viewHolder.iv_photo.setImageResource(R.drawable.ic_launcher);
        }

        // With type "1" no footer is shown; otherwise only position 0, the first teacher in the
        // list, shows it.
        if ("1".equals(type)) {
            viewHolder.rl_foot.setVisibility(View.GONE);
        } else {
            viewHolder.rl_foot.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        }

        Log.d("getCourseLabel", "000getCourseLabel:" + entity.getCourseLabel());
        if (entity.getCourseLabel() != null && !TextUtils.isEmpty(entity.getCourseLabel())) {
            // Labels arrive as one comma-separated string, so "a,b,c" gives three tags. A new
            // TagAdapter is set on every bind so that the recycled strip shows only this row's
            // labels.
            mVals = entity.getCourseLabel().split(",");
            Log.d("getCourseLabel", "getCourseLabel,mVals:" + mVals);
            final LayoutInflater mInflater = LayoutInflater.from(mcontext);
            viewHolder.search_page_flowlayout.setVisibility(View.VISIBLE);
            final ViewHolder finalViewHolder = viewHolder;
            viewHolder.search_page_flowlayout.setAdapter(new TagAdapter<String>(mVals) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Each tag view is inflated with the flow layout as parent for its layout
                    // params but is not attached, and is returned for the tag layout to place.
                    TextView tv = (TextView) mInflater.inflate(R.layout.search_page_flowlayout_team,
                            finalViewHolder.search_page_flowlayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
            viewHolder.search_page_flowlayout.setVisibility(View.GONE);
        }

        viewHolder.rl_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, TeacherDetailsActivity.class);
                // The detail screen receives the teacher id under the key "teacherId".
                intent.putExtra("teacherId", entity.getTeacherId());
                mcontext.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * This overloads ArrayAdapter's addAll, appending straight to the shared list and then
     * redrawing.
     */
    public void addAll(List<TeacherListBean> list) {

        newsList.addAll(list);
        notifyDataSetChanged();
    }


    static class ViewHolder {
        private CircleImageView iv_photo;
        public TextView tv_name;
        public TextView tv_deptName;
        public TextView tv_station;
        public RelativeLayout rl_foot;

        private TagFlowLayout search_page_flowlayout;
        public TextView tv_abstract;
        public RelativeLayout rl_details;
    }
}
