/**
 * One station's current observation, made from one line of the observation feed:
 * ID,airTempF,windDirDegrees,windSpeedMPH,todayRainInches
 */
class schoolNetOb {
    private static final String[] compass = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
					     "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    final String stationID;
    private final schoolNetValue airTemperature;
    private final double windDirection;
    private final schoolNetValue windSpeed;
    private final schoolNetValue todayRainfall;

    schoolNetOb(String line) {
	// split drops trailing empty fields, so a line ending in an empty rain field has four fields
	// and field[4] throws.
	String[] field = line.split(",");
	stationID = field[0].trim();
	airTemperature = new schoolNetValue(field[1], 0);
	windDirection = Double.parseDouble(field[2]);
	windSpeed = new schoolNetValue(field[3], 0);
	todayRainfall = new schoolNetValue(field[4], 2);
    }

    public schoolNetValue getAirTemperature() {
	return airTemperature;
    }

    public schoolNetValue getWindSpeed() {
	return windSpeed;
    }

    public schoolNetValue getTodayRainfall() {
	return todayRainfall;
    }

    /**
     * The 16-point compass name of the wind direction; each point covers 22.5 degrees around it.
     */
    public String getWindDirectionText() {
	// For example, 315 / 22.5 = 14 gives NW, and 348.75 / 22.5 = 15.5 rounds to 16, which % 16
	// makes N. Below -11.25 the index goes negative and this throws.
	return compass[(int)Math.round(windDirection / 22.5) % 16];
    }
}
