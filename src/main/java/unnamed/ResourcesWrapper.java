/*
 * Resources subclass built on its own AssetManager, display metrics and configuration, which also
 * keeps a second, base Resources. The two formatted-string lookups, getString with arguments and
 * getQuantityString with arguments, try this object's own tables first. On NotFoundException they
 * repeat the lookup on the base Resources, so ids missing from these assets can still resolve
 * there. Plain getString, getText and getQuantityText go straight to the superclass lookup with no
 * fallback, so a missing id there throws NotFoundException to the caller. Loading the class runs
 * an ELibrary call first.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.edog.ELibrary;

import java.io.InputStream;

public final class ResourcesWrapper extends Resources {
    /**
     * Fallback Resources consulted only by the two formatted-string overrides; it is set once, in
     * the constructor.
     */
    private Resources baseResources;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTEx");
    }

    @Override
    public final int[] getIntArray(int id) throws NotFoundException {
        return null;
    }

    @Override
    public final TypedArray obtainAttributes(AttributeSet attrs, int[] resIds) {
        return null;
    }

    @Override
    public final String getQuantityString(int id, int quantity) throws NotFoundException {
        return null;
    }

    @Override
    public final void getValue(int id, TypedValue typedValue, boolean deep) throws NotFoundException {
    }

    @Override
    public final boolean getBoolean(int id) throws NotFoundException {
        return false;
    }

    @Override
    public final TypedArray obtainTypedArray(int id) throws NotFoundException {
        return null;
    }

    @Override
    public final int getDimensionPixelOffset(int id) throws NotFoundException {
        return 0;
    }

    @Override
    public final String getString(int id) throws NotFoundException {
        // Uses only this object's own tables, so an id found only in baseResources throws
        // NotFoundException here, unlike getString(id, args).
        return super.getString(id);
    }

    @Override
    public final String getResourceTypeName(int resid) throws NotFoundException {
        return null;
    }

    @Override
    public final Movie getMovie(int id) throws NotFoundException {
        return null;
    }

    @Override
    public final XmlResourceParser getAnimation(int id) throws NotFoundException {
        return null;
    }

    @Override
    public final CharSequence getText(int id, CharSequence def) {
        return null;
    }

    @Override
    public final ColorStateList getColorStateList(int id) throws NotFoundException {
        return null;
    }

    @Override
    public final int getIdentifier(String name, String defType, String defPackage) {
        return 0;
    }

    @Override
    public final CharSequence getQuantityText(int id, int quantity) throws NotFoundException {
        // Resolves the plural form only from this object's tables; unlike the formatted
        // getQuantityString, it does not fall back to baseResources.
        return super.getQuantityText(id, quantity);
    }

    @Override
    public final String[] getStringArray(int id) throws NotFoundException {
        return null;
    }

    @Override
    public final float getDimension(int id) throws NotFoundException {
        return 0.0f;
    }

    @Override
    public final int getInteger(int id) throws NotFoundException {
        return 0;
    }

    @Override
    public final String getResourceEntryName(int resid) throws NotFoundException {
        return null;
    }

    @Override
    public final AssetFileDescriptor openRawResourceFd(int id) throws NotFoundException {
        return null;
    }

    @Override
    public final CharSequence getText(int id) throws NotFoundException {
        // Only this object's tables are searched, with no fallback to baseResources.
        return super.getText(id);
    }

    @Override
    public final String getResourcePackageName(int resid) throws NotFoundException {
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void getValueForDensity(int id, int density, TypedValue typedValue, boolean deep) throws NotFoundException {
    }

    @Override
    public final InputStream openRawResource(int id, TypedValue typedValue) throws NotFoundException {
        return null;
    }

    @Override
    public final String getString(int id, Object... objArr) throws NotFoundException {
        // Two-step lookup: own tables first, then baseResources on NotFoundException. If
        // baseResources also lacks the id, its NotFoundException reaches the caller.
        try {
            return super.getString(id, objArr);
        } catch (NotFoundException e) {
            return this.baseResources.getString(id, objArr);
        }
    }

    @Override
    public final void getValue(String name, TypedValue typedValue, boolean deep) throws NotFoundException {
    }

    @Override
    public final XmlResourceParser getXml(int id) throws NotFoundException {
        return null;
    }

    @Override
    public final InputStream openRawResource(int id) throws NotFoundException {
        return null;
    }

    @Override
    public final int getDimensionPixelSize(int id) throws NotFoundException {
        return 0;
    }

    @Override
    public final Drawable getDrawable(int id) throws NotFoundException {
        return null;
    }

    @Override
    public final int getColor(int id) throws NotFoundException {
        return 0;
    }

    @Override
    public final float getFraction(int id, int base, int pbase) {
        return 0.0f;
    }

    @Override
    public final XmlResourceParser getLayout(int id) throws NotFoundException {
        return null;
    }

    @Override
    @SuppressLint({"NewApi"})
    public final Drawable getDrawableForDensity(int id, int density) throws NotFoundException {
        return null;
    }

    @Override
    public final String getQuantityString(int id, int quantity, Object... objArr) throws NotFoundException {
        // Same fallback as getString(id, args): whichever Resources finds the id picks the plural
        // form for quantity and formats the arguments in.
        try {
            return super.getQuantityString(id, quantity, objArr);
        } catch (NotFoundException e) {
            return this.baseResources.getQuantityString(id, quantity, objArr);
        }
    }

    @Override
    public final String getResourceName(int resid) throws NotFoundException {
        return null;
    }

    @Override
    public final CharSequence[] getTextArray(int id) throws NotFoundException {
        return null;
    }

    public ResourcesWrapper(AssetManager assets, DisplayMetrics metrics, Configuration config, Resources baseResources) {
        // The superclass is built on the given assets, so every lookup that calls super resolves
        // against them before any fallback.
        super(assets, metrics, config);
        this.baseResources = null;
        this.baseResources = baseResources;
    }
}
