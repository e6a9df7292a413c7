/*
 * Persistent bill cycle entity that holds the id and the raw child sets and maps between the
 * entity and its DTO. setAbstractDTOValues drives a change: it snapshots the old state, lets the
 * framework prepare and write the change through the persistence strategy, then copies id and
 * version from the DTO. Child sets are exposed through lazily made wrappers that share the raw
 * sets, so each raw setter must push its new set into any existing wrapper. The description is
 * read through the language entity.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.api.EntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedules;
import com.norritec.ccb.domain.admin.billCycle.BillCycleSchedules_Gen;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.billCycle.BillCycle_Language;
import com.norritec.ccb.domain.admin.billCycle.BillCycle_LanguageId;

import java.util.HashSet;
import java.util.Set;

public abstract class BillCycle_Per extends BillCycle_Impl implements
BillCycle,
		FrameworkBusinessEntity<com.norritec.ccb.domain.admin.billCycle.entity.BillCycle> {
	public BillCycle_Per() {
		super();
		storePersistentFreshnessInfo(this);
	}

	/**
	 * Static, so one strategy is shared by all bill cycle instances; getPersistenceStrategy
	 * computes it from the first instance that asks and reuses it afterwards.
	 */
	private static PersistenceStrategy _persistenceStrategy = null;

	public PersistenceStrategy getPersistenceStrategy() {
		if (_persistenceStrategy == null)
			_persistenceStrategy = determinePersistenceStrategy(this);
		return _persistenceStrategy;
	}

	private BillCycle_Id id;

	private Set<BillCycleSchedule> schedules = new HashSet<BillCycleSchedule>();

	private BillCycleSchedules schedulesList;

	private Set<CmBinderDetail> cmBinderDetails = new HashSet<CmBinderDetail>();

	private BillCycleCmBinderDetails cmBinderDetailsList;

	public BillCycle_Id getId() {
		return id;
	}

	public void setId(BillCycle_Id newId) {
		id = newId;
	}

	public void setDTO(
			DataTransferObject<com.norritec.ccb.domain.admin.billCycle.entity.BillCycle> newDto) {
		setDTOEtc(newDto);
	}

	/**
	 * Builds a new extended DTO holding only the id, version and language description; the child
	 * sets are not copied into it.
	 */
	public com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_DTO getDTO_2() {
		verifyFreshState();
		BillCycle_DTO returnDto = new BillCycle_DTO();
		returnDto.setId((EntityId) id);
		returnDto.setVersion(this.getVersion());
	
		returnDto.setLanguageDescription(this.fetchLanguageDescription());
		return returnDto;
	}

	public String entityName() {
		return "billCycle";
	}


	/**
	 * The wrapper is made once and wraps the raw set itself, so additions through it change
	 * schedules directly.
	 */
	public BillCycleSchedules getSchedules() {
		verifyFreshState();
		if (schedulesList == null) {
			schedulesList = new BillCycleSchedules_Gen(this, schedules);
		}
		return schedulesList;
	}

	public Set<BillCycleSchedule> getRawSchedules() {
		return schedules;
	}

	public void setRawSchedules(Set<BillCycleSchedule> schedules) {
		this.schedules = schedules;
		// Without this step the existing wrapper would keep operating on the replaced set.
		if (schedulesList != null) {
			((EntityList) this.schedulesList)
					.updateRawList(this.schedules);
		}
	}

	public BillCycleCmBinderDetails getCmBinderDetails() {
		verifyFreshState();
		if (cmBinderDetailsList == null) {
			cmBinderDetailsList = new BillCycleCmBinderDetails_Gen(this,
					cmBinderDetails);
		}
		return cmBinderDetailsList;
	}

	public Set<CmBinderDetail> getRawCmBinderDetails() {
		return cmBinderDetails;
	}

	public void setRawCmBinderDetails(Set<CmBinderDetail> cmBinderDetails) {
		this.cmBinderDetails = cmBinderDetails;
		if (cmBinderDetailsList != null) {
			((EntityList) this.cmBinderDetailsList)
					.updateRawList(this.cmBinderDetails);
		}
	}

	public Class getLanguageEntityIdClass() {
		return BillCycle_LanguageId.class;
	}


	public BillCycle_Language fetchLanguageEntity() {
		verifyFreshState();
		return (BillCycle_Language) (Object) super.fetchAbstractLanguageEntity();
	}

	/**
	 * Stamps this entity's id on the new DTO before the language entity reads it, then lets the
	 * superclass finish.
	 */
	public void completeSetAbstractDTO(DataTransferObject newDTO,
			DataTransferObject oldDTO) {
		com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_DTO thisNewDTO = (com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_DTO) newDTO;
		thisNewDTO.setId((EntityId) id);
		BillCycle_Language languageEntity = fetchLanguageEntity();
		languageEntity.setDTO(thisNewDTO);
		super.completeSetAbstractDTO(newDTO, oldDTO);
	}

	public java.lang.String fetchLanguageDescription() {
		verifyFreshState();
		BillCycle_Language languageEntity = this
				.fetchLanguageEntity();
		// Returns null when no language entity is found.
		return languageEntity == null ? null : languageEntity.getDescription();
	}

	public void delete() {
		super.executeDelete();
	}

	public DataTransferObject<com.norritec.ccb.domain.admin.billCycle.entity.BillCycle> setAbstractDTOValues(
			DataTransferObject<com.norritec.ccb.domain.admin.billCycle.entity.BillCycle> newDto) {
		BillCycle_DTO dto = (BillCycle_DTO) newDto;

		// An entity with no id, or with a null-valued id, is treated as new.
		boolean beingAdded = (id == null || id.isNull());
		this.verifyFreshState();
		BillCycle_DTO oldDTO = null;

		FrameworkSession frameworkSession = (FrameworkSession) this
				.getSession();
		// The snapshot is taken before any change is applied, so it holds the old values; it stays
		// null for additions or when change handling is off, and it is what this method returns.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled())
			oldDTO = (BillCycle_DTO) this.getDTO_2();

		this.performPrepareAddOrChange(beingAdded, this, newDto);

		PersistenceStrategy persistenceStrategy = this
				.getPersistenceStrategy();
		persistenceStrategy.updatePersistentBackendForChange(dto);

		verifyFreshState();
		BillCycle_Id proposedId = dto.getId();
		if (beingAdded) {
			// A missing proposed id is validated as BillCycle_Id.NULL.
			if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
				validateIdOnAdd(this.entityName(),
						(proposedId == null ? (EntityId) BillCycle_Id.NULL
								: (EntityId) proposedId));
			}
		}
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A null-valued id is stored as plain null, matching the beingAdded test above.
			this.id = (proposedId == null || proposedId.isNull()) ? null
					: proposedId;
			this.touchVersion(dto.getVersion());
		}
		return oldDTO;
	}

	/**
	 * Untyped access goes through getDTO_2.
	 */
	@Override
	public DataTransferObject getDTO() {
		return (DataTransferObject) this.getDTO_2();
	}
}
