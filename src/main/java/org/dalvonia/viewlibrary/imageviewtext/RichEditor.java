/*
 * Hosts a contenteditable div in a WebView and drives it by JavaScript. Every setter becomes a
 * script string passed to exec, which runs it at once after the page has loaded and queues it
 * before that. Edits in the page call back through the object registered as RE into onChange,
 * which caches the HTML and notifies the listener on the UI thread. getHtml returns that cached
 * copy, not a fresh read from the page.
 */
package org.dalvonia.viewlibrary.imageviewtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * Rich text (HTML) editor: an editable page in a WebView. Text colour, bold and images apply at
 * the cursor; every edit reports the new HTML to the text change listener.
 */
public class RichEditor extends WebView {
    /**
     * The script names the editable div as the global e, which every command sent through exec
     * relies on; its input handler reports innerHTML to the RE bridge.
     */
    private static final String PAGE = "<html><head><meta name=\"viewport\" content=\"width=device-width,user-scalable=no\">"
            + "<style>body{margin:0}#e{outline:0;word-wrap:break-word}#e img{max-width:100%}"
            + "#e:empty:before{content:attr(placeholder);color:#999}</style></head><body>"
            + "<div id=\"e\" contenteditable=\"true\"></div><script>var e=document.getElementById('e');"
            + "e.addEventListener('input',function(){RE.onChange(e.innerHTML)});</script></body></html>";

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    /**
     * Scripts called before the page finished loading, joined with semicolons into one script that
     * onPageFinished runs once.
     */
    private final StringBuilder mPending = new StringBuilder();
    private boolean mReady;
    /**
     * Latest HTML known on the Java side, from setHtml or from the page; starts empty.
     */
    private String mContents = "";
    private OnTextChangeListener mListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "RE");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mReady = true;
                // Runs the queued setters in call order, then clears the queue so they are not
                // replayed if the page finishes loading again.
                if (mPending.length() > 0) {
                    evaluateJavascript(mPending.toString(), null);
                    mPending.setLength(0);
                }
            }
        });
        // Loads the inline page with the asset folder as base, so relative image URLs resolve
        // against app assets.
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    @JavascriptInterface
    public void onChange(final String html) {
        // JavaScript bridge methods are called off the UI thread, so the update is posted to it
        // and listener calls land on the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                mContents = html;
                if (mListener != null) {
                    mListener.onTextChange(html);
                }
            }
        });
    }

    private void exec(String js) {
        if (mReady) {
            evaluateJavascript(js, null);
        } else {
            mPending.append(js).append(';');
        }
    }

    private static String css(int color) {
        // Drops the alpha byte and formats RGB as a quoted CSS hex string, e.g. 0xFF336699 becomes
        // '#336699'.
        return String.format("'#%06X'", 0xFFFFFF & color);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mListener = listener;
    }

    public void setHtml(String html) {
        // Null becomes empty; the cache is set at once, so getHtml reflects it before the page
        // runs the script. Setting innerHTML by script fires no input event, so the listener is
        // not called.
        mContents = html == null ? "" : html;
        // JSONObject.quote yields an escaped string literal, so quotes and line breaks in the HTML
        // cannot end the script string.
        exec("e.innerHTML=" + JSONObject.quote(mContents));
    }

    public String getHtml() {
        return mContents;
    }

    public void setEditorHeight(int px) {
        exec("e.style.minHeight='" + px + "px'");
    }

    public void setEditorFontSize(int px) {
        exec("e.style.fontSize='" + px + "px'");
    }

    public void setEditorFontColor(int color) {
        exec("e.style.color=" + css(color));
    }

    public void setPlaceholder(String placeholder) {
        exec("e.setAttribute('placeholder'," + JSONObject.quote(placeholder) + ")");
    }

    public void setTextColor(int color) {
        // Focusing first gives execCommand an active editing host; the colour applies to the
        // current selection.
        exec("e.focus();document.execCommand('foreColor',false," + css(color) + ")");
    }

    public void setBold() {
        exec("e.focus();document.execCommand('bold',false,null)");
    }

    public void insertImage(String url, String alt) {
        // url and alt are HTML-escaped for the attributes, then the whole fragment is JSON-quoted
        // for the script; null values become the text null through String.valueOf.
        exec("e.focus();document.execCommand('insertHTML',false,"
                + JSONObject.quote("<img src=\"" + TextUtils.htmlEncode(String.valueOf(url))
                + "\" alt=\"" + TextUtils.htmlEncode(String.valueOf(alt)) + "\"><br>") + ")");
    }
}
