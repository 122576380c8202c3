/*
 * Lets the user pick a PDF or office document from external storage and returns its path and name
 * to the caller. The list is read from a cache under the key "Files". When that cache is empty, or
 * on pull-down refresh, a background thread walks the storage tree and collects matching files
 * into scanList. A Handler message then swaps scanList into filelist, saves it back to the cache
 * and refreshes the adapter. The scanning flag keeps a second walk from starting while one runs. A
 * search box narrows filelist by name, and tapping a row sets result code 3 and finishes.
 */
package com.ralnevel.cityConstruction.modules.Home.activity.Mine;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevel.cityConstruction.BaseActivity;
import com.ralnevel.cityConstruction.R;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshUtil;
import com.ralnevel.cityConstruction.extend.widgets.MyRefreshLayout.PullRefreshView;
import com.ralnevel.cityConstruction.modules.receiver.file.ACache;
import com.ralnevel.cityConstruction.modules.receiver.file.AddFileInfo;
import com.ralnevel.cityConstruction.modules.receiver.file.DataInfoCache;
import com.ralnevel.tools.widgets.ActionBarManager;
import com.ralnevel.tools.widgets.xlist.XListView;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ChooseFileActivity extends BaseActivity {

    private XListView xListView;
    private Adapter adapter;
    private LinearLayout ll_not_data;
    private LinearLayout ll_details;
    private PullRefreshView pv_refresh;
    private RelativeLayout rl_public_shop;
    private EditText edit_key;
    private TextView tv_search_tips;
    /**
     * Collects the absolute path of every document the walk could open, each followed by a comma.
     * This includes files whose names are kept out of the list. The string keeps growing across
     * scans.
     */
    private String fileDate = "";
    private ACache aCache;
    /**
     * Backing list for the adapter. It is replaced by reassignment on cache load and at scan end,
     * and narrowed in place by searchList.
     */
    private ArrayList<AddFileInfo> filelist = new ArrayList<>();
    /**
     * Filled by the background scan and handed to filelist on the UI thread when it ends.
     */
    private ArrayList<AddFileInfo> scanList = new ArrayList<>();
    /**
     * Set on the UI thread in onLoad and cleared in the handler, so only one MyThread walk runs at
     * a time.
     */
    private boolean scanning = false;
    /**
     * Root of the walk: the external storage directory with a trailing separator.
     */
    private String filePath = Environment.getExternalStorageDirectory().toString() + File.separator;


    @Override
    public void initView() {
        setContentView(R.layout.activity_choose_file);
        xListView = (XListView) bindId(R.id.xListView);
        ll_not_data = (LinearLayout) bindId(R.id.ll_not_data);
        ll_details = (LinearLayout) bindId(R.id.ll_details);
        pv_refresh = (PullRefreshView) bindId(R.id.pv_refresh);
        tv_search_tips = (TextView) bindId(R.id.tv_search_tips);
        rl_public_shop = (RelativeLayout) bindId(R.id.rl_public_shop);
        edit_key = (EditText) bindId(R.id.edit_key);
    }

    @Override
    public void initData() {
        ActionBarManager.init(this, "选择附件", true, null, null);
        // The list's own pull gestures are turned off. Refreshing goes through the surrounding
        // PullRefreshView, whose pull-down starts a rescan in mode 1.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        PullRefreshUtil.setRefresh(pv_refresh, true, false);
        pv_refresh.setOnPullDownRefreshListener(new PullRefreshView.OnPullDownRefreshListener() {
            @Override
            public void onRefresh() {
                onLoad(1);
            }
        });

        // A click on an empty box does nothing. The text watcher sets the label to cancel whenever
        // the box has text, so a click with text takes the cancel branch. That branch reloads the
        // full cached list, rescans if the cache is empty, clears the box and hides the keyboard.
        rl_public_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_key.getText().toString().isEmpty()) {
                    return;
                }
                if (tv_search_tips.getText().toString().equals("取消")) {
                    filelist = DataInfoCache.loadListCache(mContext, "Files");
                    ll_not_data.setVisibility(View.GONE);
                    ll_details.setVisibility(View.VISIBLE);
                    if (filelist.size() == 0) {
                        onLoad(2);
                    }
                    edit_key.setText("");
                    edit_key.clearFocus();
                    adapter.notifyDataSetChanged();
                } else {
                    searchList();
                }
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // Same behaviour as the bar click above, for taps on the label itself.
        tv_search_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_key.getText().toString().isEmpty()) {
                    return;
                }
                if (tv_search_tips.getText().toString().equals("取消")) {
                    filelist = DataInfoCache.loadListCache(mContext, "Files");
                    ll_not_data.setVisibility(View.GONE);
                    ll_details.setVisibility(View.VISIBLE);
                    if (filelist.size() == 0) {
                        onLoad(2);
                    }
                    edit_key.setText("");
                    edit_key.clearFocus();
                    adapter.notifyDataSetChanged();
                } else {
                    searchList();
                }
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // The keyboard's search action filters the current list by the box text and consumes the
        // event. Other actions return false, so their default handling runs.
        edit_key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    searchList();
                    return true;
                }
                return false;
            }
        });

        edit_key.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps the label in step with the box, showing search when empty and cancel
            // otherwise. That label decides which branch the click handlers take.
            @Override
            public void afterTextChanged(Editable s) {
                if (edit_key.getText().toString().isEmpty()) {
                    tv_search_tips.setText("搜索");
                } else {
                    tv_search_tips.setText("取消");
                }
            }
        });

    }

    /**
     * Matches names by case-sensitive substring against the box text. On a hit, filelist is
     * narrowed in place, so a later search only looks within the earlier result until cancel
     * reloads the cache. For example, report.pdf, plan.doc and budget.xls with key "p" leave the
     * first two; a next key "budget" then finds nothing and shows the empty view. On no hit the
     * list is kept and the empty view is shown. An empty filelist skips everything.
     */
    private void searchList() {
        String s = this.edit_key.getText().toString();
        if (!filelist.isEmpty()) {
            ArrayList<AddFileInfo> arrayList = new ArrayList<>();
            for (int i = 0; i < filelist.size(); i++) {
                if ((filelist.get(i)).getName().contains(s)) {
                    arrayList.add(filelist.get(i));
                }
            }
            if (!arrayList.isEmpty()) {
                ll_details.setVisibility(View.VISIBLE);
                ll_not_data.setVisibility(View.GONE);
                filelist.clear();
                filelist.addAll(arrayList);
                adapter.notifyDataSetChanged();
            } else {
                ll_details.setVisibility(View.GONE);
                ll_not_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initListener() {
        // The adapter is created before the cache load and any scan, so it exists when the handler
        // calls notifyDataSetChanged.
        adapter = new Adapter(mContext);

        filelist = DataInfoCache.loadListCache(mContext, "Files");
        if (filelist.size() == 0) {
            onLoad(2);
        }

        xListView.setAdapter(adapter);
    }

    /**
     * 2 shows the blocking dialog for the first scan. 1 comes from pull-to-refresh, which has its
     * own indicator. The scan appends to a copy of the current filelist, which replaces filelist
     * when the scan ends; duplicates are removed in doSearch. While a scan runs, no second one starts.
     */
    private void onLoad(int i) {
        if (i == 2) {
            showDialg();
        }
        // The dialog is shown before this check. A mode-2 call during a running scan therefore
        // still shows it, until that scan's handler message dismisses it.
        if (scanning) {
            return;
        }
        scanning = true;
        scanList = new ArrayList<>(filelist);
        MyThread myThread = new MyThread();
        myThread.start();
    }

    /**
     * The handler is created on the UI thread, so handleMessage runs there. Message 1, posted by
     * MyThread after the walk, publishes scanList, clears scanning and ends both the dialog and
     * the pull indicator. It then writes the new list to the cache.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 1) {
                filelist = scanList;
                scanning = false;
                disMissDialog();
                if (pv_refresh != null) {
                    pv_refresh.refreshFinish();
                }
                adapter.notifyDataSetChanged();
                DataInfoCache.saveListCache(mContext, filelist, "Files");
            }
        }
    };

    /**
     * Runs the whole recursive walk off the UI thread, waits 100 ms, then posts message 1. An
     * interrupt during the sleep skips the post.
     */
    public class MyThread extends Thread {
        public void run() {
            super.run();
            try {
                doSearch(filePath);
                Thread.sleep(100);
                Message message = new Message();
                message.what = 1;
                message.obj = 1;
                handler.sendMessage(message);
            } catch (InterruptedException i) {
                i.printStackTrace();
            }
        }
    }

    /**
     * Walks depth-first, entering each subdirectory before later siblings are checked. Extension
     * matching is case-sensitive, so "A.PDF" is not picked up. A matching file that fails to open
     * is logged and skipped. After each directory's loop the whole scanList is deduplicated and
     * sorted, so this happens once per directory visited. A null from listFiles throws inside the
     * try and is caught, so that directory adds nothing.
     */
    private void doSearch(String filePath) {
        Log.d("FILE", "doSearch:" + filePath);
        File file0;
        String str;
        try {
            file0 = new File(filePath);
            if (file0.exists() && file0.isDirectory()) {
                for (File file : file0.listFiles()) {
                    if (file.isDirectory()) {
                        doSearch(file.getPath());
                    } else if (file.getName().endsWith(".pdf")
                            || file.getName().endsWith(".ppt")
                            || file.getName().endsWith(".pptx")
                            || file.getName().endsWith(".docx")
                            || file.getName().endsWith(".xls")
                            || file.getName().endsWith(".doc")
                            || file.getName().endsWith(".xlsx")) {
                        try {
                            // opening the file checks that it is readable
                            FileInputStream in = new FileInputStream(file);
                            in.close();
                            // The display date is the last-modified time as year-month-day. The
                            // raw timestamp is kept in the entry for sorting.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            str = simpleDateFormat.format(new Date(file.lastModified()));

                            // Names containing any of these three sequences, or starting with a
                            // percent sign, are left out of the list. Their path still goes into
                            // fileDate.
                            if (!file.getName().contains("%E")
                                    && !file.getName().contains("%B")
                                    && !file.getName().contains("%A")
                                    && !file.getName().substring(0, 1).equals("%")) {
                                AddFileInfo addFileInfo = new AddFileInfo(file.getName(), str, file.lastModified(), false, file.getAbsolutePath());
                                scanList.add(addFileInfo);
                            }
                            fileDate += file.getAbsolutePath() + ",";
                            System.out.println("文件名称：" + file.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Deduplicates first, then sorts. listSorting returns the same list object it was
                // given.
                scanList = listSorting(scanList = getRemoveList(scanList));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Keeps the first occurrence of each entry in encounter order, using a HashSet. What counts as
     * a duplicate is whatever AddFileInfo's equals and hashCode decide.
     */
    private static ArrayList<AddFileInfo> getRemoveList(ArrayList<AddFileInfo> arrayList) {
        Set set = new HashSet();
        ArrayList<AddFileInfo> arrayList2 = new ArrayList();
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            AddFileInfo addFileInfo = (AddFileInfo) iterator.next();

            if (set.add(addFileInfo)) {
                arrayList2.add(addFileInfo);
            }
        }
        return arrayList2;
    }

    /**
     * Sorts the given list in place by timestamp, descending, and returns it. For example,
     * timestamps 100, 300, 200 become 300, 200, 100. Collections.sort is stable, so equal
     * timestamps keep their prior order.
     */
    public static ArrayList<AddFileInfo> listSorting(ArrayList<AddFileInfo> arrayList) {
        Collections.sort(arrayList, new Comparator<AddFileInfo>() {
            public int compare(AddFileInfo info1, AddFileInfo info2) {
                // newest first
                return Long.compare(info2.getTimestamp(), info1.getTimestamp());
            }
        });
        return arrayList;
    }

    /**
     * Holds the row views looked up once per inflated row, so a recycled row skips findViewById.
     */
    class ViewHolder {
        private ImageView iv_img;
        private TextView tv_name;
        private LinearLayout ll_details;
        private TextView time;

        public ViewHolder(View view) {
            iv_img = view.findViewById(R.id.item_file_img);
            tv_name = view.findViewById(R.id.item_file_name);
            time = view.findViewById(R.id.item_file_time);
            ll_details = view.findViewById(R.id.ll_details);
        }
    }

    /**
     * Reads filelist on every call, so reassigning filelist and then calling notifyDataSetChanged
     * is enough to show a new list.
     */
    class Adapter extends BaseAdapter {

        private LayoutInflater inflater;
        /**
         * Icon by index: 0 for Word names, 1 for spreadsheets, and 2 as the fallback for every
         * other extension, including PDF.
         */
        private int[] img_word = {R.drawable.word, R.drawable.xls, R.drawable.ppt};

        public Adapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return filelist.size();
        }

        public Object getItem(int position) {
            return filelist.get(position);
        }

        public long getItemId(int position) {
            return 0L;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view = convertView;
            // Rows are inflated without a parent and reused through the ViewHolder stored in the
            // tag.
            if (convertView == null) {
                view = inflater.inflate(R.layout.item_mytask_file_listview, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            AddFileInfo addFileInfo = (AddFileInfo) getItem(position);
            Log.i("getView", filelist.get(position).getName() + "---8888");
            // A null or empty name leaves the icon and name as the recycled view last had them.
            if (filelist.get(position).getName() != null && !TextUtils.isEmpty(filelist.get(position).getName())) {
                if (filelist.get(position).getName().endsWith(".doc") || filelist.get(position).getName().endsWith(".docx")) {
                    viewHolder.iv_img.setImageResource(img_word[0]);
                } else if (filelist.get(position).getName().endsWith(".xls") || filelist.get(position).getName().endsWith(".xlsx")) {
                    viewHolder.iv_img.setImageResource(img_word[1]);
                } else {
                    viewHolder.iv_img.setImageResource(img_word[2]);
                }
                viewHolder.tv_name.setText(filelist.get(position).getName());
            }
            viewHolder.time.setText(filelist.get(position).getTime());
            // Each bind sets a new listener that captures this position. A tap returns the entry's
            // path and name under Filepath and Filename with result code 3, then closes the
            // screen.
            viewHolder.ll_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("Filepath", filelist.get(position).getPath());
                    intent.putExtra("Filename", filelist.get(position).getName());
                    setResult(3, intent);
                    finish();
                }
            });
            return view;
        }
    }
}
