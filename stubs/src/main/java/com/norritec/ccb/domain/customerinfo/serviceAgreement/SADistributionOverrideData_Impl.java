/*
 * Stand-in for the host framework: the plain holder behind SADistributionOverrideData.
 */
package com.norritec.ccb.domain.customerinfo.serviceAgreement;

public class SADistributionOverrideData_Impl implements SADistributionOverrideData {




}
