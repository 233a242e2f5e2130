/*
 * Serializable holder of one words string, set directly or read as the next string of a Parcel.
 */
package com.ixvera.matchmakernet.model;

import android.os.Parcel;

import java.io.Serializable;

public class WordsResultBean implements Serializable {

    public String words;

    public WordsResultBean() {

    }

    protected WordsResultBean(Parcel in) {
        words = in.readString();
    }

}
