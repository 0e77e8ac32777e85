/*
 * Checks the helper classes behind the app's widgets, image loading and binder calls one at a
 * time, each test building what it needs on a MainActivity context so theme attributes and app
 * resources resolve. Most tests call a helper directly and compare the result with numbers or
 * objects built by hand. Parcel and binder tests write and read parcels themselves, so the exact
 * order of the written values is part of what they pin.
 */
package library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ContentInfo;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import app.dropdown.DropdownTouchListener;
import app.dropdown.ImageDecoderHelper;
import app.extendable.state.ExtendableSavedState;
import app.input.IconDelegate;
import app.receiver.IReceiverService;
import app.ripple.RippleUtils;
import app.signature.EmptySignature;
import app.signature.ObjectKey;
import app.signature.VersionedKey;
import app.textappearance.AppearanceAttributes;
import app.textappearance.ContentInfoHelper;
import app.textappearance.TextAppearance;
import app.textappearance.TypefaceCallback;
import colors.ColorUtils;
import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.MainActivity;
import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;
import materialradio.MaterialRadioButton;
import tab.indicator.FadingTabIndicator;
import tab.indicator.StretchingTabIndicator;
import widget.TypefaceHolder;
import widget.TypefaceTarget;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    static Activity activity() {
        // A fully set-up MainActivity gives a themed context, so theme colours and app resources
        // resolve as they do in the app.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void radioButtonTintsFromTheThemeOnceAttachedAndKeepsAGivenTint() {
        Activity activity = activity();
        MaterialRadioButton themed = new MaterialRadioButton(activity, Robolectric.buildAttributeSet().build());
        // Built with no attributes, the button opts into theme colours but has no tint until it is
        // attached to a window.
        assertTrue(themed.useMaterialThemeColors);
        assertNull(themed.getButtonTintList());
        // Attaching is what applies the theme tint.
        activity.setContentView(themed);
        int[] checked = {android.R.attr.state_enabled, android.R.attr.state_checked};
        // Checked and enabled gets the theme colour. Enabled alone gets the ColorUtils blend at
        // 0.54 computed below, so a change to either value shows up here.
        assertEquals(0xFF1E88E5, themed.getButtonTintList().getColorForState(checked, 0));
        assertEquals(ColorUtils.compositeColor(0.54f, Color.WHITE, Color.BLACK),
                themed.getButtonTintList().getColorForState(new int[]{android.R.attr.state_enabled}, 0));

        // A buttonTint given in the attributes keeps the theme tint from replacing it on attach.
        AttributeSet tinted = Robolectric.buildAttributeSet().addAttribute(android.R.attr.buttonTint, "#FFFF0000").build();
        MaterialRadioButton given = new MaterialRadioButton(activity, tinted);
        activity.setContentView(given);
        assertEquals(Color.RED, given.getButtonTintList().getColorForState(checked, 0));
    }

    @Test
    public void tabIndicatorsMoveStretchAndFadeBetweenTabs() {
        TabLayout tabs = new TabLayout(activity(), null);
        View first = new View(tabs.getContext());
        View second = new View(tabs.getContext());
        // The first tab spans x 0 to 100 and the second spans 100 to 200; the indicator starts
        // under the first, 4 pixels tall at y 36 to 40.
        first.layout(0, 0, 100, 40);
        second.layout(100, 0, 200, 40);
        Drawable indicator = new android.graphics.drawable.ShapeDrawable();
        indicator.setBounds(0, 36, 100, 40);

        // Halfway between the tabs, the stretching indicator covers 29 to 171 in either direction
        // and its top stays at 36, so only its horizontal edges change.
        new StretchingTabIndicator().updateIndicatorForOffset(tabs, first, second, 0.5f, indicator);
        assertEquals(29, indicator.getBounds().left);
        assertEquals(171, indicator.getBounds().right);
        new StretchingTabIndicator().updateIndicatorForOffset(tabs, second, first, 0.5f, indicator);
        assertEquals(29, indicator.getBounds().left);
        assertEquals(171, indicator.getBounds().right);
        assertEquals(36, indicator.getBounds().top);

        // The fading indicator doesn't slide in these steps: at 0.25 it is still on the first tab
        // and at 0.75 already on the second, with alpha 127 at both, so it fades out and back in
        // around the midpoint.
        new FadingTabIndicator().updateIndicatorForOffset(tabs, first, second, 0.25f, indicator);
        assertEquals(0, indicator.getBounds().left);
        assertEquals(127, indicator.getAlpha());
        new FadingTabIndicator().updateIndicatorForOffset(tabs, first, second, 0.75f, indicator);
        assertEquals(100, indicator.getBounds().left);
        assertEquals(127, indicator.getAlpha());
    }

    @Test
    public void rippleColoursAndStates() {
        // null becomes a transparent list, so callers always get a list to use; a non-null list
        // comes back as the same instance.
        assertEquals(Color.TRANSPARENT, RippleUtils.sanitizeColorStateList(null).getDefaultColor());
        ColorStateList list = new ColorStateList(new int[][]{RippleUtils.STATE_PRESSED, {}}, new int[]{0x40FF0000, 0xA000FF00});
        assertSame(list, RippleUtils.sanitizeColorStateList(list));
        // The pressed colour's alpha is doubled, so 0x40 becomes 0x80.
        assertEquals(0x80FF0000, RippleUtils.compatRippleColor(list, RippleUtils.STATE_PRESSED));
        // Selected has no entry, so the default 0xA000FF00 is used; its doubled alpha, 0x140, is
        // capped at 0xFF.
        assertEquals(0xFF00FF00, RippleUtils.compatRippleColor(list, RippleUtils.STATE_SELECTED));
        // No list gives colour 0.
        assertEquals(0, RippleUtils.compatRippleColor(null, RippleUtils.STATE_PRESSED));
        // Active needs both enabled and pressed; either state alone gives false.
        assertTrue(RippleUtils.isEnabledAndActive(RippleUtils.STATE_ENABLED_PRESSED));
        assertFalse(RippleUtils.isEnabledAndActive(RippleUtils.STATE_PRESSED));
        assertFalse(RippleUtils.isEnabledAndActive(new int[]{android.R.attr.state_enabled}));
    }

    /**
     * Writes the fields in the order ExtendableSavedState.CREATOR reads them: parent state, entry
     * count, key array, then bundle array. The state built from them is written again and read
     * back through the class-loader variant, so both read paths are covered.
     */
    static ExtendableSavedState roundTrip(Bundle parent, String[] keys, Bundle[] values) {
        Parcel in = Parcel.obtain();
        in.writeParcelable(parent, 0);
        in.writeInt(keys.length);
        in.writeStringArray(keys);
        in.writeTypedArray(values, 0);
        // Rewinds the parcel so reading starts at the first value written.
        in.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(in);
        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        return ((android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR)
                .createFromParcel(out, ExtendableSavedState.class.getClassLoader());
    }

    @Test
    public void savedStateKeepsParentAndNamedBundlesThroughAParcel() {
        Bundle parent = new Bundle();
        parent.putInt("scroll", 7);
        Bundle fab = new Bundle();
        fab.putBoolean("expanded", true);
        // The parent bundle and the one named bundle both survive two trips through a parcel.
        ExtendableSavedState state = roundTrip(parent, new String[]{"fab"}, new Bundle[]{fab});
        assertEquals(7, ((Bundle) state.getSuperState()).getInt("scroll"));
        assertEquals(1, state.extendableStates.size());
        assertTrue(state.extendableStates.get("fab").getBoolean("expanded"));

        // With a null parent and no entries, the state reads back with a null super state and an
        // empty map.
        ExtendableSavedState empty = roundTrip(null, new String[0], new Bundle[0]);
        assertNull(empty.getSuperState());
        assertEquals(0, empty.extendableStates.size());
    }

    /**
     * Feeds only the key's cache bytes into a fresh SHA-256 digest, so the result equals hashing
     * exactly those bytes.
     */
    static byte[] digest(com.bumptech.glide.load.Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void cacheKeysDigestCompareAndHash() throws Exception {
        // EmptySignature contributes no bytes, so its digest matches the digest of no input.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest(EmptySignature.EMPTY));
        // ObjectKey contributes the UTF-8 bytes of its object's string.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("face".getBytes("UTF-8")), digest(new ObjectKey("face")));
        assertEquals(new ObjectKey("face"), new ObjectKey("face"));
        assertEquals(new ObjectKey("face").hashCode(), new ObjectKey("face").hashCode());

        // VersionedKey contributes the inner key's bytes followed by its version as four
        // big-endian bytes, ByteBuffer's default order: "face" then 00 00 00 03.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write("face".getBytes("UTF-8"));
        bytes.write(ByteBuffer.allocate(4).putInt(3).array());
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(bytes.toByteArray()), digest(new VersionedKey(3, new ObjectKey("face"))));
        // Equality and hash follow the version and the inner key. A different version is unequal,
        // and so is an ObjectKey compared with a VersionedKey around the same key.
        assertEquals(new VersionedKey(3, new ObjectKey("face")), new VersionedKey(3, new ObjectKey("face")));
        assertEquals(new VersionedKey(3, new ObjectKey("face")).hashCode(), new VersionedKey(3, new ObjectKey("face")).hashCode());
        assertNotEquals(new VersionedKey(3, new ObjectKey("face")), new VersionedKey(4, new ObjectKey("face")));
        assertNotEquals(new ObjectKey("face"), new VersionedKey(3, new ObjectKey("face")));
    }

    /**
     * Logs callbacks in call order: a success adds the completed flag and then the typeface, a
     * failure adds the reason, so tests can compare the whole sequence.
     */
    static final class Recorder extends TextAppearanceFontCallback {
        final List<Object> calls = new ArrayList<>();

        @Override
        public void onFontRetrieved(Typeface typeface, boolean completed) {
            calls.add(completed);
            calls.add(typeface);
        }

        @Override
        public void onFontRetrievalFailed(int reason) {
            calls.add(reason);
        }
    }

    @Test
    public void textAppearanceParsesLoadsItsFontAndAppliesItself() {
        Activity activity = activity();
        // The Clock style names clock_font and a 20sp size, which TextAppearance stores in pixels:
        // 20 times the display's scaledDensity.
        TextAppearance appearance = new TextAppearance(activity, R.style.TextAppearance_Clock);
        assertEquals(R.font.clock_font, appearance.fontResId);
        assertEquals(20 * activity.getResources().getDisplayMetrics().scaledDensity, appearance.textSize, 0.01f);
        Recorder recorder = new Recorder();
        TextPaint paint = new TextPaint();
        // Here applyToPaint has loaded the font by the time it returns. It caches the font in
        // res.FontLoader.cache under its resource id and copies the typeface, size and default
        // text colour into the paint.
        appearance.applyToPaint(activity, paint, recorder);
        assertTrue(appearance.fontLoaded);
        assertNotNull(res.FontLoader.cache.get(R.font.clock_font));
        assertEquals(appearance.typeface, paint.getTypeface());
        assertEquals(appearance.textSize, paint.getTextSize(), 0.01f);
        assertEquals(appearance.textColor.getDefaultColor(), paint.getColor());
    }

    @Test
    public void textAppearanceWithoutFontReportsItsFallbackAsFinal() {
        // Without a font resource there is nothing to load, so fetchFont reports completion at
        // once with the appearance's own typeface.
        TextAppearance appearance = new TextAppearance(activity(), android.R.style.TextAppearance_Medium);
        assertEquals(0, appearance.fontResId);
        Recorder recorder = new Recorder();
        appearance.fetchFont(activity(), recorder);
        assertEquals(true, recorder.calls.get(0));
        assertSame(appearance.typeface, recorder.calls.get(1));
    }

    @Test
    public void failedFontLoadReportsTheReason() {
        // A restricted context makes the font load fail; the callback then gets exactly one call,
        // the failure with reason -4, and no font.
        Context restricted = new ContextWrapper(activity()) {
            @Override
            public boolean isRestricted() {
                return true;
            }
        };
        Recorder recorder = new Recorder();
        new TextAppearance(restricted, R.style.TextAppearance_Clock).fetchFont(restricted, recorder);
        assertEquals(List.of(-4), recorder.calls);
    }

    @Test
    public void typefaceCallbackAppliesUnlessCancelled() {
        TextView view = new TextView(activity());
        Typeface fallback = Typeface.MONOSPACE;
        // TypefaceTarget wraps the view and TypefaceHolder wraps the target; the callback applies
        // fonts through them.
        TypefaceCallback callback = new TypefaceCallback(new TypefaceHolder(new TypefaceTarget(view)), fallback);
        // A failure applies the fallback, and a later success replaces it with the retrieved font.
        callback.onFontRetrievalFailed(-3);
        assertSame(fallback, view.getTypeface());
        callback.onFontRetrieved(Typeface.SERIF, true);
        assertSame(Typeface.SERIF, view.getTypeface());

        // Once cancelled is set, neither callback touches the view, so it keeps SERIF.
        callback.cancelled = true;
        callback.onFontRetrieved(Typeface.SANS_SERIF, true);
        callback.onFontRetrievalFailed(-3);
        assertSame(Typeface.SERIF, view.getTypeface());
    }

    @Test
    public void appearanceAttributeReadersAndContentInfoWrappers() {
        Activity activity = activity();
        // The styled array's indices follow the requested order: 0 is background and 1 is
        // textColor.
        AttributeSet set = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textColor, "@color/color7")
                .addAttribute(android.R.attr.background, "@drawable/ic_back").build();
        TypedArray array = activity.obtainStyledAttributes(set, new int[]{android.R.attr.background, android.R.attr.textColor});
        // Both readers resolve the color7 reference, one from the TypedArray and one from the
        // TintTypedArray that wraps it.
        assertEquals(activity.getColor(R.color.color7), AppearanceAttributes.readColorStateList(activity, array, 1).getDefaultColor());
        assertEquals(activity.getColor(R.color.color7), AppearanceAttributes.readColorStateListCompat(activity, new TintTypedArray(activity, array), 1).getDefaultColor());
        assertNotNull(AppearanceAttributes.readDrawable(activity, array, 0));
        // The test only pins readBoolean to false for this context.
        assertFalse(AppearanceAttributes.readBoolean(activity));

        // Each ContentInfoHelper setter passes its value to the builder unchanged; the extras come
        // back as the same Bundle instance.
        ContentInfo.Builder builder = new ContentInfo.Builder(new android.content.ClipData("c", new String[]{"text/plain"}, new android.content.ClipData.Item("x")), ContentInfo.SOURCE_APP);
        ContentInfoHelper.setFlags(builder, ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT);
        ContentInfoHelper.setLinkUri(builder, Uri.parse("https://example.org"));
        Bundle extras = new Bundle();
        ContentInfoHelper.setExtras(builder, extras);
        ContentInfo info = builder.build();
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.getFlags());
        assertEquals(Uri.parse("https://example.org"), info.getLinkUri());
        assertSame(extras, info.getExtras());
        View view = new View(activity);
        // The MIME types set through the helper read back from the view itself.
        ContentInfoHelper.setReceiveContentMimeTypes(view, new String[]{"image/*"});
        assertArrayEquals(new String[]{"image/*"}, view.getReceiveContentMimeTypes());
    }

    @Test
    public void dropdownIconImportanceFollowsTouchExploration() {
        Activity activity = activity();
        TextInputLayout layout = new TextInputLayout(activity, null);
        // A null key listener makes the field non-editable, the case where the icon's
        // accessibility follows touch exploration.
        AutoCompleteTextView field = new AutoCompleteTextView(activity);
        field.setKeyListener(null);
        layout.addView(field);
        View icon = new View(activity);
        // IconDelegate pairs the layout with the icon, the library listener wraps it, and
        // DropdownTouchListener forwards state changes to that listener.
        DropdownTouchListener listener = new DropdownTouchListener(new DropdownMenuEndIconDelegate.TouchExplorationStateChangeListener(new IconDelegate(layout, icon)));
        // For a non-editable field the icon is hidden from accessibility while touch exploration
        // is on, and marked important when it is off.
        listener.onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, icon.getImportantForAccessibility());
        listener.onTouchExplorationStateChanged(false);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, icon.getImportantForAccessibility());

        // With an editable field the icon stays at AUTO even with touch exploration on.
        View editableIcon = new View(activity);
        TextInputLayout editable = new TextInputLayout(activity, null);
        editable.addView(new AutoCompleteTextView(activity));
        new DropdownTouchListener(new DropdownMenuEndIconDelegate.TouchExplorationStateChangeListener(new IconDelegate(editable, editableIcon))).onTouchExplorationStateChanged(true);
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, editableIcon.getImportantForAccessibility());
    }

    @Test
    public void imageDecoderHelperSetsPolicyAndAllocator() throws Exception {
        ImageDecoder.Source source = ImageDecoder.createSource(activity().getResources(), R.drawable.ic_back);
        final int[] seen = new int[2];
        // Decoder options can only be set inside the header callback, so the helpers are called
        // there and the array records what the decoder reports back.
        Bitmap bitmap = ImageDecoder.decodeBitmap(source, (decoder, info, src) -> {
            ImageDecoderHelper.useLowRamMemoryPolicy(decoder);
            ImageDecoderHelper.useSoftwareAllocator(decoder);
            seen[0] = decoder.getMemorySizePolicy();
            seen[1] = decoder.getAllocator();
        });
        assertArrayEquals(new int[]{ImageDecoder.MEMORY_POLICY_LOW_RAM, ImageDecoder.ALLOCATOR_SOFTWARE}, seen);
        assertNotNull(bitmap);
        // A second decode checks the hardware allocator separately, since one decoder holds only
        // one allocator setting.
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(activity().getResources(), R.drawable.ic_back), (decoder, info, src) -> {
            ImageDecoderHelper.useHardwareAllocator(decoder);
            seen[1] = decoder.getAllocator();
        });
        assertEquals(ImageDecoder.ALLOCATOR_HARDWARE, seen[1]);
    }

    @Test
    public void receiverServiceIsLocalInProcessAndAProxyOtherwise() throws RemoteException {
        // A stub whose asBinder returns itself counts as local, so asInterface hands it back
        // unwrapped.
        IReceiverService.ReceiverServiceStub local = new IReceiverService.ReceiverServiceStub() {
            @Override
            public int deliver(Bundle message) {
                return message.getInt("n");
            }

            @Override
            public android.os.IBinder asBinder() {
                return this;
            }
        };
        assertSame(local, IReceiverService.ReceiverServiceStub.asInterface(local));

        // A plain Binder plays the other process: asInterface wraps it in a proxy, which turns the
        // call into a transaction.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // Reads the request in the order the proxy writes it: the interface token, an int
                // ahead of the Bundle, then the Bundle. The reply is a no-exception header
                // followed by the result.
                data.enforceInterface("com.facebook.ppml.receiver.IReceiverService");
                data.readInt();
                Bundle message = Bundle.CREATOR.createFromParcel(data);
                reply.writeNoException();
                reply.writeInt(message.getInt("n") * 10);
                return true;
            }
        };
        IReceiverService proxy = IReceiverService.ReceiverServiceStub.asInterface(remote);
        assertTrue(proxy instanceof IReceiverService.ReceiverServiceStub.ReceiverServiceProxy);
        Bundle message = new Bundle();
        message.putInt("n", 4);
        // The 4 goes through the transaction and comes back multiplied by 10, giving 40.
        assertEquals(40, proxy.deliver(message));
    }
}
