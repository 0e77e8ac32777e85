package widget;

import app.textappearance.TypefaceCallback;

/**
 * Wraps one TypefaceTarget, fixed when the holder is constructed, as a TypefaceCallback.FontOwner.
 */
public final class TypefaceHolder implements TypefaceCallback.FontOwner {
    public final TypefaceTarget target;

    public TypefaceHolder(TypefaceTarget target) {
        this.target = target;
    }
}
