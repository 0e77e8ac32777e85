package app.signature;

import i1.f_2;

import java.security.MessageDigest;

public final class ObjectKey implements f_2 {
  public final Object object;

  public ObjectKey(Object object) {
    a0.b_2.A(object);
    this.object = object;
  }

  @Override
  public void b(MessageDigest messageDigest) {
    // The digest uses toString but equality uses equals, so equal objects must print the same text
    // to digest alike.
    messageDigest.update(object.toString().getBytes(f_2.a));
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
