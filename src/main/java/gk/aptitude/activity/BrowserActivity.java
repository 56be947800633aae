/*
 * Shows either a web page or a PDF in a WebView, based on intent extras; PDF paths are prefixed
 * with a viewer address from preferences. The save menu checks storage permission and
 * connectivity, then queues a DownloadManager download into the public Documents folder. A
 * receiver active between onStart and onStop shows a dialog when a download finishes. After a
 * non-PDF page loads, its HTML is written to the console under TAG, and onConsoleMessage switches
 * to landscape if the page text says it is viewable only in landscape.
 */
package gk.aptitude.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.util.UtilExtensionFunctionKt;

import gk.aptitude.R;
import gk.aptitude.util.AppPreferences;
import gk.aptitude.util.SupportUtil;

public class BrowserActivity extends AppCompatActivity {

    /**
     * baseUrl keeps the address before any viewer prefix is added, so a download uses the raw PDF
     * path.
     */
    private String title, baseUrl, baseTitle;
    private WebView webView;
    private ProgressBar progressBar;
    private boolean isPdf;
    /**
     * Loaded when the intent has no data extra or an empty one.
     */
    private String url = "http://www.bbc.com/hindi/india";
    private String TAG = "ALEX";
    /**
     * Does not check the download id, so any download-complete broadcast received while the
     * activity is started opens the dialog.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            openDialog();
        }
    };
    private final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 123;

    /**
     * Builds the download URL as the PDF download prefix plus baseUrl. With title "Algebra" and
     * baseTitle "Notes", the file is "Algebra-Notes.pdf"; with an empty baseTitle, it is
     * "Algebra.pdf".
     */
    private void downloadFile() {

        DownloadManager downloadmanager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        String url = AppPreferences.getUrlPdfDownload(this) + baseUrl;
        String fileName = (SupportUtil.isEmptyOrNull(baseTitle) ? title : title + "-" + baseTitle) + ".pdf";
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url))
                .setTitle(fileName)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS, fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDescription("Downloading...")
                .setMimeType("application/pdf");
        request.allowScanningByMediaScanner();
        downloadmanager.enqueue(request);
    }

    /**
     * If the permission is missing, the answer arrives in onRequestPermissionsResult, which
     * continues to initSavePDF.
     */
    private void handlePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        } else {
            initSavePDF();
        }
    }



    @SuppressLint("SetJavaScriptEnabled")
    private void initDataFromIntent() {

        Intent intent = getIntent();
        String datas = "";
        if (intent != null) {
            datas = intent.getStringExtra("data");
            isPdf = intent.getBooleanExtra("Category", false);
            baseTitle = intent.getStringExtra("_Click_Article");
            if (!isPdf && datas != null) {
                isPdf = !isWebUrl(datas);
            }
            title = intent.getStringExtra("Title");
            if (getSupportActionBar() != null)
                getSupportActionBar().setTitle(title);


        }
        if (datas != null && (!TextUtils.isEmpty(datas))) {
            url = datas;
        }

        // Captured before the viewer prefix is added below, which is why downloadFile can append
        // it to a different prefix.
        baseUrl = url;
        if (isPdf) {
            url = AppPreferences.getUrlPdfOpen(this) + url;
        }
        progressBar = findViewById(R.id.progress_bar);
        webView = findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage cmsg) {
                super.onConsoleMessage(cmsg);
                // Matches only messages that start with TAG, which the script injected in
                // onPageFinished adds, and that contain both phrases in any letter case.
                if (cmsg.message().startsWith(TAG) && cmsg.message().toLowerCase().contains("viewable only") && cmsg.message().toLowerCase().contains("landscape")) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                // Returning false leaves the default console handling in place.
                return false;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                // Skipped for addresses containing ".pdf", because the HTML dump is only needed
                // for normal pages.
                if (!url.contains(".pdf")) {
                    // Dumps the page HTML to the console, where onConsoleMessage checks it
                    view.loadUrl("javascript:console.log('" + TAG + "'+document.getElementsByTagName('html')[0].innerHTML);");

                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);
                // Links ending in "viewer.action=download" go to an external viewer; every other
                // link loads inside this WebView.
                if (url.endsWith("viewer.action=download")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return false;
                }
                view.loadUrl(url);
                return true;
            }
        });
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Checked against the final URL, viewer prefix included, so the desktop user agent and
        // zoom settings apply only to non-PDF pages.
        if (!url.contains(".pdf")) {
            webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setScrollbarFadingEnabled(false);

        }
        webView.loadUrl(url);


    }

    private void initSavePDF() {
        if (SupportUtil.isNotConnected(this)) {
            SupportUtil.showToastInternet(this);
        } else {
            downloadFile();
        }
    }

    /**
     * Case-insensitive substring test, so "http" anywhere in the string counts as a web address.
     */
    private boolean isWebUrl(String data) {
        return data.toLowerCase().contains("http");
    }

    /**
     * The dialog cannot be dismissed by tapping outside it; one button opens the system Downloads
     * screen and the other just closes it.
     */
    private void openDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setMessage(R.string.download_complete)
                .setPositiveButton("See Downloads", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        openDownloads();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.setCancelable(false);

        builder.create().show();

    }

    private void openDownloads() {

        startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        // Must follow setContentView, because it looks up the progress bar and WebView by id.
        initDataFromIntent();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SupportUtil.initAds(findViewById(R.id.layoutAd), BrowserActivity.this, "default");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // PDF mode inflates menu_normal and web mode inflates menu_share; onOptionsItemSelected
        // handles the share and save_pdf ids.
        getMenuInflater().inflate(isPdf ? R.menu.menu_normal : R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.share:
                SupportUtil.share("", this);
                return true;
            case R.id.save_pdf:
                handlePermission();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initSavePDF();

                } else {
                    Toast.makeText(BrowserActivity.this, "Permission Denied", Toast.LENGTH_SHORT).show();

                }
                return;
            }

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter ifi = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Paired with the unregister in onStop, so the receiver is only active while the activity
        // is visible.
        UtilExtensionFunctionKt.registerReceiverCompat(this,receiver, ifi);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(receiver);
    }
}
