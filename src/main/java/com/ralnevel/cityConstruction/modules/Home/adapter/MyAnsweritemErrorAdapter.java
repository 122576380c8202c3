/*
 * Binds one grid cell per question of a single question group in a wrong-answer review. Each cell
 * shows the question's global number and a background drawable picked from three things: whether
 * the question was answered, whether the answer matches the key, and whether it is the current
 * question. The parent list adapter creates one instance per group and passes in the group's first
 * number, the current question number, the group title and the group's row index. Multiple-choice
 * groups compare the whole answer pattern, while other groups check the options flagged as the
 * key. A tap posts a TabUIEvent on the default EventBus instead of calling a listener.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.LianErrorBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAnsweritemErrorAdapter extends RecyclerView.Adapter<MyAnsweritemErrorAdapter.MyscreenHolder> {
    private List<LianErrorBean.DataBean.SubjectBean> list=new ArrayList<>();
    private Context mcontext;
    /**
     * First global question number of this group; the cell at position p stands for question index
     * + p, so index 11 makes cell 0 question 11.
     */
    private int index;
    /**
     * Global number of the question currently shown; the cell whose index + position equals it
     * gets the current-question variant of each background (1, 2 or 3 instead of right, false or
     * 4).
     */
    private int curPositio;
    /**
     * Only the exact literal 多选题 (multiple choice) selects the pattern-comparison branch in
     * onBindViewHolder; any other title, including null, takes the key-option branch.
     */
    private String title;
    /**
     * Row index of this group in the parent list, sent with every click so the receiver can tell
     * which group the tapped cell belongs to.
     */
    private int pos;

    public MyAnsweritemErrorAdapter(Context context, List<LianErrorBean.DataBean.SubjectBean> list, int index, int curPositio,String title,int pos) {
        this.list=list;
        this.mcontext=context;
        this.index=index;
        this.curPositio=curPositio;
        this.pos=pos;
        this.title=title;

    }

    public DeleteListener dataChangedListener;
    public interface DeleteListener {
        public void onListChanged(String data);
    }

    public void setDataChangedListener(DeleteListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    @Override
    public MyscreenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyscreenHolder holder=new MyscreenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ans_item_layout,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyscreenHolder holder, final int position) {
        // The label is the global question number, not the position within the group.
        holder.tv_name.setText(""+(index+position));
        final StringBuilder sb = new StringBuilder();
        final StringBuilder sb1 = new StringBuilder();
        if ("多选题".equals(title)) {

            //查看是否已经答题
            if (TextUtils.isEmpty(list.get(position).getStaffAnswers())) {
                //查看是否是当前位置
                if (curPositio == index + position) {
                    holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_3_bg);
                } else {
                    holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_4_bg);
                }
            } else {
                // Builds two strings from the per-option flags, the key (isAnswerSign) in sb and
                // the staff choice (isStaffAnswers) in sb1, and sets the background again after
                // each option, so the drawable left in place comes from the comparison after the
                // last option, which covers the full patterns. Example: key true,false,true and
                // choice true,false,false give truefalsetrue against truefalsefalse, so the false
                // style is shown.
                for (int i = 0; i < list.get(position).getAnswers().size(); i++) {
                    sb.append(""+list.get(position).getAnswers().get(i).isAnswerSign());
                    sb1.append(""+list.get(position).getAnswers().get(i).isStaffAnswers());
                    Log.i("onBindViewHolder",sb.toString()+"8888");
                    Log.i("onBindViewHolder",sb1.toString()+"9999");
                    if (sb.toString().equals(sb1.toString())){
                        if (curPositio==index+position){
                            holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_1_bg);
                        }else {
                            holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_right_bg);
                        }
                    }else {
                        if (curPositio==index+position){
                            holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_2_bg);
                        }else {
                            holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_false_bg);
                        }
                    }
                }
            }
        } else {
            // For other question types, only options flagged as the key are inspected. If the
            // staff picked that option the cell shows as right. Otherwise it shows as unanswered
            // when getStaffAnswers is null or empty, and as wrong when it is not. With several key
            // options, the last one inspected decides the background.
            for (int i = 0; i < list.get(position).getAnswers().size(); i++) {
                if (list.get(position).getAnswers().get(i).isAnswerSign()) {
                    if (list.get(position).getAnswers().get(i).isStaffAnswers()) {
                        if (curPositio==index+position){
                            holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_1_bg);
                        }else {
                            holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_right_bg);
                        }
                    } else {
                        if (TextUtils.isEmpty(list.get(position).getStaffAnswers())) {
                            //查看是否是当前位置
                            if (curPositio == index + position) {
                                holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_3_bg);
                            } else {
                                holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_4_bg);
                            }
                        } else {
                            if (curPositio==index+position){
                                holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_2_bg);
                            }else {
                                holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_false_bg);
                            }
                        }
                    }
                }
            }
        }

        // The listener is attached on every bind, so the position it captures is the one this
        // holder currently shows.
        holder.ll_check_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the event key answerChooseerroe with the group row and the in-group
                // position; what happens next is up to whoever subscribes on the default EventBus.
                EventBus.getDefault().post(new TabUIEvent("answerChooseerroe",pos,position));
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Caches the number label and the clickable background container of ans_item_layout, so a bind
     * does no view lookups.
     */
    public class MyscreenHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final LinearLayout ll_check_bg;

        public MyscreenHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            ll_check_bg=itemView.findViewById(R.id.ll_check_bg);
        }

    }
}
