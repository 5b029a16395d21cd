/*
 * Turns a list of banner entries into ViewPager pages. setData builds one page per entry: a video
 * player when a preview is given, an image otherwise, both loaded through Glide. It then installs
 * an adapter that hands out those prebuilt views. The page list is shared by the adapter, seekTo
 * and setFullScreenClickListener, so all three see the pages of the latest setData call. Listeners
 * may be set before or after setData, because clicks and page changes read the fields at the
 * moment they happen.
 */
package org.dalvonia.viewlibrary.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;
import org.dalvonia.viewlibrary.banner.video.HDVideo;

/**
 * Swipeable pictures of a product; an entry made with a video URL and its preview plays the
 * video in place.
 */
public class BannerView extends FrameLayout {
    private final ViewPager mPager;
    /**
     * Pages built by the last setData, in data order; the adapter serves them directly, so index i
     * here is pager position i.
     */
    private final List<View> mPages = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnBannerChangeListener mChangeListener;
    /**
     * Kept so that video pages built by later setData calls get the listener too.
     */
    private HDVideo.OnFullScreenClickListener mFullScreenListener;

    public static class BannerData {
        private final String url;
        /**
         * Non-null marks the entry as a video; the one-argument constructor leaves it null, making
         * url the picture of an image page.
         */
        private final String preview;

        public BannerData(String imageUrl) {
            this(imageUrl, null);
        }

        public BannerData(String videoUrl, String videoPreview) {
            url = videoUrl;
            preview = videoPreview;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public interface OnBannerChangeListener {
        void onBannerSelected(int position);
    }

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Releases all Jzvd players on every page change, so playback on the page swiped
                // away does not go on, then tells the change listener.
                Jzvd.releaseAllVideos();
                if (mChangeListener != null) {
                    mChangeListener.onBannerSelected(position);
                }
            }
        });
    }

    public void setData(List<BannerData> data) {
        // Old pages are dropped before rebuilding; data must be non-null, and an empty list leaves
        // a pager with no pages.
        mPages.clear();
        for (int i = 0; i < data.size(); i++) {
            BannerData item = data.get(i);
            View page;
            if (item.preview != null) {
                HDVideo video = new HDVideo(getContext());
                video.setUp(item.url, "");
                // Uses the listener held now; a later setFullScreenClickListener reaches this page
                // through mPages.
                video.setFullScreenClickListener(mFullScreenListener);
                // The preview picture goes into the player's thumbnail view rather than into a
                // separate image.
                Glide.with(getContext()).load(item.preview).into(video.thumbImageView);
                page = video;
            } else {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(item.url).into(image);
                page = image;
            }
            // Effectively final copy of the loop index for the anonymous listener; clicks report
            // the entry's position in data.
            final int index = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(index);
                    }
                }
            });
            mPages.add(page);
        }
        // A new adapter on each call makes the pager drop its old pages and ask for the new ones.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = mPages.get(position);
                // The same prebuilt view is reused each time its position comes back into range;
                // destroyItem takes it out of the container again.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void scrollToPosition(int position) {
        // Jumps without the smooth-scroll animation; onPageSelected still fires when the position
        // changes, releasing videos as usual.
        mPager.setCurrentItem(position, false);
    }

    /** Starts the video at index from playPos (ms); other entries ignore it. */
    public void seekTo(int index, long playPos) {
        // index is a position in the last setData list; out-of-range indexes and image pages are
        // skipped.
        if (index >= 0 && index < mPages.size() && mPages.get(index) instanceof HDVideo) {
            HDVideo video = (HDVideo) mPages.get(index);
            // Set before startVideo so the start position is in place when playback begins.
            video.seekToInAdvance = playPos;
            video.startVideo();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnBannerChangeListener(OnBannerChangeListener listener) {
        mChangeListener = listener;
    }

    public void setFullScreenClickListener(HDVideo.OnFullScreenClickListener listener) {
        mFullScreenListener = listener;
        // Also updates pages already built, so the order of this call and setData does not matter.
        for (View page : mPages) {
            if (page instanceof HDVideo) {
                ((HDVideo) page).setFullScreenClickListener(listener);
            }
        }
    }
}
