/* Stand-in for AgentWeb's UI controller (com.just.agentweb, not served by any registry):
   decides whether a page may open another app; by default it does not. */
package com.just.agentweb;

import android.os.Handler;
import android.webkit.WebView;

public class AgentWebUIControllerImplBase {

    /**
     * A page wants to open a non-web link (another app). Send message what=1 to the callback to open it.
     */
    public void onOpenPagePrompt(WebView view, String url, Handler.Callback callback) {
    }
}
