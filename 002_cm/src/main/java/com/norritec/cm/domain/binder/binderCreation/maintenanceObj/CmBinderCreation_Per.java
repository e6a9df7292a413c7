/*
 * Gives the binder creation entity field-backed storage: getters verify freshness before
 * returning, getDTO snapshots the fields, and setAbstractDTOValues applies a new DTO through the
 * persistence strategy. For an existing entity with change handling on, it returns the prior
 * snapshot; for a new one it validates the proposed key when the strategy sets values from the
 * DTO. The strategy is looked up once and cached in a static field shared by every instance.
 */
package com.norritec.cm.domain.binder.binderCreation.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

/**
 * Class that implements persistence for the binder creation entity.
 *
 */
public abstract class CmBinderCreation_Per
		extends
			CmBinderCreation_Impl
		implements
			CmBinderCreation,
			FrameworkBusinessEntity<CmBinderCreation> {

	/**
	 * Static, so the first instance to call getPersistenceStrategy fixes the strategy for the
	 * whole class.
	 */
	private static PersistenceStrategy _persistenceStrategy;

	public CmBinderCreation_Per() {
		storePersistentFreshnessInfo(this);
	}

	public PersistenceStrategy getPersistenceStrategy() {
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}

		return _persistenceStrategy;
	}

	private CmBinderCreation_Id id;

	public CmBinderCreation_Id getId() {
		return id;
	}

	/**
	 * Setters assign directly, without the freshness check or the preparation and backend update
	 * that setAbstractDTOValues performs.
	 */
	public void setId(CmBinderCreation_Id newId) {
		this.id = newId;
	}

	private String binderType;

	public String getBinderType() {
		verifyFreshState();

		return binderType;
	}

	public void setBinderType(String value) {
		this.binderType = value;
	}

	private DateTime creationDateTime;

	public DateTime getCreationDateTime() {
		verifyFreshState();

		return creationDateTime;
	}

	public void setCreationDateTime(DateTime value) {
		this.creationDateTime = value;
	}

	private String sdoID;

	public String getSdoID() {
		verifyFreshState();

		return sdoID;
	}

	public void setSdoID(String value) {
		this.sdoID = value;
	}

	private String user;

	public String getUser() {
		verifyFreshState();

		return user;
	}

	public void setUser(String value) {
		this.user = value;
	}

	public void setDTO(DataTransferObject<CmBinderCreation> dto) {

		setDTOEtc(dto);

	}

	public CmBinderCreation_DTO getDTO() {
		verifyFreshState();

		// The snapshot is a new DTO on each call, so later edits to it do not reach the entity's
		// fields.
		CmBinderCreation_DTO dto = new CmBinderCreation_DTO();
		dto.setId(this.id);
		dto.setBinderType(binderType);
		dto.setCreationDateTime(creationDateTime);
		dto.setSdoID(sdoID);
		dto.setUser(user);
		return dto;

	}

	public String entityName() {
		return "cmBinderCreation";
	}

	public void delete() {

		executeDelete();
	}

	public DataTransferObject<CmBinderCreation> setAbstractDTOValues(
			DataTransferObject<CmBinderCreation> newDto) {

		CmBinderCreation_DTO dto = (CmBinderCreation_DTO) newDto;

		// An entity counts as being added when id is null or a null id, as on a fresh instance
		// before its first DTO is applied.
		boolean beingAdded = id == null || id.isNull();

		verifyFreshState();

		CmBinderCreation_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this
				.getSession();
		// The old snapshot is taken before anything is updated, and only for a change with change
		// handling on; adds and disabled change handling return null.
		if (!(beingAdded || frameworkSession.isChangeHandlingDisabled()))
			oldDTO = getDTO();

		performPrepareAddOrChange(beingAdded, this, newDto);

		PersistenceStrategy persistenceStrategy = this
				.getPersistenceStrategy();

		persistenceStrategy.updatePersistentBackendForChange(dto);

		// Freshness is checked again after the backend update and before any field is overwritten.
		verifyFreshState();

		CmBinderCreation_Id proposedId = dto.getId();

		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto())
			validateIdOnAdd(entityName(), proposedId == null ? CmBinderCreation_Id.NULL : proposedId);

		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null or null-valued proposed id leaves id null, so a later call still treats the
			// entity as being added.
			this.id = (proposedId == null || proposedId.isNull() ? null
					: proposedId);
			this.binderType = dto.getBinderType();
			this.creationDateTime = dto.getCreationDateTime();
			this.sdoID = dto.getSdoID();
			this.user = dto.getUser();

		}

		return oldDTO;
	}

}
