/*
 * Shows a goods-detail web page in a WebView inflated from goods_detail_web and loads the URL
 * passed to the constructor. getView inflates and stores the root, and fillData, setWebClient and
 * destroy each find the WebView in that root, so getView must run before any of them.
 */
package org.dalvonia.orderprocessmodule.utils.goodsDetail.dynamicView;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.dalvonia.orderprocessmodule.R;
import org.dalvonia.orderprocessmodule.entity.GoodsDetailEntity;
import org.dalvonia.utilslibrary.other.CommonUtil;

public class GoodsDetailWeb extends DynamicView {
    private View root;
    private String url;

    public GoodsDetailWeb(Context context, GoodsDetailEntity entity, String url) {
        super(context, entity);
        this.url = url;
    }

    /**
     * Clears the cache, disk files included, and the back history of the WebView.
     */
    public void destroy(){
        WebView web = root.findViewById(R.id.web);
        web.clearCache(true);
        web.clearHistory();
    }

    @Override
    public View getView() {
        root = inflater.inflate(R.layout.goods_detail_web, mParent,false);
        return root;
    }

    public void setWebClient(WebViewClient client){
        WebView web = root.findViewById(R.id.web);
        web.setWebViewClient(client);
    }

    @Override
    protected void fillData() {
        WebView web = root.findViewById(R.id.web);
        CommonUtil.initUsualWeb(web);
        web.loadUrl(url);
    }
}
