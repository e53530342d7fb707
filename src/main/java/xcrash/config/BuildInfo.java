/*
 * Holds fixed build settings as compile-time constants.
 */
package xcrash.config;

public final class BuildInfo {
    /**
     * Constant primitives and strings are inlined into callers when compiled.
     */
    public static final boolean debug = false;
    public static final String libraryName = "xcrash.lib";
    public static final String buildType = "release";
}
