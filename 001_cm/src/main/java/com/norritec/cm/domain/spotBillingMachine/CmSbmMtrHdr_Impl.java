/*
 * Concrete entity class with only a no-argument constructor.
 */
package com.norritec.cm.domain.spotBillingMachine;

public class CmSbmMtrHdr_Impl extends CmSbmMtrHdr_Gen {

	public CmSbmMtrHdr_Impl() {
		super();
	}
}
