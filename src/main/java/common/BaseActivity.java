package common;

import android.app.Activity;

/**
 * Base of the plain screens; its members come from BaseScreen.
 */
public class BaseActivity extends Activity implements BaseScreen {
}
