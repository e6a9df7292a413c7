/*
 * Holds one bill revision record as a persistent entity: its scalar fields, an account link, and
 * two child collections, units and meter reads. Every getter calls verifyFreshState before it
 * reads. The setters only assign. getDTO takes a snapshot of the fields into a BillRevision_DTO.
 * setAbstractDTOValues copies a DTO back into the fields and returns the snapshot taken before the
 * copy. The account is kept both as an entity and as its id, and the two collections are exposed
 * through wrappers that are built on first use.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.cm.api.lookup.BrStatusLookup;
import com.norritec.shared.common.EntityIsArchivedError;

import java.math.BigInteger;
import java.util.HashSet;
import java.util.Set;

public class BillRevision_Per extends BillRevision_Impl
	implements com.norritec.cm.domain.billRevision.BillRevision,
		FrameworkBusinessEntity<com.norritec.cm.domain.billRevision.BillRevision> {

	// instance variables
	private String division;
	private String user;
	private Date billDueDate;
	private BigInteger billRevisionMonths;
	private ReadTypeLookup readType;
	private DateTime curMeterReadDttm;
	private BigDecimal arrearAdjAmt;
	private BigDecimal lpscAdjAmt;
	private String arrearAdj_Id;
	private String lpscAdj_Id;
	private String revisionBillId;
	private String toDoCaseId;

	private String status;
	private BrStatusLookup brStatus;
	private DateTime creDateTime;
	private DateTime forApprovalDateTime;
	private DateTime approvedDateTime;
	private String revisedBillId;
	private BigDecimal miscAdjAmt;
	private String miscAdj_Id;
	private String brNarration;
	private String isBrAdjOnly;
	private String isDialOver;
	private String brTemp1;
	private BigDecimal arrearAmtBR;
	private BigDecimal lpscAmtBR;

	/**
	 * Mirrors the id of account. setAccount and setAbstractDTOValues set both fields together, and
	 * getDTO exports only this id, never the Account object.
	 */
	private Account_Id _id_account;
	private Account account;

	// BillRevisionUnits
	private Set<BillRevisionUnits> unites = new HashSet<BillRevisionUnits>();
	/**
	 * Wrapper built lazily by getUnites over the unites set. setRawUnites redirects it to a
	 * replacement set so the wrapper and the raw set do not drift apart.
	 */
	private BillRevisionUnites unitesList;

	// Meter Reads
	private Set<BillRevisionMeterRead> meterReads = new HashSet<BillRevisionMeterRead>();
	/**
	 * Lazily built wrapper over meterReads, kept in step with it by setRawMeterReads in the same
	 * way as unitesList.
	 */
	private BillRevisionMeterReads meterReadsList;

	public BillRevision_Per() {
		// Registers freshness information for this instance at construction, before any getter's
		// verifyFreshState check runs.
		storePersistentFreshnessInfo(this);
	}

	@Override
	public BillRevision_Id getId() {

		// The private id is stored as a general Id. The cast assumes it is either null or a
		// BillRevision_Id.
		return (BillRevision_Id) getPrivateId();
	}

	public void setId(BillRevision_Id newId) {

		setPrivateId(newId);
	}

	@Override
	public String getDivision() {
		// Every getter runs verifyFreshState before returning its field. Setters skip that check
		// and just assign.
		verifyFreshState();
		return this.division;
	}

	public void setDivision(String value) {
		this.division = value;
	}

	@Override
	public String getUser() {
		verifyFreshState();

		return this.user;
	}

	public void setUser(String value) {
		this.user = value;
	}

	@Override
	public Date getBillDueDate() {
		verifyFreshState();

		return this.billDueDate;
	}

	public void setBillDueDate(Date value) {
		this.billDueDate = value;
	}

	@Override
	public BigInteger getBillRevisionMonths() {
		verifyFreshState();

		return this.billRevisionMonths;
	}

	public void setBillRevisionMonths(BigInteger value) {
		this.billRevisionMonths = value;
	}

	@Override
	public ReadTypeLookup getReadType() {
		verifyFreshState();

		return this.readType;
	}

	public void setReadType(ReadTypeLookup value) {
		this.readType = value;
	}

	@Override
	public DateTime getCurMeterReadDttm() {
		verifyFreshState();

		return this.curMeterReadDttm;
	}

	public void setCurMeterReadDttm(DateTime value) {
		this.curMeterReadDttm = value;
	}

	@Override
	public BigDecimal getArrearAdjAmt() {
		verifyFreshState();

		return this.arrearAdjAmt;
	}

	public void setArrearAdjAmt(BigDecimal value) {
		this.arrearAdjAmt = value;
	}

	@Override
	public BigDecimal getLpscAdjAmt() {
		verifyFreshState();

		return this.lpscAdjAmt;
	}

	public void setLpscAdjAmt(BigDecimal value) {
		this.lpscAdjAmt = value;
	}

	@Override
	public String getArrearAdj_Id() {
		verifyFreshState();

		return this.arrearAdj_Id;
	}

	public void setArrearAdj_Id(String value) {
		this.arrearAdj_Id = value;
	}

	@Override
	public String getLpscAdj_Id() {
		verifyFreshState();

		return this.lpscAdj_Id;
	}

	public void setLpscAdj_Id(String value) {
		this.lpscAdj_Id = value;
	}

	@Override
	public String getRevisionBillId() {
		verifyFreshState();

		return this.revisionBillId;
	}

	public void setRevisionBillId(String value) {
		this.revisionBillId = value;
	}

	@Override
	public String getToDoCaseId() {
		verifyFreshState();

		return this.toDoCaseId;
	}

	public void setToDoCaseId(String value) {
		this.toDoCaseId = value;
	}

	@Override
	public String getStatus() {
		verifyFreshState();

		return this.status;
	}

	public void setStatus(String value) {
		this.status = value;
	}

	@Override
	public BrStatusLookup getBrStatus() {
		verifyFreshState();

		return this.brStatus;
	}

	public void setBrStatus(BrStatusLookup value) {
		this.brStatus = value;
	}

	@Override
	public DateTime getCreDateTime() {
		verifyFreshState();

		return this.creDateTime;
	}

	public void setCreDateTime(DateTime value) {
		this.creDateTime = value;
	}

	@Override
	public DateTime getForApprovalDateTime() {
		verifyFreshState();

		return this.forApprovalDateTime;
	}

	public void setForApprovalDateTime(DateTime value) {
		this.forApprovalDateTime = value;
	}

	@Override
	public DateTime getApprovedDateTime() {
		verifyFreshState();

		return this.approvedDateTime;
	}

	public void setApprovedDateTime(DateTime value) {
		this.approvedDateTime = value;
	}

	@Override
	public String getRevisedBillId() {
		verifyFreshState();

		return this.revisedBillId;
	}

	public void setRevisedBillId(String value) {
		this.revisedBillId = value;
	}

	@Override
	public BigDecimal getMiscAdjAmt() {
		verifyFreshState();

		return this.miscAdjAmt;
	}

	public void setMiscAdjAmt(BigDecimal value) {
		this.miscAdjAmt = value;
	}

	@Override
	public String getMiscAdj_Id() {
		verifyFreshState();

		return this.miscAdj_Id;
	}

	public void setMiscAdj_Id(String value) {
		this.miscAdj_Id = value;
	}

	@Override
	public String getBrNarration() {
		verifyFreshState();

		return this.brNarration;
	}

	public void setBrNarration(String value) {
		this.brNarration = value;
	}

	@Override
	public String getIsBrAdjOnly() {
		verifyFreshState();

		return this.isBrAdjOnly;
	}

	public void setIsBrAdjOnly(String value) {
		this.isBrAdjOnly = value;
	}

	@Override
	public String getIsDialOver() {
		verifyFreshState();

		return this.isDialOver;
	}

	public void setIsDialOver(String value) {
		this.isDialOver = value;
	}

	@Override
	public String getBrTemp1() {
		verifyFreshState();

		return this.brTemp1;
	}

	public void setBrTemp1(String value) {
		this.brTemp1 = value;
	}

	@Override
	public BigDecimal getArrearAmtBR() {
		verifyFreshState();

		return this.arrearAmtBR;
	}

	public void setArrearAmtBR(BigDecimal value) {
		this.arrearAmtBR = value;
	}

	@Override
	public BigDecimal getLpscAmtBR() {
		verifyFreshState();

		return this.lpscAmtBR;
	}

	public void setLpscAmtBR(BigDecimal value) {
		this.lpscAmtBR = value;
	}

	@Override
	public Account getAccount() {
		verifyFreshState();

		return this.account;
	}

	public void setAccount(Account theValue) {
		this.account = theValue;
		// A null account clears the cached id as well, so getDTO then exports a null account id.
		if (theValue == null) {
			this._id_account = null;
		}
		else {
			this._id_account = theValue.getId();
		}
	}

	@Override
	public void setDTO(DataTransferObject<com.norritec.cm.domain.billRevision.BillRevision> dto) {

		this.setDTOEtc(dto);
	}

	@Override
	public BillRevision_DTO getDTO() {
		verifyFreshState();
		// The snapshot copies every scalar field, the version and the account id. It does not
		// include the unit or meter read collections.
		BillRevision_DTO dto = new BillRevision_DTO();
		dto.setId(getId());
		dto.setDivision(this.division);
		dto.setUser(this.user);
		dto.setBillDueDate(this.billDueDate);
		dto.setBillRevisionMonths(this.billRevisionMonths);
		dto.setReadType(this.readType);
		dto.setCurMeterReadDttm(this.curMeterReadDttm);
		dto.setArrearAdjAmt(this.arrearAdjAmt);
		dto.setLpscAdjAmt(this.lpscAdjAmt);
		dto.setArrearAdj_Id(this.arrearAdj_Id);
		dto.setLpscAdj_Id(this.lpscAdj_Id);
		dto.setRevisionBillId(this.revisionBillId);
		dto.setToDoCaseId(this.toDoCaseId);
		dto.setStatus(this.status);
		dto.setBrStatus(this.brStatus);
		dto.setCreDateTime(this.creDateTime);
		dto.setForApprovalDateTime(this.forApprovalDateTime);
		dto.setApprovedDateTime(this.approvedDateTime);
		dto.setRevisedBillId(this.revisedBillId);
		dto.setMiscAdjAmt(this.miscAdjAmt);
		dto.setMiscAdj_Id(this.miscAdj_Id);
		dto.setBrNarration(this.brNarration);
		dto.setIsBrAdjOnly(this.isBrAdjOnly);
		dto.setIsDialOver(this.isDialOver);
		dto.setBrTemp1(this.brTemp1);
		dto.setArrearAmtBR(this.arrearAmtBR);
		dto.setLpscAmtBR(this.lpscAmtBR);
		dto.setVersion(this.getVersion());
		dto.setAccountId(this._id_account);

		return dto;
	}

	public String entityName() {

		return "billRevision";
	}

	@Override
	public BillRevisionUnites getUnites() {
		verifyFreshState();
		// The wrapper is created on the first call and reused afterwards, so all callers share one
		// view over the current unites set.
		if (unitesList == null) {
			unitesList = new BillRevisionUnites_Gen(this, unites);
		}
		return unitesList;
	}

	public Set<BillRevisionUnits> getRawUnites() {

		return this.unites;
	}

	public void setRawUnites(Set<BillRevisionUnits> newSet) {

		this.unites = newSet;
		// If the wrapper already exists, it is pointed at the new set. If not, the next getUnites
		// call builds it from the new set.
		if (this.unitesList != null) {
			((EntityList) unitesList).updateRawList(unites);
		}
	}

	// BillRevisionMeterRead
	@Override
	public BillRevisionMeterReads getMeterReads() {
		verifyFreshState();
		if (meterReadsList == null) {
			meterReadsList = new BillRevisionMeterReads_Gen(this, meterReads);
		}
		return meterReadsList;
	}

	public Set<BillRevisionMeterRead> getRawMeterReads() {

		return this.meterReads;
	}

	public void setRawMeterReads(Set<BillRevisionMeterRead> newSet) {

		this.meterReads = newSet;
		// Same rule as for units: an existing wrapper is updated in place, and otherwise it is
		// built on the next getMeterReads call.
		if (this.meterReadsList != null) {
			((EntityList) meterReadsList).updateRawList(meterReads);
		}
	}

	@Override
	public void delete() {
		this.executeDelete();

	}

	/**
	 * Copies the DTO values into this entity and returns the values held before, if collected.
	 */
	public DataTransferObject<com.norritec.cm.domain.billRevision.BillRevision> setAbstractDTOValues(
		DataTransferObject<com.norritec.cm.domain.billRevision.BillRevision> newDto) {
		// Only a BillRevision_DTO is accepted. Any other DTO class fails here with a
		// ClassCastException.
		BillRevision_DTO dto = (BillRevision_DTO) newDto;
		boolean beingAdded;
		{
			Id id = getPrivateId();
			// The entity counts as new when it has no id or its id is null-valued. For example, an
			// instance straight from the constructor, before setId, is treated as being added.
			beingAdded = (id == null || id.isNull());
		}

		verifyFreshState();

		BillRevision_DTO oldDTO = null;
		// don't bother collecting old values for new entities or if change handling disabled
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// For those skipped cases oldDTO stays null, and null is what the method returns.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		// The inherited middle step runs before any field is overwritten. It receives the add flag
		// and BillRevision_Id.NULL.
		privateSetAbstractDTOValuesMiddle(beingAdded, BillRevision_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// When the strategy declines, no field, id, account or version changes here, and only the
		// pre-change snapshot is returned.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A missing or null-valued proposed id clears the private id, so the entity reads as
			// new afterward.
			if (proposedId != null && !proposedId.isNull()) {
				this.setPrivateId(proposedId);
			}
			else {
				this.setPrivateId(null);
			}
			this.division = dto.getDivision();
			this.user = dto.getUser();
			this.billDueDate = dto.getBillDueDate();
			this.billRevisionMonths = dto.getBillRevisionMonths();
			this.readType = dto.getReadType();
			this.curMeterReadDttm = dto.getCurMeterReadDttm();
			this.arrearAdjAmt = dto.getArrearAdjAmt();
			this.lpscAdjAmt = dto.getLpscAdjAmt();
			this.arrearAdj_Id = dto.getArrearAdj_Id();
			this.lpscAdj_Id = dto.getLpscAdj_Id();
			this.revisionBillId = dto.getRevisionBillId();
			this.toDoCaseId = dto.getToDoCaseId();
			this.status = dto.getStatus();
			this.brStatus = dto.getBrStatus();
			this.creDateTime = dto.getCreDateTime();
			this.forApprovalDateTime = dto.getForApprovalDateTime();
			this.approvedDateTime = dto.getApprovedDateTime();
			this.revisedBillId = dto.getRevisedBillId();
			this.miscAdjAmt = dto.getMiscAdjAmt();
			this.miscAdj_Id = dto.getMiscAdj_Id();
			this.brNarration = dto.getBrNarration();
			this.isBrAdjOnly = dto.getIsBrAdjOnly();
			this.isDialOver = dto.getIsDialOver();
			this.brTemp1 = dto.getBrTemp1();
			this.arrearAmtBR = dto.getArrearAmtBR();
			this.lpscAmtBR = dto.getLpscAmtBR();

			// validate and resolve foreign key: account
			this._id_account = dto.getAccountId();
			// The account id is taken from the DTO and passed to validateForeignKeyExists before
			// the Account itself is fetched.
			validateForeignKeyExists((EntityId) _id_account);
			try {
				this.account = dto.fetchAccount();
			}
			catch (EntityIsArchivedError error) {
				this.account = null;
			}

			// The version is applied last, after all fields and the account reference have been
			// copied.
			touchVersion(dto.getVersion());

		}
		return oldDTO;
	}

}
