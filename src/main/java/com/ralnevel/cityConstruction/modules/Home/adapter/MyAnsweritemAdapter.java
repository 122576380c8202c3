/*
 * Draws an answer-sheet grid in a RecyclerView: each cell shows its question number, index plus
 * position, and a background telling unanswered, right or wrong, with a separate shade when that
 * number equals curPositio. For the "多选题" title, the pattern of correct flags is compared with the
 * pattern of chosen flags; for other titles, only options flagged correct are checked. Tapping a
 * cell posts a TabUIEvent named "answerChoose" with pos and the cell position on the default
 * EventBus. Constructor values stay fixed for the adapter's life.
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
import com.ralnevel.cityConstruction.modules.bean.Home.LianxiBean;
import com.ralnevel.cityConstruction.modules.receiver.TabUIEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyAnsweritemAdapter extends RecyclerView.Adapter<MyAnsweritemAdapter.MyscreenHolder> {
    /**
     * The initial empty list is replaced by the caller's list in the constructor.
     */
    private List<LianxiBean.DataBean.SubjectBean> list = new ArrayList<>();
    private Context mcontext;
    /**
     * Number of the first cell, e.g. index 11 labels position 2 as 13.
     */
    private int index;
    /**
     * Absolute number of the current question, compared against index + position to choose the
     * highlighted shade.
     */
    private int curPositio;
    private String title;
    /**
     * Passed unchanged into every click event alongside the cell position.
     */
    private int pos;

    public MyAnsweritemAdapter(Context mcontext, List<LianxiBean.DataBean.SubjectBean> list, int index, int curPositio, String title, int pos) {
        this.list = list;
        this.mcontext = mcontext;
        this.index = index;
        this.curPositio = curPositio;
        this.pos = pos;
        this.title = title;
    }

    public DeleteListener dataChangedListener;

    public void setDataChangedListener(DeleteListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }

    public interface DeleteListener {
        public void onListChanged(String str);
    }

    @Override
    public MyscreenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyscreenHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ans_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyscreenHolder holder, final int position) {
        // The ints add before the string join, so 11 + 2 + "" gives "13", not "112".
        holder.tv_name.setText(index + position + "");
        StringBuilder builder = new StringBuilder();
        StringBuilder builder2 = new StringBuilder();
        if ("多选题".equals(title)) {
            // Empty staff answer text means unanswered: shape_my_dati_3_bg for the current cell,
            // shape_my_dati_4_bg otherwise.
            if (TextUtils.isEmpty(list.get(position).getStaffAnswersStr())) {
                if (curPositio == (index + position)) {
                    holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_3_bg);
                } else {
                    holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_4_bg);
                }
            } else {
                // Both builders gain one "true"/"false" flag per option, and the background is
                // overwritten each pass, so the final full-length comparison decides, e.g. correct
                // [true, false, true] against chosen [true, false, false] ends wrong. An empty
                // answers list sets no background.
                for (int i = 0; i < list.get(position).getAnswers().size(); i++) {
                    builder.append(list.get(position).getAnswers().get(i).isAnswerSign());
                    builder2.append(list.get(position).getAnswers().get(i).isStaffAnswers());
                    Log.i("onBindViewHolder", builder.toString() + "8888");
                    Log.i("onBindViewHolder", builder2.toString() + "9999");
                    if (builder.toString().equals(builder2.toString())) {
                        if (curPositio == (index + position)) {
                            holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_1_bg);
                        } else {
                            holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_right_bg);
                        }
                    } else {
                        if (curPositio == (index + position)) {
                            holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_2_bg);
                        } else {
                            holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_false_bg);
                        }
                    }
                }
            }
        } else {
            // Only options flagged correct set a background: chosen means right, unchosen means
            // unanswered when the staff answer text is empty and wrong otherwise. With several
            // correct options the last one decides, and with none no background is set.
            for (int i = 0; i < list.get(position).getAnswers().size(); i++) {
                if (list.get(position).getAnswers().get(i).isAnswerSign()) {
                    if (list.get(position).getAnswers().get(i).isStaffAnswers()) {
                        if (curPositio == (index + position)) {
                            holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_1_bg);
                        } else {
                            holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_right_bg);
                        }
                    } else {
                        if (TextUtils.isEmpty(list.get(position).getStaffAnswersStr())) {
                            if (curPositio == (index + position)) {
                                holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_3_bg);
                            } else {
                                holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_4_bg);
                            }
                        } else {
                            if (curPositio == (index + position)) {
                                holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_2_bg);
                            } else {
                                holder.ll_check_bg.setBackgroundResource(R.drawable.shape_my_dati_false_bg);
                            }
                        }

                    }
                }
            }


        }


        // position is captured at bind time, so the event carries the cell's index within this
        // adapter, not index + position.
        holder.ll_check_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TabUIEvent("answerChoose", pos, position));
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

        /**
         * Both views are looked up once per holder and reused on every bind.
         */
        public MyscreenHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            ll_check_bg = (LinearLayout) itemView.findViewById(R.id.ll_check_bg);
        }
    }
}
