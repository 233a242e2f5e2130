/*
 * Serializable holder of a result list with its count, a log_id and a fileName; it has no
 * behavior.
 */
package com.ixvera.matchmakernet.model;

import android.os.Parcel;

import java.io.Serializable;
import java.util.List;

public class TakeInfo implements Serializable {

    public String log_id;
    public String fileName;
    public int words_result_num;
    public List<WordsResultBean> words_result;

    public TakeInfo(String fileName) {
        this.fileName = fileName;
    }

    public TakeInfo() {

    }


    /**
     * Reads log_id, fileName and words_result_num in that order, so the Parcel must have been
     * written in the same order; words_result is not read.
     */
    protected TakeInfo(Parcel in) {
        log_id = in.readString();
        fileName = in.readString();
        words_result_num = in.readInt();
    }

}
