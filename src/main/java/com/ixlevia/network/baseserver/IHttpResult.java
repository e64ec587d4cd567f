/*
 * Contract for a parsed response: success flag, code, message, payload and an extra-error hook.
 */
package com.ixlevia.network.baseserver;

public interface IHttpResult<T> {
    public boolean isSuccess();

    public int getCode();

    public String getMsg();

    public T getData();

    public boolean parseOtherExceptionResult();
}
