/*
 * Gathers static Parcel writers, color math and string helpers, plus small interface callbacks, in
 * one class with no instance state. Each Parcel field starts with an int that ORs the caller's
 * field id into its low bits. The high 16 bits hold the payload size (4 or 8) or all ones. With
 * all ones, a length word follows, and finishObjectHeader patches it after the payload is written.
 * The color helpers work on a 0..100 scale against the D65 white point. The interface methods only
 * log, pass values through or delegate.
 */
package ads;

import a6.fa_2;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.savedstate.SavedStateRegistryOwner;

import com.veltario.timestable.R;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import g6.x2_2;
import g6.y2_2;
import g6.z2_2;

import java.io.IOException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import t5.dk1;
import t5.iz1;
import t5.pg2;

import z5.e0_2;
import z5.f0_2;
import z5.k0_2;

public final class ParcelColorUtils implements t7.c_2, l6.a_2, x2_2, h8.d_2, l3.f_2, pg2, k0_2, k8.a_2 {
    
    public static final float[][] rgbToLms = {
        {0.401288f,  0.650173f, -0.051461f},
        {-0.250268f, 1.204414f,  0.045854f},
        {-0.002079f, 0.048952f,  0.953127f}
    };
    
    public static final float[][] lmsToRgb = {
        { 1.8620678f,  -1.0112547f,   0.14918678f },
            { 0.38752654f,  0.62144744f, -0.00897398f },
        { -0.0158415f,  -0.03412294f,  1.0499644f  }
    };
    
    /** (X, Y, Z) for the D65 illuminant scaled by 100. */
    public static final float[] whitePoint = { 95.047f, 100.0f, 108.883f };
    
    /**
     * sRGB → XYZ (3×3).
     */
    public static final float[][] rgbToXyz = {
        { 0.41233894f, 0.35762063f, 0.18051042f },
            { 0.2126f,     0.7152f,     0.0722f     },
            { 0.01932141f, 0.11916382f, 0.9503448f  }
    };
    
    /**
     * Three distinct instances, but the class has no instance fields, so they behave identically
     * wherever one is passed.
     */
    public static final ParcelColorUtils INSTANCE = new ParcelColorUtils();
    public static final ParcelColorUtils DEFAULT_INSTANCE = new ParcelColorUtils();
    public static final ParcelColorUtils SHARED_INSTANCE = new ParcelColorUtils();
    
    /**
     * 262144 is 4 << 16, the size of the int that follows; writeFloat and writeInt use the same
     * header, and writeLong uses 8 << 16 for its 8-byte value.
     */
    public static void writeBoolean(Parcel pm, int i, boolean z) {
        pm.writeInt(i | 262144);
        pm.writeInt(z ? 1 : 0);
    }
    
    public static void writeFloat(Parcel pm, int i, float f) {
        pm.writeInt(i | 262144);
        pm.writeFloat(f);
    }
    
    public static void writeInt(Parcel pm, int i, int f) {
        pm.writeInt(i | 262144);
        pm.writeInt(f);
    }
    
    public static void writeLong(Parcel pm, int i, long j) {
        pm.writeInt(i | 524288);
        pm.writeLong(j);
    }
    
    @Override
    public void g(Bundle bundle) {
        // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled for that
        // tag; the bundle is not read.
        String cds = "FirebaseCrashlytics";
        if (Log.isLoggable(cds, 3)) {
            Log.d(cds, "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }
    
    public void j(t7.f_2 formError) {
        String TAG = "GDRPConcerner";
        Log.d(TAG, "onConsentInfoUpdateFailure: code: " + formError.a + ", message: " + formError.b);
    }
    
    @Override
    public Object zza_2() {
        y2_2 holder = z2_2.b;
        return fa_2.q.zza().f();
    }
    
    /**
     * -65536 is 0xFFFF0000, and the zero after it reserves the length word. The returned position
     * lies just past that word and must be passed to finishObjectHeader once the payload is
     * written.
     */
    public static int writePlaceholderHeader(Parcel pm, int i) {
        pm.writeInt(i | -65536);
        pm.writeInt(0);
        return pm.dataPosition();
    }
    
    /** Escapes the bytes as a C-style string literal body. */
    public static String escapeBytes(iz1 bytes) {
        StringBuilder sb = new StringBuilder(bytes.J());
        for (int i = 0; i < bytes.J(); i++) {
            int value = bytes.E(i);
            String str;
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                str = "\\a";
                                break;
                            case 8:
                                str = "\\b";
                                break;
                            case 9:
                                str = "\\t";
                                break;
                            case 10:
                                str = "\\n";
                                break;
                            case 11:
                                str = "\\v";
                                break;
                            case 12:
                                str = "\\f";
                                break;
                            case 13:
                                str = "\\r";
                                break;
                            default:
                                // Non-printable bytes become three-digit octal escapes
                                if (value < 32 || value > 126) {
                                    sb.append('\\');
                                    // The masks keep only the low 8 bits, so negative values still
                                    // yield three digits, the first being 0 to 3; adding 48 maps
                                    // 0..7 to '0'..'7'.
                                    sb.append((char) (((value >>> 6) & 3) + 48));
                                    sb.append((char) (((value >>> 3) & 7) + 48));
                                    value = (value & 7) + 48;
                                }
                                // Reached for printable bytes and for the last octal digit;
                                // continue skips the shared append of str below.
                                sb.append((char) value);
                                continue;
                        }
                    } else {
                        str = "\\\\";
                    }
                } else {
                    str = "\\'";
                }
            } else {
                str = "\\\"";
            }
            sb.append(str);
        }
        return sb.toString();
    }
    
    /** Lenient %s formatting; surplus arguments are appended in brackets. */
    public static String formatWithPlaceholders(String str, Object... objArr) {
        for (int i = 0; i < objArr.length; i++) {
            Object obj = objArr[i];
            String str2;
            if (obj == null) {
                str2 = "null";
            } else {
                try {
                    str2 = obj.toString();
                } catch (Exception e) {
                    String name = obj.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(name + "@" + hexString), e);
                    str2 = "<" + name + "@" + hexString + " threw " + e.getClass().getName() + ">";
                }
            }
            objArr[i] = str2;
        }
        StringBuilder sb = new StringBuilder((objArr.length * 16) + str.length());
        int i2 = 0;
        int i3 = 0;
        // i3 is the index just past the last consumed %s; the loop ends when arguments run out or
        // no %s is left.
        while (i2 < objArr.length) {
            int indexOf = str.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, i3, indexOf);
            sb.append(objArr[i2]);
            i3 = indexOf + 2;
            i2++;
        }
        sb.append(str, i3, str.length());
        if (i2 < objArr.length) {
            sb.append(" [");
            sb.append(objArr[i2]);
            for (int i4 = i2 + 1; i4 < objArr.length; i4++) {
                sb.append(", ");
                sb.append(objArr[i4]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
    
    /**
     * i comes from writePlaceholderHeader, so the length word sits at i - 4. Example: header at
     * 100, length word at 104, i = 108; a 12-byte payload ends at 120, so 12 is written at 104 and
     * writing resumes at 120.
     */
    public static void finishObjectHeader(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }
    
    public static String emptyIfNull(String str) {
        int i = dk1.a;
        return str == null ? "" : str;
    }
    
    /**
     * The 1 only reserves the prefix slot and is overwritten with the byte count that
     * writeToParcel produced. Example: an object writing 8 bytes leaves 8 there. The array and
     * list writers put a bare 0 in place of a null element.
     */
    public static void writeEmbeddedParcelable(Parcel pm, Parcelable parcelable, int i) {
        int dataPosition = pm.dataPosition();
        pm.writeInt(1);
        int dataPosition2 = pm.dataPosition();
        parcelable.writeToParcel(pm, i);
        int dataPosition3 = pm.dataPosition();
        pm.setDataPosition(dataPosition);
        pm.writeInt(dataPosition3 - dataPosition2);
        pm.setDataPosition(dataPosition3);
    }
    
    public static boolean isNullOrEmpty(String str) {
        int i = dk1.a;
        return str == null || str.isEmpty();
    }
    
    /** Converts an L* value to the ARGB color of that lightness on the gray axis. */
    public static int lstarToArgb(float lStar) {
        if (lStar < 1.0) return 0xFF000000;          // black
        if (lStar > 99.0) return 0xFFFFFFFF;         // white
        float fy = (lStar + 16f) / 116f;
        float y   = lStar > 8f ? fy*fy*fy : lStar / 903.2963f;
        
        float fx  = fy*fy*fy;
        float xr  = fx   > 0.008856452f ? fx        : (116f*fy - 16f) / 903.2963f;
        float zr  = fx   > 0.008856452f ? fx        : (116f*fy - 16f) / 903.2963f;
        
        float[] D65 = whitePoint;
        float x = xr * D65[0];
        float z = zr * D65[2];
        return e0.a_2.a(x, y * D65[1], z);
    }
    
    /**
     * Scales a 0..255 channel to 0..1, applies the sRGB transfer curve and scales to 0..100.
     * Example: 10 gives c ≈ 0.039, on the linear segment, so ≈ 0.30; 128 gives c ≈ 0.502, on the
     * power segment, so ≈ 21.59. Input outside 0..255 is not clamped.
     */
    public static float srgbToLinear(int val) {
        float c = val / 255f;
        return (c <= 0.04045f ? c/12.92f : (float) Math.pow((c + 0.055f)/1.055f, 2.4f)) * 100f;
    }
    
    public static void setSavedStateOwner(View view, SavedStateRegistryOwner owner) {
        // setTag with an id replaces any owner already tagged on this view.
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }
    
    /**
     * A null value writes nothing, not even the header, so the field is absent; every *Field
     * writer below does the same.
     */
    public static void writeBundleField(Parcel pm, int i, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int writePlaceholderHeader = writePlaceholderHeader(pm, i);
        pm.writeBundle(bundle);
        finishObjectHeader(pm, writePlaceholderHeader);
    }
    
    public static void writeByteArrayField(Parcel pm, int i, byte[] bArr) {
        if (bArr == null) {
            return;
        }
        int writePlaceholderHeader = writePlaceholderHeader(pm, i);
        pm.writeByteArray(bArr);
        finishObjectHeader(pm, writePlaceholderHeader);
    }
    
    public static void writeBinderField(Parcel pm, int i, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int writePlaceholderHeader = writePlaceholderHeader(pm, i);
        pm.writeStrongBinder(iBinder);
        finishObjectHeader(pm, writePlaceholderHeader);
    }
    
    public static void writeIntArrayField(Parcel pm, int i, int[] iArr) {
        if (iArr == null) {
            return;
        }
        int writePlaceholderHeader = writePlaceholderHeader(pm, i);
        pm.writeIntArray(iArr);
        finishObjectHeader(pm, writePlaceholderHeader);
    }
    
    public static void writeParcelableField(Parcel pm, int i, Parcelable parcelable, int i2) {
        if (parcelable == null) {
            return;
        }
        int writePlaceholderHeader = writePlaceholderHeader(pm, i);
        parcelable.writeToParcel(pm, i2);
        finishObjectHeader(pm, writePlaceholderHeader);
    }
    
    public static void writeStringField(Parcel pm, int i, String str) {
        if (str == null) {
            return;
        }
        int writePlaceholderHeader = writePlaceholderHeader(pm, i);
        pm.writeString(str);
        finishObjectHeader(pm, writePlaceholderHeader);
    }
    
    public static void writeStringArrayField(Parcel pm, int i, String[] strArr) {
        if (strArr == null) {
            return;
        }
        int writePlaceholderHeader = writePlaceholderHeader(pm, i);
        pm.writeStringArray(strArr);
        finishObjectHeader(pm, writePlaceholderHeader);
    }
    
    public static void writeStringListField(Parcel pm, int i, List list) {
        if (list == null) {
            return;
        }
        int writePlaceholderHeader = writePlaceholderHeader(pm, i);
        pm.writeStringList(list);
        finishObjectHeader(pm, writePlaceholderHeader);
    }
    
    public static void writeParcelableArrayField(Parcel pm, int i, Parcelable[] parcelableArr, int i2) {
        if (parcelableArr == null) {
            return;
        }
        int writePlaceholderHeader = writePlaceholderHeader(pm, i);
        int length = parcelableArr.length;
        // The element count comes first, then one length-prefixed entry per slot.
        pm.writeInt(length);
        for (int i3 = 0; i3 < length; i3++) {
            Parcelable parcelable = parcelableArr[i3];
            if (parcelable == null) {
                pm.writeInt(0);
            } else {
                writeEmbeddedParcelable(pm, parcelable, i2);
            }
        }
        finishObjectHeader(pm, writePlaceholderHeader);
    }
    
    public static void writeParcelableListField(Parcel pm, int i, List list) {
        if (list == null) {
            return;
        }
        int writePlaceholderHeader = writePlaceholderHeader(pm, i);
        int size = list.size();
        pm.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = (Parcelable) list.get(i2);
            if (parcelable == null) {
                pm.writeInt(0);
            } else {
                // List elements always get flags 0, whereas the array variant forwards the
                // caller's i2.
                writeEmbeddedParcelable(pm, parcelable, 0);
            }
        }
        finishObjectHeader(pm, writePlaceholderHeader);
    }
    
    /** Relative luminance Y (0..100) for L* = 50. */
    public static float midLstarToY() {
        // (66/116)^3 × 100 ≈ 18.42, the same Y that lstarToArgb computes for L* = 50.
        return (float) Math.pow((50.0F + 16.0) / 116.0, 3.0) * 100.0F;
    }
    
    @Override
    public Object a() {
        e0_2 instance = f0_2.b;
        x.d_2.H(instance);
        return instance;
    }
    
    @Override
    public long b(long j) {
        return j;
    }
    
    @Override
    public Object c(h8.b_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }
    
    @Override
    public void d(l3.g value) {
    }
    
    @Override
    public void e(l3.g value) {
        value.i();
    }
    
    /**
     * If p() is false, task.k() is logged under the Rpc tag at debug level. It then becomes the
     * cause of an IOException with the message SERVICE_NOT_AVAILABLE. Otherwise l() is cast to
     * Bundle.
     */
    @Override
    public Object f(l6.i_2 task) throws IOException {
            if (!task.p()) {
                if (Log.isLoggable("Rpc", 3)) {
                    String valueOf = String.valueOf(task.k());
                    StringBuilder sb = new StringBuilder(valueOf.length() + 22);
                    sb.append("Error making request: ");
                    sb.append(valueOf);
                    Log.d("Rpc", sb.toString());
                }
                throw new IOException("SERVICE_NOT_AVAILABLE", task.k());
            }
            return (Bundle) task.l();
    }
}
