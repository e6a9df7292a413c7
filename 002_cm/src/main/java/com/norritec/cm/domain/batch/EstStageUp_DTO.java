package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.EstStatFlagLookup;
import com.norritec.cm.api.lookup.EstTypeLookup;

import java.math.BigInteger;

/**
 * Detached copy of an EstStageUp row. Strings start empty, numbers start at zero, lookups start
 * from an empty code, and createdDate starts null.
 */
public class EstStageUp_DTO
	extends AbstractDataTransferObject<EstStageUp>
	implements Versioned {

	/**
	 * Starts at 0 for a new DTO and is copied with the values.
	 */
	private long version;

	/**
	 * Must match EntityProperties.getEntityName() and EstStageUp_Id.getEntityName().
	 */
	public String entityName() {
		return "estStageUp";
	}

	@Override
	public EstStageUp_Id getId() {
		// Casts the stored id, so the stored id must be an EstStageUp_Id or null.
		return (EstStageUp_Id) getAbstractId();
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		this.version = newVersion;
	}

	/**
	 * Adjustment
	 */
	private String adjustmentId = "";

	/**
	 * TD_CASEPUB
	 */
	private String toDoCaseId = "";

	/**
	 * comments
	 */
	private String comment1 = "";

	/**
	 * comments
	 */
	private String comments2 = "";

	/**
	 * comments
	 */
	private String comments3 = "";

	/**
	 * Created date
	 */
	private Date createdDate = null;

	/**
	 * EST Amount
	 */
	private BigDecimal estAmt = BigDecimal.ZERO;

	/**
	 * EST Type
	 */
	private EstTypeLookup estType = (EstTypeLookup)LookupHelper.getLookupInstance(EstTypeLookup.class, "");

	/**
	 * EST status flags
	 */
	private EstStatFlagLookup estStatFlag = (EstStatFlagLookup)LookupHelper.getLookupInstance(EstStatFlagLookup.class, "");

	/**
	 * Field activity activity
	 */
	private String fieldActivityId = "";

	/**
	 * CI_MSG_CAT
	 */
	private BigInteger messageCategory = BigInteger.ZERO;

	/**
	 * CI_MSG_CAT_NBR
	 */
	private BigInteger messageNumber = BigInteger.ZERO;

	/**
	 * Adjustment
	 * @return The property's value.
	 */
	public String getAdjustmentId() {
		return adjustmentId;
	}

	/**
	 * Adjustment
	 * @param value The property's value.
	 */
	public void setAdjustmentId(String value) {
		// Stored as given with no length handling, unlike the comment setters. The column metadata
		// gives this field a length of 12.
		this.adjustmentId = value;
	}
	/**
	 * TD_CASEPUB
	 * @return The property's value.
	 */
	public String getToDoCaseId() {
		return toDoCaseId;
	}

	/**
	 * TD_CASEPUB
	 * @param value The property's value.
	 */
	public void setToDoCaseId(String value) {
		this.toDoCaseId = value;
	}
	/**
	 * comments
	 * @return The property's value.
	 */
	public String getComment1() {
		return comment1;
	}

	/**
	 * comments
	 * @param value The property's value.
	 */
	public void setComment1(String value) {
		// 254 matches the column length declared for comment1 in EntityProperties. Keep the two
		// values equal.
		this.comment1 = modifyVarCharString("comment1", value, 254);
	}
	/**
	 * comments
	 * @return The property's value.
	 */
	public String getComments2() {
		return comments2;
	}

	/**
	 * comments
	 * @param value The property's value.
	 */
	public void setComments2(String value) {
		// Same 254 limit as comment1, taken from the comments2 column metadata.
		this.comments2 = modifyVarCharString("comments2", value, 254);
	}
	/**
	 * comments
	 * @return The property's value.
	 */
	public String getComments3() {
		return comments3;
	}

	/**
	 * comments
	 * @param value The property's value.
	 */
	public void setComments3(String value) {
		// Same 254 limit as comment1, taken from the comments3 column metadata.
		this.comments3 = modifyVarCharString("comments3", value, 254);
	}
	/**
	 * Created date
	 * @return The property's value.
	 */
	public Date getCreatedDate() {
		// Only this field defaults to null. Callers reading it from a fresh DTO must allow for
		// null.
		return createdDate;
	}

	/**
	 * Created date
	 * @param value The property's value.
	 */
	public void setCreatedDate(Date value) {
		this.createdDate = value;
	}
	/**
	 * EST Amount
	 * @return The property's value.
	 */
	public BigDecimal getEstAmt() {
		return estAmt;
	}

	/**
	 * EST Amount
	 * @param value The property's value.
	 */
	public void setEstAmt(BigDecimal value) {
		// The value is stored as given. The scale of 2 declared in the metadata is not applied
		// here.
		this.estAmt = value;
	}
	/**
	 * EST Type
	 * @return The property's value.
	 */
	public EstTypeLookup getEstType() {
		return estType;
	}

	/**
	 * EST Type
	 * @param value The property's value.
	 */
	public void setEstType(EstTypeLookup value) {
		// Replaces the default lookup, which is built from an empty code.
		this.estType = value;
	}
	/**
	 * EST status flags
	 * @return The property's value.
	 */
	public EstStatFlagLookup getEstStatFlag() {
		return estStatFlag;
	}

	/**
	 * EST status flags
	 * @param value The property's value.
	 */
	public void setEstStatFlag(EstStatFlagLookup value) {
		this.estStatFlag = value;
	}
	/**
	 * Field activity activity
	 * @return The property's value.
	 */
	public String getFieldActivityId() {
		return fieldActivityId;
	}

	/**
	 * Field activity activity
	 * @param value The property's value.
	 */
	public void setFieldActivityId(String value) {
		this.fieldActivityId = value;
	}
	/**
	 * CI_MSG_CAT
	 * @return The property's value.
	 */
	public BigInteger getMessageCategory() {
		return messageCategory;
	}

	/**
	 * CI_MSG_CAT
	 * @param value The property's value.
	 */
	public void setMessageCategory(BigInteger value) {
		// Stored without a range check, although the metadata declares 5 digits.
		this.messageCategory = value;
	}
	/**
	 * CI_MSG_CAT_NBR
	 * @return The property's value.
	 */
	public BigInteger getMessageNumber() {
		return messageNumber;
	}

	/**
	 * CI_MSG_CAT_NBR
	 * @param value The property's value.
	 */
	public void setMessageNumber(BigInteger value) {
		this.messageNumber = value;
	}


	/**
	 * Creates a new entity from this DTO.
	 */
	@Override
	@SuppressWarnings("all")
	public EstStageUp newEntity() {
		// Builds the entity from this DTO's current values through the base class.
		return (EstStageUp) this.abstractNewEntity();
	}
}
