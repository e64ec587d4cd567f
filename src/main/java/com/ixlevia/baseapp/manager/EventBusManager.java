/*
 * Eagerly created singleton that wraps EventBus's default instance.
 */
package com.ixlevia.baseapp.manager;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus管理
 */
public class EventBusManager {
    private static final EventBusManager mInstance = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return mInstance;
    }

    /**
     * isRegistered is checked first, so a repeated register does nothing and EventBus does not
     * reject a duplicate subscriber.
     */
    public void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * Unregistering a subscriber that isn't registered is skipped in the same way.
     */
    public void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
