package app.signature;

import e2.l_2;

import i1.f_2;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Pairs a key with an int version, so one key under two versions neither compares equal nor
 * digests alike.
 */
public final class VersionedKey implements f_2 {
    public final int version;
    public final f_2 key;

    public VersionedKey(int version, f_2 key) {
        this.version = version;
        this.key = key;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        key.b(messageDigest);
        // The version follows the key as four big-endian bytes, e.g. 1 becomes 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(Integer.BYTES).putInt(version).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof VersionedKey) {
            VersionedKey other = (VersionedKey) o;
            return version == other.version && key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return l_2.f(version, key);
    }
}
