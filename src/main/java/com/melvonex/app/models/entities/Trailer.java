/*
 * Parcelable trailer record with thumb, type, title, file_link and url. The from factory fills it
 * from a detail response's trailer data, and the parcel methods let Android components pass it
 * between each other.
 */
package com.melvonex.app.models.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.melvonex.app.features.detail.MovieDetailResponse;

public class Trailer implements Parcelable {

    public String thumb;

    public String type;

    public String title;

    public String file_link;

    public String url;

    /**
     * Copies four fields; url is not set here and stays null.
     */
    public static Trailer from(MovieDetailResponse.TrailerData data) {
        Trailer trailer = new Trailer();
        trailer.type = data.getType();
        trailer.title = data.getTitle();
        trailer.thumb = data.getThumb();
        trailer.file_link = data.getFileLink();
        return trailer;
    }

    /**
     * Write order must match the read order in CREATOR: thumb, type, title, file_link, url;
     * reordering either side shifts every value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumb);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(file_link);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    public static final Creator<Trailer> CREATOR = new Creator<Trailer>() {
        @Override
        public Trailer createFromParcel(Parcel in) {
            Trailer trailer = new Trailer();
            trailer.thumb = in.readString();
            trailer.type = in.readString();
            trailer.title = in.readString();
            trailer.file_link = in.readString();
            trailer.url = in.readString();
            return trailer;
        }

        @Override
        public Trailer[] newArray(int size) {
            return new Trailer[size];
        }
    };
}
