package com.norritec.cm.domain.spotBillingMachine.log;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Persistent method implementation for column BO.
 */
public class CmSbmLog_Per extends CmSbmLog_Impl implements CmSbmLog, FrameworkBusinessEntity<CmSbmLog> {
	/**
	 * Backing field for kno;
	 */
	private String	kno;

	/**
	 * Default constructor - stores the persistent freshness info.
	 */
	public CmSbmLog_Per() {
		super();
		// Freshness is recorded at construction so getKno and getDTO can check it through
		// verifyFreshState.
		this.storePersistentFreshnessInfo((CmSbmLog) this);
	}

	/**
	 * Returns the internal Id.
	 */
	public CmSbmLog_Id getId() {
		return (CmSbmLog_Id) this.getPrivateId();
	}

	/**
	 * Sets the internal Id.
	 */
	public void setId(CmSbmLog_Id newId) {
		this.setPrivateId(newId);
	}

	/**
	 * Getter for kno
	 */
	public String getKno() {
		this.verifyFreshState();

		return kno;
	}

	/**
	 * Setter for kno
	 */
	public void setKno(String value) {
		// Unlike getKno, the setter does no freshness check.
		this.kno = value;
	}

	/**
	 * This generated method copies the elements from the DTO into the corresponding entity elements.
	 */
	public void setDTO(DataTransferObject<CmSbmLog> dto)  {
		this.setDTOEtc(dto);
	}

	/**
	 * This generated method copies the elements from the entity into the corresponding DTO elements.
	 */
	public CmSbmLog_DTO getDTO()  {
		this.verifyFreshState();

		CmSbmLog_DTO dto = new CmSbmLog_DTO();
		dto.setId(this.getId());
		dto.setKno(kno);
		return dto;
	}

	/**
	 * Returns the entity name for this BO
	 */
	public String entityName() {
		return "cmSbmLog";
	}

	public CmSbmBatchLog fetchIdCmSbmBatchLog() {
		return this.getId().getCmSbmBatchLog();
	}

	public String fetchIdAccountId() {
		return this.getId().getAccountId();
	}

	/**
	 * Finds all BOs containing some owned entity for which this BO is the owner.
	 */
	public final List<SimpleEntityList<CmSbmLog>> getOwningLists() {
		List<SimpleEntityList<CmSbmLog>> owners = new ArrayList<SimpleEntityList<CmSbmLog>>();

		// The owner is reached through the id's batch log; nothing is added if it does not load.
		CmSbmBatchLog myCmSbmBatchLog = this.getId().getCmSbmBatchLog();   // N2O 	
		if (myCmSbmBatchLog != null) {
			owners.add(myCmSbmBatchLog.getCmSbmLogs());                   	// CHILDLIST
		}
		return owners;
	}

	/**
	 * This generated method copies the elements from the DTO into the corresponding entity elements.
	 */
	public DataTransferObject<CmSbmLog> setAbstractDTOValues(DataTransferObject<CmSbmLog> newDto) {
		CmSbmLog_DTO dto = (CmSbmLog_DTO)newDto;

		Id id = this.getPrivateId();

		// A missing or NULL id means the entity is being added, so no old DTO is taken.
		boolean beingAdded = (id == null) || id.isNull();
		this.verifyFreshState();

		// The old DTO is only kept for existing entities while change handling is enabled.
		CmSbmLog_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession) this.getSession();
		if ((!beingAdded) && (!frameworkSession.isChangeHandlingDisabled())) {
			// Captured before the middle step applies the new values, so it holds the state before
			// the change.
			oldDTO = this.getDTO();
		}

		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();

		this.privateSetAbstractDTOValuesMiddle(beingAdded, CmSbmLog_Id.NULL, dto, persistenceStrategy);

		Id proposedId = dto.getId();
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A NULL id from the DTO is stored as null, so the entity still counts as being added
			// on the next call.
			id = ((proposedId == null) || proposedId.isNull()) ? null : proposedId;
			this.setPrivateId(id);
			// Under other strategies kno keeps its old value.
			kno = dto.getKno();
		}

		return oldDTO;
	}
}
