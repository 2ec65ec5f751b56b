/*
 * Drives DecimalDigitsInputFilter through a real EditText, appending text piece by piece as typing
 * would. With a limit of 500 and two decimals, 12,5 then 7 is kept as 12,57.
 */
package com.evdano.moysklad.mobile.common.filters;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.text.InputFilter;
import android.widget.EditText;

import com.evdano.moysklad.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DecimalDigitsInputFilterTest {

    @Test
    public void editTextKeepsOnlyNumbersWithinTheLimits() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        EditText editText = new EditText(app);
        editText.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(500, 2)});

        editText.append("12,5");
        editText.append("7");
        // A third digit after the comma exceeds the two allowed, so this append is refused and the
        // text stays 12,57.
        editText.append("1");
        assertEquals("12,57", editText.getText().toString());

        editText.setText("");
        // 501 is above the limit of 500, so the whole append is rejected and the field stays
        // empty.
        editText.append("501");
        assertEquals("", editText.getText().toString());
    }
}
