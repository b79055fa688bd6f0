/*
 * Holds a list of nearby cars and can reorder it by distance from a given point. sort computes
 * each car's distance once, pairs it with the car in a SortEntry, sorts those pairs with an
 * in-place quicksort, then replaces items with a new list in ascending distance order.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

import java.util.ArrayList;

import unnamed.CarInfo;
import unnamed.MapSdkFactory;

public class NearByCarList extends BaseEntry {
	public int carNumber = 10;
	public ArrayList<NearByCar> items = new ArrayList<NearByCar>();
	public int shortMinutes = 0;

	public void sort(CarInfo pt) {
		ArrayList<SortEntry> list = new ArrayList<SortEntry>();

		for (NearByCar car : items) {
			SortEntry entry = new SortEntry();
			entry.car = car;

			// Each call asks the map factory for a calculator and casts the distance to float for
			// comparison.
			entry.distenceFromCenter = (float) MapSdkFactory.getInstance().createDistanceCalculator(0).calculateDistance(pt, car.location);

			list.add(entry);
		}

		// On an empty list r is -1, so quickSort returns at once and items becomes a new empty
		// list.
		quickSort(list, 0, list.size() - 1);

		ArrayList<NearByCar> ret = new ArrayList<NearByCar>();
		for (SortEntry entry : list) {
			ret.add(entry.car);
		}
		items = ret;

	}

	private void quickSort(ArrayList<SortEntry> list, int p, int r) {
		// Recurses into the left part and loops over the right part.
		while (p < r) {
			int q = partition(list, p, r);
			quickSort(list, p, q - 1);
			p = q + 1;
		}
	}

	/**
	 * Uses list[p] as pivot and fills holes from both ends; with distances [5,2,8], x is 5, j
	 * stops at 2, i moves to index 1, and the pivot lands there giving [2,5,8] and returning 1.
	 */
	private int partition(ArrayList<SortEntry> list, int p, int r) {
		int i = p, j = r;
		SortEntry x = list.get(p);
		while (i < j) {
			while (i < j && list.get(j).distenceFromCenter >= x.distenceFromCenter)
				j--;
			list.set(i, list.get(j));

			while (i < j && list.get(i).distenceFromCenter <= x.distenceFromCenter)
				i++;
			list.set(j, list.get(i));

		}
		list.set(i, x);
		return i;
	}

	public static final class NearByCar {
		public CarInfo location = null;
		public String carid = "1";


	}

	static final class SortEntry {
		NearByCar car;
		float distenceFromCenter;
	}

}
