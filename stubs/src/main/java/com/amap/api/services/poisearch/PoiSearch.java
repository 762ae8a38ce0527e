// Stand-in for the AMap SDK (com.amap.api), which no registry here serves: only the members CarCheck calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds places by keyword with Android's Geocoder; a keyword that is a point ("lat,lng", as GeocodeSearch
 * gives for an unknown place) is found at that point. The listener hears on the main thread.
 */
public class PoiSearch {
    private final Context context;
    private final Query query;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> pois = new ArrayList<>();
        try {
            List<Address> found = new Geocoder(context).getFromLocationName(query.keyword, query.pageSize);
            if (found != null) {
                for (Address address : found) {
                    String title = address.getFeatureName() != null ? address.getFeatureName() : query.keyword;
                    String snippet = address.getAddressLine(0) != null ? address.getAddressLine(0) : "";
                    pois.add(new PoiItem(String.valueOf(pois.size()), new LatLonPoint(address.getLatitude(), address.getLongitude()), title, snippet));
                }
            }
        } catch (IOException e) {
            // no geocoder service: only a point keyword is found
        }
        String[] parts = query.keyword.split(",");
        if (pois.isEmpty() && parts.length == 2 && parts[0].trim().matches("-?\\d+(\\.\\d+)?") && parts[1].trim().matches("-?\\d+(\\.\\d+)?")) {
            LatLonPoint point = new LatLonPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
            pois.add(new PoiItem("0", point, query.keyword, ""));
        }
        PoiResult result = new PoiResult(query, pois);
        handler.post(() -> listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS));
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** A keyword search in a category and city, one page at a time. */
    public static class Query {
        final String keyword;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
