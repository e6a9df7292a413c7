/*
 * Holds a load value for the date range from startDt to endDt. Equality and hashing cover all
 * three fields, so instances can be compared by value or kept in hash-based collections.
 */
package com.norritec.cm.domain.metering.meterReads.algorithm;

import com.ibm.icu.math.BigDecimal;

import java.util.Date;

public class SanctionLoadObj {
	public SanctionLoadObj() {
		super();
	}

	private Date startDt = null;
	private Date endDt = null;
	/**
	 * Starts at zero when the no-argument constructor is used. The three-argument constructor and
	 * the setter can replace it with null, which equals and hashCode both handle.
	 */
	private BigDecimal loadval = BigDecimal.ZERO;

	public Date getEndDt() {
		return endDt;
	}

	public void setEndDt(Date endDt) {
		this.endDt = endDt;
	}

	public BigDecimal getLoadval() {
		return loadval;
	}

	public void setLoadval(BigDecimal loadval) {
		this.loadval = loadval;
	}

	public Date getStartDt() {
		return startDt;
	}

	public void setStartDt(Date startDt) {
		this.startDt = startDt;
	}


	public SanctionLoadObj(Date startDt, Date endDt, BigDecimal loadval) {
		super();
		this.startDt = startDt;
		this.endDt = endDt;
		this.loadval = loadval;
	}

	/**
	 * Combines the three fields with the multiplier 31 and uses 0 for a null field, so equal
	 * objects always get equal hashes.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((endDt == null) ? 0 : endDt.hashCode());
		result = prime * result + ((loadval == null) ? 0 : loadval.hashCode());
		result = prime * result + ((startDt == null) ? 0 : startDt.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Requires an exact class match rather than instanceof, so an instance of a subclass never
		// equals a SanctionLoadObj.
		if (getClass() != obj.getClass())
			return false;
		SanctionLoadObj other = (SanctionLoadObj) obj;
		if (endDt == null) {
			if (other.endDt != null)
				return false;
		} else if (!endDt.equals(other.endDt))
			return false;
		if (loadval == null) {
			if (other.loadval != null)
				return false;
		} else if (!loadval.equals(other.loadval))
			return false;
		if (startDt == null) {
			if (other.startDt != null)
				return false;
		} else if (!startDt.equals(other.startDt))
			return false;
		return true;
	}

}
