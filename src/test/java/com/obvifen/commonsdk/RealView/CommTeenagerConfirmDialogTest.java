/*
 * Checks the teenager confirm dialog built through its Builder inside a Robolectric Activity. One
 * test shows the dialog and checks that it has no title bar, cannot be cancelled and displays the
 * given texts. It also checks that each button press reaches the listener with the dialog and that
 * button's constant. The other test checks that a button given text but a null listener is
 * disabled. Views are found by resource name through ResUtil.
 */
package com.obvifen.commonsdk.RealView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.TextView;

import com.obvifen.commonsdk.util.ResUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommTeenagerConfirmDialogTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final List<Object> clicks = new ArrayList<>();
	/**
	 * Records each click as two entries, the dialog and then which, so click n sits at indexes 2n
	 * and 2n+1.
	 */
	private final DialogInterface.OnClickListener listener = (dialog, which) -> { clicks.add(dialog); clicks.add(which); };

	private TextView view(CommTeenagerConfirmDialog dialog, String name) {
		return dialog.findViewById(ResUtil.getId(activity, name));
	}

	@Test
	public void showsTextAndAnswersEachButton() {
		CommTeenagerConfirmDialog dialog = new CommTeenagerConfirmDialog.Builder(activity).setTitle("Teen mode")
				.setMessage("Turn it on?").setPositiveButton("Yes", listener).setNegativeButton("No", listener).create();
		dialog.show();

		assertTrue(dialog.isShowing());
		assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertFalse(shadowOf(dialog).isCancelable());
		assertEquals("Teen mode", view(dialog, "comm_teenager_confirm_title").getText().toString());
		assertEquals("Turn it on?", view(dialog, "comm_teenager_confirm_message").getText().toString());
		assertEquals("Yes", view(dialog, "comm_teenager_confirm_yes").getText().toString());
		view(dialog, "comm_teenager_confirm_yes").performClick();
		view(dialog, "comm_teenager_confirm_no").performClick();
		assertSame(dialog, clicks.get(0));
		assertEquals(DialogInterface.BUTTON_POSITIVE, clicks.get(1));
		// The yes click fills indexes 0 and 1, so the no click's which lands at index 3.
		assertEquals(DialogInterface.BUTTON_NEGATIVE, clicks.get(3));
	}

	@Test
	public void buttonWithTextButNoListenerIsDisabled() {
		// The dialog is never shown here, so the enabled state already holds after create.
		CommTeenagerConfirmDialog dialog = new CommTeenagerConfirmDialog.Builder(activity)
				.setPositiveButton("Yes", listener).setNegativeButton("No", null).create();

		assertTrue(view(dialog, "comm_teenager_confirm_yes").isEnabled());
		assertFalse(view(dialog, "comm_teenager_confirm_no").isEnabled());
	}
}
