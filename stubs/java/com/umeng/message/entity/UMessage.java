/* Stand-in for the Umeng push SDK (its served jars fail the JVM's bytecode verifier; its push server cannot be reached): 
   one push message, read from its JSON ({"body":{"title","text","custom","activity",...},"extra":{...}}). */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public String title;
    public String text;
    public String custom;
    public String activity;
    private final JSONObject raw;

    public UMessage(JSONObject json) throws JSONException {
        raw = json;
        JSONObject body = json.has("body") ? json.getJSONObject("body") : json;
        title = body.optString("title");
        text = body.optString("text");
        custom = body.optString("custom");
        activity = body.optString("activity");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
