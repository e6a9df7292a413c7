/*
 * Holds the persistent state of one cmPayDist row: payment and bill references, amount, three char
 * options, financial year, service agreement and distribution status. Each field getter except
 * getId calls verifyFreshState before reading, and so does getDTO; the setters write fields with
 * no such check. setAbstractDTOValues is the path for updates. For an existing row it first takes
 * a snapshot DTO, then runs add/change preparation and pushes the change to the persistence
 * strategy. When the strategy allows, it copies the DTO's values into the fields. The returned
 * snapshot lets callers compare the values before and after.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * 
 * Persistent class for entity CmPayDist
 */
public abstract class CmPayDist_Per extends CmPayDist_Impl implements CmPayDist, FrameworkBusinessEntity<CmPayDist> {

	/**
	 * Static, so every instance shares it, and whichever instance first calls
	 * getPersistenceStrategy resolves it.
	 */
	private static PersistenceStrategy _persistenceStrategy;
	private CmPayDist_Id id;
	private String paymentId;
	private String billId;
	private Money paymentAmount;
	private String charOpt1;
	private String charOpt2;
	private String charOpt3;
    private String finYear;
    private String serviceAgreement;
    private String distStatus;
    

	public CmPayDist_Per() {
		// Records this instance's freshness info at construction, and the verifyFreshState calls
		// in the getters check against it.
		storePersistentFreshnessInfo(this);
	}

	public PersistenceStrategy getPersistenceStrategy() {
		// Resolved once from this instance, then the same strategy is returned for every later
		// call on any instance.
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	/**
	 * The id field.
	 */
	@Override
	public CmPayDist_Id getId() {
		// Unlike the other getters, no freshness check is done here.
		return id;
	}

	public void setId(CmPayDist_Id newId) {
		this.id = newId;
	}

	/**
	 * Returns the private field.
	 */
	@Override
	public String getPaymentId() {
		verifyFreshState();
		return paymentId;
	}

	/**
	 * Populates the private field.
	 */
	public void setPaymentId(String value) {
		this.paymentId = value;
	}


	/**
	 * Returns the private field.
	 */
	@Override
	public String getBillId() {
		verifyFreshState();
		return billId;
	}

	/**
	 * Populates the private field.
	 */
	public void setBillId(String value) {
		this.billId = value;
	}

	/**
	 * Returns the private field.
	 */
	@Override
	public Money getPaymentAmount() {
		verifyFreshState();
		return paymentAmount;
	}

	/**
	 * Populates the private field.
	 */
	public void setPaymentAmount(Money value) {
		this.paymentAmount = value;
	}

	/**
	 * Returns the private field.
	 */
	@Override
	public String getCharOpt1() {
		verifyFreshState();
		return charOpt1;
	}

	/**
	 * Populates the private field.
	 */
	public void setCharOpt1(String value) {
		this.charOpt1 = value;
	}

	/**
	 * Returns the private field.
	 */
	@Override
	public String getCharOpt2() {
		verifyFreshState();
		return charOpt2;
	}

	/**
	 * Populates the private field.
	 */
	public void setCharOpt2(String value) {
		this.charOpt2 = value;
	}

	/**
	 * Returns the private field.
	 */
	@Override
	public String getCharOpt3() {
		verifyFreshState();
		return charOpt3;
	}

	/**
	 * Populates the private field.
	 */
	public void setCharOpt3(String value) {
		this.charOpt3 = value;
	}
  	
	/**
	 * Returns the private field.
	 */
	@Override
	public String getFinYear() {
	  verifyFreshState();
		return this.finYear;
	}
	
	/**
	 * Populates the private field.
	 */
	public void setFinYear(String value) {
	    this.finYear = value;
	}
	
	/**
	 * Returns the private field.
	 */
	@Override
	public String getServiceAgreement() {
	  verifyFreshState();
		return this.serviceAgreement;
	}
	
	/**
	 * Populates the private field.
	 */
	public void setServiceAgreement(String value) {
	    this.serviceAgreement = value;
	}
	
	/**
	 * Returns the private field.
	 */
	@Override
	public String getDistStatus() {
	  verifyFreshState();
	  return this.distStatus;
	}
	
	/**
	 * Populates the private field.
	 */
	public void setDistStatus(String value) {
	  this.distStatus = value;
	}

	  @Override
	public void setDTO(DataTransferObject<CmPayDist> dto) {
	    setDTOEtc(dto);
	  }
	  
	/**
	 * Generates a DTO for this entity.
	 */
	@Override
	public CmPayDist_DTO getDTO() {
	// The check runs once up front, and the fields below are then read directly rather than
	// through the getters, so there is no repeated check for each field.
	verifyFreshState();

	CmPayDist_DTO dto = new CmPayDist_DTO();
	    dto.setId(id);
	    dto.setPaymentId(paymentId);
	    dto.setBillId(billId);
	    dto.setPaymentAmount(paymentAmount);
	    dto.setCharOpt1(charOpt1);
	    dto.setCharOpt2(charOpt2);
	    dto.setCharOpt3(charOpt3);
	    dto.setFinYear(finYear);
	    dto.setServiceAgreement(serviceAgreement);
	    dto.setDistStatus(distStatus);
	
	return dto;
	}

	public String entityName() {
		return "cmPayDist";
	}

	@Override
	public void delete() {
		executeDelete();
	}
	
	public DataTransferObject<CmPayDist> setAbstractDTOValues( DataTransferObject<CmPayDist> newDto) {
	  CmPayDist_DTO dto = (CmPayDist_DTO) newDto;
		// An entity counts as new when its id is null or is a null-valued id, as it is right after
		// construction before any DTO has been applied.
		boolean beingAdded = ((id == null)) || id.isNull();
		verifyFreshState();

		CmPayDist_DTO oldDTO = null;  
		FrameworkSession frameworkSession = (FrameworkSession)getSession();
		// The snapshot is taken only for existing entities with change handling on. For an add, or
		// with change handling disabled, the method returns null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Must run before performPrepareAddOrChange and the field copy below, so that it
			// captures the values from before the change.
			oldDTO = getDTO();
		}
		performPrepareAddOrChange(beingAdded, this, newDto);
	
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();
		// The backend is updated from the new DTO before the in-memory fields change.
		persistenceStrategy.updatePersistentBackendForChange(dto);
	
		// Freshness is checked again after the backend update, before the fields are overwritten.
		verifyFreshState();
	
		    CmPayDist_Id proposedId = dto.getId();
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
		// A null proposed id is replaced by CmPayDist_Id.NULL, so the validation always gets a
		// non-null id.
		validateIdOnAdd(entityName(), (proposedId == null) ? CmPayDist_Id.NULL : proposedId);
		}

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
      // A null-valued id is stored as null, so beingAdded is still true on the next call for such
      // an entity.
      this.id = ((proposedId != null) && !proposedId.isNull()) ? proposedId : null;
      this.paymentId = dto.getPaymentId();
      this.billId = dto.getBillId();
      this.paymentAmount = dto.getPaymentAmount();
      this.charOpt1 = dto.getCharOpt1();
      this.charOpt2 = dto.getCharOpt2();
      this.charOpt3 = dto.getCharOpt3();
          this.finYear = dto.getFinYear();
          this.serviceAgreement = dto.getServiceAgreement();
          this.distStatus = dto.getDistStatus();
		}
		return oldDTO;
	}


}
