/*
 * Holds a weight as a number and a unit, and converts it between kilograms and pounds through each
 * unit's size in kilograms. Two weights are equal only when both number and unit match, so one
 * mass in two units is not equal.
 */
package app.text;

/** A weight in kilograms or pounds. EMPTY stands for "not recorded". */
public final class Weight {
    public enum WeightUnit {
        KG(1f), LB(0.45359237f);

        /** Kilograms in one unit. */
        final float kilograms;

        WeightUnit(float kilograms) {
            this.kilograms = kilograms;
        }
    }

    /**
     * Zero kilograms; because equals compares values, any new Weight(0f, KG) also counts as empty.
     */
    public static final Weight EMPTY = new Weight(0f, WeightUnit.KG);

    public final float value;
    public final WeightUnit unit;

    public Weight(float value, WeightUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    /** The same weight in another unit: 10 kg is 22.05 lb. */
    public final Weight convertTo(WeightUnit target) {
        // The conversion goes through kilograms: 5 lb gives 5 × 0.45359237 / 1 ≈ 2.27 kg.
        return target == unit ? this : new Weight(value * unit.kilograms / target.kilograms, target);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Weight && ((Weight) other).value == value && ((Weight) other).unit == unit;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(value) * 31 + unit.ordinal();
    }
}
