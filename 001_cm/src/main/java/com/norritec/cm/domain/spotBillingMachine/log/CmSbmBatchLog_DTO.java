/*
 * Carries a batch log's column values between callers and the entity as a plain mutable object.
 * Entity creation and the id are reached through AbstractDataTransferObject. Strings start empty,
 * counts start at zero, lookups start from an empty code, and fileExtractDateTime starts null. So
 * a new DTO returns non-null values from all getters but that one.
 */
package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.ErrSrcFlgLookup;
import com.norritec.cm.api.lookup.LogModeLookup;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;

import java.math.BigInteger;

public class CmSbmBatchLog_DTO extends AbstractDataTransferObject<CmSbmBatchLog> {

    public String entityName() {
		// Matches the name returned by CmSbmBatchLog.EntityProperties.getEntityName.
		return "cmSbmBatchLog"; 
	}

	/**
	 * Narrows the untyped id held by the base class; the cast fails if a different id type was
	 * stored.
	 */
	@Override
    public CmSbmBatchLog_Id getId() {
		return (CmSbmBatchLog_Id) this.getAbstractId();
	}

	private String sbmBatchId = "";

	public String getSbmBatchId() {
		return sbmBatchId;
	}

	public void setSbmBatchId(String value) {
		this.sbmBatchId = value;
	}
	private String division = "";

	public String getDivision() {
		return division;
	}

	public void setDivision(String value) {
		this.division = value;
	}
	private String subDivisionOfficeId = "";

	public String getSubDivisionOfficeId() {
		return subDivisionOfficeId;
	}

	public void setSubDivisionOfficeId(String value) {
		this.subDivisionOfficeId = value;
	}
	private String machineId = "";

	public String getMachineId() {
		return machineId;
	}

	/**
	 * Of all the setters here, only this one and setSbmFileName pass the value through
	 * modifyVarCharString. They pass the field name and the limit, 50 here, which matches the
	 * column's metadata. The other setters store the value as given.
	 */
	public void setMachineId(String value) {
		this.machineId = modifyVarCharString("machineId", value, 50);
	}
	private String bookNumber = "";

	public String getBookNumber() {
		return bookNumber;
	}

	public void setBookNumber(String value) {
		this.bookNumber = value;
	}
	/**
	 * Default comes from LookupHelper for an empty code.
	 */
	private LogModeLookup logModeFld = (LogModeLookup) LookupHelper.getLookupInstance(LogModeLookup.class, "");

	public LogModeLookup getLogModeFld() {
		return logModeFld;
	}

	public void setLogModeFld(LogModeLookup value) {
		this.logModeFld = value;
	}
	private String sbmFileName = "";

	public String getSbmFileName() {
		return sbmFileName;
	}

	public void setSbmFileName(String value) {
		this.sbmFileName = modifyVarCharString("sbmFileName", value, 200);
	}
	private StatusOfSbmBillLookup statusSbmFlag = (StatusOfSbmBillLookup) LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class, "");

	public StatusOfSbmBillLookup getStatusSbmFlag() {
		return statusSbmFlag;
	}

	public void setStatusSbmFlag(StatusOfSbmBillLookup value) {
		this.statusSbmFlag = value;
	}
	/**
	 * The only field with a null default, so callers must check it before use.
	 */
	private DateTime fileExtractDateTime = null;

	public DateTime getFileExtractDateTime() {
		return fileExtractDateTime;
	}

	public void setFileExtractDateTime(DateTime value) {
		this.fileExtractDateTime = value;
	}
	/**
	 * Both counts default to BigInteger.ZERO, and the setters accept any value, including null.
	 */
	private BigInteger totalErrCount = BigInteger.ZERO;

	public BigInteger getTotalErrCount() {
		return totalErrCount;
	}

	public void setTotalErrCount(BigInteger value) {
		this.totalErrCount = value;
	}
	private BigInteger totalCount = BigInteger.ZERO;

	public BigInteger getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(BigInteger value) {
		this.totalCount = value;
	}
	private ErrSrcFlgLookup errorSourceFlag = (ErrSrcFlgLookup) LookupHelper.getLookupInstance(ErrSrcFlgLookup.class, "");

	public ErrSrcFlgLookup getErrorSourceFlag() {
		return errorSourceFlag;
	}

	public void setErrorSourceFlag(ErrSrcFlgLookup value) {
		this.errorSourceFlag = value;
	}

	/**
	 * Creates the entity through the base class and narrows it to CmSbmBatchLog.
	 */
	public CmSbmBatchLog newEntity() {
		return (CmSbmBatchLog) this.abstractNewEntity();
	}
}
