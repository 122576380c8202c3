/*
 * Shows a course's chapters as one flat RecyclerView list, in which each chapter title row is
 * followed by its lesson rows, and marks the lesson that is playing. setData flattens the bean
 * into items, getItemViewType tells the two row kinds apart by class, and the two holders bind
 * them. Lesson taps go to the listener set through setOnItemClickListener. updateItemCheck moves
 * the playing flag onto one lesson and redraws the whole list.
 */
package com.ralnevel.cityConstruction.modules.Home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.modules.bean.train.TrainCourseChapterBean;

import java.util.ArrayList;

public class TrainCourseChapterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private OnItemClickListener onItemClickListener;
    /**
     * Kept so that binding can look up a lesson's index within its chapter.
     */
    private TrainCourseChapterBean bean;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Mixed list of Chapter and Chapter.Item objects, in display order.
     */
    private ArrayList<Object> items = new ArrayList<>();

    private static final int ITEM_CHAPTER = 1;
    private static final int ITEM_CHAPTER_ITEM = 2;

    public TrainCourseChapterListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof TrainCourseChapterBean.Chapter ? ITEM_CHAPTER : ITEM_CHAPTER_ITEM;
    }

    /**
     * Compares by reference, so the given item must be the very object held in items. Every other
     * lesson is cleared and this one is flagged before a full redraw.
     */
    public void updateItemCheck(TrainCourseChapterBean.Chapter.Item item) {
        for (Object o : items) {
            if (o instanceof TrainCourseChapterBean.Chapter.Item) {
                if (o != item) {
                    ((TrainCourseChapterBean.Chapter.Item) o).isPlaying = false;
                }
            }
        }
        item.isPlaying = true;
        notifyDataSetChanged();
    }

    public void setData(TrainCourseChapterBean bean) {
        // Chapter A with lessons a1 and a2, and chapter B with lesson b1, become [A, a1, a2, B,
        // b1]. Items is not cleared first, so a second call appends after the existing rows.
        for (TrainCourseChapterBean.Chapter c : bean.chapter) {
            items.add(c);
            items.addAll(c.chapterList);
        }
        this.bean = bean;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_CHAPTER ? new ChapterVH(context, parent) : new ChapterItemVH(TrainCourseChapterListAdapter.this, context, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChapterVH) {
            ((ChapterVH) holder).update((TrainCourseChapterBean.Chapter) items.get(position));
        } else if (holder instanceof ChapterItemVH) {
            TrainCourseChapterBean.Chapter.Item t = (TrainCourseChapterBean.Chapter.Item) items.get(position);
            // alternate row shading by the item's position inside its chapter
            boolean isEven = false;
            // indexOf uses equals. An index of 1 gives (1+1)%2==0, a shaded row, and index 2 gives
            // a plain one. An index of 0, or an item not found, leaves the row plain unless a
            // later chapter holds it at a positive index.
            for (TrainCourseChapterBean.Chapter c : bean.chapter) {
                int index = c.chapterList.indexOf(t);
                if (index > 0) {
                    isEven = (index + 1) % 2 == 0;
                    break;
                }
            }
            ((ChapterItemVH) holder).update(t, isEven);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(TrainCourseChapterBean.Chapter.Item bean);
    }

    private static class ChapterVH extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private boolean isCompleted;

        public ChapterVH(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_train_course_chapter_title, parent, false));
        }

        /**
         * The title view is looked up on the first bind only, guarded by isCompleted.
         */
        public void update(TrainCourseChapterBean.Chapter bean) {
            if (!isCompleted) {
                this.tvTitle = itemView.findViewById(R.id.tv_title);
                isCompleted = true;
            }
            tvTitle.setText(bean.chapterName);
        }
    }

    private static class ChapterItemVH extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ImageView ivVideo;
        private TextView tvTime;
        private boolean isCompleted;
        /**
         * Held so that a click reads the adapter's current listener, including one set after the
         * holder was built.
         */
        private TrainCourseChapterListAdapter adapter;

        public ChapterItemVH(TrainCourseChapterListAdapter adapter, Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_train_course_chapter, parent, false));
            this.adapter = adapter;
        }

        public void update(TrainCourseChapterBean.Chapter.Item bean, boolean isEven) {
            if (!isCompleted) {
                tvTitle = itemView.findViewById(R.id.tv_title);
                ivVideo = itemView.findViewById(R.id.iv_video);
                tvTime = itemView.findViewById(R.id.tv_time);
                isCompleted = true;
                // Registered once. The lesson comes from the view tag set at the end of each
                // update, so a recycled holder reports the lesson it shows now.
                itemView.setOnClickListener(view -> {
                    TrainCourseChapterBean.Chapter.Item bean1 = (TrainCourseChapterBean.Chapter.Item) itemView.getTag();
                    if (adapter.onItemClickListener != null) {
                        adapter.onItemClickListener.onItemClick(bean1);
                    }
                });
            }
            tvTitle.setText(bean.chapterName);
            // A finished lesson keeps its finished icon whatever isPlaying says; otherwise the
            // icon reflects whether the lesson is playing.
            if (bean.overStatus) {
                ivVideo.setImageResource(R.drawable.video_3);
            } else {
                ivVideo.setImageResource(bean.isPlaying ? R.drawable.video_1 : R.drawable.video_2);
            }
            tvTitle.setTextColor(bean.isPlaying ? 0xffda251c : 0xff000000);
            itemView.setBackgroundColor(isEven ? 0xfff0f0f0 : 0xffffffff);
            tvTime.setText(bean.duration);
            itemView.setTag(bean);
        }
    }
}
