// Stand-in for androidx's ViewBinding (an AAR): a binding gives its layout's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
