/* Stand-in for Luban's CompressionPredicate (not served by any registry): false leaves a path
 * uncompressed. */
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
