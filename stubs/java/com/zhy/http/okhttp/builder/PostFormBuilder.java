/* Stand-in for hongyang's okhttputils (com.zhy:okhttputils, not served by any registry): a form POST request. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostFormBuilder {
    private String url;

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        // Always posts an empty form.
        return new RequestCall(new Request.Builder().url(url).post(new FormBody.Builder().build()).build());
    }
}
