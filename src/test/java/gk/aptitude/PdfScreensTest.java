/*
 * Robolectric tests of the PDF screens. They cover how the list flags which PDFs are already
 * stored, how the download screen writes served bytes to the app's PDF directory and hands a
 * FileProvider URI to a viewer, the toast or dialog shown for each failure, a one-time move of old
 * external-storage files, opening a PDF from notification extras, and saving from the browser
 * screen through DownloadManager once permission is granted. setUp runs startApp before each test
 * and tearDown stops the shared server, so every test begins from startApp's state. Two helpers
 * build the download intent and press the download button, and most tests then wait on the
 * screen's outcome.
 */
package gk.aptitude;

import static gk.aptitude.ArticleScreensTest.*;
import static gk.aptitude.HomeScreensTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gk.aptitude.activity.BrowserActivity;
import gk.aptitude.activity.DownloadPdfActivity;
import gk.aptitude.activity.PDFListActivity;
import gk.aptitude.activity.SubCatActivity;
import gk.aptitude.bean.ListBean;
import gk.aptitude.util.AppConstant;
import gk.aptitude.util.AppPreferences;
import gk.aptitude.util.PDFFileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PdfScreensTest {

    @Before
    public void setUp() throws Exception {
        startApp();
    }

    @After
    public void tearDown() {
        // server comes from the static imports; stopping it here pairs with the startApp call in
        // setUp.
        server.stop();
    }

    /**
     * Resolves a file name inside the directory PDFFileUtil reports for the app; tests use it both
     * to plant a file before a screen opens and to check what a download wrote.
     */
    private static File stored(String name) {
        return new File(PDFFileUtil.getPdfDirectory(app), name);
    }

    /**
     * Bundles the extras these tests give DownloadPdfActivity: book id, file name, a host alias
     * name (not a URL) and the server base URL under Category; passing an unknown alias is how the
     * failure toast is reached.
     */
    private static Intent pdfIntent(int bookId, String name, String host) {
        return new Intent(app, DownloadPdfActivity.class).putExtra("bookid", bookId).putExtra("imagename", name)
                .putExtra("host", host).putExtra("Category", server.baseUrl());
    }

    /**
     * setup() creates, starts and resumes the activity before the click; the download may complete
     * later, so callers wait for its effect rather than asserting at once.
     */
    private static DownloadPdfActivity clickDownload(Intent i) throws Exception {
        DownloadPdfActivity a = Robolectric.buildActivity(DownloadPdfActivity.class, i).setup().get();
        a.findViewById(R.id.btn_download).performClick();
        return a;
    }

    @Test
    public void pdfListMarksStoredFilesAndARowOpensTheDownloadScreen() throws Exception {
        // A one-byte file named after the first row's PDF is written before the list opens, so
        // that row is expected to come back flagged as stored and the second row not.
        Files.write(stored("speed-maths.pdf").toPath(), new byte[]{1});
        PDFListActivity a = Robolectric.buildActivity(PDFListActivity.class, catIntent(PDFListActivity.class, 416, 10)).setup().get();
        RecyclerView rv = list(a, 0);
        waitFor(() -> count(rv) == 3);
        assertEquals("Speed maths notes", row(rv, 0, R.id.tvCategoryName));
        ArrayList<ListBean> rows = new ArrayList<>();
        // The stored flag is read back from the database rather than the screen: fetchHomeData
        // fills rows for cat_id=416 inside callDBFunction, whose lambda returns null because only
        // the filled list is used.
        db.callDBFunction(() -> { db.fetchHomeData(rows, "cat_id=416", 416, true, app); return null; });
        assertTrue(rows.get(0).isTrue());
        assertFalse(rows.get(1).isTrue());

        // Row 1 has no stored file, so its click should start DownloadPdfActivity with book 1502's
        // id, its file name and the download_pdf alias.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(DownloadPdfActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1502, i.getIntExtra("bookid", 0));
        assertEquals("solved-paper-2023.pdf", i.getStringExtra("imagename"));
        assertEquals("download_pdf", i.getStringExtra("host"));
    }

    @Test
    public void downloadStoresServedBytesShowsProgressAndHandsOnUri() throws Exception {
        DownloadPdfActivity a = clickDownload(pdfIntent(1502, "solved-paper-2023.pdf", "download_pdf"));
        // The activity finishing marks the end of the download and the hand-off to a viewer.
        waitFor(a::isFinishing);
        byte[] served;
        // The same file is fetched straight from the backend so the stored copy is compared byte
        // for byte without the test fixing the PDF contents.
        try (InputStream in = new URL(server.baseUrl() + "download-pdf/1502/solved-paper-2023.pdf").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(stored("solved-paper-2023.pdf").toPath()));
        // The exact progress string includes a space after the percent sign.
        assertEquals("100 % ", ((TextView) a.findViewById(R.id.tv_download_percentage)).getText().toString());
        // The finished file is passed on as ACTION_VIEW with the PDF MIME type and a content URI
        // under the app's FileProvider authority, not a raw file path.
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertEquals("gk.aptitude.english.fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/solved-paper-2023.pdf"));

        // Opening the same book again must not touch the network: the request count is compared
        // before and after, and the screen is expected to finish at once and open the viewer
        // because the file is already stored.
        int before = server.requests().size();
        DownloadPdfActivity again = Robolectric.buildActivity(DownloadPdfActivity.class, pdfIntent(1502, "solved-paper-2023.pdf", "download_pdf")).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(again).getNextStartedActivity().getAction());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void downloadErrorBranches() throws Exception {
        // With checkActivities(true) Robolectric throws when an started activity has nothing to
        // resolve it, so starting the viewer fails the way it would on a device.
        shadowOf(app).checkActivities(true); // no PDF viewer installed
        DownloadPdfActivity a = clickDownload(pdfIntent(1501, "aptitude-formulas.pdf", "download_pdf"));
        waitFor(() -> "No Application Available to View PDF".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.no_viewer_found_msg), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(a.isFinishing()); // the screen stays under the offer to install a reader

        // The toast is checked right after the click with no wait, so an unknown host alias is
        // expected to fail synchronously.
        clickDownload(pdfIntent(1501, "aptitude-formulas.pdf", "no_such_alias"));
        assertEquals("Please try later", ShadowToast.getTextOfLatestToast());

        // missing.pdf is not the file listed for book 1502, so the backend answers 404; the screen
        // should show that code, keep the download button visible and leave no partial file
        // behind.
        DownloadPdfActivity bad = clickDownload(pdfIntent(1502, "missing.pdf", "download_pdf"));
        waitFor(() -> "Download failed (404)".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, bad.findViewById(R.id.btn_download).getVisibility());
        assertFalse(stored("missing.pdf").exists());

        // Clearing the active network makes the device look offline; the expected toast ends with
        // a space and appears without waiting.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        clickDownload(pdfIntent(1502, "solved-paper-2023.pdf", "download_pdf"));
        assertEquals("No internet connection. ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void migrationMovesOldFilesOnce() throws Exception {
        // Plants a file in the old shared download folder and clears the migration flag so the
        // next call performs the move.
        File old = new File(Environment.getExternalStorageDirectory(), AppConstant.downloadDirectory);
        old.mkdirs();
        Files.write(new File(old, "old.pdf").toPath(), new byte[]{7});
        AppPreferences.setStorageMigrationCompleted(app, false);
        PDFFileUtil.initStorageFileMigrationOnApiLevel29(app);
        assertTrue(PDFFileUtil.getStorageFileList(app).contains("old.pdf"));
        assertFalse(new File(old, "old.pdf").exists());

        // A file added after the migration completed stays in the old folder and is not listed, so
        // a second call does not move anything.
        Files.write(new File(old, "later.pdf").toPath(), new byte[]{8});
        PDFFileUtil.initStorageFileMigrationOnApiLevel29(app);
        assertTrue(new File(old, "later.pdf").exists());
        assertFalse(PDFFileUtil.getStorageFileList(app).contains("later.pdf"));
    }

    @Test
    public void pdfSubCategoryOpensThePdfNotTheTextPage() throws Exception {
        // List index 1 holds sub-categories; its first entry is expected to start SubCatActivity
        // with type=true, and that screen's only row should lead to the PDF download screen for
        // book 1501.
        PDFListActivity a = Robolectric.buildActivity(PDFListActivity.class, catIntent(PDFListActivity.class, 416, 10)).setup().get();
        waitFor(() -> count(list(a, 1)) == 2);
        list(a, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertTrue(i.getBooleanExtra("type", false));
        SubCatActivity sub = Robolectric.buildActivity(SubCatActivity.class, i).setup().get();
        RecyclerView rv = sub.findViewById(R.id.rvHome);
        waitFor(() -> count(rv) == 1);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(sub).getNextStartedActivity();
        assertEquals(DownloadPdfActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1501, next.getIntExtra("bookid", 0));
    }

    @Test
    public void notificationOpensPdfStoredOrFetched() throws Exception {
        // The notification path is driven by Category=true and the article id in _Click_Article.
        Intent push = catIntent(PDFListActivity.class, 416, 10).putExtra("Category", true).putExtra("_Click_Article", 1502);
        // The same intent is used in both rounds, and each must open BrowserActivity with the same
        // data path and title.
        for (int round = 0; round < 2; round++) { // fetched first, then stored
            PDFListActivity a = Robolectric.buildActivity(PDFListActivity.class, push).setup().get();
            waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), i.getComponent().getClassName());
            assertEquals("1502/solved-paper-2023.pdf", i.getStringExtra("data"));
            assertEquals("Solved paper 2023", i.getStringExtra("Title"));
        }
        // The article lookup for 1502 reaches the backend once across the two rounds, so round two
        // is served from what round one kept.
        assertEquals(1, seen("get-content-by-id", "id=1502"));

        // The backend has no article 9999, so the screen is expected to finish with an error
        // toast.
        PDFListActivity bad = Robolectric.buildActivity(PDFListActivity.class, new Intent(push).putExtra("_Click_Article", 9999)).setup().get();
        waitFor(bad::isFinishing);
        assertEquals("Error please try later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browserOpensPdfAndSavesItWithPermission() throws Exception {
        // Nothing is asserted here; setup only has to complete without the extra.
        Robolectric.buildActivity(BrowserActivity.class, new Intent(app, BrowserActivity.class)).setup(); // no "data" extra
        Intent i = new Intent(app, BrowserActivity.class).putExtra("data", "1502/solved-paper-2023.pdf").putExtra("Category", true).putExtra("Title", "Solved paper 2023");
        BrowserActivity a = Robolectric.buildActivity(BrowserActivity.class, i).setup().get();
        // The data extra is a path under the backend's pdf/ endpoint, so the WebView is expected
        // to load baseUrl + "pdf/" + data.
        assertEquals(server.baseUrl() + "pdf/1502/solved-paper-2023.pdf", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());

        shadowOf(a).clickMenuItem(R.id.save_pdf);
        // The permission callback is called directly with request code 123 and a denial; only the
        // toast is checked.
        a.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());

        // Once permission is granted, saving enqueues a DownloadManager request for the
        // download-pdf URL of the same book and file.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(a).clickMenuItem(R.id.save_pdf);
        android.app.DownloadManager dm = (android.app.DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(server.baseUrl() + "download-pdf/1502/solved-paper-2023.pdf", shadowOf(shadowOf(dm).getRequest(0)).getUri().toString());

        // An ACTION_DOWNLOAD_COMPLETE broadcast sent to the app's own package is expected to raise
        // an alert carrying the download_complete text.
        app.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName()));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(app.getString(R.string.download_complete), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
