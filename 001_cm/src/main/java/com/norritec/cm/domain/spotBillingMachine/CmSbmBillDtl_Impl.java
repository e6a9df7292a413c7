package com.norritec.cm.domain.spotBillingMachine;

/**
 * This is the Implementation Class for the Business Entity CmSbmBillDtl
 * 
 */
public class CmSbmBillDtl_Impl extends CmSbmBillDtl_Gen {
}
