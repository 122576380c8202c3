/*
 * Renders one teacher's card (photo, name, department, position and description) as one page of a
 * paged container, with one fragment per list position. newInstance stores the whole list in a
 * static field that every instance shares, and puts only the page index in the arguments.
 * onCreateView then reads the teacher at that index. Tapping the details area opens
 * TeacherDetailsActivity with that teacher's id.
 */
package com.ralnevel.cityConstruction.modules.Home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.TeacherListBean;
import com.ralnevel.tools.toolbox.system.DeviceAttribute;
import com.ralnevel.tools.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeacherTeamFragment extends Fragment {

    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static and shared by every instance: the list given to the latest newInstance call is the
     * one all fragments index into.
     */
    private static List<TeacherListBean> fInteractionList=new ArrayList<>();
    private CircleImageView iv_photo;
    private Picasso picasso;
    private int width=0;
    public TeacherTeamFragment() {
    }

    public static TeacherTeamFragment newInstance(int sectionNumber, List<TeacherListBean> list) {
        TeacherTeamFragment fragment = new TeacherTeamFragment();
        // Replaces the shared list for all fragments; only the section number travels in this
        // fragment's arguments.
        fInteractionList=list;
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.home_teacher_team_activity, container, false);
        iv_photo = (CircleImageView) rootView.findViewById(R.id.iv_photo);
        TextView tv_name = (TextView) rootView.findViewById(R.id.tv_name);
        TextView tv_deptName = (TextView) rootView.findViewById(R.id.tv_deptName);
        TextView tv_station = (TextView) rootView.findViewById(R.id.tv_station);
        TextView tv_abstract = (TextView) rootView.findViewById(R.id.tv_abstract);
        RelativeLayout rl_details=(RelativeLayout)rootView.findViewById(R.id.rl_details);

        picasso = Picasso.get();

        // The same width is passed for both sides of the photo resize, which gives a square image
        // as wide as the screen.
        width= DeviceAttribute.getScreenWidth(getContext());

        // Must be a valid index into the shared list, because fInteractionList.get below is called
        // with it directly.
        int position = getArguments().getInt(ARG_SECTION_NUMBER);
        // With a null or empty list, the inflated view is returned with its layout defaults and no
        // click handler.
        if (fInteractionList == null || fInteractionList.size() == 0) {
        }else{
            // Declared final so the click listener below can capture it and read the teacher id.
            final TeacherListBean item=fInteractionList.get(position);

            tv_name.setText(item.getTeacherName());
            tv_deptName.setText("部门："+item.getDepartment());
            tv_station.setText("岗位："+item.getPosition());
            tv_abstract.setText("简介："+item.getTeacherDescribe());
            // Without a picture URL the image view keeps its layout default; with one, ic_launcher
            // shows while loading and on failure.
            if(!TextUtils.isEmpty(item.getTeacherPic())){
                picasso.load(item.getTeacherPic())
                        .placeholder(R.drawable.ic_launcher)
                        .resize(width, width)
                        .error(R.drawable.ic_launcher)
                        .into(iv_photo);
            }

            rl_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getActivity(), TeacherDetailsActivity.class);
                    intent.putExtra("teacherId",item.getTeacherId());
                    startActivity(intent);
                }
            });
        }

        return rootView;
    }
}
