/*
 * Declares only a parameterless InsuranceBillContinueOnerrowReturn, with no bean-taking
 * counterpart.
 */
package com.dalratix.rdxs.iview;

import com.garrolin.rb.libbase.iview.BaseView;

public interface RenewalIView extends BaseView {
    void InsuranceBillContinueOnerrowReturn();
}
