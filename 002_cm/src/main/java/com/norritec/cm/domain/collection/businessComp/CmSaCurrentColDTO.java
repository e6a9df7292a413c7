package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * This holds one current collection entry per service agreement. dateCollection is a BigInteger,
 * not a date, and currentDate is set apart from the other four values.
 */
public interface CmSaCurrentColDTO extends BusinessComponent {

	/**
	 *
	 * Property: amountCollection
	 */
	public com.ibm.icu.math.BigDecimal getAmountCollection();

	/**
	 *
	 * Property: amountCollection
	 */
	public void setAmountCollection(com.ibm.icu.math.BigDecimal amountCollection);

	/**
	 *
	 * Property: dateCollection
	 */
	public java.math.BigInteger getDateCollection();

	/**
	 *
	 * Property: dateCollection
	 */
	public void setDateCollection(java.math.BigInteger dateCollection);

	/**
	 *
	 * Property: priority
	 */
	public java.math.BigInteger getPriority();

	/**
	 *
	 * Property: priority
	 */
	public void setPriority(java.math.BigInteger priority);

	/**
	 *
	 * Property: saId
	 */
	public com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id getSaId();

	/**
	 *
	 * Property: saId
	 */
	public void setSaId(com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id saId);

	/**
	 *
	 * Property: currentDate
	 */
	public com.norritec.base.api.datatypes.Date getCurrentDate();

	/**
	 *
	 * Property: currentDate
	 */
	public void setCurrentDate(com.norritec.base.api.datatypes.Date currentDate);

	/**
	 * A factory for creating CmSaCurrentColDTO instances.
	 */
	public static class Factory {

		/**
		 * Returns a new instance of a class implementing the CmSaCurrentColDTO BusinessComponent.
		 */
		public static CmSaCurrentColDTO newInstance() {

			// Instances come from the session's business component lookup.
			return SessionHolder.getSession().getBusinessComponent(CmSaCurrentColDTO.class);
		}
	}
}
