/*
 * Click handler that triggers a back press on the activity hosting the given title bar, whose
 * context must be an Activity.
 */
package custom;

import android.app.Activity;
import android.view.View;

class TitleBackClickListener implements View.OnClickListener {
  final TitleBar titleBar;

  TitleBackClickListener(TitleBar titleBar) {
    this.titleBar = titleBar;
  }

  @Override
  public void onClick(View v) {
    ((Activity) titleBar.getContext()).onBackPressed();
  }
}
