/*
 * Server result wrapper that treats code 10003 by calling kickOff on the application and reporting
 * the error as handled. Every other code falls through to HttpResult's own handling.
 */
package com.torvolio.common.net;

import com.torvolio.common.component.App;
import com.ixlevia.network.baseserver.HttpResult;

public class ProtonHttpResult<T> extends HttpResult<T> {

    @Override
    public boolean parseOtherExceptionResult() {
        if (getCode() == 10003) { //令牌已过期 强制下线
            App.get().kickOff();
            return true;
        }
        return super.parseOtherExceptionResult();
    }
}
