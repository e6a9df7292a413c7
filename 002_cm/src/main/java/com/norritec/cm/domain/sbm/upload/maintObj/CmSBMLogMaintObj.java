/*
 * Concrete maintenance object for CmSbmLog that adds nothing to its generated base class.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

public class CmSBMLogMaintObj extends CmSBMLogMaintObj_Gen {

}
