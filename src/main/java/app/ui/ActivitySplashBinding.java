/*
 * Gives access to the splash screen's inflated root view, which getRoot hands back as the view to
 * show.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.nb123123.zcfff.R;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public final ConstraintLayout root;

    public ActivitySplashBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    /**
     * Inflates layout/activity_splash, whose root is the ConstraintLayout this binding wraps.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the view detached, so the caller must attach it, and the
        // root's own size attributes get no parent layout params here.
        return new ActivitySplashBinding((ConstraintLayout) inflater.inflate(R.layout.activity_splash, null, false));
    }
}
