/*
 * Holds a fixed length with its unit. convertTo goes through centimetres, and equals compares
 * value and unit exactly, so the same length in two units is unequal.
 */
package app.text;

/** A length (waist) in centimetres or inches. EMPTY stands for "not recorded". */
public final class Length {
    public enum HeightUnit {
        CM(1f), IN(2.54f);

        /** Centimetres in one unit. */
        final float centimetres;

        HeightUnit(float centimetres) {
            this.centimetres = centimetres;
        }
    }

    /**
     * Any 0 cm Length equals EMPTY, while 0 in does not.
     */
    public static final Length EMPTY = new Length(0f, HeightUnit.CM);

    public final float value;
    public final HeightUnit unit;

    public Length(float value, HeightUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    /** The same weight in another unit: 10 in is 25.4 cm. */
    public final Length convertTo(HeightUnit target) {
        // Converting 10 IN to CM gives 10 × 2.54 / 1 = 25.4, and converting back gives 25.4 × 1 /
        // 2.54, about 10 after float rounding; the same unit returns this.
        return target == unit ? this : new Length(value * unit.centimetres / target.centimetres, target);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Length && ((Length) other).value == value && ((Length) other).unit == unit;
    }

    @Override
    public int hashCode() {
        // Built from the float bits and the unit's ordinal, the two fields equals compares.
        return Float.floatToIntBits(value) * 31 + unit.ordinal();
    }
}
