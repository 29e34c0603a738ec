import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * One observed value, shown with a fixed number of decimal places.
 */
class schoolNetValue {
    private final BigDecimal value;
    private final int places;

    schoolNetValue(String v, int p) {
	// BigDecimal rejects surrounding spaces, hence the trim.
	value = new BigDecimal(v.trim());
	places = p;
    }

    public String viewString() {
	return value.setScale(places, RoundingMode.HALF_UP).toPlainString();
    }

    public Integer getInteger() {
	// HALF_UP takes halves away from zero: 11.5 gives 12, -2.5 gives -3.
	return value.setScale(0, RoundingMode.HALF_UP).intValue();
    }

    public String viewWindString() {
	return getInteger() + " MPH";
    }
}
