/*
 * Keeps multi-lead ECG samples, each with a parallel list of peak markers, plus a drawing Path, a
 * show flag and a run status per channel, in one manager per timestamp string held in a static
 * cache. Callers get the manager with getInstance, append samples through the addEcgData
 * overloads, and read them back per channel or in aggregate. Every per-channel accessor goes
 * through getChannelEntry, which creates an entry the first time a channel is named, so reads also
 * register channels. reset clears the data and drops the cache entry.
 */
package com.torvolio.ecg.multichannel;

import android.graphics.Path;

import com.torvolio.ecg.multichannel.bean.ChannelAnnotation;
import com.torvolio.ecg.multichannel.bean.ChannelEntry;
import com.torvolio.ecg.multichannel.bean.ChannelStatus;
import com.ixlevia.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChannelManager {

    private Map<Integer, ChannelEntry> multiChannelData = new HashMap<>();
    /**
     * Shared by all instances; entries stay until reset removes them.
     */
    private static Map<String, ChannelManager> mCache = new HashMap<>();

    private ChannelManager() {
    }

    public static ChannelManager getInstance(String timestamp) {
        // Creates one manager per timestamp on first request; later calls with the same key return
        // that same object.
        if (mCache.get(timestamp) == null) {
            ChannelManager channelManager = new ChannelManager();
            mCache.put(timestamp, channelManager);
        }
        return mCache.get(timestamp);
    }

    private ChannelEntry getChannelEntry(@ChannelAnnotation int channel) {
        // Channel -1 only logs a warning; an entry is still created for it.
        if (channel == -1){
            Logger.w("test====");
        }
        if (multiChannelData == null) {
            return null;
        }
        // Any channel number gets an entry on first access, so callers such as getChannelStatus
        // never receive a null entry.
        if (multiChannelData.get(channel) == null) {
            multiChannelData.put(channel, new ChannelEntry());
        }
        return multiChannelData.get(channel);
    }

    /**
     * 点状态
     *
     * @param channel
     * @return
     */
    public ChannelStatus getChannelStatus(@ChannelAnnotation int channel) {
        return getChannelEntry(channel).getStatus();
    }

    /***
     * 更新点状态
     *
     * @param channel
     * @param status
     */
    public void updateChannelStatus(@ChannelAnnotation int channel,
                                   ChannelStatus status) {
        getChannelEntry(channel).setStatus(status);
    }

    /**
     * 加入数据
     *
     * @param channel
     * @param data
     */
    public void addEcgData(@ChannelAnnotation int channel, float data) {
        addEcgData(channel, data, 0);
    }

    public void addEcgData(@ChannelAnnotation int channel, List<Float> data) {
        // Adds one zero peak per sample so the ECG and peak lists stay the same length; 3 samples
        // add peaks [0, 0, 0].
        int size = data.size();
        List<Integer> peaks = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            peaks.add(0);
        }
        addEcgData(channel, data, peaks);
    }

    /**
     * 加入数据
     *
     * @param channel
     * @param data
     * @param peak
     */
    public void addEcgData(@ChannelAnnotation int channel, float data, int peak) {
        List<Float> ecgData = getChannelEntry(channel).getEcgData();
        List<Integer> peaks = getChannelEntry(channel).getPeaks();
        ecgData.add(data);
        peaks.add(peak);
    }

    public void addEcgData(@ChannelAnnotation int channel, List<Float> data,
                          List<Integer> peak) {
        List<Float> ecgData = getChannelEntry(channel).getEcgData();
        List<Integer> peaks = getChannelEntry(channel).getPeaks();
        ecgData.addAll(new ArrayList<>(data));
        peaks.addAll(new ArrayList<>(peak));
    }

    /**
     * 获取ECG数据的size
     *
     * @return
     */
    public int getEcgSize() {
        if (multiChannelData == null) {
            return 0;
        }
        // Yields the smallest sample count across channels, e.g. channels with 500 and 480 samples
        // give 480; with no channels the loop never runs and -1 is returned.
        int size = -1;
        for (Integer key : multiChannelData.keySet()) {
            int dataSize = getChannelEntry(key).getEcgData().size();
            if (size == -1 || size > dataSize) {
                size = dataSize;
            }
        }
        return size;
    }

    protected boolean isEcgSizeAvailable() {
        if (multiChannelData == null) {
            return false;
        }
        // True when every channel holds the same number of samples, and also when there are no
        // channels; each comparison is logged.
        int count = -1;
        int size = -1;
        for (Integer key : this.multiChannelData.keySet()) {
            size = this.multiChannelData.get(key).getEcgData()
                    .size();
            if (count == -1) {
                count = size;
            }
            Logger.w("count:", count, ",size:", size);
            if (count != size) {
                return false;
            }
        }
        return true;
    }

    /**
     * 得到path
     *
     * @param channel
     * @return
     */
    public Path getPath(@ChannelAnnotation int channel) {
        ChannelEntry channelEntry = getChannelEntry(channel);
        // The Path is created on first request and the same object is returned on later calls for
        // that channel.
        if (channelEntry.getPath() == null) {
            channelEntry.setPath(new Path());
        }
        return channelEntry.getPath();
    }

    public void setChannelIsShow(@ChannelAnnotation int channel, boolean isShow) {
        getChannelEntry(channel).setShow(isShow);
    }

    public boolean isChannelShow(@ChannelAnnotation int channel) {
        return getChannelEntry(channel).isShow();
    }

    /**
     * 获取路径集合
     *
     * @return Set
     */
    public Set<Path> getAllPath() {
        // Gathered into a HashSet, so the result keeps no channel order.
        Set<Path> paths = new HashSet<>();
        for (Integer channel : multiChannelData.keySet()) {
            paths.add(multiChannelData.get(channel).getPath());
        }
        return paths;
    }

    /**
     * 获取某个导联的ECG数据
     *
     * @param channel
     * @return
     */
    public List<Float> getEcgData(@ChannelAnnotation int channel) {
        return getChannelEntry(channel).getEcgData();
    }

    public List<Integer> getPeaks(@ChannelAnnotation int channel) {
        return getChannelEntry(channel).getPeaks();
    }

    public int getChannelEcgDataSize() {
        if (multiChannelData == null || multiChannelData.size() == 0) {
            return 0;
        }
        // Reports the size of whichever channel the HashMap iterator yields first, not the minimum
        // that getEcgSize computes.
        return multiChannelData.values().iterator().next().getEcgData().size();
    }

    public Set<Integer> getAllChannel() {
        // Copies the keys, so changing the returned set does not add or remove channels.
        Set<Integer> channels = new HashSet<>();
        for (Integer key : multiChannelData.keySet()) {
            channels.add(key);
        }
        return channels;
    }

    public void reset(String ts) {
        if (multiChannelData != null) {
            // Clears this instance's channels, then drops the cache entry, so a later
            // getInstance(ts) builds a new empty manager.
            multiChannelData.clear();
        }
        mCache.remove(ts);
    }

    /**
     * 将通道类型映射为通道号；成对时按side选择相邻的两个通道之一，未知类型返回1
     */
    public int getChannel(int channelType, int side, boolean isPair) {
        // Paired: type n from 0 to 5 gives 2n+1, or 2n+2 when side is 1; e.g. type 2 with side 1
        // gives 6, any other side gives 5.
        if (isPair) {
            boolean isSecond = side == 1;
            if (channelType == 0) {
                return isSecond ? 2 : 1;
            } else if (channelType == 1) {
                return isSecond ? 4 : 3;
            } else if (channelType == 2) {
                return isSecond ? 6 : 5;
            } else if (channelType == 3) {
                return isSecond ? 8 : 7;
            } else if (channelType == 4) {
                return isSecond ? 10 : 9;
            } else if (channelType == 5) {
                return isSecond ? 12 : 11;
            }
        } else {
            // Unpaired: types 1 to 5 move up by one and 7 to 12 map to themselves, so type 0, type
            // 6 and any other value fall through to 1.
            switch (channelType) {
                case 1:
                    return 2;
                case 2:
                    return 3;
                case 3:
                    return 4;
                case 4:
                    return 5;
                case 5:
                    return 6;
                case 7:
                    return 7;
                case 8:
                    return 8;
                case 9:
                    return 9;
                case 10:
                    return 10;
                case 11:
                    return 11;
                case 12:
                    return 12;
            }
        }
        return 1;
    }
}
