/*
 * Concrete subclass of CmGisPreScBookNo_Gen with an explicit no-argument constructor and no added
 * behaviour.
 */
package com.norritec.cm.domain.nc.batch.mo;

public class CmGisPreScBookNo extends CmGisPreScBookNo_Gen {

	public CmGisPreScBookNo() {
	}
}
