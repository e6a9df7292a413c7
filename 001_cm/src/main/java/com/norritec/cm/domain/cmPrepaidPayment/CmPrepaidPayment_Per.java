/*
 * Holds the persistent state of one prepaid payment record as private fields and copies it to and
 * from CmPrepaidPayment_DTO objects. Each field getter calls verifyFreshState before returning its
 * field, while the matching setters assign directly without that call. getDTO builds a new DTO
 * from the ID and every field. setAbstractDTOValues does the reverse copy: it first snapshots the
 * old state through getDTO when the entity already has an ID and change handling is on, then hands
 * off to privateSetAbstractDTOValuesMiddle, and then overwrites the ID and fields only when the
 * persistence strategy allows it. The ID is not kept in this class but in the private-id slot
 * reached through getPrivateId and setPrivateId.
 */
package com.norritec.cm.domain.cmPrepaidPayment;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.PrePayStatusLookup;

import java.math.BigInteger;

/**
 * This is a generated class to represent the business entity <code>cmPrepaidPayment</code>. We recommend that you do
 * not make direct changes to this implementation. If you need to add code to any of the methods defined here, then
 * place that code into the associated class <code>CmPrepaidPayment_Impl</code>.
 */
public class CmPrepaidPayment_Per extends CmPrepaidPayment_Impl implements CmPrepaidPayment, FrameworkBusinessEntity<CmPrepaidPayment> {

	// $PMD-OFF - This is a generated class.

	//
	// Fields
	//

	private String		prepaidPaymentId;

	private String		accountId;

	private Date		prePaymentDttm;

	private String		title;

	private String		firstName;

	private String		lastName;

	private String		meter;

	private String		meterBadgeNumber;

	private BigInteger	transStatus;

	private BigInteger	connectionType;

	private BigInteger	conPeriod;

	private BigInteger	connectionTerm;

	private DateTime	activationDttm;

	private BigInteger	ed;

	private BigInteger	edOnDebt;

	private BigInteger	prevChgDeduction;

	private BigInteger	meterCreditAmt;

	/**
	 * Amounts such as this one are BigInteger, which is immutable, so the entity and a DTO can
	 * share the same instance through getDTO and setAbstractDTOValues without one side changing
	 * the other's number.
	 */
	private BigInteger	prePaymentAmount;

	private BigInteger	freeVendAmount;

	private BigInteger	previousChargeLeft;

	private BigInteger	creditLeft;

	private String		reasonCode;

	private String		token;

	private String		tariffCode;

	private BigInteger	newTariffId;

	private String		tarrifCdChgLmt;

	private BigInteger	configParId;

	private BigInteger	eclVal;

	private BigInteger	maxLoadLimit;

	private String		agentId;

	private String		rspCode;

	private String		loginId;

	private String		prePaymentType;

	private String		chequeNo;

	private String		bankName;

	private Date		chequeDt;

	/**
	 * Typed as PrePayStatusLookup here, where CmPrepaidPayment_POJO holds the same status as a
	 * HibernatePOJOLookup; getDTO and setAbstractDTOValues pass this object across as is.
	 */
	private PrePayStatusLookup		prePaymentStatus;

	private String		micrId;

	private String		errorDescr;

	//
	// Constructors
	//
	/**
	 * No argument constructor. If you are adding code here, DON'T!!.
	 */
	public CmPrepaidPayment_Per() {
		// The superclass constructor runs first, so storePersistentFreshnessInfo is handed an
		// object whose inherited state is already set up; it is called once per instance, at
		// construction.
		super();

		storePersistentFreshnessInfo(this);
	}

	//
	// Methods
	//
	/**
	 * This returns the entity's ID
	 * 
	 * @return CmPrepaidPayment_Id
	 */
	@Override
	public CmPrepaidPayment_Id getId() {
		// The ID lives in the inherited private-id slot, not in a field of this class, and is cast
		// on the way out; anything other than a CmPrepaidPayment_Id stored there would fail here
		// with a ClassCastException. Unlike the field getters, no freshness check runs first.
		return (CmPrepaidPayment_Id) getPrivateId();
	}

	/**
	 * Sets the entity's ID.
	 * 
	 * @param newId - a class representing the ID
	 */
	public void setId(CmPrepaidPayment_Id newId) {
		// Writes the same slot that setAbstractDTOValues reads to decide whether the entity is
		// being added, so a null or null-valued ID here makes the next DTO copy treat the entity
		// as new.
		setPrivateId(newId);
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getPrepaidPaymentId() {
		// The same check precedes the read in each field getter, so a stale entity is caught on
		// any field access, not only when building a DTO.
		verifyFreshState();

		return prepaidPaymentId;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setPrepaidPaymentId(String value) {
		// Setters assign without the freshness check or any change tracking; the new value is what
		// the next getter or getDTO returns.
		this.prepaidPaymentId = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getAccountId() {
		verifyFreshState();

		return accountId;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setAccountId(String value) {
		this.accountId = value;
	}

	/**
	 * @return com.norritec.base.api.datatypes.Date
	 */
	@Override
	public Date getPrePaymentDttm() {
		verifyFreshState();

		return prePaymentDttm;
	}

	/**
	 * @param value - com.norritec.base.api.datatypes.Date
	 */
	public void setPrePaymentDttm(Date value) {
		this.prePaymentDttm = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getTitle() {
		verifyFreshState();

		return title;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setTitle(String value) {
		this.title = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getFirstName() {
		verifyFreshState();

		return firstName;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setFirstName(String value) {
		this.firstName = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getLastName() {
		verifyFreshState();

		return lastName;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setLastName(String value) {
		this.lastName = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getMeter() {
		verifyFreshState();

		return meter;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setMeter(String value) {
		this.meter = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getMeterBadgeNumber() {
		verifyFreshState();

		return meterBadgeNumber;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setMeterBadgeNumber(String value) {
		this.meterBadgeNumber = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getTransStatus() {
		verifyFreshState();

		return transStatus;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setTransStatus(BigInteger value) {
		this.transStatus = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getConnectionType() {
		verifyFreshState();

		return connectionType;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setConnectionType(BigInteger value) {
		this.connectionType = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getConPeriod() {
		verifyFreshState();

		return conPeriod;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setConPeriod(BigInteger value) {
		this.conPeriod = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getConnectionTerm() {
		verifyFreshState();

		return connectionTerm;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setConnectionTerm(BigInteger value) {
		this.connectionTerm = value;
	}

	/**
	 * @return com.norritec.base.api.datatypes.DateTime
	 */
	@Override
	public DateTime getActivationDttm() {
		verifyFreshState();

		return activationDttm;
	}

	/**
	 * @param value - com.norritec.base.api.datatypes.DateTime
	 */
	public void setActivationDttm(DateTime value) {
		this.activationDttm = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getEd() {
		verifyFreshState();

		return ed;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setEd(BigInteger value) {
		this.ed = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getEdOnDebt() {
		verifyFreshState();

		return edOnDebt;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setEdOnDebt(BigInteger value) {
		this.edOnDebt = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getPrevChgDeduction() {
		verifyFreshState();

		return prevChgDeduction;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setPrevChgDeduction(BigInteger value) {
		this.prevChgDeduction = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getMeterCreditAmt() {
		verifyFreshState();

		return meterCreditAmt;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setMeterCreditAmt(BigInteger value) {
		this.meterCreditAmt = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getPrePaymentAmount() {
		verifyFreshState();

		return prePaymentAmount;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setPrePaymentAmount(BigInteger value) {
		this.prePaymentAmount = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getFreeVendAmount() {
		verifyFreshState();

		return freeVendAmount;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setFreeVendAmount(BigInteger value) {
		this.freeVendAmount = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getPreviousChargeLeft() {
		verifyFreshState();

		return previousChargeLeft;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setPreviousChargeLeft(BigInteger value) {
		this.previousChargeLeft = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getCreditLeft() {
		verifyFreshState();

		return creditLeft;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setCreditLeft(BigInteger value) {
		this.creditLeft = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getReasonCode() {
		verifyFreshState();

		return reasonCode;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setReasonCode(String value) {
		this.reasonCode = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getToken() {
		verifyFreshState();

		return token;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setToken(String value) {
		this.token = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getTariffCode() {
		verifyFreshState();

		return tariffCode;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setTariffCode(String value) {
		this.tariffCode = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getNewTariffId() {
		verifyFreshState();

		return newTariffId;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setNewTariffId(BigInteger value) {
		this.newTariffId = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getTarrifCdChgLmt() {
		verifyFreshState();

		return tarrifCdChgLmt;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setTarrifCdChgLmt(String value) {
		this.tarrifCdChgLmt = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getConfigParId() {
		verifyFreshState();

		return configParId;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setConfigParId(BigInteger value) {
		this.configParId = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getEclVal() {
		verifyFreshState();

		return eclVal;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setEclVal(BigInteger value) {
		this.eclVal = value;
	}

	/**
	 * @return java.math.BigInteger
	 */
	@Override
	public BigInteger getMaxLoadLimit() {
		verifyFreshState();

		return maxLoadLimit;
	}

	/**
	 * @param value - java.math.BigInteger
	 */
	public void setMaxLoadLimit(BigInteger value) {
		this.maxLoadLimit = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getAgentId() {
		verifyFreshState();

		return agentId;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setAgentId(String value) {
		this.agentId = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getRspCode() {
		verifyFreshState();

		return rspCode;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setRspCode(String value) {
		this.rspCode = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getLoginId() {
		verifyFreshState();

		return loginId;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setLoginId(String value) {
		this.loginId = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getPrePaymentType() {
		verifyFreshState();

		return prePaymentType;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setPrePaymentType(String value) {
		this.prePaymentType = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getChequeNo() {
		verifyFreshState();

		return chequeNo;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setChequeNo(String value) {
		this.chequeNo = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getBankName() {
		verifyFreshState();

		return bankName;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setBankName(String value) {
		this.bankName = value;
	}

	/**
	 * @return com.norritec.base.api.datatypes.Date
	 */
	@Override
	public Date getChequeDt() {
		verifyFreshState();

		return chequeDt;
	}

	/**
	 * @param value - com.norritec.base.api.datatypes.Date
	 */
	public void setChequeDt(Date value) {
		this.chequeDt = value;
	}

	/**
	 * @return com.norritec.cm.api.lookup.PrePayStatusLookup
	 */
	@Override
	public PrePayStatusLookup getPrePaymentStatus() {
		verifyFreshState();

		return prePaymentStatus;
	}

	/**
	 * @param value - com.norritec.cm.api.lookup.PrePayStatusLookup
	 */
	public void setPrePaymentStatus(PrePayStatusLookup value) {
		this.prePaymentStatus = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getMicrId() {
		verifyFreshState();

		return micrId;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setMicrId(String value) {
		this.micrId = value;
	}

	/**
	 * @return java.lang.String
	 */
	@Override
	public String getErrorDescr() {
		verifyFreshState();

		return errorDescr;
	}

	/**
	 * @param value - java.lang.String
	 */
	public void setErrorDescr(String value) {
		this.errorDescr = value;
	}

	/**
	 * The entry point for DTO updates; all of the work is passed to setDTOEtc, and the concrete
	 * cast to CmPrepaidPayment_DTO happens only in setAbstractDTOValues.
	 */
	@Override
	public void setDTO(DataTransferObject<CmPrepaidPayment> dto) {
		setDTOEtc(dto);
	}

	@Override
	public CmPrepaidPayment_DTO getDTO() {
		// The check runs once here, and the fields below are then read directly rather than
		// through the getters, so it is not repeated for each field.
		verifyFreshState();

		CmPrepaidPayment_DTO dto = new CmPrepaidPayment_DTO();
		// The ID comes from getId, so a new entity whose private id is still null yields a DTO
		// with a null ID.
		dto.setId(getId());
		dto.setPrepaidPaymentId(this.prepaidPaymentId);
		dto.setAccountId(this.accountId);
		dto.setPrePaymentDttm(this.prePaymentDttm);
		dto.setTitle(this.title);
		dto.setFirstName(this.firstName);
		dto.setLastName(this.lastName);
		dto.setMeter(this.meter);
		dto.setMeterBadgeNumber(this.meterBadgeNumber);
		dto.setTransStatus(this.transStatus);
		dto.setConnectionType(this.connectionType);
		dto.setConPeriod(this.conPeriod);
		dto.setConnectionTerm(this.connectionTerm);
		dto.setActivationDttm(this.activationDttm);
		dto.setEd(this.ed);
		dto.setEdOnDebt(this.edOnDebt);
		dto.setPrevChgDeduction(this.prevChgDeduction);
		dto.setMeterCreditAmt(this.meterCreditAmt);
		dto.setPrePaymentAmount(this.prePaymentAmount);
		dto.setFreeVendAmount(this.freeVendAmount);
		dto.setPreviousChargeLeft(this.previousChargeLeft);
		dto.setCreditLeft(this.creditLeft);
		dto.setReasonCode(this.reasonCode);
		dto.setToken(this.token);
		dto.setTariffCode(this.tariffCode);
		dto.setNewTariffId(this.newTariffId);
		dto.setTarrifCdChgLmt(this.tarrifCdChgLmt);
		dto.setConfigParId(this.configParId);
		dto.setEclVal(this.eclVal);
		dto.setMaxLoadLimit(this.maxLoadLimit);
		dto.setAgentId(this.agentId);
		dto.setRspCode(this.rspCode);
		dto.setLoginId(this.loginId);
		dto.setPrePaymentType(this.prePaymentType);
		dto.setChequeNo(this.chequeNo);
		dto.setBankName(this.bankName);
		dto.setChequeDt(this.chequeDt);
		// The lookup object itself is passed, so the DTO and the entity refer to the same status
		// instance.
		dto.setPrePaymentStatus(this.prePaymentStatus);
		dto.setMicrId(this.micrId);
		dto.setErrorDescr(this.errorDescr);
		return dto;
	}

	/**
	 * @return String
	 */
	public String entityName() {
		// Must stay equal to the name returned by CmPrepaidPayment_POJO_Id.getEntityName, which is
		// the same string.
		return "cmPrepaidPayment";
	}

	@Override
	public void delete() {
		// Removal is handed entirely to executeDelete; no field is cleared here.
		executeDelete();
	}

	/**
	 * Copies the values of the given DTO into this entity. Returns the entity's previous state as a DTO, or null when
	 * the entity is being added or change handling is disabled.
	 */
	public DataTransferObject<CmPrepaidPayment>  setAbstractDTOValues(final DataTransferObject<CmPrepaidPayment> newDto) {
		// The cast goes through Object so it compiles for the generic parameter type; a DTO of any
		// other class fails here with a ClassCastException before any state has been read or
		// changed.
		CmPrepaidPayment_DTO dto = (CmPrepaidPayment_DTO) (Object) newDto;
		Id id = getPrivateId();
		// Example: an entity built with the no-argument constructor and never given an ID has a
		// null private id, so beingAdded is true and no old snapshot is taken below.
		boolean beingAdded = id == null || id.isNull();
		// Runs after beingAdded is computed but before the snapshot, so the snapshot and the later
		// copy both work on a state that passed the check.
		verifyFreshState();

		CmPrepaidPayment_DTO oldDTO = null;

		// The session is cast to FrameworkSession to ask whether change handling is disabled; the
		// snapshot depends on both that answer and on the entity already having an ID.
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// The snapshot must be taken before the middle step and the field copy below, or it
			// would hold the new values instead of the previous ones.
			oldDTO = getDTO();
		}

		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// CmPrepaidPayment_Id.NULL is passed along with the add flag, the typed DTO and the
		// strategy; the strategy is fetched once and reused for the decision that follows.
		privateSetAbstractDTOValuesMiddle(beingAdded, CmPrepaidPayment_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// When the strategy answers false, this method changes neither the ID nor any field, yet
		// still returns the snapshot taken above.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A DTO ID that is null or reports isNull() is stored as Java null, so a later call
			// sees beingAdded as true again.
			id = proposedId != null && !proposedId.isNull() ? proposedId : null;
			setPrivateId(id);
			// Every field is overwritten from the DTO with no merging, so a DTO whose getter
			// returns null, for example for accountId, clears that field on the entity.
			this.prepaidPaymentId = dto.getPrepaidPaymentId();
			this.accountId = dto.getAccountId();
			this.prePaymentDttm = dto.getPrePaymentDttm();
			this.title = dto.getTitle();
			this.firstName = dto.getFirstName();
			this.lastName = dto.getLastName();
			this.meter = dto.getMeter();
			this.meterBadgeNumber = dto.getMeterBadgeNumber();
			this.transStatus = dto.getTransStatus();
			this.connectionType = dto.getConnectionType();
			this.conPeriod = dto.getConPeriod();
			this.connectionTerm = dto.getConnectionTerm();
			this.activationDttm = dto.getActivationDttm();
			this.ed = dto.getEd();
			this.edOnDebt = dto.getEdOnDebt();
			this.prevChgDeduction = dto.getPrevChgDeduction();
			this.meterCreditAmt = dto.getMeterCreditAmt();
			this.prePaymentAmount = dto.getPrePaymentAmount();
			this.freeVendAmount = dto.getFreeVendAmount();
			this.previousChargeLeft = dto.getPreviousChargeLeft();
			this.creditLeft = dto.getCreditLeft();
			this.reasonCode = dto.getReasonCode();
			this.token = dto.getToken();
			this.tariffCode = dto.getTariffCode();
			this.newTariffId = dto.getNewTariffId();
			this.tarrifCdChgLmt = dto.getTarrifCdChgLmt();
			this.configParId = dto.getConfigParId();
			this.eclVal = dto.getEclVal();
			this.maxLoadLimit = dto.getMaxLoadLimit();
			this.agentId = dto.getAgentId();
			this.rspCode = dto.getRspCode();
			this.loginId = dto.getLoginId();
			this.prePaymentType = dto.getPrePaymentType();
			this.chequeNo = dto.getChequeNo();
			this.bankName = dto.getBankName();
			this.chequeDt = dto.getChequeDt();
			// The status lookup is taken from the DTO as an object, with no conversion between
			// lookup types.
			this.prePaymentStatus = dto.getPrePaymentStatus();
			this.micrId = dto.getMicrId();
			this.errorDescr = dto.getErrorDescr();
		}
		// Null for an entity being added or when change handling is disabled; otherwise the DTO
		// holding the state from before this call.
		return oldDTO;
	}
}
