package com.garrolin.appuser.server.entity.result;

import com.garrolin.appuser.server.entity.UpGrade;

/**
 * Wraps a single UpGrade under the vipUser field.
 */
public class UpGradeResult {
    private UpGrade vipUser;

    public UpGrade getVipUser() {
        return vipUser;
    }
}
