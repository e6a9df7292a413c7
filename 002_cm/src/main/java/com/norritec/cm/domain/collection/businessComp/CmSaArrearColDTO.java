package com.norritec.cm.domain.collection.businessComp;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

/**
 * This holds one arrears collection entry per service agreement. dateCollection is a BigInteger,
 * not a date, and arrearDate is set apart from the other four values.
 */
public interface CmSaArrearColDTO extends BusinessComponent {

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
	 * Property: arrearDate
	 */
	public com.norritec.base.api.datatypes.Date getArrearDate();

	/**
	 *
	 * Property: arrearDate
	 */
	public void setArrearDate(com.norritec.base.api.datatypes.Date arrearDate);

	/**
	 * A factory for creating CmSaArrearColDTO instances.
	 */
	public static class Factory {

		/**
		 * Returns a new instance of a class implementing the CmSaArrearColDTO BusinessComponent.
		 */
		public static CmSaArrearColDTO newInstance() {

			// Instances come from the session's business component lookup.
			return SessionHolder.getSession().getBusinessComponent(CmSaArrearColDTO.class);
		}
	}
}
