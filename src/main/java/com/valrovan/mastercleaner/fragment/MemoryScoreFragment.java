/*
 * Shows the latest memory sample as a percentage and a fill gauge, along with battery level,
 * temperature and external storage free and total space. It also runs a one-tap clean on a
 * background executor. The clean task scans junk, cache and temp files, deletes them one by one,
 * and reports to cleanHandler with message 0 at start, 2 for each scanned path, 3 for each deleted
 * path with the remaining percent, and 1 at the end. The cleaning flag, set by messages 0 and 1,
 * makes onDataReceived skip its updates while a clean runs. The other buttons set
 * childActivityStarted on the host activity and open other screens.
 */
package com.valrovan.mastercleaner.fragment;

import common.cleaner.storage.scan.util.ProcessUtils;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;

import app.ui.fragment.MemoryInfoFragment;

import com.valrovan.mastercleaner.R;
import com.valrovan.mastercleaner.activity.ApplicationsActivity;
import com.valrovan.mastercleaner.activity.AutoStartActivity;
import com.valrovan.mastercleaner.activity.CleanFastActivity;
import com.valrovan.mastercleaner.activity.MemoryInfoActivity;
import com.valrovan.mastercleaner.activity.RubishCleanerActivity;
import com.google.android.material.snackbar.Snackbar;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;

import app.cleaner.common.AppExecutors;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class MemoryScoreFragment extends MemoryInfoFragment {
    public static MemoryScoreFragment newInstance(){
        Bundle args = new Bundle();
        MemoryScoreFragment fragment = new MemoryScoreFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    /**
     * These views are assigned by MemoryScoreFragment_ViewBinding and stay null until then.
     * onDataReceived checks three of them before doing anything.
     */
    public TextView memory_score;

    public TextView memory_rate;

    public CircularFillableLoaders circularFillableLoaders;

    public TextView battrey;

    public TextView sd;

    public TextView process_txt;

    /**
     * This view is hidden by message 0 and shown again by message 1, while process_txt does the
     * opposite.
     */
    public CardView one_key_clean;


    /**
     * Set by cleanHandler messages 0 and 1. While true, onDataReceived skips updates so the clean
     * progress is not overwritten.
     */
    public boolean cleaning;

    /**
     * Dispatches on view id. The binding class attaches this method to all five ids handled here.
     */
    @Override
    public void onClick(View b){
        switch (b.getId()){
            case R.id.one_key_clean:
                try {
                    // Only one clean task is kept. A new click cancels the previous one, with
                    // interrupt, before submitting another. The interrupted task deletes no more
                    // and does not end clean mode.
                    if (cleanTask != null) {
                        cleanTask.cancel(true);
                    }
                    // The Future is kept in cleanTask so that the next click can interrupt this
                    // task.
                    cleanTask = AppExecutors.executor.submit(() -> {
                        // Message 0 is sent before scanning so that the UI enters clean mode and
                        // onDataReceived stops updating.
                        cleanHandler.sendEmptyMessage(0);
                        try {
                            //清理垃圾及内存
                            List<File> junkFiles = new ArrayList<>();
                            List<String> junkPaths = new ArrayList<>();
                            List<File> cacheFiles = new ArrayList<>();
                            List<File> tempFiles = new ArrayList<>();
                            // The external storage root is scanned into junkFiles and junkPaths.
                            // The callback shows each file it receives through message 2.
                            ProcessUtils.scanFiles(context, Environment.getExternalStorageDirectory(), junkFiles, junkPaths, file -> {
                                // Dropping any unhandled message 2 keeps only the newest scanned
                                // path in the queue. The 5 ms sleep paces the scan, and an
                                // interrupt re-sets the flag that the delete loops check.
                                cleanHandler.removeMessages(2);
                                Message m = Message.obtain(cleanHandler);
                                m.what = 2;
                                m.obj = file.getAbsolutePath();
                                m.sendToTarget();
                                try {
                                    Thread.sleep(5);
                                }catch (InterruptedException e){Thread.currentThread().interrupt();}
                            });
                            ProcessUtils.addCacheFiles(context, cacheFiles);
                            ProcessUtils.collectTempFiles(tempFiles);

                            // all is the total count, and base counts down by one per deletion, so
                            // the progress is the remaining percentage. For 10 + 5 + 5 = 20 files,
                            // the first deletion gives (int)(100 * 19 / 20) = 95 and the last
                            // gives 0. With 0 files no loop runs, so nothing is divided by zero.
                            float all = junkFiles.size() + cacheFiles.size() + tempFiles.size();
                            float base = all;
                            // The interrupt flag is checked before each file, so cancel(true)
                            // stops deletion between files. The result of delete() is ignored, and
                            // the file counts as done either way.
                            while (junkFiles.size() > 0 && !Thread.currentThread().isInterrupted()) {
                                File file = junkFiles.remove(0);
                                file.delete();
                                base--;
                                updateProgress(file.getAbsolutePath(), (int) (100 * base / all));
                            }
                            while (cacheFiles.size() > 0 && !Thread.currentThread().isInterrupted()) {
                                File file = cacheFiles.remove(0);
                                file.delete();
                                base--;
                                updateProgress(file.getAbsolutePath(), (int) (100 * base / all));
                            }
                            while (tempFiles.size() > 0 && !Thread.currentThread().isInterrupted()) {
                                File file = tempFiles.remove(0);
                                file.delete();
                                base--;
                                updateProgress(file.getAbsolutePath(), (int) (100 * base / all));
                            }

                        } catch (Exception e) {
                        }
                        // Exceptions above are swallowed, so message 1 still follows a failed
                        // scan. It is sent only when the task was not interrupted, which leaves
                        // the UI in clean mode for the task that replaced it.
                        if (!Thread.currentThread().isInterrupted()) cleanHandler.sendEmptyMessage(1);
                    });
                }catch (Exception ignore){}
                break;
            // Each navigation case sets childActivityStarted on the host before starting its
            // screen. A failed cast or start is printed and then ignored.
            case R.id.storage_clean:
                try {
                    ((MemoryInfoActivity) activity).childActivityStarted = true;
                    startActivity(new Intent(context, RubishCleanerActivity.class));
                }catch (Exception e){e.printStackTrace();}
                break;
            case R.id.autostart:
                try {
                    ((MemoryInfoActivity) activity).childActivityStarted = true;
                    startActivity(new Intent(context, AutoStartActivity.class));
                }catch (Exception e){e.printStackTrace();}
                break;
            case R.id.applicatioon_uninstaller:{
                try {
                    ((MemoryInfoActivity) activity).childActivityStarted = true;
                    startActivity(new Intent(context, ApplicationsActivity.class));
                }catch (Exception e){e.printStackTrace();}
            }
                break;
            case R.id.fast_clean:{
                try {
                    ((MemoryInfoActivity) activity).childActivityStarted = true;
                    startActivity(new Intent(context, CleanFastActivity.class));
                }catch (Exception e){e.printStackTrace();}
            }
                break;
        }
    }


    /**
     * cleanTask is null until the first clean click and then holds only the most recent task.
     */
    public Future cleanTask;
    /**
     * Called on the clean worker thread once per deleted file. Removing any unhandled message 3
     * first means the handler shows only the newest path and percent. The 5 ms sleep means, for
     * example, that 200 files take at least one second.
     */
    public final void updateProgress(String file,int total) {
        try {
            cleanHandler.removeMessages(3);
            Message m = Message.obtain(cleanHandler);
            m.what = 3;
            m.obj=file;
            m.arg1=total;
            m.sendToTarget();
            Thread.sleep(5);
        }catch (InterruptedException e){
            // keeps the cancel for the clean loops
            Thread.currentThread().interrupt();
        }catch (Exception ignore){}
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     * handleMessage touches views, so that thread has to be the UI thread.
     */
    public final Handler cleanHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:{
                    one_key_clean.setVisibility(View.INVISIBLE);
                    process_txt.setVisibility(View.VISIBLE);
                    cleaning=true;
                }
                break;
                case 1:{
                    one_key_clean.setVisibility(View.VISIBLE);
                    process_txt.setVisibility(View.INVISIBLE);
                    cleaning=false;
                    // The view is gone once the user has left the screen during the clean.
                    if (getView() != null) Snackbar.make(getView(),R.string.clean_complete,Snackbar.LENGTH_SHORT).show();
                }break;
                // Case 2 shows the path sent during scanning, and a failed cast or set is ignored.
                case 2:{
                    try {
                        String txt = (String) msg.obj;
                        process_txt.setText(txt);
                    }catch (Exception e){}

                }
                break;
                // arg1 carries the remaining percentage from updateProgress, and it drives both
                // the score text and the gauge.
                case 3:{
                    try {
                        String txt = (String) msg.obj;
                        process_txt.setText(txt);
                        int percent = msg.arg1;
                        memory_score.setText(getString(R.string.memery_usage2,percent)+"%");
                        circularFillableLoaders.setProgress(percent);
                    }catch (Exception e){}

                }
                break;
            }
        }
    };

    /**
     * Returns without change if a checked view is unbound, the map is null, a clean is running or
     * the newest sample is null. For example, a newest sample of {3 GB, 4 GB} shows 75.0 and sets
     * the gauge to (int) 75.0 = 75.
     */
    @Override
    public void onDataReceived(ArrayMap<Long, Long[]> map) {
        try {
            if (memory_score == null || memory_rate == null || circularFillableLoaders == null) {
                return;
            }
            if (map == null) {
                return;
            }
            if(!cleaning) {
                Long[] sample = map.valueAt(map.size() - 1);
                if (sample == null) {
                    return;
                }
                float usage = ((float) sample[0] / (float) sample[1] * 100f);
                // All view updates, including the battery and storage lookups, run inside this
                // runnable on cleanHandler's thread.
                cleanHandler.post(() -> {
                    memory_score.setText(getString(R.string.memery_usage2, usage) + "%");
                    memory_rate.setText(getString(R.string.memery_usage, ProcessUtils.formatSize(sample[0]), ProcessUtils.formatSize(sample[1])));
                    circularFillableLoaders.setProgress((int) usage);
                    // battery level and temperature, with fallback values when unavailable
                    int[] battery;
                    try {
                        // With a null receiver, registerReceiver only returns the sticky battery
                        // intent. Temperature comes in tenths of a degree, so 312 is shown as
                        // 31.2. If the lookup throws, 100 % and 25.0 degrees (250) are used instead.
                        Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                        battery = new int[]{intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0), intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)};
                    } catch (Exception e) {
                        battery = new int[]{100, 250};
                    }
                    battrey.setText(getString(R.string.battrey_status, battery[0], (float) battery[1] * 0.1F));
                    // availMemory stays 0 if the StatFs lookup throws. totalMemory below stays -1
                    // in the same case.
                    long availMemory = 0;
                    try {
                        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        long blockSize;
                        long availableBlocks;
                        // The long getters are used from API level 18 on, and the int getters on
                        // older releases. For example, 4096-byte blocks times 1,000,000 available
                        // blocks give 4,096,000,000 bytes.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            blockSize = stat.getBlockSizeLong();
                            availableBlocks = stat.getAvailableBlocksLong();
                        } else {
                            blockSize = stat.getBlockSize();
                            availableBlocks = stat.getAvailableBlocks();
                        }
                        availMemory = blockSize * availableBlocks;
                    } catch (Exception e) {}
                    long totalMemory = -1;
                    try {
                        // A second StatFs on the same path supplies the total block count, using
                        // the same API split.
                        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        long blockSize;
                        long blockCount;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            blockSize = stat.getBlockSizeLong();
                            blockCount = stat.getBlockCountLong();
                        } else {
                            blockSize = stat.getBlockSize();
                            blockCount = stat.getBlockCount();
                        }
                        totalMemory = blockSize * blockCount;
                    } catch (Exception e) {}
                    sd.setText(getString(R.string.sd_status,ProcessUtils.formatSize(availMemory),ProcessUtils.formatSize(totalMemory))
                    );
                });
            }
        }catch (Exception ignore){}
    }

    /**
     * The layout returned here has to contain every id that MemoryScoreFragment_ViewBinding looks
     * up, or binding throws.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_memory;
    }
}
