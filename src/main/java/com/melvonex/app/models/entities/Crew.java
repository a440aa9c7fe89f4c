/*
 * Holds post_info titles and an array of profiles carrying name_en and name_fa, all as public
 * fields.
 */
package com.melvonex.app.models.entities;

public class Crew {
    public Profile[] profile;
    public PostInfo post_info;

    public class PostInfo {

        public String title_en;

        public String title_fa;
    }

    public class Profile {
        public String name_en;

        public String name_fa;
    }
}
