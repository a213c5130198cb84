/*
 * Home screen that gates entry behind an optional passcode and a versioned EULA, offers navigation
 * and sharing buttons, and launches games after validation. onResume drives the gates: it starts a
 * passcode prompt for result 1, or otherwise shows a newer EULA for result 2. onActivityResult
 * finishes the activity on any non-OK result from either. The EULA version read in onResume is
 * kept in a field, so onActivityResult records exactly that version. startGame validates the game
 * data and asks whether to continue or reset a game in progress, then hands the outcome to
 * handleStartCommand, which either shows an error dialog or updates the game state and opens the
 * game screen.
 */
package activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.PopupWindow;

import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.Strings;

import common.BaseActivity;

import custom.MyApplication;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.util.ByteArrayBuffer;

public class Main extends BaseActivity {

	/**
	 * Set in onResume just before the EULA screen starts, and read back when that screen returns
	 * with request code 2.
	 */
	private long eulaVersion;
	private View titleLogo;
	/**
	 * Limits the what's-new popup to once per activity instance, since window focus can be gained
	 * many times.
	 */
	private boolean upgradeShown = false;

	/**
	 * Loads a raw resource by its name and returns its whole content as a string.
	 */
	private String readRawText(String file) {

		// An unknown name yields 0 here, which makes openRawResource throw
		// Resources.NotFoundException.
		int id = getResources().getIdentifier(file, "raw", getPackageName());
		InputStream inputStream = getResources().openRawResource(id);
		BufferedInputStream bis = new BufferedInputStream(inputStream);
		ByteArrayBuffer baf = new ByteArrayBuffer(100);

		try {
			int current;
			// Reads one byte at a time until read() returns -1 at end of stream, and the buffer
			// grows past its initial 100 bytes as needed.
			while (true) {
				current = bis.read();
				if (current == -1) {
					break;
				}
				baf.append((byte) current);
			}
		} catch (IOException e) {}
		try {
			bis.close();
		} catch (IOException e) {}

		byte[] txtBytes = baf.toByteArray();
		return new String(txtBytes);
	}
	
	/**
	 * Maps a validation code to an error message. Code 0 or below, or a positive code other than
	 * 1, 2 or 3, leaves msg null and proceeds. For example, errCode 2 shows the one-player error
	 * dialog, while errCode 0 with cmd "reset" resets the game and opens dest.
	 */
	public void handleStartCommand(final Integer errCode, final String cmd, final String dest) {
		String msg = null;
		
		if (errCode > 0) {
			switch(errCode) {
			case 1:
				msg = getString(Strings.error_no_players);
				break;
			case 2:
				msg = getString(Strings.error_one_player_only);
				break;
			case 3:
				msg = getString(Strings.error_missing_levels);
				break;
			}
		}
		
		if (msg != null) {
			// The dialog receives the code and the command, and this path makes no state change
			// and no navigation.
			new StartErrorDialog(this, msg, errCode, cmd);
			
		} else {
			
			// A cmd other than these three skips the state update but still opens dest.
			if (cmd.equals("continue")) {
				getGameData().continueGame();
			} else if (cmd.equals("reset")) {
				getGameData().resetGame();
			} else if (cmd.equals("start")) {
				getGameData().startGame();
			}

			startActivity(createIntent(dest));
		}
	}
	
	public void gotoFeedBack(View view) {
		// Reuses the list screen in feedback mode, with the same extra key that ItemList reads.
		Intent i = createIntent("itemlist");
        i.putExtra("activities.ItemList", "feedback");
        startActivity(i);
	}
	
	public void gotoHowToPlay(View view) {
		startActivity(createIntent("howtoplay"));
	}

	public void gotoInfo(View view) {
		startActivity(createIntent("info"));
	}

	public void gotoPlayers(View view) {
		startActivity(createIntent("players"));
	}

	public void gotoRateReview(View view) {
		rateApp(null);
	}

	public void gotoSettings(View view) {
		startActivity(createIntent("settings"));
	}

	public void gotoShare(View view) {
	    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
	    intent.setType("text/plain");
	    String shareBody = getString(Strings.share_text);
	    intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(Strings.share_subject));
	    intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody + "\n");
	    startActivity(Intent.createChooser(intent, getString(Strings.share_title)));
	}

	public void gotoTellFriends(View view) {
	    Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
		emailIntent.setType("message/rfc822");
		// The mailto: scheme limits the chooser to handlers of email addresses.
		emailIntent.setData(Uri.parse("mailto:"));

		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(Strings.email_subject));
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(Strings.email_text_content));
		startActivity(Intent.createChooser(emailIntent, getString(Strings.email_launcher_title)));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 1 comes from the passcode prompt and 2 from the EULA screen, both started
		// in onResume.
		switch(requestCode) {
			//for passcode prompt
			case 1:
				if (resultCode != Activity.RESULT_OK) {
					// Backing out of the passcode prompt closes the home screen.
					finish();
				}
				break;
			//for EULA
			case 2:
				if (resultCode == Activity.RESULT_OK) {
					((MyApplication)this.getApplicationContext()).acceptEula(eulaVersion);
				} else {
					// Rejecting the EULA closes the home screen without recording any version.
					finish();
				}
				break;
		}
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		setContentView(LayoutRes.main);
		setupTitleBar();
		// The home screen is the root, so the title bar's back button is hidden.
		findViewById(IdRes.title_back).setVisibility(View.GONE);
		titleLogo = findViewById(IdRes.title_logo);
		// The logo only anchors the what's-new popup here and does not respond to taps.
		titleLogo.setClickable(false);
		findViewById(IdRes.share_button).setVisibility(View.VISIBLE);
		findViewById(IdRes.settings_button).setVisibility(View.VISIBLE);
		
		//show the upgrade button only when an upgrade type is configured
		String type = getGameData().getProperty("upgrade.type");
		// The label resource name is built from the type, so type "x" looks up the string
		// "x_upgrade_button_label".
		if (type != null) {
			Button upgBtn = (Button)findViewById(IdRes.upgrade_btn);
			upgBtn.setVisibility(View.VISIBLE);
			upgBtn.setText(
				getResources().getText(
					getResources().getIdentifier(
						type + "_upgrade_button_label", 
						"string", getPackageName()
					) 
				)
			);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		
		// The passcode gate applies only when the application holds a non-empty passcode that the
		// settings have not yet marked as entered. The EULA check is skipped while the prompt is
		// pending.
		if (!((MyApplication)this.getApplicationContext()).getPasscode().equals("") && !getSettings().isPasscodeEntered()) {
			startActivityForResult(createIntent("passcode.prompt"),1);
		} else {

			long eulaLocalVersion = ((MyApplication)this.getApplicationContext()).getEulaVersion(); 
			// The property must hold a decimal number, since a missing or non-numeric value makes
			// parseLong throw NumberFormatException.
			eulaVersion = Long.parseLong(getGameData().getProperty("eula.version"));
			// For example, a locally accepted version 1 against property 2 shows the EULA, while
			// equal versions show nothing.
			if (eulaLocalVersion < eulaVersion) {
				Intent intent = createIntent("eula");
				intent.putExtra("activities.WebPageView.Content", readRawText("eula"));
				intent.putExtra("activities.WebPageView.Title", getString(Strings.title_eula));
				intent.putExtra("activities.WebPageView.Action", getString(Strings.eula_page_accept_title));
				startActivityForResult(intent, 2);
			}
		}
	}

	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        boolean needToUpgrade = getSettings().isVersionUpgraded();
        
       // showAsDropDown needs titleLogo attached to a window, which holds once focus arrives.
       if (hasFocus && !upgradeShown && needToUpgrade) {
    	  // Set before the popup is built, so that focus returning after the popup closes does not
    	  // show it again.
    	  upgradeShown = true;
    	   
          final LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          final View layout = inflater.inflate(LayoutRes.upgrade_popup, null);
          
          final PopupWindow popup = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

          ((Button)layout.findViewById(IdRes.upgrade_btn)).setVisibility(View.GONE);
          Button dismissBtn = (Button)layout.findViewById(IdRes.skip_upgrade_btn);
          dismissBtn.setText(getString(android.R.string.ok));
          dismissBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				 popup.dismiss();
			}
          });
          
          WebView webView = (WebView) layout.findViewById(IdRes.web_view);
          webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
          webView.loadDataWithBaseURL(null, readRawText("whatsnew"), "text/html", "UTF-8", null);
          
          popup.showAsDropDown(
        	titleLogo);
       }        
    }

	public void startGame(View view) {
		
		// The surprise-me card text goes into validation, and the returned code is passed on to
		// handleStartCommand.
		Integer errCode = getGameData().validateGame(getString(Strings.card_content_surprise_me));

		String msg = null;
		
		if (errCode > 0) {
			switch(errCode) {
			case 1:
				msg = getString(Strings.error_no_players);
				break;
			case 2:
				msg = getString(Strings.error_one_player_only);
				break;
			case 3:
				msg = getString(Strings.error_missing_levels);
				break;
			}
		}
		
		// With a game in progress, the positive button continues and the negative one resets. Both
		// carry the same validation code, so an error still blocks either choice.
		if (getGameData().isGameInProgress()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    	builder.setMessage(getString(Strings.game_in_progress));
	    	builder.setPositiveButton(Strings.game_in_progress_continue, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		        	Main.this.handleStartCommand(errCode, "continue", "game");
		        }
		    });
	    	builder.setNegativeButton(Strings.game_in_progress_new_game, new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) {
		        	Main.this.handleStartCommand(errCode, "reset", "game");
		        }
		    });
	    	builder.show();
	    	
		} else {
			handleStartCommand(errCode, "start", "game");
		}
		

	}
	
}
