package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.mode.BaseCityInfo;

import java.util.List;

public final class CityInfoUtils
{
	static
	{
		ELibrary.getLibrary().i1("MTg0");
	}

	/**
	 * Takes the city name first and the country code second.
	 */
	public static BaseCityInfo findCity(String cityName, String countryCode)
	{
		return null;
	}

	/**
	 * Argument order is the reverse of findCity: country code first.
	 */
	public static BaseCityInfo findCityByCode(String countryCode, String currentCity)
	{
		return null;
	}

	private static BaseCityInfo findCityInList(List<City> cityList, String cityName, String countryCode)
	{
		return null;
	}

	public static boolean isSameCity(String cityName, String other)
	{
		return false;
	}
}
