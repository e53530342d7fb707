/*
 * Carries a list of Shelf entries and an int named for weekly reading time. Both are plain mutable
 * fields set and read through accessors, with no validation or defaults beyond null and zero.
 */
package com.garrolin.appuser.server.entity.result;

import com.garrolin.appuser.server.entity.Shelf;

import java.util.List;

public class ShellResult {
    private List<Shelf> bookRackList;
    private int weekReadTime;

    public List<Shelf> getBookRackList() {
        return bookRackList;
    }

    public int getWeekReadTime() {
        return weekReadTime;
    }

    public void setBookRackList(List<Shelf> bookRackList) {
        this.bookRackList = bookRackList;
    }

    public void setWeekReadTime(int weekReadTime) {
        this.weekReadTime = weekReadTime;
    }
}
