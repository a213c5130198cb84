/*
 * Shows a web page whose title and address come from the starting intent. The activity title from
 * its resources acts as the format pattern, and the Title extra is put into it. The page loads
 * only when a URL extra is present; otherwise the web view stays empty.
 */
package activities;

import android.os.Bundle;
import android.webkit.WebView;

import app.resources.IdRes;
import app.resources.LayoutRes;
import common.BaseActivity;

public class WebPageView extends BaseActivity {
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
        this.setContentView(LayoutRes.web_page_view);
        
        String title = this.getIntent().getStringExtra("activities.WebPageView.Title");
        this.setTitle(String.format(this.getTitle().toString(), title));
		this.setupTitleBar();
			
		WebView v = (WebView)this.findViewById(IdRes.web_view);
        String url = this.getIntent().getStringExtra("activities.WebPageView.URL");
        if (url != null) {
            v.loadUrl(url);
        }
    }
}
