/*
 * Concrete entity class; adds nothing beyond the generated base.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

public class CmSbmMtrHdr_Impl extends CmSbmMtrHdr_Gen {
}
