/*
 * Holds one banner's link target for BannerJump and has no setters. href_model selects the screen,
 * data_id or href is passed to that screen, and images with position feed the image preview
 * fallback.
 */
package org.dalvonia.appcoremodule.utils;

import java.util.List;

public class BannerJumpData {
    private String data_id;// 链接的Id
    private String href_model;// 页面类型
    private String href;// 跳转链接
    private List<String> images;// 图片地址
    private int position;// 第几个

    public BannerJumpData(String data_id, String href_model, String href, List<String> images, int position) {
        this.data_id = data_id;
        this.href_model = href_model;
        this.href = href;
        // Keeps the caller's list reference as given, without copying it.
        this.images = images;
        this.position = position;
    }

    public String getData_id() {
        return data_id;
    }

    public String getHref_model() {
        return href_model;
    }

    public String getHref() {
        return href;
    }

    public List<String> getImages() {
        return images;
    }

    public int getPosition() {
        return position;
    }
}
