package common;

import android.app.ListActivity;

/**
 * Base of the list screens; its members come from BaseScreen.
 */
public class BaseListActivity extends ListActivity implements BaseScreen {
}
