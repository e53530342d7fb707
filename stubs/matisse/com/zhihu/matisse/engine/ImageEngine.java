/* Stand-in for Matisse's ImageEngine (not served by any registry). The stand-in picker is the
 * system's, which loads its own thumbnails, so nothing is asked of an engine. */
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
