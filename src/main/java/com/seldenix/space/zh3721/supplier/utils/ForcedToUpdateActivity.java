/*
 * Shows an app update dialog sized to the screen, downloads an APK from the "url" extra through
 * OkDownload and hands the finished file to the system installer. onCreate reads the "url",
 * "force" and "isClosed" extras, which decide whether the cancel button shows and whether Back
 * closes the screen. The update button works through the shared downloadTask field: the first tap
 * creates and starts the task, and later taps pause, resume or install according to its status.
 * The inner ApkDownloadListener moves the progress bar, updates the button text and starts the
 * install when the download finishes.
 */
package com.seldenix.space.zh3721.supplier.utils;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beiing.flikerprogressbar.FlikerProgressBar;
import com.seldenix.space.zh3721.supplier.R;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.model.Progress;
import com.seldenix.space.zh3721.supplier.netutils.request.GetRequest;
import com.seldenix.space.zh3721.supplier.netutils.task.DownloadListener;
import com.seldenix.space.zh3721.supplier.netutils.task.DownloadTask;
import com.seldenix.space.zh3721.supplier.netutils.task.OkDownload;

import java.io.File;
import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

public class ForcedToUpdateActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ib_update)
    Button ibUpdate;
    @BindView(R.id.ib_cancle)
    ImageButton ibCancle;
    @BindView(R.id.round_flikerbar)
    FlikerProgressBar npbShowProgress;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;
    @BindView(R.id.img_shengji)
    ImageView imgShengji;

    /**
     * Both strings stay empty when the extra is missing, and force is only ever compared with the
     * exact texts "true" and "false".
     */
    String url = "";
    String force = "";

    /**
     * When the extra is true, the cancel button is shown even if force is "true"; it does not
     * change how the Back key behaves.
     */
    private boolean isClosed = false;//是否允许被关闭

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);

        ibUpdate.setOnClickListener(this);
        ibCancle.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("url")) {
                url = bundle.getString("url");
            }

        }

        // Any force value other than "true" or "false", including an empty one, leaves the cancel
        // button with the visibility set in the layout.
        if (bundle != null) {
            if (bundle.containsKey("force")) {
                force = bundle.getString("force");
            }

        }

        //如果是强制更新
        if (!StringUtils.isEmpty(force) && force.equals("true")) {
            ibCancle.setVisibility(View.GONE);
        } else if (!StringUtils.isEmpty(force) && force.equals("false")) {
            ibCancle.setVisibility(View.VISIBLE);
        }

        if (bundle != null) {
            if (bundle.containsKey("isClosed")) {
                isClosed = bundle.getBoolean("isClosed");
            }
        }

        // This runs after the force check, so it overrides a button that force "true" has hidden.
        if (isClosed) {
            ibCancle.setVisibility(View.VISIBLE);
        }

        int width;
        int due;
        LinearLayout.LayoutParams layoutParams;
        LinearLayout.LayoutParams layoutParams1;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        // The dialog is three quarters of the screen width. On a 1080 px wide screen due is 270,
        // so the top part becomes 810 by 675 px (width/2 + due/2), the bottom strip 810 by 270 px,
        // and the centre 810 px wide with wrapped height.
        due = width / 4;
        layoutParams = new LinearLayout.LayoutParams(width - due, width / 2 + due / 2);
        layoutParams1 = new LinearLayout.LayoutParams(width - due, due);
        llTop.setLayoutParams(layoutParams);
        llBottom.setLayoutParams(layoutParams1);

        width = dm.widthPixels;
        due = width / 4;
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width - due, LinearLayout.LayoutParams.WRAP_CONTENT);
        llCenter.setLayoutParams(layoutParams2);

    }

    @Override
    protected void onDestroy() {
        // downloadTask stays null until the first update tap. Only the listener registered under
        // the tag its constructor passes is detached here; the task itself is not paused or
        // removed.
        if (downloadTask != null) {
            downloadTask.unRegister("ApkDownloadListener");
        }
        super.onDestroy();
    }

    /**
     * Shared by onClick, dowloaApkFile, onDestroy and onRemove; null means no download has been
     * started or the last one was removed.
     */
    DownloadTask downloadTask = null;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_update) {
            // The first tap starts the download 300 ms later, the same length as the button's
            // scale animation below.
            if (downloadTask == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dowloaApkFile(url);
                    }
                }, 300);

            } else {
                // 2：下载中，3：已暂停，5：已完成
                if (downloadTask.progress.status == Progress.LOADING) {
                    downloadTask.pause();
                    ibUpdate.setText("继续下载");
                } else if (downloadTask.progress.status == Progress.PAUSE || downloadTask.progress.status == Progress.ERROR) {
                    // An errored download is resumed the same way as a paused one, and the button
                    // then offers pausing.
                    downloadTask.restart();
                    ibUpdate.setText("暂停");
                }
                // This is checked separately from the pause/resume branch, so a tap after the
                // download has finished opens the installer again.
                if (downloadTask.progress.status == Progress.FINISH) {
                    install(downloadTask.progress.filePath);
                }
            }
            // The pulse runs on every tap of the update button, whatever state the task is in.
            ObjectAnimator animator = ObjectAnimator.ofFloat(ibUpdate, "scaleX", 1.0f, 1.1f, 1.0f);
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(ibUpdate, "scaleY", 1.0f, 1.1f, 1.0f);
            animator.setDuration(300);
            animator1.setDuration(300);
            animator.start();
            animator1.start();
        } else if (v.getId() == R.id.ib_cancle) {
            ForcedToUpdateActivity.this.finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果是强制更新
            if (!StringUtils.isEmpty(force) && force.equals("true")) {
                // For a forced update, returning false without calling super keeps the default
                // Back handling from running, so Back cannot close the screen. Force values other
                // than "true" and "false" fall through to super.
                return false;
            } else if (!StringUtils.isEmpty(force) && force.equals("false")) {
                // Passing zero for both animations makes the screen close without a transition.
                this.overridePendingTransition(0, 0);
                finish();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    private void dowloaApkFile(String url) {
        // The request is keyed by its URL. Files go to the app-specific external Downloads folder,
        // which is set on the shared OkDownload instance before the task is created.
        GetRequest<File> request = OkGo.<File>get(url);
        OkDownload.getInstance().setFolder(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
        // 添加进下载队列中
        downloadTask = OkDownload.request(url, request)
                .save()
                .register(new ApkDownloadListener());
        // The listener is registered before start, so it receives onStart and every progress
        // update.
        downloadTask.start();
    }

    /**
     * 安装apk
     * @param filePath
     */
    private void install(String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri apkUri = FileProvider.getUriForFile(this, "com.seldenix.space.zh3721.supplier.fileprovider", file);//在AndroidManifest中的android:authorities值
            Log.e("==", "install: filePath === " + filePath);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            Log.w("===", "正常进行安装");
            // Below API 24, the raw file Uri is passed to the installer directly.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /** 下载监听，在这里更新任务的进度条 */
    class ApkDownloadListener extends DownloadListener {
        /**
         * onDestroy uses this same tag to unregister the listener.
         */
        public ApkDownloadListener() {
            super("ApkDownloadListener");
        }

        @Override
        public void onStart(Progress progress) {
            Log.e("apk", "onStart: 开始下载mp3文件");
            // Once the download begins, the progress area appears, the upgrade image is hidden and
            // the button offers pausing.
            npbShowProgress.setVisibility(View.VISIBLE);
            llPro.setVisibility(View.VISIBLE);
            imgShengji.setVisibility(View.INVISIBLE);
            ibUpdate.setText("暂停");
        }

        @Override
        public void onProgress(Progress progress) {
            BigDecimal big_cuccent = new BigDecimal("" + progress.currentSize);
            BigDecimal big_total = new BigDecimal("" + progress.totalSize);

            // The ratio is cut to two decimals before scaling, so the bar moves in whole percent
            // and never rounds up. For example, 1234 of 5000 bytes gives 0.2468, truncated to
            // 0.24, times 100 is 24.
            BigDecimal bigDecimal = big_cuccent.divide(big_total, 2, BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN);

            BigDecimal bigDecimal1 = bigDecimal.multiply(new BigDecimal("100"));
            int pro = bigDecimal1.intValue();
            Log.e("apk", "pro: " + pro);
            npbShowProgress.setProgress(pro);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            throwable.printStackTrace();
            // The button offers resuming; onClick treats the ERROR status like PAUSE and restarts
            // the task.
            ibUpdate.setText("继续下载");
        }

        @Override
        public void onFinish(File file, Progress progress) {
            Log.e("apk", "onFinish: 下载完成");
            ibUpdate.setText("下载完成");
            // Installation starts automatically on completion, and tapping the button afterwards
            // installs again through the FINISH branch of onClick.
            install(file.getAbsolutePath());//安装
        }

        @Override
        public void onRemove(Progress progress) {
            // Clearing the field makes the next update tap create a fresh task instead of pausing
            // or resuming this one.
            downloadTask.remove();
            downloadTask = null;
        }
    }

}
