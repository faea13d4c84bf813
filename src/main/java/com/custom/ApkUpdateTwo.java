/*
 * Offers a newer app version in a dialog, and on acceptance logs the user out and downloads the
 * APK. The file is fetched on a background thread into external storage with a horizontal progress
 * dialog, then installed through AppUtils.installApp. The message lists a notice, the installed
 * version name from AppUtils and the stored android_code, and the download URL comes from
 * download_android in LSharePreference. When the download ends, down() posts a message to handler,
 * whose handleMessage closes the progress dialog and calls update(). doNewVersionUpdate must run
 * before downFile, which uses the pd it builds.
 */
package com.custom;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.base.BaseActivity;
import com.blankj.utilcode.util.AppUtils;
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

public class ApkUpdateTwo extends BaseActivity {

    private CustomDialog dialog;
    private Context mContext;
    private ProgressDialog pd = null;
    /**
     * The download is written under this name and update() builds its install path from it, so the
     * two stay matched.
     */
    private String UPDATE_SERVERAPK = "ApkUpdateAndroid.apk";
    /**
     * Tested on each loop pass; once it is false, copying stops and the partial file is still
     * passed on to installation.
     */
    boolean isDownLoad = true;

    public ApkUpdateTwo(Context mContext) {
        this.mContext = mContext;
    }

    public void doNewVersionUpdate() {

        // sb is appended to and never cleared, so calling this twice on one instance doubles the
        // three-line message.
        sb.append(mContext.getString(R.string.tips_find_update) + "\n");
        sb.append(mContext.getString(R.string.tips_current_version) + AppUtils.getAppVersionName() + "\n");
        // The last line has no trailing newline and ends with the version code stored under
        // android_code.
        sb.append(mContext.getString(R.string.tips_find_version) + LSharePreference.getInstance(mContext).getString("android_code"));
        dialog = new CustomDialog.Builder(mContext)
                .setTitle(mContext.getString(R.string.tips_apk_update))
                .setMessage(sb.toString())
                .setPositiveButton(mContext.getString(R.string.tips_update), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Accepting logs the user out first, then closes the prompt and prepares
                        // the progress dialog.
                        UserUtil.OutLogin(mContext);

                        // Here dialog is the listener's parameter, which shadows the CustomDialog
                        // field of the same name.
                        dialog.dismiss();
                        pd = new ProgressDialog(mContext);
                        pd.setTitle(mContext.getString(R.string.tips_downloading));
                        pd.setMessage(mContext.getString(R.string.tips_waiting));
                        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        pd.setIndeterminate(false);
                        pd.setCancelable(true);
                        pd.setCanceledOnTouchOutside(false);
                        // downFile shows pd straight away, so pd is fully configured before this
                        // call.
                        downFile(LSharePreference.getInstance(mContext).getString("download_android"));
                    }
                })
                .setNegativeButton(mContext.getString(R.string.tips_update_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining only closes the prompt; nothing is downloaded.
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    StringBuffer sb = new StringBuffer();

    public void downFile(final String url) {
        pd.show();
        // Download and file writing run on a separate thread from the button handler.
        new Thread() {
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url1 = new URL(url);
                    try {
                        conn = (HttpURLConnection) NBSInstrumentation.openConnection(url1.openConnection());
                        // Progress is counted in KiB: a content length of 3,145,728 bytes gives a
                        // max of 3072.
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
                            // Each read fills at most 1024 bytes, and len / 1024 uses integer
                            // division, so a full chunk adds 1 to count.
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
                        // Reaching here means the stream ended or isDownLoad went false; down()
                        // then triggers the install through handler.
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

    Handler handler = new Handler() {
        // Any message received signals completion: cancel the progress dialog and install.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            pd.cancel();
            update();
        }
    };

    /**
     * Sends an empty message through handler from a short-lived thread; only its arrival matters.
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
        // Builds, as a string, the same external-storage path that downFile wrote to, for
        // AppUtils.installApp.
        String path = Environment.getExternalStorageDirectory() + File.separator + UPDATE_SERVERAPK;
        AppUtils.installApp(path);
    }

}
