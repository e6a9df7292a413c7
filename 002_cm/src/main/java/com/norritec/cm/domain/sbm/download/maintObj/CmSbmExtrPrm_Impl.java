/*
 * Concrete entity class that adds nothing to CmSbmExtrPrm_Gen.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

public class CmSbmExtrPrm_Impl extends CmSbmExtrPrm_Gen  {
}
