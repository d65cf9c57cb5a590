/*
 * Holds one app-wide int counter, starting at zero, read and replaced through its getter and
 * setter.
 */
package com.veltaria.yasiap2.tstv1;

import android.app.Application;

public class Glooobll extends Application {
    private int idCount = 0;

    public int getIdCount() {
        return idCount;
    }

    public void setIdCount(int idCount) {
        this.idCount = idCount;
    }
}
