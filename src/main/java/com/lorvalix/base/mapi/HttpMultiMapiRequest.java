/*
 * Multipart form of the API request that collects form parameters, one file-part name and any
 * number of files for an HttpMultiRequest sender. Setters change the collections in place, and the
 * getters return those same live objects rather than copies.
 */
package com.lorvalix.base.mapi;

import com.lorvalix.sdk.http.HttpMultiRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HttpMultiMapiRequest extends HttpMapiRequest implements
        HttpMultiRequest
{

    private Map<String, String> mParams = new HashMap<String, String>();
    private String mFileParts;
    private List<File> mFileList = new ArrayList<File>();

    @Override
    public String getFileParts()
    {
        return mFileParts;
    }

    @Override
    public List<File> getFileList()
    {
        return mFileList;
    }

    @Override
    public Map<String, String> getParams()
    {
        return mParams;
    }

    public void setParam(String key, String value)
    {
        // A repeated key overwrites the earlier value.
        mParams.put(key, value);
    }

    public void setFilePartName(String filePartName)
    {
        mFileParts = filePartName;
    }

    public void setFile(File file)
    {
        // Appends, so each call adds one more file and duplicates are kept.
        mFileList.add(file);
    }

}
