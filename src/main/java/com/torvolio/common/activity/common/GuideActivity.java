/*
 * First-run pager with one full-screen image per entry of GUIDES. The start button appears only on
 * the last page. Pressing it records that the guide was shown, opens the main screen through
 * IntentUtils and finishes this Activity.
 */
package com.torvolio.common.activity.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.databinding.ActivityGuideBinding;
import com.torvolio.common.utils.IntentUtils;
import com.ixlevia.common.utils.PreferenceUtils;

/**
 * 首次启动的引导页，看完后进入主页（未登录则去登录）
 */
public class GuideActivity extends BaseActivity<ActivityGuideBinding> {

    /**
     * Page order follows this array; adding an entry adds a page and moves the start button to the
     * new last page.
     */
    private static final int[] GUIDES = {R.drawable.common_guide_1, R.drawable.common_guide_2, R.drawable.common_guide_3};

    @Override
    public int inflateContentView() {
        return R.layout.activity_guide;
    }

    /**
     * Left empty so nothing is set up for the status bar here.
     */
    @Override
    public void initStatusBar() {

    }

    @Override
    public void initView() {
        super.initView();
        // Creates an ImageView per page on demand and removes it when the pager destroys that
        // page, so only the pages the pager keeps exist as views.
        binding.idViewpager.setAdapter(new PagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setImageResource(GUIDES[position]);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return GUIDES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself, so identity is the correct match.
                return view == object;
            }
        });
        binding.idViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three guides only position 2 shows the button. This listener does not fire
                // for the first page shown, so the button's starting visibility comes from the
                // layout.
                binding.idStart.setVisibility(position == GUIDES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        binding.idStart.setOnClickListener(v -> {
            // Stores true under has_show_guide before leaving.
            PreferenceUtils.setBoolean("has_show_guide", true);
            IntentUtils.goToMain();
            // Finishing removes the guide from the back stack, so Back on the main screen does not
            // return here.
            finish();
        });
    }
}
