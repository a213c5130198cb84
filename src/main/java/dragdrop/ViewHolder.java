/*
 * Holds a row's label view in the row's tag, so recycled rows skip the findViewById lookup.
 */
package dragdrop;

import android.widget.TextView;

class ViewHolder {
	TextView label;
}
