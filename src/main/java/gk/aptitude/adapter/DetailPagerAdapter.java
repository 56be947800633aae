/*
 * Builds the pages of a swipeable article reader from a list of HomeBean. Each description is
 * rendered either as HTML text in a TextView or as a full HTML document in a WebView. The setters
 * for mode, day/night colours, typeface and text size only store values; customInstantiateItem and
 * setDataWebView read them when a page is built. Because getItemPosition returns POSITION_NONE, a
 * data-set change rebuilds existing pages so new settings reach them. Links tapped inside a
 * WebView page go to BrowserActivity, or to an external viewer for PDF addresses.
 */
package gk.aptitude.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.adssdk.NativePagerAdapter;

import gk.aptitude.R;
import gk.aptitude.activity.BrowserActivity;
import gk.aptitude.bean.HomeBean;
import gk.aptitude.util.AppData;
import gk.aptitude.util.AppPreferences;
import gk.aptitude.util.SupportUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class DetailPagerAdapter extends NativePagerAdapter {

    private boolean isDayMode;
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<HomeBean> articleBeans = null;
    private boolean isWebView;
    private View viewAds = null;
    private String colorWhite = "#fff", colorBlack = "#000";
    private String toConvert = null;
    private HashMap<Integer, String> categoryNames;
    private Typeface typeface = null;
    private int textSize;

    public DetailPagerAdapter(Activity activity, ArrayList<HomeBean> articleBeans, int textSize) {
        super(articleBeans, R.layout.item_ads, activity);
        this.context = activity;
        this.articleBeans = articleBeans;
        inflater = LayoutInflater.from(activity);
        this.textSize = textSize;
        categoryNames = AppData.getInstance().getCategoryNames();
    }


    private String htmlData(String text, String color, String bgColor) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><head><meta " +
                "http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" />" +
                "<meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=yes\"><style type=\"text" +
                "/css\">@font-face { font-family: 'roboto_regular'; src: url('rr.ttf'); }" +
                " body{color: " + color + "; font-family:roboto_regular;" +
                " background-color: " + bgColor + ";}img{display: inline;height: " +
                "auto;max-width: 100%;}</style><head><body>" + text + "</body></html>";
    }

    private boolean isUrlNotPdfType(String url) {
        // A case-insensitive suffix check, so both "a.pdf" and "A.PDF" count as PDF.
        return !url.toLowerCase().endsWith(".pdf");
    }

    private void openUrl(String url, String title) {
        Intent urlIntent = new Intent(context, BrowserActivity.class);
        urlIntent.putExtra("data", url);
        urlIntent.putExtra("Title", title);
        urlIntent.putExtra("type", true);
        urlIntent.putExtra("_Click_Article", title);
        context.startActivity(urlIntent);
    }

    private void openPDF(String url) {
        // Hands the address to whichever installed app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        context.startActivity(intent);
    }

    private void setTextData(TextView tvDesc, HomeBean obj, int position) {
        // Day mode draws black text and night mode white; with no typeface set, the TextView keeps
        // its own.
        tvDesc.setText(Html.fromHtml(obj.getDesc()));
        tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tvDesc.setTextColor(isDayMode ? Color.BLACK : Color.WHITE);
        if (typeface != null) {
            tvDesc.setTypeface(typeface);
        }
    }

    @Override
    protected View customInstantiateItem(ViewGroup container, int position) {
        HomeBean obj = articleBeans.get(position);
        View view = null;
        try {
            // isWebView must be set before pages are instantiated; pages already built keep their
            // old kind until they are rebuilt.
            if (!isWebView) {
                view = inflater.inflate(R.layout.view_pager_item, container, false);
                TextView tvDesc = view.findViewById(R.id.description);
                tvDesc.setVisibility(View.VISIBLE);

                if (!SupportUtil.isEmptyOrNull(obj.getDesc())) {
                    setTextData(tvDesc, obj, position);
                } else {
                    tvDesc.setText("Error. Please read other articles.");
                }
            } else {
                WebView webView = new WebView(context);
                webView.setId(R.id.wvDetail);
                webView.setBackgroundColor(Color.TRANSPARENT);

                webView.setVisibility(View.VISIBLE);

                try {
                    // A failure inside setDataWebView is printed, and the blank WebView is still
                    // returned as the page.
                    setDataWebView(webView, obj.getDesc(), obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view = webView;
            }

            view.setTag("pager_item" + position);
            // The second setTag replaces the first, so the page's tag ends up as the Integer
            // position.
            view.setTag(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setDataWebView(WebView view, String desc, HomeBean obj) throws Exception {
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        view.getSettings().setSupportZoom(true);

        // With a stored zoom preference the page opens at that scale; otherwise overview mode with
        // a wide viewport fits the whole page to the screen width.
        if(AppPreferences.getBoolean(context, "is_zoom_size")){
            view.setInitialScale(AppPreferences.getZoomSize(context));
        } else {
            view.getSettings().setLoadWithOverviewMode(true);
            view.getSettings().setUseWideViewPort(true);
        }



        view.getSettings().setBuiltInZoomControls(true);
        view.getSettings().setDisplayZoomControls(true);
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Day mode gives black text on white, and night mode white text on black.
        final String htmlData = htmlData(desc, isDayMode ? colorBlack : colorWhite, isDayMode ? colorWhite : colorBlack);

        view.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true keeps every tapped link out of this WebView: non-PDF addresses
                // open in BrowserActivity with the article title, and PDF addresses go to an
                // external viewer.
                super.shouldOverrideUrlLoading(view, request);
                if (isUrlNotPdfType(request.getUrl().toString())) {
                    openUrl(request.getUrl().toString(), obj.getTitle());
                } else {
                    openPDF(request.getUrl().toString());
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This older String overload also blocks navigation but opens nothing.
                super.shouldOverrideUrlLoading(view, url);
                return true;
            }
        });
        view.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "UTF-8", null);
    }

    @Override
    public int getItemPosition(Object object) {
        // Recreate every page when the data set changes
        return POSITION_NONE;
    }

    public void setWebView(boolean webView) {
        isWebView = webView;
    }

    public void setDayMode(boolean dayMode) {
        isDayMode = dayMode;
    }

    public void setToConvert(String toConvert) {
        this.toConvert = toConvert;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
