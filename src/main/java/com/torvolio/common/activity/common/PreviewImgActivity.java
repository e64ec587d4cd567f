/*
 * Full-screen image viewer reached through the router. The injected images list feeds a ViewPager
 * in which each page shows a thumbnail over a draggable full image until the full image has
 * loaded. Dragging a photo out or tapping it closes the screen with the exit transition. The save
 * button reloads the current page's source image at original size, inserts the bitmap into the
 * media store and broadcasts a media scan. A progress dialog stays up until either success or
 * failure.
 */
package com.torvolio.common.activity.common;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.ImageBean;
import com.torvolio.common.databinding.ActivityPreviewImgBinding;
import com.torvolio.common.utils.RouterPath;
import com.wingsofts.dragphotoview.DragPhotoView;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.imageloader.ImageCallback;
import com.ixlevia.imageloader.ImageLoader;

import java.util.List;

@Route(path = RouterPath.COMMON.PREVIEW_IMG)
public class PreviewImgActivity extends BaseActivity<ActivityPreviewImgBinding> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_preview_img;
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    /**
     * Left empty, so this screen skips the shared gradient status bar.
     */
    @Override
    public void initStatusBar() {
    }

    @Override
    public void initView() {
        super.initView();
        // If injection left images null, getCount reports zero pages rather than failing.
        MyImageAdapter adapter = new MyImageAdapter(images);
        binding.idViewpager.setAdapter(adapter);

        binding.idSave.setOnClickListener((v) -> {
            getDialog().setShowMsg("下载中...").show();
            // The image is chosen from the pager's current item, so the saved image is whichever
            // page is on screen when the button is tapped. The target is a new ImageView that is
            // never attached; it exists only so the load runs and the callback fires.
            ImageLoader.load(images.get(binding.idViewpager.getCurrentItem()).source).showOriginSize(true).callback(new ImageCallback() {
                @Override
                public void onLoadSuccess(ImageView imageView, Drawable resource) {
                    super.onLoadSuccess(imageView, resource);
                    // This line treats the loaded drawable as a BitmapDrawable, and passes empty
                    // strings as the title and description to the media store.
                    MediaStore.Images.Media.insertImage(getContentResolver(), ((BitmapDrawable) resource).getBitmap(), "", "");
                    Intent intent = new Intent();
                    // API 19 and above gets the single-file scan action. Older versions get a
                    // mounted broadcast that points at the whole external storage root.
                    if (Build.VERSION.SDK_INT >= 19) {
                        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    } else {
                        intent.setAction(Intent.ACTION_MEDIA_MOUNTED);
                        intent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
                    }
                    sendBroadcast(intent);
                    BlackToast.show("保存成功");
                    getDialog().dismiss();
                }

                @Override
                public void onLoadFailed(ImageView imageView) {
                    super.onLoadFailed(imageView);
                    getDialog().dismiss();
                    BlackToast.show("保存失败");
                }
            }).into(new ImageView(mContext));
        });

        // When the list is empty, the save button is hidden, so its handler never calls get on an
        // empty list.
        if (CommonUtils.listIsEmpty(images)) {
            binding.idSave.setVisibility(View.GONE);
        }
    }

    /**
     * Package-private and non-final so the generated injector can assign it. initView reads it, so
     * injection has to run before initView.
     */
    List<ImageBean> images;

    /**
     * Holds the list reference it was given and builds a fresh page for each position, keeping no
     * cache of views.
     */
    public class MyImageAdapter extends PagerAdapter {

        private final List<ImageBean> imageUrls;

        MyImageAdapter(List<ImageBean> images) {
            this.imageUrls = images;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageBean bean = imageUrls.get(position);
            FrameLayout layout = new FrameLayout(mContext);
            DragPhotoView photoView = new DragPhotoView(mContext);
            // The thumb view is added after photoView, so it sits on top until the full image
            // arrives.
            DragPhotoView thumb = new DragPhotoView(mContext);
            layout.addView(photoView);
            layout.addView(thumb);
            // With no thumb URL, the empty thumb view still sits on top until the full image load
            // removes it.
            if (bean.thumb != null) {
                ImageLoader.load(bean.thumb).into(thumb);
            }
            ImageLoader.load(bean.source).callback(new ImageCallback() {
                @Override
                public void onLoadSuccess(ImageView target, Drawable resource) {
                    // Only a successful load removes the thumb; if the full image fails, the
                    // thumbnail stays in place.
                    layout.removeView(thumb);
                }
            }).into(photoView);
            photoView.setOnExitListener((view, fromX, fromY, toX, toY) -> ActivityCompat.finishAfterTransition(PreviewImgActivity.this));
            photoView.setOnTapListener((view) -> ActivityCompat.finishAfterTransition(PreviewImgActivity.this));
            container.addView(layout);
            return layout;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of an exception.
            return null != imageUrls ? imageUrls.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager rebuild every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // A page is identified by the FrameLayout that instantiateItem returned for it.
            return view == o;
        }
    }
}
