package com.norritec.cm.domain.sbm.upload.maintObj;

/**
 * @BusinessComponent
 *
 * CM SBM Bill Details
 * 
 */
public class CmSbmBillDtl_Impl extends CmSbmBillDtl_Gen {
}
