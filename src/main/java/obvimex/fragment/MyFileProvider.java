/*
 * Subclasses the support FileProvider without adding behavior of its own.
 */
package obvimex.fragment;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
