package com.calvera.examapply.xuzhou.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of the exam screens that hear its events while their views live.
 */
public class EventHelper {

    public final List<Object> subscribers = new ArrayList<>();

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
