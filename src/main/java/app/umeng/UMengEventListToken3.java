package app.umeng;

import com.ixvavio.umeng.model.UMengEvent;

import java.util.List;

/**
 * Subclassing keeps the List<? extends UMengEvent> type argument readable at runtime.
 */
public final class UMengEventListToken3 extends c.g.b.f0.a<List<? extends UMengEvent>> {
}
