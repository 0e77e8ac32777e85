package app.signature;

import i1.f_2;

import java.security.MessageDigest;

/**
 * Shared instance that adds nothing to the digest.
 */
public final class EmptySignature implements f_2 {

    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void b(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
