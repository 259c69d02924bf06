/*
 * Checks that tapping the start button on a freshly created MainActivity asks to start
 * Calculation; Robolectric records the intent instead of launching it, so the test reads it back
 * from the shadow.
 */
package com.elrivia.brickscalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startOpensCalculation() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        activity.findViewById(R.id.btnopencalculation).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Calculation.class.getName(), started.getComponent().getClassName());
    }
}
