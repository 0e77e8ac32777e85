// Stand-in for AndroidX Collection's ArrayMap (androidx.collection), under the names the app's code uses; the served SimpleArrayMap does the work.
package o;

import androidx.collection.SimpleArrayMap;

public class h_2<K, V> extends SimpleArrayMap<K, V> {
    /**
     * The size.
     */
    public int d;

    public h_2(int capacity) {
        super(capacity);
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        d = size();
        return old;
    }

    /**
     * The key at the index.
     */
    public K h(int index) {
        return keyAt(index);
    }

    /**
     * The value at the index.
     */
    public V l(int index) {
        return valueAt(index);
    }
}
