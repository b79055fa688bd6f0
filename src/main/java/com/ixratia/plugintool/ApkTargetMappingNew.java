/*
 * Builds a plugin apk's component map in two passes. The package manager's archive parse gives the
 * package, version, application and component class names. A second pass over the apk's binary
 * manifest then attaches intent filters to those components and finds the launcher activity. The
 * result moves between processes as a Parcel, written and read field by field in the same order,
 * with each component list going through its own CREATOR. findActivity looks up an entry by its
 * full class name.
 */
package com.ixratia.plugintool;

import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.os.Parcel;
import android.os.Parcelable;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityIntentInfoCreator;
import unnamed.ApkTargetMappingCreator;
import unnamed.IntentInfoCreator;
import unnamed.ReceiverIntentInfoCreator;
import unnamed.ServiceIntentInfoCreator;

/**
 * What a plugin apk declares: its package, version, application class and theme, and its
 * activities, services and receivers with their intent filters. Read once from the apk at install
 * time and kept with the installed package.
 */
public class ApkTargetMappingNew implements Parcelable {
    /**
     * Namespace of the android: attributes; getAttributeValue needs it to find android:name.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public String packageName;
    public String versionName;
    public int versionCode;
    public String applicationClassName;
    public int applicationTheme;
    // the activity with action MAIN and category LAUNCHER, else the first one declared
    public String defaultActivityName;
    /**
     * Filled in declaration order by the file constructor; the Parcel constructor adds to these
     * same lists.
     */
    public ArrayList<ActivityIntentInfo> activities = new ArrayList<ActivityIntentInfo>();
    public ArrayList<ServiceIntentInfo> services = new ArrayList<ServiceIntentInfo>();
    public ArrayList<ReceiverIntentInfo> receivers = new ArrayList<ReceiverIntentInfo>();

    public static final Creator<ApkTargetMappingNew> CREATOR = new ApkTargetMappingCreator();

    /**
     * Reads the mapping of the apk at apkFile. Throws IllegalArgumentException when the file is
     * not an apk the package manager can parse.
     */
    public ApkTargetMappingNew(Context context, File apkFile) {
        // Only the component lists are requested, so meta-data, permissions and similar parts of
        // the package stay unread.
        int flags = PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS;
        // Parses the archive without installing it and returns null when the file is not a
        // parseable apk, which the next check turns into an exception.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), flags);
        if (info == null) {
            throw new IllegalArgumentException("not a plugin apk: " + apkFile);
        }
        packageName = info.packageName;
        versionName = info.versionName;
        versionCode = info.versionCode;
        // When applicationInfo is missing, applicationClassName stays null and applicationTheme
        // stays 0.
        if (info.applicationInfo != null) {
            // Null for an apk that declares no Application subclass.
            applicationClassName = info.applicationInfo.className;
            applicationTheme = info.applicationInfo.theme;
        }
        if (info.activities != null) {
            for (ComponentInfo c : info.activities) {
                ActivityIntentInfo a = new ActivityIntentInfo(c.name);
                // The cast holds because the package manager fills the activities array with
                // ActivityInfo objects; theme is 0 when the activity sets none.
                a.theme = ((android.content.pm.ActivityInfo) c).theme;
                activities.add(a);
            }
        }
        if (info.services != null) {
            for (ComponentInfo c : info.services) {
                services.add(new ServiceIntentInfo(c.name));
            }
        }
        if (info.receivers != null) {
            for (ComponentInfo c : info.receivers) {
                receivers.add(new ReceiverIntentInfo(c.name));
            }
        }
        try {
            readIntentFilters(apkFile);
        } catch (Exception e) {
            // without the filters the components are still started by class name
            e.printStackTrace();
        }
        // Falls back only when the manifest pass found no MAIN and LAUNCHER activity or failed
        // outright; an apk with no activities leaves the name null.
        if (defaultActivityName == null && !activities.isEmpty()) {
            defaultActivityName = activities.get(0).className;
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a field added to one must be added at
     * the same place in the other.
     */
    public ApkTargetMappingNew(Parcel in) {
        packageName = in.readString();
        versionName = in.readString();
        versionCode = in.readInt();
        applicationClassName = in.readString();
        applicationTheme = in.readInt();
        defaultActivityName = in.readString();
        // readTypedList fills the lists created by the field initializers, which run before this
        // constructor body.
        in.readTypedList(activities, ActivityIntentInfo.CREATOR);
        in.readTypedList(services, ServiceIntentInfo.CREATOR);
        in.readTypedList(receivers, ReceiverIntentInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(versionName);
        dest.writeInt(versionCode);
        dest.writeString(applicationClassName);
        dest.writeInt(applicationTheme);
        dest.writeString(defaultActivityName);
        // writeTypedList writes a count and then each element without its class name, so the
        // reader must name the element type through that type's CREATOR.
        dest.writeTypedList(activities);
        dest.writeTypedList(services);
        dest.writeTypedList(receivers);
    }

    /**
     * Compares only with full class names as the package manager reports them; a short ".Name"
     * form is not expanded here, and a miss returns null.
     */
    public ActivityIntentInfo findActivity(String className) {
        for (ActivityIntentInfo info : activities) {
            if (info.className.equals(className)) {
                return info;
            }
        }
        return null;
    }

    /**
     * The intent filters are only in the apk's binary manifest, which the package manager does not
     * hand out for an uninstalled apk, so the manifest is read through an AssetManager on the apk.
     */
    private void readIntentFilters(File apkFile) throws Exception {
        // The AssetManager constructor and addAssetPath are not public API, so both are reached by
        // reflection; a failure here throws, and the constructor's catch handles it.
        AssetManager assets = AssetManager.class.newInstance();
        Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
        // The cookie names the apk just added, so the manifest opened next is the plugin's own
        // rather than the framework's.
        int cookie = (Integer) addAssetPath.invoke(assets, apkFile.getAbsolutePath());
        XmlResourceParser parser = assets.openXmlResourceParser(cookie, "AndroidManifest.xml");
        try {
            // Carries state from tag to tag: each filter belongs to the last component tag seen,
            // and each action or category to the last filter.
            ComponentIntentInfo component = null;
            IntentInfo filter = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only start tags are examined; closing tags leave component and filter as they
                // were.
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String tag = parser.getName();
                // The android:name attribute is a class name on component tags and an action or
                // category string on the inner tags, and is null on tags without one.
                String name = parser.getAttributeValue(ANDROID_NS, "name");
                // An alias is looked up among activities by its own name, so it matches only when
                // an activity has that class name; otherwise component becomes null and the
                // alias's filters are skipped.
                if ("activity".equals(tag) || "activity-alias".equals(tag)) {
                    component = find(activities, name);
                } else if ("service".equals(tag)) {
                    component = find(services, name);
                } else if ("receiver".equals(tag)) {
                    component = find(receivers, name);
                } else if ("intent-filter".equals(tag)) {
                    // A filter under an unmatched component is not kept, and its actions and
                    // categories are then skipped because filter is null.
                    filter = component != null ? new IntentInfo() : null;
                    if (filter != null) {
                        component.filters.add(filter);
                    }
                } else if ("action".equals(tag) && filter != null) {
                    filter.actions.add(name);
                } else if ("category".equals(tag) && filter != null) {
                    filter.categories.add(name);
                    // Sees only the actions read so far, so MAIN must come before LAUNCHER inside
                    // the filter; when several activities qualify, the last one in the manifest
                    // wins.
                    if ("android.intent.category.LAUNCHER".equals(name) && component instanceof ActivityIntentInfo
                            && filter.actions.contains("android.intent.action.MAIN")) {
                        defaultActivityName = component.className;
                    }
                }
            }
        } finally {
            // Both are closed even when parsing throws, and the exception still reaches the
            // constructor's catch.
            parser.close();
            assets.close();
        }
    }

    /**
     * A null name or no match gives null, so a component that the archive parse did not list gets
     * no filters.
     */
    private ComponentIntentInfo find(List<? extends ComponentIntentInfo> list, String name) {
        if (name == null) {
            return null;
        }
        // Example: with package com.a.b, ".Main" becomes com.a.b.Main; a bare "Main" matches
        // com.a.b.Main through the second test, and a full name matches as it is.
        String full = name.startsWith(".") ? packageName + name : name;
        for (ComponentIntentInfo info : list) {
            if (info.className.equals(full) || info.className.equals(packageName + "." + name)) {
                return info;
            }
        }
        return null;
    }

    /**
     * One intent filter: its actions and categories.
     */
    public static class IntentInfo implements Parcelable {
        public ArrayList<String> actions = new ArrayList<String>();
        public ArrayList<String> categories = new ArrayList<String>();

        public static final Creator<IntentInfo> CREATOR = new IntentInfoCreator();

        public IntentInfo() {
        }

        /**
         * Reads actions and then categories, the order writeToParcel writes them.
         */
        public IntentInfo(Parcel in) {
            in.readStringList(actions);
            in.readStringList(categories);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(actions);
            dest.writeStringList(categories);
        }
    }

    /**
     * A declared component: its class name and its intent filters.
     */
    public static abstract class ComponentIntentInfo implements Parcelable {
        public String className;
        public ArrayList<IntentInfo> filters = new ArrayList<IntentInfo>();

        ComponentIntentInfo(String className) {
            this.className = className;
        }

        /**
         * Subclass Parcel constructors call this first and then read their own fields, matching
         * writeToParcel, which writes these shared fields before any subclass field.
         */
        ComponentIntentInfo(Parcel in) {
            className = in.readString();
            in.readTypedList(filters, IntentInfo.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(className);
            dest.writeTypedList(filters);
        }
    }

    public static class ActivityIntentInfo extends ComponentIntentInfo {
        public int theme;

        public static final Creator<ActivityIntentInfo> CREATOR = new ActivityIntentInfoCreator();

        public ActivityIntentInfo(String className) {
            super(className);
        }

        public ActivityIntentInfo(Parcel in) {
            super(in);
            // theme is read after the shared fields because the writeToParcel below writes it
            // after them.
            theme = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(theme);
        }
    }

    public static class ServiceIntentInfo extends ComponentIntentInfo {
        public static final Creator<ServiceIntentInfo> CREATOR = new ServiceIntentInfoCreator();

        public ServiceIntentInfo(String className) {
            super(className);
        }

        /**
         * Reads only the shared class name and filters, since services add no fields of their own.
         */
        public ServiceIntentInfo(Parcel in) {
            super(in);
        }
    }

    public static class ReceiverIntentInfo extends ComponentIntentInfo {
        public static final Creator<ReceiverIntentInfo> CREATOR = new ReceiverIntentInfoCreator();

        public ReceiverIntentInfo(String className) {
            super(className);
        }

        /**
         * Like services, receivers carry only the shared class name and filters through a Parcel.
         */
        public ReceiverIntentInfo(Parcel in) {
            super(in);
        }
    }
}
