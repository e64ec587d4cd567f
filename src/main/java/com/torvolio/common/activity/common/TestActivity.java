/*
 * Minimal activity that only inflates the activity_test2 layout on top of the shared base
 * activity.
 */
package com.torvolio.common.activity.common;

import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;

public class TestActivity extends BaseActivity {
    @Override
    public int inflateContentView() {
        return R.layout.activity_test2;
    }
}
