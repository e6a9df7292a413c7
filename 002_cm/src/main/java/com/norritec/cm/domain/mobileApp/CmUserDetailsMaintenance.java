/*
 * Concrete user-details page maintenance; it adds nothing to the generated base class.
 */
package com.norritec.cm.domain.mobileApp;

/**
 * User Details Maintenance
 */
public class CmUserDetailsMaintenance extends CmUserDetailsMaintenance_Gen {
	public CmUserDetailsMaintenance() {
	}

}
