/*
 * Part of the stand-in for the outside virus engine SDK (com.cyroza.engine): the risk names
 * (confirmed), complaint names and app type of a flagged app.
 */
package com.cyroza.engine;

public class AVLRiskNameSet {

    private final String[] riskNames;
    private final String[] complaintNames;
    private final String appTypeName;
    final String description;

    AVLRiskNameSet(String[] riskNames, String[] complaintNames, String appTypeName, String description) {
        this.riskNames = riskNames;
        this.complaintNames = complaintNames;
        this.appTypeName = appTypeName;
        this.description = description;
    }

    public String[] getRiskNames() {
        return riskNames;
    }

    public String[] getComplaintNames() {
        return complaintNames;
    }

    public String getAppTypeName() {
        return appTypeName;
    }
}
