/*
 * Checks a typed passcode when the keyboard's done action fires. A match with the application's
 * stored passcode marks it entered in the settings, hides the soft keyboard and finishes the
 * prompt with RESULT_OK. A mismatch keeps the prompt open with focus and an error on the field.
 */
package activities;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import app.resources.Strings;
import custom.MyApplication;

class PasscodeEntryListener implements OnEditorActionListener {

	private final EditText input;
	final PasscodePrompt prompt;
	
	PasscodeEntryListener(PasscodePrompt prompt, EditText input) {

		this.prompt = prompt;
		this.input = input;
	}
	
	@Override
	public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

		// Stays false for any other IME action, so the field's default handling still runs.
		boolean status = false;

		if (actionId == EditorInfo.IME_ACTION_DONE) {
			this.input.setError(null);
			String passcode = this.input.getText().toString();
			// A null stored passcode never matches, since equals returns false for a null
			// argument.
			if (passcode.equals(((MyApplication)this.prompt.getApplicationContext()).getPasscode())) {
				this.prompt.getSettings().setPasscodeEntered(true);
				((InputMethodManager)this.prompt.getApplicationContext().
						getSystemService(Context.INPUT_METHOD_SERVICE)).
						hideSoftInputFromWindow(this.prompt.getCurrentFocus().getWindowToken(), 
								InputMethodManager.HIDE_NOT_ALWAYS);
				this.prompt.setResult(Activity.RESULT_OK);
				this.prompt.finish();
			}
			else {
				this.input.requestFocus();
				this.input.setError(
						this.prompt.getResources().getString(Strings.message_invalid_passcode));
			}
			// Done is consumed whether or not the passcode matched.
			status = true;
		}
		return status;
	}
}
