/*
 * Plain mutable holder for the same values the entity exposes, keyed by a
 * CmEstimationDetail_POJO_Id. Each setter stores its argument exactly as given, without checks, so
 * any field may be null.
 */
package com.norritec.cm.domain.metering.meterReads.maintenanceObj;

import com.ibm.icu.math.BigDecimal;

public  class CmEstimationDetail_POJO {
	/**
	 * Composite key object, null until setId is called.
	 */
	private CmEstimationDetail_POJO_Id id;

	/**
	 * Readings use ICU BigDecimal, the same type the entity getters return, so values pass between
	 * the two without conversion.
	 */
	private BigDecimal readP1;

	private BigDecimal readP2;

	private BigDecimal readP3;

	private BigDecimal readP4;

	private BigDecimal readP5;

	private BigDecimal readP6;

	private BigDecimal readDS1;

	private BigDecimal readDS2;

	/**
	 * Free-text comment fields; readComment1 to readComment4 sit next to readComment and are
	 * stored independently of it.
	 */
	private String readComment;

	/**
	 * Time-of-use and unit-of-measure codes, held as raw Strings.
	 */
	private String timeOfUse;

	private String unitOfMeasure;

	private String readComment1;

	private BigDecimal readP7;

	private String readComment2;

	private String readComment3;

	private String readComment4;


	public CmEstimationDetail_POJO_Id getId() {
		return id;
	}

	/**
	 * Replaces the key reference; the key object is not copied.
	 */
	public void setId(CmEstimationDetail_POJO_Id newId) {
		id = newId;
	}

	public BigDecimal getReadP1() {
		return readP1;
	}

	public void setReadP1(final BigDecimal value) {
		this.readP1 = value;
	}

	public BigDecimal getReadP2() {
		return readP2;
	}

	public void setReadP2(final BigDecimal value) {
		this.readP2 = value;
	}

	public BigDecimal getReadP3() {
		return readP3;
	}

	public void setReadP3(final BigDecimal value) {
		this.readP3 = value;
	}

	public BigDecimal getReadP4() {
		return readP4;
	}

	public void setReadP4(final BigDecimal value) {
		this.readP4 = value;
	}

	public BigDecimal getReadP5() {
		return readP5;
	}

	public void setReadP5(final BigDecimal value) {
		this.readP5 = value;
	}

	public BigDecimal getReadP6() {
		return readP6;
	}

	public void setReadP6(final BigDecimal value) {
		this.readP6 = value;
	}

	public BigDecimal getReadDS1() {
		return readDS1;
	}

	public void setReadDS1(final BigDecimal value) {
		this.readDS1 = value;
	}

	public BigDecimal getReadDS2() {
		return readDS2;
	}

	public void setReadDS2(final BigDecimal value) {
		this.readDS2 = value;
	}

	public String getReadComment() {
		return readComment;
	}

	public void setReadComment(final String value) {
		this.readComment = value;
	}

	public String getTimeOfUse() {
		return timeOfUse;
	}

	public void setTimeOfUse(final String value) {
		this.timeOfUse = value;
	}

	public String getUnitOfMeasure() {
		return unitOfMeasure;
	}

	public void setUnitOfMeasure(final String value) {
		this.unitOfMeasure = value;
	}

	public String getReadComment1() {
		return readComment1;
	}

	public void setReadComment1(final String value) {
		this.readComment1 = value;
	}

	public BigDecimal getReadP7() {
		return readP7;
	}

	public void setReadP7(final BigDecimal value) {
		this.readP7 = value;
	}

	public String getReadComment2() {
		return readComment2;
	}

	public void setReadComment2(final String value) {
		this.readComment2 = value;
	}

	public String getReadComment3() {
		return readComment3;
	}

	public void setReadComment3(final String value) {
		this.readComment3 = value;
	}

	public String getReadComment4() {
		return readComment4;
	}

	public void setReadComment4(final String value) {
		this.readComment4 = value;
	}


	/**
	 * Prints only the key, for example "Entity: " followed by id.toString(); it calls toString on
	 * id, so it throws NullPointerException while id is unset.
	 */
	@Override
	public String toString() {
		StringBuilder s = new StringBuilder("Entity: ");
		s.append(this.id.toString());
		return s.toString();
	}
}
