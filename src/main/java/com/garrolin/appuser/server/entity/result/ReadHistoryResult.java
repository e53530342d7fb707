package com.garrolin.appuser.server.entity.result;

import com.garrolin.appuser.server.entity.ReadHistory;

import java.util.List;

/**
 * Wraps a list of ReadHistory records under the readRecordList field.
 */
public class ReadHistoryResult {
    private List<ReadHistory> readRecordList;

    public List<ReadHistory> getReadRecordList() {
        return readRecordList;
    }
}
