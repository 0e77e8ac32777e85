// Stand-in for Picasso's Stats (com.squareup.picasso): counts the cache's hits and misses.
package com.squareup.picasso;

public class Stats {
    public final LruCache cache;
    public int hits;
    public int misses;

    public Stats(LruCache cache) {
        this.cache = cache;
    }
}
