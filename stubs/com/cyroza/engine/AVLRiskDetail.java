/*
 * Part of the stand-in for the outside virus engine SDK (com.cyroza.engine): the description of
 * a set of risk names.
 */
package com.cyroza.engine;

public class AVLRiskDetail {

    private final String riskDescription;

    AVLRiskDetail(String riskDescription) {
        this.riskDescription = riskDescription;
    }

    public String getRiskDescription() {
        return riskDescription;
    }
}
