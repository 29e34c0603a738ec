/*
 * Checks schoolNetOb through one-line feed strings: the 16 compass sectors at their edges, and
 * half-up rounding of each value to its places.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class schoolNetObTest {
    @Test
    public void compassPointsCoverHalfOpenSectors() {
	// 11.25/22.5 = 0.5 rounds up to 1, giving NNE. 348.75/22.5 = 15.5 rounds to 16, and 16 % 16 =
	// 0, giving N. 360 also wraps to N.
	String[][] cases = {{"0", "N"}, {"360", "N"}, {"11.24", "N"}, {"11.25", "NNE"}, {"180", "S"},
			    {"315", "NW"}, {"348.74", "NNW"}, {"348.75", "N"}};
	for (int i = 0; i < cases.length; i++)
	    assertEquals(cases[i][0], cases[i][1], new schoolNetOb("X,0," + cases[i][0] + ",1,0").getWindDirectionText());
    }

    @Test
    public void valuesRoundHalfUpToTheirPlaces() {
	schoolNetOb ob = new schoolNetOb("X,72.5,0,11.5,0.3");
	assertEquals("73", ob.getAirTemperature().viewString());
	assertEquals("0.30", ob.getTodayRainfall().viewString());
	assertEquals(Integer.valueOf(12), ob.getWindSpeed().getInteger());
	assertEquals("12 MPH", ob.getWindSpeed().viewWindString());
	// Half-up rounding makes -3.4 into -3 and a wind speed of 0.4 into 0.
	ob = new schoolNetOb("X,-3.4,0,0.4,0");
	assertEquals("-3", ob.getAirTemperature().viewString());
	assertEquals(Integer.valueOf(0), ob.getWindSpeed().getInteger());
    }
}
