/*
 * Read-only holder that pairs a post's title_en and title_fa with a list of profiles, each
 * carrying name_en and name_fa.
 */
package com.melvonex.app.models.entities;

import java.util.ArrayList;

public class MovieCast {

    private Post_info post_info;

    private ArrayList<ProfileInfo> profile;

    public Post_info getPost_info() {
        return post_info;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this object.
     */
    public ArrayList<ProfileInfo> getProfile() {
        return profile;
    }

    /**
     * The nested classes are non-static, so each instance is tied to an enclosing MovieCast.
     */
    public class ProfileInfo {
        private String name_en;

        private String name_fa;

        public String getName_en() {
            return name_en;
        }

        public String getName_fa() {
            return name_fa;
        }
    }

    public class Post_info {
        private String title_en;

        private String title_fa;

        public String getTitle_en() {
            return title_en;
        }

        public String getTitle_fa() {
            return title_fa;
        }
    }
}
