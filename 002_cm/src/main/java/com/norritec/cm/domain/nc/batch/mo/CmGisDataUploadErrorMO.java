/*
 * Concrete subclass of CmGisDataUploadErrorMO_Gen that adds nothing, so its empty hooks apply.
 */
package com.norritec.cm.domain.nc.batch.mo;

public class CmGisDataUploadErrorMO extends CmGisDataUploadErrorMO_Gen {
}
