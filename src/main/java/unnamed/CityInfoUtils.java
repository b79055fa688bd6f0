package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.mode.BaseCityInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CityInfoUtils
{
	static
	{
		ELibrary.getLibrary().i1("MTg0");
	}

	/**
	 * The service city (one the app takes orders in) of a place, by its city and district names;
	 * null when the city is not served.
	 */
	public static BaseCityInfo findCity(String cityName, String adName)
	{
		return findCityInList(CityManager.CityManagerHolder.getInstance().getAllCities(), cityName, adName);
	}

	/**
	 * Like findCity, over every city of the base data table, served or not.
	 */
	public static BaseCityInfo findCityByCode(String cityName, String adName)
	{
		City[] all = CityManager.CityManagerHolder.getInstance().getCityArray();
		return all == null ? null : findCityInList(Arrays.asList(all), cityName, adName);
	}

	/**
	 * A district listed as a city of its own wins over the city it lies in.
	 */
	private static BaseCityInfo findCityInList(List<City> cityList, String cityName, String adName)
	{
		if (cityList == null)
		{
			return null;
		}
		City found = null;
		for (City city : new ArrayList<City>(cityList))
		{
			if (city == null || TextUtils.isEmpty(city.cityName))
			{
				continue;
			}
			if (!TextUtils.isEmpty(adName) && isSameCity(city.cityName, adName))
			{
				return new BaseCityInfo(city);
			}
			if (found == null && isSameCity(city.cityName, cityName))
			{
				found = city;
			}
		}
		return found == null ? null : new BaseCityInfo(found);
	}

	/**
	 * Names of one place, with or without the trailing unit ("北京" and "北京市"); two empty names
	 * are the same.
	 */
	public static boolean isSameCity(String cityName, String other)
	{
		if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(other))
		{
			return TextUtils.isEmpty(cityName) && TextUtils.isEmpty(other);
		}
		return cityName.startsWith(other) || other.startsWith(cityName);
	}
}
