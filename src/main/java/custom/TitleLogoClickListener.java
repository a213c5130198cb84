/*
 * Click handler for the title bar logo that, like the back button, triggers the host activity's
 * back press.
 */
package custom;

import android.app.Activity;
import android.view.View;

class TitleLogoClickListener implements View.OnClickListener {
  final TitleBar titleBar;

  TitleLogoClickListener(TitleBar titleBar) {
    this.titleBar = titleBar;
  }

  @Override
  public void onClick(View v) {
    ((Activity) titleBar.getContext()).onBackPressed();
  }
}
