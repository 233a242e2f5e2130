// Stand-in for the Amap search SDK (com.amap.api.services), a vendor server: answers from a few POIs around the test position (上海市人民广场),
// filtered by the keyword and sorted by distance to the bound's centre.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Matches the keyword as a substring of a POI's title or snippet, pages the matches by pageNum and
 * pageSize, and posts that page to the listener on the main looper; the context is unused.
 */
public class PoiSearch {
    private static final List<PoiItem> POIS = Arrays.asList(
            new PoiItem("B00155G4ZZ", new LatLonPoint(31.2317, 121.4753), "人民广场", "黄浦区人民大道120号"),
            new PoiItem("B00155FX3N", new LatLonPoint(31.2283, 121.4755), "上海博物馆", "黄浦区人民大道201号"),
            new PoiItem("B00155KJ8F", new LatLonPoint(31.2304, 121.4715), "上海大剧院", "黄浦区人民大道300号"),
            new PoiItem("B00155H2QA", new LatLonPoint(31.2327, 121.4764), "上海城市规划展示馆", "黄浦区人民大道100号"),
            new PoiItem("B00155L0VT", new LatLonPoint(31.2335, 121.4760), "来福士广场", "黄浦区西藏中路268号"),
            new PoiItem("B00155GEM2", new LatLonPoint(31.2343, 121.4737), "新世界城", "黄浦区南京西路2-68号"),
            new PoiItem("B00155J7YD", new LatLonPoint(31.2297, 121.4800), "大世界", "黄浦区西藏南路1号"),
            new PoiItem("B00155F1KC", new LatLonPoint(31.2355, 121.4802), "南京东路步行街", "黄浦区南京东路"));

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> found = new ArrayList<>();
        String keyword = query.query == null ? "" : query.query;
        for (PoiItem item : POIS) {
            if (item.getTitle().contains(keyword) || item.getSnippet().contains(keyword)) {
                found.add(item);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Float.compare(distance(a.getLatLonPoint()), distance(b.getLatLonPoint()));
                }
            });
        }
        int from = Math.min(found.size(), (Math.max(query.pageNum, 1) - 1) * query.pageSize);
        final ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, page), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private float distance(LatLonPoint point) {
        float[] result = new float[1];
        Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(),
                point.getLatitude(), point.getLongitude(), result);
        return result[0];
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * The category and city arguments are ignored in this stub, unlike the Amap SDK, where
         * they narrow the search.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;

        /**
         * The radius is ignored here, so no POI is dropped for distance, unlike the Amap SDK,
         * which limits a bound search to it.
         */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
        }
    }
}
