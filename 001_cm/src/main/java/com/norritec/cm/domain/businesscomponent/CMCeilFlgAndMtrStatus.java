package com.norritec.cm.domain.businesscomponent;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;

/**
 * Business component that sets meter status and the CEILLIMT and BRID characteristics. Instances
 * come from Factory through the current session.
 */
public interface CMCeilFlgAndMtrStatus extends BusinessComponent {	
	public void setMtrStatus(Meter_Id mtrId, String statusToSet);
	
	public void setCeilingFlag(ServiceAgreement_Id saId, String flagVal);
	
	/**
	 * Updates the SA's BRID characteristic, or adds one.
	 */
	public void setSACharBRID(ServiceAgreement_Id saId, String brid);
	
	/**
	 * Same as setSACharBRID, for a meter.
	 */
	public void setMtrCharBRID(Meter_Id mtrId, String brid);
	
	
	
	/**
	 * Factory for instances of the <code>CMCeilFlgAndMtrStatus</code> business component.
	 */
	public static class Factory {
	
		/**
		 * Returns a new instance of a class which implements the <code>CMCeilFlgAndMtrStatus</code> business component.
		 */
		public static CMCeilFlgAndMtrStatus newInstance() {
			return (CMCeilFlgAndMtrStatus) SessionHolder.getSession().getBusinessComponent(CMCeilFlgAndMtrStatus.class);
		}
	}
}
