/*
 * Public mutable fields with no logic, which callers read and fill directly.
 */
package com.garrolin.rb.libbase.bean;

/**
 * 还款计划中的一期
 */
public class AverageCapitalBean {
    public int cycle;
    public double interestMonthy;
    public double repaymentAmount;
    public double monthlyAverageRepayment;
    public double oddcorpus;
}
