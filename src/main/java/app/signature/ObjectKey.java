/*
 * A Glide cache key wrapping a non-null object. The disk-cache digest receives the object's
 * toString bytes in Key.CHARSET, while equality and hashing delegate to the object itself.
 */
package app.signature;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
  public final Object object;

  public ObjectKey(Object object) {
    // A null object is rejected here, so the later methods never need to check for it.
    Preconditions.checkNotNull(object);
    this.object = object;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    messageDigest.update(object.toString().getBytes(Key.CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{"
        + "object="
        + object
        + '}';
  }
}
