package com.norritec.cm.domain.spotBillingMachine;

/**
 * Spot Billing Machine Payment Detail Es
 *
 */
public class CmSbmPayDtl_Impl extends CmSbmPayDtl_Gen{
}
