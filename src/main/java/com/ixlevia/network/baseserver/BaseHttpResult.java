/*
 * Base for result types; by default it does not handle other exception results.
 */
package com.ixlevia.network.baseserver;

public abstract class BaseHttpResult<T> implements IHttpResult<T> {

    @Override
    public boolean parseOtherExceptionResult() {
        return false;
    }
}
