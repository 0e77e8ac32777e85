/*
 * Applies a font result to the target of the holder passed to the constructor. A retrieved
 * typeface is applied as is. On failure, the fallback typeface given at construction is applied
 * instead. The target is refreshed only when applyTypeface reports a change. Setting cancelled
 * makes both outcomes do nothing.
 */
package app.textappearance;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

import widget.TypefaceHolder;
import widget.TypefaceTarget;

public final class TypefaceCallback extends TextAppearanceFontCallback {
    public final Typeface typeface;
    public final FontOwner owner;
    /**
     * This class never sets the flag; once it is set from outside, later results are ignored.
     */
    public boolean cancelled;

    public interface FontOwner {
    }

    public TypefaceCallback(TypefaceHolder owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontRequestCompleted) {
        if (this.cancelled) {
            return;
        }

        // The owner can only come from the constructor, which takes a TypefaceHolder, so this cast
        // matches what was stored.
        TypefaceTarget target = ((TypefaceHolder) this.owner).target;
        if (target.applyTypeface(typeface)) {
            target.refresh(false);
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (this.cancelled) {
            return;
        }

        TypefaceTarget target = ((TypefaceHolder) this.owner).target;
        // Falls back to the typeface supplied at construction, so the target still gets a usable
        // font after a failed load.
        if (target.applyTypeface(this.typeface)) {
            target.refresh(false);
        }
    }
}
