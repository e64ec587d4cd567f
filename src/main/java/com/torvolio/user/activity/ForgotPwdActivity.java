package com.torvolio.user.activity;

public class ForgotPwdActivity extends RegisterActivity {

    @Override
    protected boolean isForgotPwd() {
        return true;
    }
}
