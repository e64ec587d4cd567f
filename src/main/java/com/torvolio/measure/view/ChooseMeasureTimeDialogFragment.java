/*
 * Lets the user pick a measure duration from four fixed choices laid out as a grid of buttons. The
 * chosen value in milliseconds is stored in preferences under "MEASURE_TIME", and each bind
 * compares that stored value with the item's, drawing the match in the main color and the rest in
 * grey. Tapping a button saves its value and rebinds the whole list, which moves the highlight.
 */
package com.torvolio.measure.view;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torvolio.measure.R;
import com.torvolio.measure.bean.MeasureTimeBean;
import com.torvolio.measure.databinding.FragmentChooseMeasureTimeBinding;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;
import com.ixlevia.baseapp.ui.view.StateButton;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.common.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 选择测量时间
 */
public class ChooseMeasureTimeDialogFragment extends BaseDialogFragment<FragmentChooseMeasureTimeBinding> {

    private List<MeasureTimeBean> times;

    public static ChooseMeasureTimeDialogFragment newInstance() {
        return new ChooseMeasureTimeDialogFragment();
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_choose_measure_time;
    }


    @Override
    public void init() {
        super.init();
        // Values are milliseconds and must equal what is stored under "MEASURE_TIME"; the 60000
        // entry matches the 60 * 1000 default read in convert, so one minute is highlighted before
        // anything has been saved.
        times = new ArrayList<>();
        times.add(new MeasureTimeBean(getString(R.string.measure_time_30s), 30000));
        times.add(new MeasureTimeBean(getString(R.string.measure_time_1min), 60000));
        times.add(new MeasureTimeBean(getString(R.string.measure_time_3min), 180000));
        times.add(new MeasureTimeBean(getString(R.string.measure_time_5min), 300000));
        setCancelable(false);
    }

    @Override
    public void initView() {
        super.initView();

        // Three columns for four items puts 30 s, 1 min and 3 min on the first row and 5 min alone
        // on the second.
        binding.idRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.idRecyclerview.setAdapter(new CommonAdapter<MeasureTimeBean>(getContext(), times, R.layout.item_choose_measure_time) {
            @Override
            public void convert(CommonViewHolder holder, MeasureTimeBean item) {
                StateButton timeBtn = (StateButton) holder.getView(R.id.id_time);
                if (PreferenceUtils.getInt("MEASURE_TIME", 60 * 1000) == item.getTimeNumber()) {
                    timeBtn.setTextColor(Color.WHITE);
                    timeBtn.setNormalBackgroundColor(ContextCompat.getColor(ChooseMeasureTimeDialogFragment.this.getContext(), R.color.color_main));
                } else {
                    timeBtn.setTextColor(Color.parseColor("#b3b3b3"));
                    timeBtn.setNormalBackgroundColor(Color.parseColor("#ebebeb"));
                }
                timeBtn.setText(item.getTimeStr());
                timeBtn.setOnClickListener(v -> {

                    timeBtn.setNormalBackgroundColor(ContextCompat.getColor(ChooseMeasureTimeDialogFragment.this.getContext(), R.color.color_main));

                    // Saving before notifyDataSetChanged makes every item re-run convert against
                    // the new value, which greys the old selection and colors the new one; the
                    // background set just above is repainted by that rebind.
                    PreferenceUtils.setInt("MEASURE_TIME", item.getTimeNumber());
                    notifyDataSetChanged();

                });

            }
        });

        // The close icon is the way out of the dialog, since init turned off cancelling through
        // setCancelable(false).
        binding.idClose.setOnClickListener(v -> dismiss());
    }


    @Override
    public boolean isCanceable() {
        return true;
    }

    @Override
    public int getWidth() {
        return DensityUtils.dip2px(320);
    }
}
