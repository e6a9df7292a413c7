/*
 * Concrete maintenance class for CmSbmExtrPrm that declares no members, so it takes all behavior
 * from CmSbmExtrPrmMaintenance_Gen.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

public class CmSbmExtrPrmMaintenance extends CmSbmExtrPrmMaintenance_Gen {
}
