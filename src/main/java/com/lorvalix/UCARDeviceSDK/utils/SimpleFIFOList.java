/*
 * Bounded queue that holds up to capacity items and drops the oldest one when a new item arrives
 * while full. Every read and write of the backing list happens under a single lock. getList
 * returns a copy, so callers can iterate it while other threads keep adding.
 */
package com.lorvalix.UCARDeviceSDK.utils;

import java.util.LinkedList;

/**
 * 固定长度先进先出队列
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class SimpleFIFOList<T> {

    // Guards list and currentSize in add, contains and getList.
    private final Object lock = new Object();

    private final int capacity;

    // Tracks the list's size so the full check below needs no size call.
    private int currentSize = 0;

    private LinkedList<T> list;

    public SimpleFIFOList(int capacity) {
        this.list = new LinkedList();
        this.capacity = capacity;
    }

    /**
     * Starts with the given items in order, keeping only the newest capacity of them.
     */
    public SimpleFIFOList(int capacity, java.util.List<T> items) {
        // Items pass through add in order, so with capacity 2 the list [a, b, c] leaves b and c.
        this(capacity);
        if (items != null) {
            for (T t : items) {
                add(t);
            }
        }
    }

    public void add(T object) {
        synchronized (lock) {
            // When full, the head (the oldest item) is removed first. For example, with capacity 3
            // holding a, b, c, add(d) leaves b, c, d.
            if (currentSize == capacity) {
                list.poll();
                currentSize--;
            }
            list.add(object);
            currentSize++;
        }
    }

    public boolean contains(T object) {
        synchronized (lock) {
            return list.contains(object);
        }
    }

    /**
     * 防止线程修改报错
     * 
     * @return 当前元素的副本
     */
    public LinkedList<T> getList() {
        // The copy is built under the lock and returned outside it, so later adds never change
        // what the caller holds.
        LinkedList<T> vlist = new LinkedList<T>();

        synchronized (lock) {
            if (list != null) {
                for (T t : list) {
                    vlist.add(t);
                }
            }
        }

        return vlist;
    }
}
