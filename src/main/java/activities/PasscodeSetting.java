/*
 * Passcode-setting screen on the same layout as the prompt but with its back button kept. The
 * editor-action listener receives this activity and the field, and handles what the user enters.
 */
package activities;

import android.os.Bundle;
import android.widget.EditText;

import app.resources.IdRes;
import app.resources.LayoutRes;

import common.BaseActivity;

/**
 * Display passcode setting view
 */
public class PasscodeSetting extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutRes.passcode);
        
        setupTitleBar();
        
        EditText passcodeField = (EditText)findViewById(IdRes.passcode_field);
    	passcodeField.setOnEditorActionListener(new PasscodeSetListener(this, passcodeField));

    }
    
}
