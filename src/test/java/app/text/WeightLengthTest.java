/*
 * Checks the conversions of Weight and Length between units and how ValueFormatter shows them with
 * the activity's unit labels. Values are converted with convertTo and then formatted with two
 * decimals and a unit, or a dash when nothing was recorded.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** History and statistics store kilograms and centimetres and show the unit the user picked. */
@RunWith(RobolectricTestRunner.class)
public class WeightLengthTest {
    @Test
    public void valuesConvertBetweenUnits() {
        // 10 kg × 2.2046 ≈ 22.046 lb.
        assertEquals(22.046f, new Weight(10f, Weight.WeightUnit.KG).convertTo(Weight.WeightUnit.LB).value, 0.001f);
        // The reverse direction: 22.046226 lb back to 10 kg.
        assertEquals(10f, new Weight(22.046226f, Weight.WeightUnit.LB).convertTo(Weight.WeightUnit.KG).value, 0.001f);
        // 10 in × 2.54 = 25.4 cm.
        assertEquals(25.4f, new Length(10f, Length.HeightUnit.IN).convertTo(Length.HeightUnit.CM).value, 0.001f);
        Weight kilograms = new Weight(70f, Weight.WeightUnit.KG);
        // Converting to the unit a value already has returns that very instance.
        assertSame(kilograms, kilograms.convertTo(Weight.WeightUnit.KG));
    }

    @Test
    public void shownWithTheUnitsLabelOrADashWhenNotRecorded() {
        // An activity is built but not started; the formatter only needs it as a context for its
        // labels.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).get();
        Weight pounds = new Weight(10f, Weight.WeightUnit.KG).convertTo(Weight.WeightUnit.LB);
        // Two decimals, so 22.046 rounds to 22.05, followed by the unit label.
        assertEquals("22.05 lb", ValueFormatter.formatValueWithUnit(activity, pounds, true));
        assertEquals("25.40 cm", ValueFormatter.formatValue(activity, new Length(10f, Length.HeightUnit.IN).convertTo(Length.HeightUnit.CM), true));
        // A weight of 0 counts as not recorded and is shown as a single dash.
        assertEquals("-", ValueFormatter.formatValueWithUnit(activity, new Weight(0f, Weight.WeightUnit.KG), true));
    }
}
