package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding that wraps the given ConstraintLayout. getRoot returns that layout unchanged.
 */
public final class LayoutBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public final ConstraintLayout root;

    public LayoutBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }
}
