/*
 * Carries a page's settings inside an Intent. setAction with a "PAGE." prefix records the page
 * name, putExtras merges settings that arrive from another intent or bundle, and getExtras and
 * writeToParcel turn the settings into JSON through ImageLoader before they leave the object.
 * getInnerData is the single read path: it parses whatever form the "$uc_" extra holds, and when
 * there is none it creates and stores an empty InnerData, so every accessor may add that extra.
 * Two sets of settings count as the same page only when both page name and tag match, and that
 * decides whether a merge happens.
 */
package com.lorvalix.sdk.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorvalix.sdk.exception.JsonException;

import unnamed.ImageLoader;
import unnamed.InnerDataCreator;
import unnamed.PageIntentCreator;

/**
 * An intent that keeps its page settings as one InnerData under the "$uc_" extra. It is stored as
 * the object itself until extras are read or parcelled, then as a JSON string until it changes.
 */
public class PageIntent extends Intent {
    public static final Parcelable.Creator<PageIntent> CREATOR = new PageIntentCreator();

    @Override
    public Intent putExtras(Intent src) {
        Bundle extras = null;
        if (src != null) {
            extras = src.getExtras();
        }
        return mergeExtras(extras);
    }

    @Override
    public Intent putExtras(Bundle extras) {
        return mergeExtras(extras);
    }

    @Override
    public Intent setAction(String action) {
        // The action is still set unchanged below; only its suffix becomes the page name, e.g.
        // "PAGE.Home" gives pageName "Home", because substring(5) drops the five-character prefix.
        if (action != null && action.startsWith("PAGE.")) {
            InnerData data = getInnerData();
            data.pageName = action.substring(5);
            // The data is stored again because getInnerData may have parsed a fresh object from
            // JSON, and changes to that object would otherwise be lost.
            putExtra("$uc_", data);
        }
        super.setAction(action);
        return this;
    }

    @Override
    public Intent setPackage(String packageName) {
        super.setPackage(packageName);
        return this;
    }

    /**
     * Merges only when this intent already names a page. The incoming "$uc_" is read as an object
     * or as JSON (a PageIntent source has already turned it into JSON in its getExtras), and if it
     * names the same page and tag, enabled is copied and only empty fields are filled; mode is
     * never merged.
     */
    private PageIntent mergeExtras(Bundle extras) {
        if (extras != null) {
            if (!TextUtils.isEmpty(getInnerData().pageName)) {
                InnerData extra = parseInnerData(extras);
                if (extra != null) {
                    if (getInnerData().equals(extra)) {
                        InnerData data = getInnerData();
                        data.enabled = extra.enabled;
                        if (data.margins == null) {
                            data.margins = extra.margins;
                        }
                        if (TextUtils.isEmpty(data.tag)) {
                            data.tag = extra.tag;
                        }
                        if (TextUtils.isEmpty(data.url)) {
                            data.url = extra.url;
                        }
                        if (data.targetClass == null) {
                            data.targetClass = extra.targetClass;
                        }
                        putExtra("$uc_", data);
                    }
                }
                // Removing the incoming entry keeps super.putExtras from overwriting this intent's
                // data; without a page name this block is skipped and the incoming "$uc_" replaces
                // ours.
                extras.remove("$uc_");
            }
            super.putExtras(extras);
        }
        return this;
    }

    @Override
    public Bundle getExtras() {
        // Each call serializes the current data again, so callers always see "$uc_" as a JSON
        // string and never as the live object.
        writeDataExtra();
        return super.getExtras();
    }

    private void writeDataExtra() {
        // getInnerData creates an empty InnerData when none exists, so this always writes "$uc_",
        // even for an intent without page settings.
        String json =ImageLoader.getInstance().toJson(getInnerData());
        putExtra("$uc_", json);
    }


    /**
     * Returns null for a missing bundle, a missing or empty value, a value of another type, or
     * JSON that fails to parse; getInnerData then replaces it with a fresh InnerData.
     */
    private static InnerData parseInnerData(Bundle bundle) {
        InnerData data = null;
        Object o = bundle == null ? null : bundle.get("$uc_");
        try {
            if (o instanceof InnerData) {
                data = (InnerData) o;
            } else {
                String json = o instanceof String ? (String) o : "";
                if (!TextUtils.isEmpty(json)) {

                    data = ImageLoader.getInstance().fromJson(json, InnerData.class);
                }
            }
        } catch (JsonException e) {
        }
        return data;
    }

    private InnerData getInnerData() {
        // super.getExtras is needed here because this class's getExtras calls writeDataExtra,
        // which calls getInnerData, which would recurse without end.
        InnerData parse = parseInnerData(super.getExtras());
        if (parse == null) {
            parse = new InnerData();
            putExtra("$uc_", parse);
        }
        return parse;
    }


    /**
     * Page settings. Equality and hashCode use only pageName and tag, so two entries with
     * different margins or urls still count as the same page.
     */
    public static class InnerData implements Parcelable {
        public static final Parcelable.Creator<InnerData> CREATOR = new InnerDataCreator();
        public String pageName;
        public boolean enabled = true;
        public int mode = 0;
        public int[] margins;
        public String tag;
        public String url;
        public Class<?> targetClass;

        /**
         * Public way into the private Parcel constructor; the byte argument is ignored.
         */
        public InnerData(Parcel in, byte unused) {
            this(in);
        }

        public InnerData() {

        }

        /**
         * Reads fields in exactly the order writeToParcel writes them, and expects exactly four
         * margin ints, which writeToParcel guarantees by padding or cutting the array.
         */
        private InnerData(Parcel in) {
            this.pageName = in.readString();
            this.margins = new int[4];
            in.readIntArray(margins);
            this.enabled = in.readInt() == 1;
            this.tag = in.readString();
            this.url = in.readString();
            this.mode = in.readInt();
            this.targetClass = (Class<?>) in.readSerializable();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            InnerData that = (InnerData) o;
            if (pageName != null ? !pageName.equals(that.pageName) : that.pageName != null)
                return false;
            return tag != null ? tag.equals(that.tag) : that.tag == null;
        }

        @Override
        public int hashCode() {
            int result = pageName != null ? pageName.hashCode() : 0;
            result = 31 * result + (tag != null ? tag.hashCode() : 0);
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.pageName);
            // Makes margins exactly four long and stores that in the field: null gives {0,0,0,0},
            // {5,6} gives {5,6,0,0}, and a six-element array keeps its first four.
            if (margins == null) {
                margins = new int[4];
            } else if (margins.length != 4) {
                int[] ints = new int[4];
                for (int i = 0; i < margins.length && i < 4; i++) {
                    ints[i] = margins[i];
                }
                margins = ints;
            }

            dest.writeIntArray(this.margins);
            dest.writeInt(enabled ? 1 : 0);
            dest.writeString(this.tag);
            dest.writeString(url);
            dest.writeInt(mode);
            dest.writeSerializable(this.targetClass);
        }
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The data is turned into JSON first, so the parcel carries a plain String under "$uc_".
        writeDataExtra();
        super.writeToParcel(out, flags);
    }

    @Override
    public void readFromParcel(Parcel in) {
        // The extra stays a JSON string after unparcelling until getInnerData parses it.
        super.readFromParcel(in);
    }
}
