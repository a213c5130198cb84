/*
 * Shows one of two option lists, chosen by a string extra ("info" or "feedback"), and routes each
 * tap by the option's key. Keys and displayed values come from two parallel string arrays, so a
 * row's position indexes both, and onCreate must fill them before any click arrives. Info rows
 * open either a named screen or a web page. Feedback rows either start the rating flow or open the
 * feedback screen with the row's position.
 */
package activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.resources.ArrayRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.Strings;

import common.BaseListActivity;

public class ItemList extends BaseListActivity {

	private String[] optionKeys;
	private String[] optionValues;
	private String listType;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutRes.list);
        
        // The extra must be present, because a null value fails on the equals calls below.
        listType = getIntent().getStringExtra("activities.ItemList");
        
    	if (listType.equals("info")) {
    		setTitle(Strings.title_info);
    		optionKeys = getResources().getStringArray(ArrayRes.info_option_keys);
            optionValues = getResources().getStringArray(ArrayRes.info_option_values);
        } else if (listType.equals("feedback")) {
        	setTitle(Strings.title_feedback);
        	optionKeys = getResources().getStringArray(ArrayRes.feedback_option_keys);
            optionValues = getResources().getStringArray(ArrayRes.feedback_option_values);
        }
        // Rows show only optionValues; optionKeys stays hidden and is looked up by position on
        // click.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, LayoutRes.list_item_text, IdRes.list_row_text, optionValues);
        
        setupTitleBar();

        setListAdapter(adapter);

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Position 2, for example, reads optionKeys[2] here and uses optionValues[2] as the page
        // title below.
        String key = optionKeys[position];

        if (listType.equals("info")) {

        	if (key.equals("howtoplay")) {
        		startActivity(createIntent(key));
        	} else {
	        	Intent i = createIntent("webpageview");
	            // The page address combines the localized lang string with the row key as the
	            // final path segment.
	            i.putExtra("activities.WebPageView.URL", "http://site.example/" + getString(Strings.lang) + "/" + key);
	            i.putExtra("activities.WebPageView.Title", optionValues[position]);
	            startActivity(i);
        	}
            
        } else if (listType.equals("feedback")) {
        	
        	// The review key is compared against a resource string, while "howtoplay" above is a
        	// literal.
        	if (key.equals(getString(Strings.feedback_key_review))) {
        		rateApp(null);
        	} else {
        		Intent i = createIntent("feedback");
        		// Passes the row index rather than the key, so the receiving screen gets a
        		// position into these arrays.
        		i.putExtra("activities.Feedback", position);
        		startActivity(i);
        	}
        	
        }
    }
    
}
