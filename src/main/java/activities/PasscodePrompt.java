/*
 * Collects a passcode on the shared passcode layout with the title-bar back button hidden. Entry
 * handling sits in a listener that receives this activity and the input field.
 */
package activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.resources.IdRes;
import app.resources.LayoutRes;

import common.BaseActivity;

public class PasscodePrompt extends BaseActivity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutRes.passcode);
        
        setupTitleBar();
        
        findViewById(IdRes.title_back).setVisibility(View.GONE);

        EditText passcodeField = (EditText)findViewById(IdRes.passcode_field);
    	passcodeField.setOnEditorActionListener(new PasscodeEntryListener(this, passcodeField));
    	
    }
    
}
