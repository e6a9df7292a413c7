/*
 * Concrete class adding nothing to its base CmSBMUploadMaintObj_Gen.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

public class CmSBMUploadMaintObj extends CmSBMUploadMaintObj_Gen {

}
