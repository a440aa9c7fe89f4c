/*
 * Immutable title and uid pair, both set once by the constructor.
 */
package com.melvonex.app.models.entities;

public class MovieDownloadInfo {
    public final String title;
    public final String uid;

    public MovieDownloadInfo(String title, String uid) {
        this.title = title;
        this.uid = uid;
    }
}
