/*
 * Concrete subclass of CmGisDataMO_Gen that adds nothing, so its empty hooks apply.
 */
package com.norritec.cm.domain.nc.batch.mo;

public class CmGisDataMO extends CmGisDataMO_Gen {
}
