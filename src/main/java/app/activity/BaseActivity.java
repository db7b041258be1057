package app.activity;

import android.app.Activity;

/**
 * Base of the app's own plain activities.
 */
public class BaseActivity extends Activity {
}
