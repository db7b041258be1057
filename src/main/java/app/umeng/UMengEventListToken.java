/*
 * Gson TypeToken that keeps the generic type List<? extends UMengEvent> available at runtime
 * despite erasure.
 */
package app.umeng;

import com.google.gson.reflect.TypeToken;
import com.ixvavio.umeng.model.UMengEvent;

import java.util.List;

public final class UMengEventListToken extends TypeToken<List<? extends UMengEvent>> {
}
