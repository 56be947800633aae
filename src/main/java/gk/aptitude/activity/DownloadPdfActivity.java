/*
 * Lets the user fetch one PDF and hand it to an installed viewer app. The intent extras give the
 * file name, host key and base URL; a download URL is built from them, and the name is passed to a
 * DownloadManager that was created with this screen as its Progress listener. Tapping the button
 * checks the network and the loaded config before asking the manager to download. The manager
 * answers through the Progress callbacks, which swap the button for the progress views, show the
 * percentage or an error, and on success open the file's Uri in an external PDF viewer.
 */
package gk.aptitude.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.adssdk.PageAdsAppCompactActivity;
import com.mcq.util.Logger;

import gk.aptitude.AppApplication;
import gk.aptitude.R;
import gk.aptitude.network.DownloadManager;
import gk.aptitude.util.SupportUtil;

import java.io.File;
import java.util.List;

/**
 * @see DownloadManager
 */
public class DownloadPdfActivity extends PageAdsAppCompactActivity implements DownloadManager.Progress {
    /**
     * Name from the "imagename" extra; it ends the download URL and is what loadFileIfExists is
     * asked about.
     */
    private String downloadFileName = "";
    private Button btnDownload;
    private View llProgress;
    /**
     * True only between onStart and onStop. showNoViewerDialog checks it so the dialog is only
     * built while the screen is started.
     */
    private boolean isActive;
    private TextView tvDownloadPercentage;
    /**
     * A value above zero selects the download-pdf/<id>/ URL form; 0, also the default when the
     * extra is absent, appends the name straight to the base URL.
     */
    private int BookId = 0;
    private Boolean isAdvanced = true;
    /**
     * HOST is read only as a key into the config's host alias map; file_url is built once in
     * getDataIntent and reused by every download tap.
     */
    private String baseUrl, HOST, file_url = "";
    private DownloadManager downloadManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_pdf);
        // The manager must exist before getDataIntent calls into it, and init runs before
        // getDataIntent so the views that the Progress callbacks touch are already bound.
        downloadManager = new DownloadManager(this);
        SupportUtil.initAds(findViewById(R.id.main_content)
                , this, "pdf_view");
        init();
        getDataIntent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }

    public void getDataIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            BookId = extras.getInt("bookid", 0);
            downloadFileName = extras.getString("imagename");
            HOST = extras.getString("host");
            baseUrl = extras.getString("Category");
            isAdvanced = extras.getBoolean("isAdvanced", true);
            // Example: BookId 12 and name notes.pdf give baseUrl + "download-pdf/12/notes.pdf",
            // while BookId 0 gives baseUrl + "notes.pdf".
            if (BookId > 0) {
                file_url = baseUrl + "download-pdf/" + BookId + "/" + downloadFileName;
            } else {
                file_url = baseUrl + downloadFileName;
            }
            // Runs on every creation with the file name only; the URL is not needed until the
            // button is tapped.
            downloadManager.loadFileIfExists(downloadFileName);
        } else {
            // Without extras there is no file to fetch, so the screen closes at once.
            finish();
        }
    }

    void init() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("PDF");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        btnDownload = findViewById(R.id.btn_download);
        llProgress = findViewById(R.id.ll_progress);
        tvDownloadPercentage = findViewById(R.id.tv_download_percentage);
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network check comes first, so an offline tap never reaches the config
                // lookups.
                if (SupportUtil.isNotConnected(DownloadPdfActivity.this)) {
                    SupportUtil.showToastInternet(DownloadPdfActivity.this);
                } else {
                    // Download only when the config knows an alias for this host
                    if (AppApplication.getInstance().getConfigManager().isConfigLoaded() &&
                            AppApplication.getInstance().getConfigManager().getHostAlias() != null &&
                            !SupportUtil.isEmptyOrNull(AppApplication.getInstance().getConfigManager().getHostAlias().get(HOST))) {
                        downloadManager.downloadFile(file_url);
                    } else {
                        SupportUtil.showToastCentre(DownloadPdfActivity.this, "Please try later");
                    }
                }
            }
        });
    }

    @Override
    public void onUpdatesAdsInUi() {

    }

    @Override
    public void onProgressUpdate(int percent) {
        // A percent of 42 is shown as "42 % ".
        tvDownloadPercentage.setText(percent + " % ");
    }

    @Override
    public void onProgressManager(boolean isShowProgress) {
        // The button and the progress block are never visible together: true shows progress and
        // hides the button, false restores the button.
        if (isShowProgress) {
            btnDownload.setVisibility(View.GONE);
            llProgress.setVisibility(View.VISIBLE);
        } else {
            btnDownload.setVisibility(View.VISIBLE);
            llProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDownloadingError(Exception e) {
        // The same exception message is both logged and shown in a centred toast.
        Logger.e(e.getMessage());
        SupportUtil.showToastCentre(DownloadPdfActivity.this, e.getMessage());
    }

    @Override
    public void onFileDownloaded(File file, Uri authority, String downloadStatus, String message) {
        // Only the Uri is used here; the File, status and message arguments are not read.
        openExternalViewer(authority);
    }

    /**
     * Finds every activity that can take this intent as a default match and grants each package
     * read and write access to the Uri, on top of the flags already set on the intent.
     */
    private void grantAllUriPermissions(Context context, Intent intent, Uri uri) {
        List<ResolveInfo> infoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : infoList) {
            context.grantUriPermission(resolveInfo.activityInfo.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    private void openExternalViewer(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Grants are made before startActivity so whichever viewer is picked can already open the
        // Uri.
        grantAllUriPermissions(this, intent, uri);
        try {
            // When no installed app handles a PDF view intent, the user gets a toast and, if
            // started, an offer to install a reader; the screen stays so the offer can be answered.
            startActivity(intent);
            // Once a viewer has started this screen closes, so going back skips it.
            finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(DownloadPdfActivity.this, "No Application Available to View PDF", Toast.LENGTH_SHORT).show();
            showNoViewerDialog();
        }
    }

    private void showNoViewerDialog() {
        if (isActive) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
            builder.setTitle(getString(R.string.no_viewer_found));
            builder.setMessage(getString(R.string.no_viewer_found_msg));
            builder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                dialog.dismiss();
                // OK leaves the reader install to SupportUtil.downloadPdfReader; Cancel only
                // dismisses.
                SupportUtil.downloadPdfReader(DownloadPdfActivity.this);
            });
            builder.setNegativeButton(getString(android.R.string.cancel), (dialog, which) -> dialog.dismiss());
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
