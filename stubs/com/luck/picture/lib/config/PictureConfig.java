// Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib.config): the request code the app checks.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
}
