/*
 * Builds an interest-only repayment schedule: each period charges principal times the monthly
 * rate, and the whole principal is repaid in the last period. getPerMonthInterests supplies that
 * single interest figure, which the other two methods copy into every period.
 */
package com.garrolin.rb.libbase.utils;

import com.garrolin.rb.libbase.bean.AverageCapitalBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AveragePerUtils {
    /**
     * 每月还款利息
     * @param repaymentAmount  //借款金额
     * @param interestMonth //月利率
     * @param repaymentSpan //还款期数
     * @return
     */
    public static double getPerMonthInterests(double repaymentAmount , double interestMonth, int repaymentSpan){
        // BigDecimal(double) keeps the exact binary value of each input, so the product can carry
        // double rounding before doubleValue converts it back.
        BigDecimal formula1=new BigDecimal(repaymentAmount);//本金
        BigDecimal interestMonthy=new BigDecimal(interestMonth);
        return formula1.multiply(interestMonthy).doubleValue();
    }
    /**
     * 每月还款本金额
     * @param repaymentAmount  //借款金额
     * @param interestMonth //月利率
     * @param repaymentSpan //还款期数
     * @return
     */
    public static Map<Integer,Double> getPerMonthPrincipalInterests(double repaymentAmount , double interestMonth, int repaymentSpan){
        Map<Integer,Double> map=new HashMap<>();
        double perMonthInterests = getPerMonthInterests(repaymentAmount, interestMonth, repaymentSpan);
        // Keys run from 1 to repaymentSpan, all with the same interest; a span of zero or less
        // gives an empty map.
        for (int i=1;i<=repaymentSpan;i++){
            map.put(i,perMonthInterests);
        }
        return map;
    }

    public static List<AverageCapitalBean> getAllDate(double repaymentAmount , double interestMonthy, int repaymentSpan){
        double perMonthInterests = getPerMonthInterests(repaymentAmount, interestMonthy, repaymentSpan);
        Map<Integer, Double> perMonthPrincipalInterests = getPerMonthPrincipalInterests(repaymentAmount, interestMonthy, repaymentSpan);

        List<AverageCapitalBean> list=new ArrayList<>();
        for (int i=0;i<repaymentSpan;i++){
            AverageCapitalBean averageCapitalBean=new AverageCapitalBean();
            averageCapitalBean.cycle = i+1;//期数
            averageCapitalBean.interestMonthy = perMonthInterests;//每月利息
            averageCapitalBean.repaymentAmount = repaymentAmount;//剩余的欠款余额
            // For 10000 at 0.01 over 3 periods, periods 1 and 2 pay 100 and period 3 pays 10100.
            if (i==(repaymentSpan-1)){//最后一期(利息+本金)

                averageCapitalBean.monthlyAverageRepayment = perMonthInterests+repaymentAmount;
            }else {
                averageCapitalBean.monthlyAverageRepayment = perMonthInterests;
            }
            // The balance fields hold the full principal in every period, since none of it is
            // repaid before the last.
            averageCapitalBean.oddcorpus = repaymentAmount;

            list.add(averageCapitalBean);
        }
        return list;
    }

}
