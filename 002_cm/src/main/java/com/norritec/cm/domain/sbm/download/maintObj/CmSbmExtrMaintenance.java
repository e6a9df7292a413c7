/*
 * Concrete maintenance class for CmSbmExtr that declares no members, so all its behavior comes
 * from CmSbmExtrMaintenance_Gen.
 */
package com.norritec.cm.domain.sbm.download.maintObj;

public class CmSbmExtrMaintenance extends CmSbmExtrMaintenance_Gen {

}
