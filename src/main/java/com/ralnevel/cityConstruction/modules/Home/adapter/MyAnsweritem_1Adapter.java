/*
 * Binds the question-number grid cells for one question group in practice mode. Each cell shows
 * only whether its question is current, unanswered or answered, with no right or wrong judgement.
 * The parent list adapter creates one instance per group with the group's first global number, the
 * current number and the group's row index. A tap posts a TabUIEvent carrying that row and the
 * cell's position.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.Home.LianxiBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAnsweritem_1Adapter extends RecyclerView.Adapter<MyAnsweritem_1Adapter.MyscreenHolder> {

    private List<LianxiBean.DataBean.SubjectBean> list=new ArrayList<>();
    private Context mcontext;
    /**
     * First global number of the group; it is added to each cell position both for the label and
     * for the current-question test.
     */
    private int index;
    private int curPositio;
    private String title;
    /**
     * Row of this group in the parent list, echoed back in click events.
     */
    private int pos;

    public MyAnsweritem_1Adapter(Context context, List<LianxiBean.DataBean.SubjectBean> list, int index, int curPositio, String title, int pos) {
        this.list=list;
        this.mcontext=context;
        this.index=index;
        this.curPositio=curPositio;
        this.title=title;
        this.pos=pos;
    }

    @Override
    public MyscreenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyscreenHolder holder=new MyscreenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ans_item_layout,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyscreenHolder holder, final int position) {
        // Cell label is the global question number index + position; for example, begin index 21
        // and position 3 show 23.
        holder.tv_name.setText(""+(index+position));
        //查看是否是当前位置
        if (curPositio == index + position) {
            // The current-question style takes precedence, so the current cell looks the same
            // whether or not it has been answered.
            holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_3_bg);
        } else {
            // Other cells use style 4 when getStaffAnswersStr is null or empty and style 5 once
            // any answer text is stored.
            if (TextUtils.isEmpty(list.get(position).getStaffAnswersStr())) {
                holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_4_bg);
            } else {
                holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_5_bg);
            }
        }
        holder.ll_check_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Event key answerChoose1 plus the group row and the in-group position is enough
                // for a subscriber to locate the tapped question.
                EventBus.getDefault().post(new TabUIEvent("answerChoose1",pos,position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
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
