/*
 * Reads the channel string held by c.e.c.a.a and returns its hume_channel_id entry. It initializes
 * that holder with the given context when its flag b is false, picks the first non-empty of two
 * stored strings, and parses it as a JSON object into a string map. Any empty input, parse error
 * or empty object yields an empty string.
 */
package app.jl;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelUtil {

    public static final String getChannel(Context context) {
        // The flag b gates a(context), so the call happens only while b is false and the flag is
        // set right after it.
        if (!c.e.c.a.a.b) {
            c.e.c.a.a.a(context);
            c.e.c.a.a.b = true;
        }
        if (!c.e.c.a.a.b) {
            c.e.c.a.a.a(context);
            c.e.c.a.a.b = true;
        }
        String channel = "";
        String str;
        // Entry 0 wins over entry 1; TextUtils.isEmpty treats null as empty, so when both are null
        // or empty, str is "" and parsing is skipped.
        if (!TextUtils.isEmpty(c.e.c.a.a.a_4[0])) {
            str = c.e.c.a.a.a_4[0];
        } else if (!TextUtils.isEmpty(c.e.c.a.a.a_4[1])) {
            str = c.e.c.a.a.a_4[1];
        } else {
            str = "";
        }

        // 渠道信息为 JSON，取其中的 hume_channel_id
        Map<String, String> channelMap = null;
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject object = new JSONObject(str);
                Iterator<String> keys = object.keys();
                HashMap<String, String> map = new HashMap<>();
                while (keys.hasNext()) {
                    String key = keys.next().toString();
                    // getString stringifies non-string values, so {"hume_channel_id":123} yields
                    // "123".
                    map.put(key, object.getString(key));
                }
                // The map is published only after every key is copied, so a parse failure leaves
                // channelMap null and the result "".
                channelMap = map;
            } catch (JSONException e2) {
                e2.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (channelMap != null && channelMap.size() > 0) {
            // Yields null when the key is absent; ChannelConfig treats null and empty alike as no
            // channel.
            channel = channelMap.get("hume_channel_id");
        }
        return channel;
    }
}
