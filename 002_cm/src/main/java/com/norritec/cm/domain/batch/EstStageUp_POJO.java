package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

/**
 * Plain mapping object. Lookups are held as HibernatePOJOLookup instead of typed lookups. Every
 * field starts null except estStageDetails, which starts as an empty HashSet, and version, which
 * starts at 0.
 */
public class EstStageUp_POJO {
	
	private EstStageUp_POJO_Id id;
	
	/** Adjustment                     */
	private String adjustmentId;
	/** TD_CASEPUB                     */
	private String toDoCaseId;
	/** comments                       */
	private String comment1;
	/** comments                       */
	private String comments2;
	/** comments                       */
	private String comments3;
	/** Created date                   */
	private Date createdDate;
	/** EST Amount                     */
	private BigDecimal estAmt;
	/** EST Type                       */
	private HibernatePOJOLookup estType;
	/** EST status flags               */
	private HibernatePOJOLookup estStatFlag;
	/** Field activity activity        */
	private String fieldActivityId;
	/** CI_MSG_CAT                     */
	private BigInteger messageCategory;
	/** CI_MSG_CAT_NBR                 */
	private BigInteger messageNumber;
	/** Child estStage details         */
	private Set estStageDetails = new HashSet();	
	/** version                        */
	public long version;
	/**
	 * Gets id
	 */
	public EstStageUp_POJO_Id getId() {
		// May be null until setId is called, which toString() does not allow for.
		return this.id;
	}
	/**
	 * Sets id
	 */
	public void setId(EstStageUp_POJO_Id id) {
		this.id = id;
	}
	/** 
	 * Gets adjustmentId
	 */
	public String getAdjustmentId() {
		return this.adjustmentId;
	}
	/** 
	 * Sets adjustmentId
	 */
	public void setAdjustmentId(String adjustmentId) {
		this.adjustmentId = adjustmentId;
	}
	/** 
	 * Gets toDoCaseId
	 */
	public String getToDoCaseId() {
		return this.toDoCaseId;
	}
	/** 
	 * Sets toDoCaseId
	 */
	public void setToDoCaseId(String toDoCaseId) {
		this.toDoCaseId = toDoCaseId;
	}
	/** 
	 * Gets comment1
	 */
	public String getComment1() {
		return this.comment1;
	}
	/** 
	 * Sets comment1
	 */
	public void setComment1(String comment1) {
		this.comment1 = comment1;
	}
	/** 
	 * Gets comments2
	 */
	public String getComments2() {
		return this.comments2;
	}
	/** 
	 * Sets comments2
	 */
	public void setComments2(String comments2) {
		this.comments2 = comments2;
	}
	/** 
	 * Gets comments3
	 */
	public String getComments3() {
		return this.comments3;
	}
	/** 
	 * Sets comments3
	 */
	public void setComments3(String comments3) {
		this.comments3 = comments3;
	}
	/** 
	 * Gets createdDate
	 */
	public Date getCreatedDate() {
		return this.createdDate;
	}
	/** 
	 * Sets createdDate
	 */
	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}
	/** 
	 * Gets estAmt
	 */
	public BigDecimal getEstAmt() {
		return this.estAmt;
	}
	/** 
	 * Sets estAmt
	 */
	public void setEstAmt(BigDecimal estAmt) {
		// Stored without any scale or precision handling.
		this.estAmt = estAmt;
	}
	/** 
	 * Gets estType
	 */
	public HibernatePOJOLookup getEstType() {
		return this.estType;
	}
	/** 
	 * Sets estType
	 */
	public void setEstType(HibernatePOJOLookup estType) {
		// Takes the untyped lookup wrapper, not EstTypeLookup.
		this.estType = estType;
	}
	/** 
	 * Gets estStatFlag
	 */
	public HibernatePOJOLookup getEstStatFlag() {
		return this.estStatFlag;
	}
	/** 
	 * Sets estStatFlag
	 */
	public void setEstStatFlag(HibernatePOJOLookup estStatFlag) {
		this.estStatFlag = estStatFlag;
	}
	/** 
	 * Gets fieldActivityId
	 */
	public String getFieldActivityId() {
		return this.fieldActivityId;
	}
	/** 
	 * Sets fieldActivityId
	 */
	public void setFieldActivityId(String fieldActivityId) {
		this.fieldActivityId = fieldActivityId;
	}
	/** 
	 * Gets messageCategory
	 */
	public BigInteger getMessageCategory() {
		return this.messageCategory;
	}
	/** 
	 * Sets messageCategory
	 */
	public void setMessageCategory(BigInteger messageCategory) {
		this.messageCategory = messageCategory;
	}
	/** 
	 * Gets messageNumber
	 */
	public BigInteger getMessageNumber() {
		return this.messageNumber;
	}
	/** 
	 * Sets messageNumber
	 */
	public void setMessageNumber(BigInteger messageNumber) {
		this.messageNumber = messageNumber;
	}
	/** 
	 * Gets estStageDetails
	 */
	public Set getEstStageDetails() {
		// Returns the live set, not a copy, so changes go straight into this object.
		return this.estStageDetails;
	}
	/** 
	 * Sets estStageDetails
	 */
	public void setEstStageDetails(Set estStageDetails) {
		// Replaces the set reference outright. Null is accepted and stored.
		this.estStageDetails = estStageDetails;
	}
	/** 
	 * Gets version
	 */
	public long getVersion() {
		// Also readable directly, because the version field is public.
		return this.version;
	}
	/** 
	 * Sets version
	 */
	public void setVersion(long version) {
		this.version = version;
	}
	/** 
	 * toString method for id
	 */
	@Override
	public String toString() {
		// Needs id to be set. With a null id this throws NullPointerException.
		return "Entity: " + this.id.toString();
	}
}
