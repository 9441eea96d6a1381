/*
 * Subclass of androidx FileProvider; all behaviour comes from the parent class.
 */
package com.seltavex.igranth;

import androidx.core.content.FileProvider;

public class SharedFileProvider extends FileProvider {
}
