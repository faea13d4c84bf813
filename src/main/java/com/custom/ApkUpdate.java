/*
 * Offers a newer app version in a dialog, and if the user accepts, logs them out and downloads the
 * APK. The download runs on a background thread into external storage while a horizontal progress
 * dialog shows, and then the system package installer is opened on the file. The version code,
 * release notes and download URL are read from LSharePreference under android_code, update_msg and
 * download_android. When the download ends, down() posts a message to handler, whose handleMessage
 * closes the progress dialog and calls update(). doNewVersionUpdate must run first, because
 * downFile shows and updates the pd it creates.
 */
package com.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.base.BaseActivity;
import com.common.LSharePreference;
import com.common.UserUtil;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.obvaren.obvimex.R;

public class ApkUpdate extends BaseActivity {

    private Context mContext;
    private ProgressDialog pd = null;
    /**
     * The same file name is used to write the download and to find it again in update(), so both
     * must agree.
     */
    private String UPDATE_SERVERAPK = "ApkUpdateAndroid.apk";
    /**
     * Checked before each chunk is written; if it becomes false, copying stops and the partial
     * file still goes through down() and the install step.
     */
    boolean isDownLoad = true;
    private ApkUpdateDialog apkUpdateDialog;

    public ApkUpdate(Context mContext) {
        this.mContext = mContext;
    }

    public void doNewVersionUpdate() {
        // The title joins a string resource with the stored version code.
        String title = mContext.getString(R.string.tips_apk_update_code) + LSharePreference.getInstance(mContext).getString("android_code") + "版本?";
        // sb is a field that is appended to and never reset, so a second call on the same instance
        // repeats the notes.
        sb.append(LSharePreference.getInstance(mContext).getString("update_msg") + "\n");
        apkUpdateDialog = new ApkUpdateDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(sb.toString())
                .setPositiveButton(mContext.getString(R.string.tips_update_no), new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(mContext.getString(R.string.tips_apk_updates), (dialog, which) -> {
                            UserUtil.OutLogin(mContext);
                            apkUpdateDialog.dismiss();
                            pd = new ProgressDialog(mContext);
                            pd.setTitle(mContext.getString(R.string.tips_downloading));
                            pd.setMessage(mContext.getString(R.string.tips_waiting));
                            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            // Determinate mode, so the setMax and setProgress calls from the
                            // download thread drive the bar.
                            pd.setIndeterminate(false);
                            pd.setCancelable(true);
                            pd.setCanceledOnTouchOutside(false);
                            // downFile calls pd.show() at once, so pd must be built before this
                            // line.
                            downFile(LSharePreference.getInstance(mContext).getString("download_android"));
                        }
                ).create();
        apkUpdateDialog.show();
    }

    StringBuffer sb = new StringBuffer();

    public void downFile(final String url) {
        pd.show();
        // Network and file I/O run on a new thread, not the thread that clicked.
        new Thread() {
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url1 = new URL(url);
                    try {
                        conn = (HttpURLConnection) NBSInstrumentation.openConnection(url1.openConnection());
                        // Progress is counted in KiB: a content length of 5,242,880 bytes gives a
                        // max of 5120.
                        long length = conn.getContentLength();
                        pd.setMax((int) length / 1024);
                        InputStream is = (InputStream) conn.getContent();
                        FileOutputStream fileOutputStream = null;
                        if (is != null) {
                            File file = new File(Environment.getExternalStorageDirectory(), UPDATE_SERVERAPK);
                            fileOutputStream = new FileOutputStream(file);
                            byte[] buffer = new byte[1024];
                            int len = 0;
                            int count = 0;
                            // Reads up to 1024 bytes at a time; count grows by len / 1024 with
                            // integer division, so a full 1024-byte chunk adds 1.
                            while ((len = is.read(buffer)) != -1 && isDownLoad) {
                                fileOutputStream.write(buffer, 0, len);
                                count += len / 1024;
                                pd.setProgress(count);
                            }
                        }
                        fileOutputStream.flush();
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                        // Completion is handed to down(), which reaches handler so the install
                        // starts from handleMessage.
                        down();
                    } catch (IOException e) {
                        e.printStackTrace();
                        handler.post(() -> {
                            pd.dismiss();
                            Toast.makeText(mContext, String.valueOf(e.getLocalizedMessage()), Toast.LENGTH_SHORT).show();
                        });
                    }
                } catch (MalformedURLException e1) {
                    e1.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Any message means the download finished: close the progress dialog and launch installation.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            pd.cancel();
            update();
        }
    };

    /**
     * Sends an empty message from a short-lived thread; handleMessage ignores what the message
     * holds.
     */
    public void down() {
        new Thread() {
            public void run() {
                Message message = handler.obtainMessage();
                handler.sendMessage(message);
            }
        }.start();
    }

    public void update() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the saved file with an ACTION_VIEW intent typed as an Android package archive, so
        // the system installer handles it.
        intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), UPDATE_SERVERAPK)), "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }

}
