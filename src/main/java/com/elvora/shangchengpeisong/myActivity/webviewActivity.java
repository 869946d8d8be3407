/*
 * Shows either a remote page or an HTML string in a WebView under a title bar. launch puts a url
 * into the Intent and launchcon puts an HTML string there, each with a title. initView reads them
 * back and closes the screen when both are empty. A loading dialog is shown at the end of initView
 * and hidden by onPageFinished, while a load error shows a toast and closes the screen.
 */
package com.elvora.shangchengpeisong.myActivity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.galtevia.commonlibrary.utils.DialogUtils;
import com.elvora.shangchengpeisong.R;
import com.elvora.shangchengpeisong.util.ToastUtils;

public class webviewActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.webview)
    WebView webview;
    /**
     * Filled from the Intent extras in initView, and url is used only when content is empty.
     */
    private String url;
    private String title;//标题
    private String content;//HTML内容

    public static void launch(Context con, String title, String url) {
        Intent in = new Intent(con, webviewActivity.class);
        in.putExtra("url", url);
        in.putExtra("title", title);
        con.startActivity(in);
    }

    public static void launchcon(Context con, String title, String content) {
        Intent in = new Intent(con, webviewActivity.class);
        in.putExtra("content", content);
        in.putExtra("title", title);
        con.startActivity(in);
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_layout;
    }

    @Override
    protected int getTitleBar() {
        return R.id.titlebar;
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        // Returning here, before the dialog is shown, means an early finish leaves no loading
        // dialog to hide.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(content)) {
            finish();
            return;
        }
        // Without a title extra, the bar keeps whatever title the layout gives it.
        if (!TextUtils.isEmpty(title)) {
            titlebar.setTitle(title);
            titlebar.getTitleView().getPaint().setFakeBoldText(true);
        }

        // Content wins over url, so with both extras set only the HTML string is shown.
        if (TextUtils.isEmpty(content)) {
            webview.loadUrl(url);
        } else {
            // The string is loaded as UTF-8 HTML with null base and history URLs.
            webview.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                // Handled here: the view loads the address once, itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //此处调用掩藏dialog的方法
                DialogUtils.getInstance().hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any reported load error closes the screen, returning the user to the caller
                // rather than leaving a blank page.
                ToastUtils.showToast(webviewActivity.this,"加载失败");
                finish();
            }
        });
        WebSettings webSettings = webview.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置缓存模式 这种方式是不使用缓存
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Shown after loading has started and the settings are applied, then hidden by
        // onPageFinished.
        DialogUtils.getInstance().showLoading(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void showError(Throwable throwable, int tag) {
    }


    @Override
    public void initListener() {

    }

    @Override
    protected void retryStart() {

    }

    @Override
    protected void onRightClickListener(View v) {

    }


}
