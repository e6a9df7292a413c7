/*
 * Holds collection figures for one service agreement: its id, a priority, an amount, and a
 * collection date kept as a BigInteger, plus a current date. The accessors store and return the
 * references they are given, with no checks.
 */
package com.norritec.cm.domain.collection.businessComp;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;

import java.math.BigInteger;

public class CmSaCurrentColDTO_Impl extends GenericBusinessComponent implements CmSaCurrentColDTO {
	private ServiceAgreement_Id saId;
	private BigInteger priority;
	private BigDecimal amountCollection;
	private BigInteger dateCollection;
	private com.norritec.base.api.datatypes.Date currentDate;

	/**
	 * Fills four of the values through the setters; currentDate stays null until setCurrentDate is
	 * called.
	 */
	public CmSaCurrentColDTO_Impl(ServiceAgreement_Id saId, BigInteger priority, BigDecimal amountCollection, BigInteger dateCollection) {
		this.setSaId(saId);
		this.setPriority(priority);
		this.setAmountCollection(amountCollection);
		this.setDateCollection(dateCollection);
	}

	public BigDecimal getAmountCollection() {
		return amountCollection;
	}

	public void setAmountCollection(BigDecimal amountCollection) {
		this.amountCollection = amountCollection;
	}

	public BigInteger getDateCollection() {
		return dateCollection;
	}

	public void setDateCollection(BigInteger dateCollection) {
		this.dateCollection = dateCollection;
	}

	public BigInteger getPriority() {
		return priority;
	}

	public void setPriority(BigInteger priority) {
		this.priority = priority;
	}

	public ServiceAgreement_Id getSaId() {
		return saId;
	}

	public void setSaId(ServiceAgreement_Id saId) {
		this.saId = saId;
	}

	/**
	 *
	 * A concrete constructor. When a new instance of this class is created, all properties will be initialized to their default values.
	 */
	public CmSaCurrentColDTO_Impl() {

		// Leaves every field null, so callers using this constructor must set each value they
		// later read.
		super();
	}

	public com.norritec.base.api.datatypes.Date getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(com.norritec.base.api.datatypes.Date currentDate) {
		this.currentDate = currentDate;
	}
}
