/*
 * Subclasses FileProvider without changes, so all behaviour comes from the androidx class.
 */
package com.dalratix.rdxs.provider;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
