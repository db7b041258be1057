/*
 * Holds update metadata whose fields start as zero or empty strings, never null.
 */
package com.ixvavio.common.model;

public class ApkVersion {
  public int max_version = 0;
  public int min_version = 0;
  public String version_name = "";
  public String url = "";
  public String msg = "";
  public String md5 = "";
}
