package com.lorvalix.rollorder.model;

import com.lorvalix.base.mode.BaseEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CarInfo;
import unnamed.MapSdkFactory;

/**
 * Descreption: 获取附近的车辆列表信息
 */
public class DispatchNearByCarList extends BaseEntry {
    public int carNumber = 10;
    
    public List<Item> items = new ArrayList<>();
    
    public int shortMinutes = 0;// 最小分钟

    /**
     * Replaces items with a new list ordered by ascending distance from center. The quicksort is
     * not stable, so cars at equal distance may come out in any order.
     */
    public void sort(CarInfo center) {
        ArrayList<CarDistance> newList = new ArrayList<>();
        for (Item item : items) {
            CarDistance carDistance = new CarDistance();
            carDistance.item = item;
            // Each distance is computed once and cached as a float, so the sort compares stored
            // numbers instead of calling the calculator again.
            carDistance.distenceFromCenter = (float)MapSdkFactory.getInstance().createDistanceCalculator(0). //
                    calculateDistance(center, item.getLatLng());
            newList.add(carDistance);
        }

        // With an empty list, high is -1 and nothing is sorted. With one item, low equals high and
        // the loop is skipped.
        quickSort(newList, 0, newList.size() - 1);

        List<Item> sortedList = new ArrayList<>();
        for (CarDistance carDistance : newList) {
            sortedList.add(carDistance.item);
        }
        this.items = sortedList;
    }

    private void quickSort(ArrayList<CarDistance> list, int low, int high) {

        // Recurses only into the left part and loops on the right part by moving low past the
        // pivot.
        while (low < high) {
            int mid = partition(list, low, high);
            // 递归处理分割的左半部分
            quickSort(list, low, mid - 1);
            // 用尾递归处理分割的右半部分(此时high未变,low变了)
            low = mid + 1; // 通过更新low来模拟右半部分
        }

    }

    private int partition(ArrayList<CarDistance> list, int low, int high) {
        CarDistance t;

        // The first element is the pivot. Its slot acts as a hole that the moved elements fill,
        // and the pivot is written back where low meets high. Example: distances [5,8,2] become
        // [2,5,8] and the method returns 1.
        t = list.get(low); // 设置中枢，在下面的循环中会一直为空穴

        while (low < high) { // 重复分割直到两指针重合

            // 查找右半部分比中枢小的元素，找到前移到空穴。
            while (low < high && list.get(high).distenceFromCenter >= t.distenceFromCenter) {
                high--;
            }
            list.set(low, list.get(high)); // 把右侧比中枢小的移到左（此时high为空穴）

            // 查找左半部分比中枢大的元素，找到后移到空穴
            while (low < high && list.get(low).distenceFromCenter <= t.distenceFromCenter) {
                low++;
            }
            list.set(high, list.get(low)); // 把左侧比中枢大的移到右（此时low为空穴）

        }

        // 此时low == high
        list.set(low, t); // 中枢数据到位

        return low; //最终指针重合时的位置即返回最终分割结果的中枢所在位置
    }

    static class CarDistance implements Serializable {
        Item item;
        float distenceFromCenter;

        /**
         * The private constructor means only DispatchNearByCarList creates these wrappers.
         */
        private CarDistance() {}
    }

    public static class Item implements Serializable {
        public String carid = "1";
        public double lat;
        public double lon;

        /**
         * @return the carid
         */
        public String getCarid() {
            return carid;
        }

        /**
         * @param carid the carid to set
         */
        public void setCarid(String carid) {
            this.carid = carid;
        }

        /**
         * @return the lat
         */
        public double getLat() {
            return lat;
        }

        /**
         * @param lat the lat to set
         */
        public void setLat(double lat) {
            this.lat = lat;
        }

        /**
         * @return the lon
         */
        public double getLon() {
            return lon;
        }

        /**
         * @param lon the lon to set
         */
        public void setLon(double lon) {
            this.lon = lon;
        }

        public CarInfo getLatLng() {
            // A zero in either coordinate counts as unknown and yields null. So a car lying
            // exactly on latitude 0 or longitude 0 also gets no CarInfo.
            return lat != 0 && lon != 0 ? new CarInfo(lat, lon) : null;
        }
    }
}
