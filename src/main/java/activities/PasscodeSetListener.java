/*
 * Saves a new passcode when the keyboard's done action fires. An empty entry is stored as is, a
 * not-set toast appears and the screen closes. Exactly four digits are stored and the screen
 * closes. Anything else keeps the screen open with a format error, and the return value tells
 * whether the action was consumed.
 */
package activities;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import app.resources.Strings;
import custom.MyApplication;

class PasscodeSetListener implements OnEditorActionListener {

	private final EditText input;
	final PasscodeSetting setting;
	
	PasscodeSetListener(PasscodeSetting setting, EditText input) {

		this.setting = setting;
		this.input = input;
	}
	
	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

		boolean status = false;
		
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			this.input.setError(null);
			String passcode = this.input.getText().toString();
			if (passcode.equals("")) {
				((MyApplication)this.setting.getApplicationContext()).savePasscode(passcode);
				Toast.makeText(this.setting,
						Strings.message_passcode_not_set, Toast.LENGTH_SHORT).show();
				this.setting.finish();
			}
			else if (passcode.matches("\\d{4}")) {
				((MyApplication)this.setting.getApplicationContext()).savePasscode(passcode);
				this.setting.finish();
			}
			else {
				this.input.requestFocus();
				this.input.setError(
						this.setting.getResources().getString(Strings.message_invalid_passcode_format));
			}		
			status = true;
		}
		return status;
	}
}
