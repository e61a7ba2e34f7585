package com.cybetra.yami.ui.home.module.matching;

import java.util.List;

/**
 * Avatars shown while one-tap matching searches, for the wanted gender.
 */
public class MatchingRandomUserHeadModel {

    /** The gender a match is searched for; code is the sex value the backend uses (1 male). */
    public enum Gender {
        Boy(1), Girl(2);

        public final int code;

        Gender(int code) {
            this.code = code;
        }
    }

    public Gender gender;
    public List<String> avatars;
}
