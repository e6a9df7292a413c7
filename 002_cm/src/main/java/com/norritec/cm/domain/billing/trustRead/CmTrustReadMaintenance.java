package com.norritec.cm.domain.billing.trustRead;

/**
 * @MeritToCreateThisClass
 */
public class CmTrustReadMaintenance extends CmTrustReadMaintenance_Gen {
}
