/*
 * Options for one image load, set through the Builder and read directly by ImageLoader. Zero means
 * unset: corner is applied only when above 0, and placeholder and error only when not 0.
 */
package org.dalvonia.utilslibrary.http.image;

/**
 * 单次图片加载的配置：圆角(px)、占位图、错误图和结果回调
 */
public class ImageConfig {
    /**
     * Package-private so ImageLoader in the same package can read the fields without getters.
     */
    int corner;
    int placeholder;
    int error;
    LoadListener listener;

    public static class Builder {
        /**
         * Every setter changes this single instance, and build returns it without copying, so
         * calls after build still change the returned config.
         */
        private ImageConfig config = new ImageConfig();

        public Builder corner(int corner) {
            config.corner = corner;
            return this;
        }

        public Builder placeholder(int resId) {
            config.placeholder = resId;
            return this;
        }

        public Builder error(int resId) {
            config.error = resId;
            return this;
        }

        public Builder listener(LoadListener listener) {
            config.listener = listener;
            return this;
        }

        public ImageConfig build() {
            return config;
        }
    }
}
