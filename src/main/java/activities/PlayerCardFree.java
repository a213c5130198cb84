/*
 * Card editor variant that never offers deletion.
 */
package activities;

import android.os.Bundle;
import android.view.View;

public class PlayerCardFree extends PlayerCard {

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Valid only after super.onCreate has assigned deleteButton.
		deleteButton.setVisibility(View.GONE);
	}
}
