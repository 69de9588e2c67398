package com.seldelix.new_movies_19.utils;

/**
 * The video editor module's videoutil.ExtractVideoInfoUtil under the name the app's screens use.
 */
public class ExtractVideoInfoUtil extends videoutil.ExtractVideoInfoUtil {

    public ExtractVideoInfoUtil(String path) {
        super(path);
    }
}
