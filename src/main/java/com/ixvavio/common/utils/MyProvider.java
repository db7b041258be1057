/*
 * Extends FileProvider without adding any code, so all file-sharing behavior is inherited.
 */
package com.ixvavio.common.utils;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
