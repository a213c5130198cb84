/*
 * Checks, through reflection, that every resource id in the two generated R classes equals the
 * constant of the same name in the matching hand-written class.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;

/** Each resource that aapt numbers keeps the number that the code's constants give it. */
public class ResourceIdsTest {

	@Test
	public void generatedIdsMatchConstants() throws Exception {
		// Each row lists the constants class first, then the two generated classes compared
		// against it.
		Class<?>[][] types = {
			{ AnimRes.class, app.R.anim.class, com.spiceupgame.google.free.R.anim.class },
			{ ArrayRes.class, app.R.array.class, com.spiceupgame.google.free.R.array.class },
			{ DrawableRes.class, app.R.drawable.class, com.spiceupgame.google.free.R.drawable.class },
			{ IdRes.class, app.R.id.class, com.spiceupgame.google.free.R.id.class },
			{ LayoutRes.class, app.R.layout.class, com.spiceupgame.google.free.R.layout.class },
			{ StringRes.class, app.R.raw.class, com.spiceupgame.google.free.R.raw.class },
			{ Strings.class, app.R.string.class, com.spiceupgame.google.free.R.string.class },
			{ Integers.class, app.R.xml.class, com.spiceupgame.google.free.R.xml.class },
		};
		for (Class<?>[] type : types) {
			for (int r = 1; r < type.length; r++) {
				for (Field field : type[r].getFields()) {
					// A generated field with no constant of that name makes getField throw,
					// failing the test with an error; the message names the generated field.
					assertEquals(type[r].getName() + "." + field.getName(),
							type[0].getField(field.getName()).getInt(null), field.getInt(null));
				}
			}
		}
	}
}
