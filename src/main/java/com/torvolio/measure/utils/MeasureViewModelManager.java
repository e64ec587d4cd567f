/*
 * Keeps one MeasureViewModel per remote address in a static map, created on first request with the
 * App's card flag, so every caller asking for the same address shares one instance.
 */
package com.torvolio.measure.utils;

import com.torvolio.common.component.App;
import com.torvolio.measure.viewmodel.MeasureViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * description： 缓存 MeasureViewModel
 */
public class MeasureViewModelManager {
    /**
     * 缓存已经用到的ViewModel
     */
    private static final Map<String, MeasureViewModel> mCacheViewModel = new HashMap<>();


    public static MeasureViewModel getMeasureViewModel(String remoteAddr){
          if (mCacheViewModel.get(remoteAddr) == null){
              mCacheViewModel.put(remoteAddr,new MeasureViewModel(remoteAddr, App.get().isCard()));
          }
          return mCacheViewModel.get(remoteAddr);
    }


    /**
     * Disconnects the cached model before dropping it; an address not in the map is ignored.
     */
    public static void remove(String remoteAddr){
        if (mCacheViewModel.containsKey(remoteAddr)){
            mCacheViewModel.get(remoteAddr).disConnect();
            mCacheViewModel.remove(remoteAddr);
        }
    }

    /**
     * Empties the map without calling disConnect on the models it held.
     */
    public static void clear(){
        mCacheViewModel.clear();
    }
}
