/*
 * Debug screen that lists crash log files in the reverse of the order CrashFileUtils.getCrashFiles
 * returns them. The inner LogAdapter receives that reversed list of paths. For each row it parses
 * a time from the file name and loads the file's text, reusing row views through a ViewHolder.
 * Tapping the back title closes the screen.
 */
package com.ixratia.ucar.testdebug;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import unnamed.CrashFileUtils;
import unnamed.MonitorReportBuilder;

public class LogActivity extends BaseActivity implements View.OnClickListener {
    private ArrayList<String> logFiles = new ArrayList<>();
    private ListView logList;
    private LogAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_showlog);
        initTitle("查看崩溃日志");
        logList = (ListView) findViewById(R.id.list);
        adapter = new LogAdapter(this);
        logList.setAdapter(adapter);
        // The field is replaced with the list returned by getCrashFiles, still in its original
        // order.
        logFiles = CrashFileUtils.getCrashFiles();
        // This local shadows the ListView field of the same name; it holds a reversed copy, so [a,
        // b, c] becomes [c, b, a].
        ArrayList<String> logList = new ArrayList<>();
        for (int i = 0; i < logFiles.size(); i++) {
            logList.add(logFiles.get(logFiles.size() - i - 1));
        }
        adapter.addLogs(logList);

        findViewById(R.id.back_title).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title:
                finish();
                break;
        }

    }

    final class LogAdapter extends ArrayAdapter<String> {

        public LogAdapter(Context context) {
            // Layout id 0 is passed because getView always inflates its own row layout and never
            // uses ArrayAdapter's default view creation.
            super(context, 0);
        }

        public final synchronized void addLogs(ArrayList<String> list) {
            // Holding the list's lock keeps other code that synchronizes on the same list from
            // changing it while it is copied.
            synchronized (list) {
                for (String l : list) {
                    add(l);
                }
            }
        }

        @Override
        public final View getView(int i, View view, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its holder in the tag, so inflation and findViewById
            // happen only for new rows.
            if (view == null) {
                view = View.inflate(context, R.layout.crash_log_adapter, null);
                holder = new ViewHolder();
                holder.timeView = (TextView) view.findViewById(R.id.time);
                holder.contentView = (TextView) view.findViewById(R.id.content);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            String fileName = getItem(i);
            File file = new File(fileName);
            // A file deleted since the listing produces a blank row rather than an error.
            if (file.exists()) {
                String time = "";
                if (fileName.contains("_tag_up")) {
                    try {
                        // For "/logs/123_tag_up.txt", the text before "_tag_up" is "/logs/123" and
                        // the part after the last separator is "123", which is read as epoch
                        // milliseconds. If the parse fails, that raw part stays in time and is
                        // shown as-is.
                        time = fileName.substring(0, fileName.indexOf("_tag_up"));
                        time = time.substring(time.lastIndexOf(File.separator) + 1, time.length());
                        Date date = new Date(Long.parseLong(time));
                        time = MonitorReportBuilder.getDateFormat().format(date);
                    } catch (StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(time)) {
                    holder.timeView.setText(time);
                } else {
                    holder.timeView.setText("");
                }

                // The file is read on every getView call, including each rebind while scrolling.
                String content = CrashFileUtils.loadCrashText(file);
                if (!TextUtils.isEmpty(content)) {
                    holder.contentView.setText(content);
                } else {
                    holder.contentView.setText("");
                }
            } else {
                holder.timeView.setText("");
                holder.contentView.setText("");
            }
            return view;
        }

        final class ViewHolder {
            public TextView timeView;
            public TextView contentView;
        }

    }
}
