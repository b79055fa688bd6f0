/*
 * Extends an HTTP request with form parameters, a list of files and a file-part string.
 */
package com.lorvalix.sdk.http;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface HttpMultiRequest extends HttpRequest {
    String getFileParts();
    Map<String, String> getParams();
    List<File> getFileList();
}
