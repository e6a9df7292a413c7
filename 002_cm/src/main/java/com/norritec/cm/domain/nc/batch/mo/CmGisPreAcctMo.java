/*
 * Concrete subclass of CmGisPreAcctMo_Gen that adds nothing, so its empty hooks apply.
 */
package com.norritec.cm.domain.nc.batch.mo;

public class CmGisPreAcctMo extends CmGisPreAcctMo_Gen {
}
