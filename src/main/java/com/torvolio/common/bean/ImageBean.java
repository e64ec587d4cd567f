/*
 * Serializable pair of thumbnail and source image locations, held as strings.
 */
package com.torvolio.common.bean;

import android.net.Uri;

import java.io.Serializable;

public class ImageBean implements Serializable {
    public String thumb;
    public String source;

    public ImageBean() {
    }

    public ImageBean(String thumb, String source) {
        this.thumb = thumb;
        this.source = source;
    }

    /**
     * Both Uris must be non-null, because toString is called on each and the string form is what
     * gets stored.
     */
    public ImageBean(Uri thumbUri, Uri sourceUri) {
        this.thumb = thumbUri.toString();
        this.source = sourceUri.toString();
    }
}
