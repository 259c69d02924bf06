/*
 * Drives the Calculation screen under Robolectric as a user would: it types into four inputs,
 * checks buttons in two radio groups, clicks the total button and reads the result text. Each test
 * gets a fresh activity from setUp, so typed values and choices never carry over between tests.
 * The tests cover the count for each material and wall choice, the toasts for empty fields and
 * missing choices, the clear button, and the back button's return to the start screen.
 */
package com.elrivia.brickscalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculationTest {

    private Calculation activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Calculation.class);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Fills the four inputs with one fixed example whose expected totals are asserted below; tests
     * that need other input overwrite single fields afterwards.
     */
    private void fillExample() {
        type(R.id.etlb, "254");
        type(R.id.ethb, "127");
        type(R.id.etlw, "10");
        type(R.id.ethw, "10");
    }

    /**
     * Passing zero for either id leaves that group as it is, so a test can keep an earlier choice
     * or leave a group unchecked; the result text is read only after the click.
     */
    private String calculate(int material, int wall) {
        if (material != 0) {
            ((RadioGroup) activity.findViewById(R.id.rgroup2)).check(material);
        }
        if (wall != 0) {
            ((RadioGroup) activity.findViewById(R.id.rgroup)).check(wall);
        }
        activity.findViewById(R.id.btntotalbricks).performClick();
        return ((TextView) activity.findViewById(R.id.tvtotalresult)).getText().toString();
    }

    @Test
    public void calculateShowsCountForEachMaterialAndWall() {
        fillExample();

        assertEquals("4644 Bricks", calculate(R.id.rbutton, R.id.rbsingle));
        assertEquals("9288 Bricks", calculate(R.id.rbutton, R.id.rbdouble));
        assertEquals("737 Blocks", calculate(R.id.rbutton2, R.id.rbsingle));
        assertEquals("1474 Blocks", calculate(R.id.rbutton2, R.id.rbdouble));

        // Only the third field changes, and the same choices are checked again, so a fractional
        // input can be compared directly with the 4644 result above.
        type(R.id.etlw, "2.5");
        assertEquals("1160 Bricks", calculate(R.id.rbutton, R.id.rbsingle));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void emptyFieldIsRequiredAndShowsToastWithoutCount() {
        fillExample();
        type(R.id.ethw, "");

        assertEquals("", calculate(R.id.rbutton, R.id.rbsingle));
        assertEquals("Required *", ((EditText) activity.findViewById(R.id.ethw)).getError().toString());
        assertNull(((EditText) activity.findViewById(R.id.etlw)).getError());
        assertEquals("Check Radio Buttons", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingChoiceShowsToastWithoutCount() {
        fillExample();

        assertEquals("", calculate(0, R.id.rbsingle));
        assertEquals("Check Radio Buttons", ShadowToast.getTextOfLatestToast());

        // Resetting toasts makes the next assertion prove that the second click shows its own
        // toast, not the one left over from the first.
        ShadowToast.reset();
        ((RadioGroup) activity.findViewById(R.id.rgroup)).clearCheck();
        assertEquals("", calculate(R.id.rbutton, 0));
        assertEquals("Check Radio Buttons", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearEmptiesFieldsAndChoices() {
        fillExample();
        assertEquals("4644 Bricks", calculate(R.id.rbutton, R.id.rbsingle));

        activity.findViewById(R.id.clear).performClick();

        assertEquals("", ((EditText) activity.findViewById(R.id.etlb)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.ethw)).getText().toString());
        assertEquals(-1, ((RadioGroup) activity.findViewById(R.id.rgroup2)).getCheckedRadioButtonId());
        assertEquals(-1, ((RadioGroup) activity.findViewById(R.id.rgroup)).getCheckedRadioButtonId());

        fillExample();
        // Clear leaves the result text, and a click with no material checked does not replace it,
        // so the old 4644 is still read while the toast reports the missing choice.
        assertEquals("4644 Bricks", calculate(0, R.id.rbsingle));
        assertEquals("Check Radio Buttons", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backOpensMainActivityWithClearTop() {
        activity.onBackPressed();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Masking with the flag checks only that CLEAR_TOP is set, whatever other flags the intent
        // also carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
