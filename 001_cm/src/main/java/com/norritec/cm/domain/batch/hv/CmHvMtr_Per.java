package com.norritec.cm.domain.batch.hv;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Persistent class for the CmHvMtr entity.
 *
 */
public class CmHvMtr_Per extends CmHvMtr_Impl implements CmHvMtr, FrameworkBusinessEntity<CmHvMtr> {

	/** Holds the registerReading property for this object.*/
	private BigDecimal registerReading;

	/** Holds the meterConfigurationId property for this object.*/
	private String meterConfigurationId;

	/** Holds the readDateTime property for this object.*/
	private DateTime readDateTime;
	
	/** Holds the seq property for this object.*/
	private BigInteger seq;

	/**
	 * Default constructor;
	 */
	
	public CmHvMtr_Per() {
		super();
		// Records freshness when the entity is created. Every getter checks it through
		// verifyFreshState, but setters do not.
		this.storePersistentFreshnessInfo(this);
	}

	/**
	 * Returns the id for this entity.
	 */
	@Override
	public CmHvMtr_Id getId() {
		return (CmHvMtr_Id) getPrivateId();
	}

	/**
	 * Sets the value for the id attribute.
	 */
	public void setId(CmHvMtr_Id newId) {
		setPrivateId(newId);
	}

	/**
	 * Returns the registerReading property for this object.
	 */
	public BigDecimal getRegisterReading() {
		verifyFreshState();
		return this.registerReading;
	}

	/**
	 * Sets the value for the registerReading property.
	 */
	public void setRegisterReading(BigDecimal value) {
		this.registerReading = value;
	}

	/**
	 * Returns the meterConfigurationId property for this object.
	 */
	public String getMeterConfigurationId() {
		verifyFreshState();
		return this.meterConfigurationId;
	}

	/**
	 * Sets the value for the meterConfigurationId property.
	 */
	public void setMeterConfigurationId(String value) {
		this.meterConfigurationId = value;
	}

	/**
	 * Returns the readDateTime property for this object.
	 */
	public DateTime getReadDateTime() {
		verifyFreshState();
		return this.readDateTime;
	}

	/**
	 * Sets the value for the readDateTime property.
	 */
	public void setReadDateTime(DateTime value) {
		this.readDateTime = value;
	}

	public BigInteger getSeq() {
		verifyFreshState();
		return this.seq;
	}

	public void setSeq(BigInteger value) {
		this.seq = value;
	}

	/**
	 * Set this entity use the attributes contained in {@link CmHvMtr_DTO}.
	 */
	public void setDTO(DataTransferObject<CmHvMtr> dto) {
		setDTOEtc(dto);
	}

	/**
	 * Returns a {@link CmHvMtr_DTO} instance that represents the data in this object. The values in the DTO will not change if the object is then altered.
	 */
	@Override
	public CmHvMtr_DTO getDTO() {
		// Checked before copying, so the DTO is never built from a stale entity.
		verifyFreshState();
		CmHvMtr_DTO dto = new CmHvMtr_DTO();

		dto.setId(getId());
		dto.setRegisterReading(this.registerReading);
		dto.setMeterConfigurationId(this.meterConfigurationId);
		dto.setReadDateTime(this.readDateTime);
		dto.setSeq(this.seq);
		return dto;
	}

	@Override
	public String entityName() {
		return "cmHvMtr";
	}

	/**
	 * Returns Id.badgeNumber, which may be null.
	 */
	public CmHvAcctBill fetchIdBadgeNumber() {
		return this.getId().getBadgeNumber();
	}

	/**
	 * Returns Id.unitOfMeasure, which may be null.
	 */
	public String fetchIdUnitOfMeasure() {
		return this.getId().getUnitOfMeasure();
	}

	/**
	 * Returns Id.timeOfUse, which may be null.
	 */
	public String fetchIdTimeOfUse() {
		return this.getId().getTimeOfUse();
	}

	/**
	 * Returns any owning lists for this entity, which are those lists whose entity owns this entity.
	 */
	public final List<SimpleEntityList<CmHvMtr>> getOwningLists() {
		List<SimpleEntityList<CmHvMtr>> owners = new ArrayList<SimpleEntityList<CmHvMtr>>();
		// The only owner is the parent named in the key. If that parent is null, the list is
		// empty.
		CmHvAcctBill myCmHvAcctBill = getId().getBadgeNumber();
		if (myCmHvAcctBill != null) {
			owners.add(myCmHvAcctBill.getCmHvMtrs());
		}
		return owners;
	}

	@Override
	public DataTransferObject<CmHvMtr> setAbstractDTOValues(DataTransferObject<CmHvMtr> newDto) {
		CmHvMtr_DTO dto = (CmHvMtr_DTO) (Object) newDto;
		Id id = this.getPrivateId();
		// A missing or NULL id means the row is being added.
		boolean beingAdded = ((id == null) || id.isNull());

		verifyFreshState();
		CmHvMtr_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
		// Old values are captured only for existing rows while change handling is on. Otherwise
		// null is returned.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			// Must run before the fields are overwritten below, or oldDTO would hold the new
			// values.
			oldDTO = this.getDTO();
		}
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		// CmHvMtr_Id.NULL is passed as this entity's empty key.
		this.privateSetAbstractDTOValuesMiddle(beingAdded, CmHvMtr_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		// Fields are copied only when the persistence strategy asks for it. A null or NULL
		// proposed id is stored as null.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			id = (proposedId == null) || proposedId.isNull() ? null : proposedId;
			setPrivateId(id);
			this.registerReading = dto.getRegisterReading();
			this.meterConfigurationId = dto.getMeterConfigurationId();
			this.readDateTime = dto.getReadDateTime();
			this.seq = dto.getSeq();
		}
		// Null for new rows or when change handling is disabled.
		return oldDTO;
	}
}
