/*
 * Inflates DialogChangeNumBinding and checks that its fields are the same view objects that
 * findViewById finds under its root, and that the count field keeps the text set on it.
 */
package org.obvaren.obvimex.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.obvimex.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogChangeNumBindingTest {

    @Test
    public void inflatesTheLayoutAndBindsItsViews() {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        DialogChangeNumBinding binding = DialogChangeNumBinding.inflate(inflater);

        assertSame(binding.tvCountEdit, binding.getRoot().findViewById(R.id.tv_count_edit));
        binding.tvCountEdit.setText("3");
        assertEquals("3", binding.tvCountEdit.getText().toString());
        assertSame(binding.confirm, binding.getRoot().findViewById(R.id.confirm));
    }
}
