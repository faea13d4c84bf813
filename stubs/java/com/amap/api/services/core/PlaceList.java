// Stand-in data for Amap search and location (com.amap.api.services, com.amap.api.location): the small place list the stand-ins answer from; not part of the real SDK.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class PlaceList {
    /** One known place (coordinates are GCJ-02, as Amap uses). */
    public static final class Place {
        public final String id, name, pinyin, address, province, city, district, adCode;
        public final double lat, lon;

        Place(String id, String name, String pinyin, String address, String province, String city,
              String district, String adCode, double lat, double lon) {
            this.id = id;
            this.name = name;
            this.pinyin = pinyin;
            this.address = address;
            this.province = province;
            this.city = city;
            this.district = district;
            this.adCode = adCode;
            this.lat = lat;
            this.lon = lon;
        }

        /** "北京市东城区" for a municipality, else "广东省广州市海珠区". */
        public String area() {
            return (province.equals(city) ? "" : province) + city + district;
        }

        public LatLonPoint point() {
            return new LatLonPoint(lat, lon);
        }
    }

    public static final List<Place> PLACES = Collections.unmodifiableList(java.util.Arrays.asList(
            new Place("B000A60DA1", "天安门广场", "tiananmenguangchang", "北京市东城区东长安街", "北京市", "北京市", "东城区", "110101", 39.903740, 116.397827),
            new Place("B0FFF5BER7", "好邻居便利店(前门东大街店)", "haolinjubianlidian", "北京市东城区前门东大街9号", "北京市", "北京市", "东城区", "110101", 39.900520, 116.399010),
            new Place("B000A7BGMG", "王府井百货大楼", "wangfujingbaihuodalou", "北京市东城区王府井大街255号", "北京市", "北京市", "东城区", "110101", 39.914398, 116.410947),
            new Place("B000A83M61", "北京南站", "beijingnanzhan", "北京市丰台区永外大街车站路12号", "北京市", "北京市", "丰台区", "110106", 39.865195, 116.378545),
            new Place("B000A8UIN8", "中关村广场购物中心", "zhongguancunguangchanggouwuzhongxin", "北京市海淀区中关村大街15号", "北京市", "北京市", "海淀区", "110108", 39.983424, 116.315648),
            new Place("B00155L3AE", "东方明珠广播电视塔", "dongfangmingzhuguangbodianshita", "上海市浦东新区世纪大道1号", "上海市", "上海市", "浦东新区", "310115", 31.239703, 121.499718),
            new Place("B00155JKCI", "南京路步行街", "nanjinglubuxingjie", "上海市黄浦区南京东路", "上海市", "上海市", "黄浦区", "310101", 31.236525, 121.479437),
            new Place("B0FFH0C3YP", "好德便利店(南京东路店)", "haodebianlidian", "上海市黄浦区南京东路300号", "上海市", "上海市", "黄浦区", "310101", 31.237980, 121.481200),
            new Place("B00156B5U2", "上海虹桥站", "shanghaihongqiaozhan", "上海市闵行区申贵路1500号", "上海市", "上海市", "闵行区", "310112", 31.194062, 121.320487),
            new Place("B00140NZIQ", "广州塔", "guangzhouta", "广东省广州市海珠区阅江西路222号", "广东省", "广州市", "海珠区", "440105", 23.106414, 113.324553),
            new Place("B0FFFAB6J2", "深圳北站", "shenzhenbeizhan", "广东省深圳市龙华区致远中路28号", "广东省", "深圳市", "龙华区", "440309", 22.609725, 114.029113),
            new Place("B023B1A0B1", "西湖风景名胜区", "xihufengjingmingshengqu", "浙江省杭州市西湖区龙井路1号", "浙江省", "杭州市", "西湖区", "330106", 30.245853, 120.145300),
            new Place("B0FFG4HS2G", "杭州东站", "hangzhoudongzhan", "浙江省杭州市上城区天城路1号", "浙江省", "杭州市", "上城区", "330102", 30.290851, 120.212710),
            new Place("B001C7WE8V", "春熙路步行街", "chunxilubuxingjie", "四川省成都市锦江区春熙路", "四川省", "成都市", "锦江区", "510104", 30.657383, 104.080989),
            new Place("B001D0E6ED", "大雁塔", "dayanta", "陕西省西安市雁塔区雁塔路", "陕西省", "西安市", "雁塔区", "610113", 34.219913, 108.964180)));

    private PlaceList() {
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The place nearest to (lat, lon) within maxMetres, or null. */
    public static Place nearest(double lat, double lon, double maxMetres) {
        Place best = null;
        double bestD = maxMetres;
        for (Place p : PLACES) {
            double d = distance(lat, lon, p.lat, p.lon);
            if (d <= bestD) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    /** Places within radius metres of (lat, lon), nearest first. */
    public static List<Place> within(final double lat, final double lon, double radius) {
        List<Place> out = new ArrayList<>();
        for (Place p : PLACES) {
            if (distance(lat, lon, p.lat, p.lon) <= radius) {
                out.add(p);
            }
        }
        Collections.sort(out, new Comparator<Place>() {
            @Override
            public int compare(Place x, Place y) {
                return Double.compare(distance(lat, lon, x.lat, x.lon), distance(lat, lon, y.lat, y.lon));
            }
        });
        return out;
    }

    /** True when keyword is empty or is in the place's name, pinyin or address (case-insensitive). */
    public static boolean matches(Place p, String keyword) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        return p.name.toLowerCase(Locale.ROOT).contains(k) || p.pinyin.contains(k)
                || p.address.toLowerCase(Locale.ROOT).contains(k);
    }

    /** True when area is empty or names the place's province, city or district (or a run of them, or its adcode). */
    public static boolean inArea(Place p, String area) {
        if (area == null || area.trim().isEmpty()) {
            return true;
        }
        String a = area.trim();
        return (p.province + p.city + p.district).contains(a) || p.area().contains(a) || p.adCode.equals(a);
    }
}
