/*
 * Debug-gated wrappers around android.util.Log. Each method checks
 * ImageLoader.getContext().isDebug() first and logs nothing when it is false. The tag names the
 * calling class, method and line, read from the stack, except in log(tag, msg), which uses the tag
 * it is given.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

/**
 * 用于输出Debug日志的工具类
 */
public final class LogUtils {

    /**
     * 获取调用的方法名和调用的类名
     *
     * @return 格式：logtag:ClassName.methodName(L:lineNumber)
     */
    public static String getCallerTag() {
        // Index 2 skips getCallerTag (frame 0) and the logging wrapper (frame 1), so the tag names
        // the code that called the wrapper. Calling getCallerTag directly would name the caller's
        // caller instead.
        StackTraceElement trace = new Throwable().getStackTrace()[2];

        String callClassName = trace.getClassName();
        // Drops the package, so "a.b.Foo" becomes "Foo". A nested class keeps its "Outer$Inner"
        // form.
        String className = callClassName.substring(callClassName.lastIndexOf(".") + 1);

        String methodName = trace.getMethodName();
        // StackTraceElement gives a negative number when line information is unavailable, and that
        // number appears in the tag as is.
        int lineNumber = trace.getLineNumber();

        String logTag = "sdk_log";
        // Example result, with the prefix below: "sdk_log:Foo.bar(L:42)".
        String tag = String.format("%s.%s(L:%d)", className, methodName, lineNumber);
        // logTag is a non-empty constant, so the prefix is always added.
        if (!TextUtils.isEmpty(logTag)) {
            tag = logTag + ":" + tag;
        }
        return tag;
    }

    /**
     * 日志信息
     *
     * @param msg 日志内容
     */
    public static void logDebug(String msg) {
        if (ImageLoader.getContext().isDebug()) {
            Log.d(getCallerTag(), msg);
        }
    }

    /**
     * 日志信息
     *
     * @param msg 日志内容
     * @param tr  日志异常
     */
    public static void logDebugWithThrowable(String msg, Throwable tr) {
        if (ImageLoader.getContext().isDebug()) {
            Log.d(getCallerTag(), msg, tr);
        }
    }

    /**
     * 调用 {@link Log#e(String, String)} Error打印日志
     */
    public static void logError(String msg) {
        if (ImageLoader.getContext().isDebug()) {
            Log.e(getCallerTag(), msg);
        }
    }

    /**
     * 调用 {@link Log#e(String, String, Throwable)}
     */
    public static void logErrorWithThrowable(String msg, Throwable tr) {
        if (ImageLoader.getContext().isDebug()) {
            Log.e(getCallerTag(), msg, tr);
        }
    }

    /**
     * 调用 {@link Log#i(String, String)}
     */
    public static void logInfo(String msg) {
        if (ImageLoader.getContext().isDebug()) {
            Log.i(getCallerTag(), msg);
        }
    }

    /**
     * 调用Android.util.Log.w
     */
    public static void logWarn(String msg) {
        if (ImageLoader.getContext().isDebug()) {
            Log.w(getCallerTag(), msg);
        }
    }

    /**
     * Same as logDebug, under a shorter name.
     */
    public static void d(String msg) {
        if (ImageLoader.getContext().isDebug()) {
            Log.d(getCallerTag(), msg);
        }
    }

    /**
     * Same as logInfo, under a shorter name.
     */
    public static void i(String msg) {
        if (ImageLoader.getContext().isDebug()) {
            Log.i(getCallerTag(), msg);
        }
    }

    /**
     * Debug line under the caller's own tag.
     */
    public static void log(String tag, String msg) {
        // The tag is used as given, with no stack walk.
        if (ImageLoader.getContext().isDebug()) {
            Log.d(tag, msg);
        }
    }
}
