// Stand-in for Amap input tips (com.amap.api.services): what the user typed and the area to look in; only the members this app calls.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;

    /** city may be a province, city or district name, or "" for the whole country. */
    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
