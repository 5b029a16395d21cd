/*
 * Shows a swipeable full-screen gallery of image paths passed in the launching Intent, and saves
 * the page on screen to storage. onCreate inflates the layout through data binding, then initBar
 * reads the extras, builds MyVpAdapter over the path list and opens the requested page, and
 * initClick wires the save button and the page counter. The list field is shared by the adapter,
 * the counter and the save handler, so initBar must fill it before any of them run. Saving loads a
 * bitmap through ImageLoader, writes it with SaveImageTask on DefaultThreadExecutor, and posts the
 * success toast back to the UI thread.
 */
package org.dalvonia.utilsactivitylibrary.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.fyp.routeapi.DefaultThreadExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.dalvonia.utilsactivitylibrary.R;
import org.dalvonia.utilsactivitylibrary.databinding.ActivityImagePreviewBinding;
import org.dalvonia.utilslibrary.base.BaseActivity;
import org.dalvonia.utilslibrary.cardshare.SaveImageTask;
import org.dalvonia.utilslibrary.http.image.ImageLoader;
import org.dalvonia.utilslibrary.http.image.LoadListener;
import org.dalvonia.utilslibrary.other.CommonUtil;
import org.dalvonia.viewlibrary.photoView.PhotoView;
import org.dalvonia.viewlibrary.photoView.PhotoViewAttacher;

public class PreviewImageActivity extends BaseActivity {


    private ActivityImagePreviewBinding binding;
    private List<Bitmap> bitmapList = new ArrayList<>();
    private ArrayList<String> list;
    /**
     * Index of the page to open first, from the "position" extra, defaulting to 0.
     */
    private int position;
    private String mFlag = "";
    private String company_id = "";
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_preview);
        bitmapList.clear();
        initBar();
        initClick();
    }
    /**
     * Besides the toolbar, this sets up the list, the adapter and the starting page, so it must
     * run before initClick.
     */
    private void initBar() {
        binding.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        list = intent.getStringArrayListExtra("list");
        //判断是不是一个没有图片的
        if(list.get(list.size()-1).equals("")){
            list.remove("");
        }
        mFlag = intent.getStringExtra("flag");
        company_id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        position = intent.getIntExtra("position", 0);
        Log("图片url" + list.toString());
        position = intent.getIntExtra("position", 0);
        binding.tvImgPostion.setText("1" + "/" + list.size());
        // Leaves a 30-pixel gap between neighbouring pages while swiping.
        binding.imagePreview.setPageMargin(30);
        adapter = new MyVpAdapter();
        binding.imagePreview.setAdapter(adapter);
        // The adapter must be set first, since the pager can only move to a page its adapter
        // reports.
        binding.imagePreview.setCurrentItem(position);
        // Converts the zero-based start index to a one-based counter: position 2 in a list of 5
        // shows "3/5".
        binding.tvImgPostion.setText((position + 1) + "/" + list.size());
    }


    private void initClick() {
        binding.ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pages map one-to-one onto list entries, so the pager's current index picks the
                // path to save.
                String path = list.get(binding.imagePreview.getCurrentItem());
                savePicture(path);
            }
        });
        binding.imagePreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                binding.tvImgPostion.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * 保存图片到本地
     */
    private void savePicture(String path) {
        // Two steps: load the image into a bitmap, then write it off the UI thread; only the
        // success path reaches the write.
        ImageLoader.getInstance().loadImageData(context, path, new LoadListener() {
            @Override
            public void onLoadSuccess(Bitmap bitmap, Drawable drawable) {  //加载网络图片时，先拿到网络图片
                DefaultThreadExecutor.getInstance().execute(new SaveImageTask(context, bitmap, new SaveImageTask.SaveImageCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(final File file) {
                        // SaveImageTask reports success from the executor thread, so the toast is
                        // posted back to the UI thread.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonUtil.Toast(context, "保存成功");
                            }
                        });
                    }
                }));
            }

            @Override
            public void onLoadFailed(Drawable drawable) {    //网络图片加载失败
                CommonUtil.Toast(context, "保存失败");
            }
        });
    }

    private MyVpAdapter adapter;

    private class MyVpAdapter extends PagerAdapter {
        private int mChildCount = 0;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void notifyDataSetChanged() {
            // Records how many pages to invalidate; getItemPosition then reports POSITION_NONE
            // that many times.
            this.mChildCount = getCount();
            super.notifyDataSetChanged();
        }
        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager destroy and rebuild the page instead of
            // keeping its old view; with a count of 3, three calls get POSITION_NONE and later
            // calls fall back to the default result.
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }


        @SuppressLint("InflateParams")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view;

            // Inflated with no parent because the view is added to the container by hand below.
            view = getLayoutInflater().inflate(R.layout.imageview_listview_item, null);

            PhotoView iv_view = (PhotoView) view.findViewById(R.id.img_photo_view);
            ProgressBar pb = (ProgressBar) view.findViewById(R.id.pb);

            LoadImage(iv_view, list.get(position));
            iv_view.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A single tap on the photo closes the preview.
                    finish();
                }
            });
            container.addView(view);
            // The page view itself is the key object, which lets isViewFromObject match by
            // identity and destroyItem remove it directly.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }


    @Override
    protected boolean translateStatusBar() {
        return true;
    }
}
