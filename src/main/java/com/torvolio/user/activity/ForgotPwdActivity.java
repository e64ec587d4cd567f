/*
 * Serves the forgot-password route with RegisterActivity's screen, changing only the isForgotPwd()
 * hook so that it returns true.
 */
package com.torvolio.user.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.utils.RouterPath;

@Route(path = RouterPath.User.FORGET_PWD)
public class ForgotPwdActivity extends RegisterActivity {

    @Override
    protected boolean isForgotPwd() {
        return true;
    }
}
