/*
 * Holds the persistent state of one cmSbmPayDtl row and converts it to and from CmSbmPayDtl_DTO.
 * Every field getter except getId calls verifyFreshState first, while setters assign directly.
 * setAbstractDTOValues drives an add or change: it decides which from the id, snapshots the old
 * values, runs the prepare step, pushes the DTO to the persistence backend and, when the strategy
 * allows, copies the DTO into the fields. The owning list is the parent header's CmSbmPayDtls
 * collection, reached through the id.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"serial", "unused"})
public abstract class CmSbmPayDtl_Per extends CmSbmPayDtl_Impl implements CmSbmPayDtl, FrameworkBusinessEntity<CmSbmPayDtl> {

	

	private CmSbmPayDtl_Id			id;

	private Date					checkDate;

	private String					checkNo;

	private String					chqBank;

	private String					chqMicrID;

	private BigDecimal				payArrangeAmt;

	private BigDecimal				sbmPayAmt;

	private DateTime				sbmPayDttm;

	private String					sbmPayID;

	private String					sbmUserID;

	private StatusSbmFlgLookup		statusSbmFlg;

	// Static, so one strategy is shared by every instance; the first getPersistenceStrategy call
	// determines it from whichever instance makes it.
	private static PersistenceStrategy _persistenceStrategy;
	
	
	public CmSbmPayDtl_Per() {
            
		storePersistentFreshnessInfo(this);
	}
	
	public PersistenceStrategy getPersistenceStrategy() {
		if (_persistenceStrategy == null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}
	
 

	public CmSbmPayDtl_Id getId() {
		return id;
	}

	public void setId(CmSbmPayDtl_Id newId) {
		this.id = newId;
	}

	public Date getCheckDate() {
		verifyFreshState();
		return checkDate;
	}

	public void setCheckDate(Date value) {
		this.checkDate = value;
	}

	public String getCheckNo() {
		verifyFreshState();
		return checkNo;
	}

	public void setCheckNo(String value) {
		this.checkNo = value;
	}

	public String getChqBank() {
		verifyFreshState();
		return chqBank;
	}

	public void setChqBank(String value) {
		this.chqBank = value;
	}

	public String getChqMicrID() {
		verifyFreshState();
		return chqMicrID;
	}

	public void setChqMicrID(String value) {
		this.chqMicrID = value;
	}

	public BigDecimal getPayArrangeAmt() {
		verifyFreshState();
		return payArrangeAmt;
	}

	public void setPayArrangeAmt(BigDecimal value) {
		this.payArrangeAmt = value;
	}

	public BigDecimal getSbmPayAmt() {
		verifyFreshState();
		return sbmPayAmt;
	}

	public void setSbmPayAmt(BigDecimal value) {
		this.sbmPayAmt = value;
	}

	public DateTime getSbmPayDttm() {
		verifyFreshState();
		return sbmPayDttm;
	}

	public void setSbmPayDttm(DateTime value) {
		this.sbmPayDttm = value;
	}

	public String getSbmPayID() {
		verifyFreshState();
		return sbmPayID;
	}

	public void setSbmPayID(String value) {
		this.sbmPayID = value;
	}

	public String getSbmUserID() {
		verifyFreshState();
		return sbmUserID;
	}

	public void setSbmUserID(String value) {
		this.sbmUserID = value;
	}

	public StatusSbmFlgLookup getStatusSbmFlg() {
		verifyFreshState();
		return statusSbmFlg;
	}

	public void setStatusSbmFlg(StatusSbmFlgLookup value) {
		this.statusSbmFlg = value;
	}
	
	
	public void setDTO(DataTransferObject<CmSbmPayDtl> dto) {
		super.setDTOEtc(dto);

	}

	public CmSbmPayDtl_DTO getDTO() {
		verifyFreshState();
		// Each DTO setter runs here, so checkNo, chqBank, chqMicrID and sbmUserID pass through the
		// DTO's modifyVarCharString limits on the way out.
		CmSbmPayDtl_DTO dto = new CmSbmPayDtl_DTO();
		dto.setId(id);
		dto.setCheckDate(checkDate);
		dto.setCheckNo(checkNo);
		dto.setChqBank(chqBank);
		dto.setChqMicrID(chqMicrID);
		dto.setPayArrangeAmt(payArrangeAmt);
		dto.setSbmPayAmt(sbmPayAmt);
		dto.setSbmPayDttm(sbmPayDttm);
		dto.setSbmPayID(sbmPayID);
		dto.setSbmUserID(sbmUserID);
		dto.setStatusSbmFlg(statusSbmFlg);
		return dto;
	}
	
	public String entityName() {
		return "cmSbmPayDtl";
	}
	
	public CmSbmHdr fetchIdSbmBillID() {
		// Goes through the id, so the header is loaded on first use and cached there.
		return getId().getSbmBillID();
	}
	
	/**
	 * All owning lists of which CmSbmPayDtl is a member.
	 */
	public final List<SimpleEntityList<CmSbmPayDtl>> getOwningLists() {
		List<SimpleEntityList<CmSbmPayDtl>> owners = new ArrayList<SimpleEntityList<CmSbmPayDtl>>();
		CmSbmHdr myCmSbmHdr = getId().getSbmBillID();
		// Without a header the list comes back empty, never null.
		if (myCmSbmHdr != null) {
			owners.add(myCmSbmHdr.getCmSbmPayDtls());
		}
		return owners;
	}
	
	public DataTransferObject<CmSbmPayDtl> setAbstractDTOValues(DataTransferObject<CmSbmPayDtl> newDto) {
		// Casting fails with ClassCastException for a DTO of any other class.
		CmSbmPayDtl_DTO dto = (CmSbmPayDtl_DTO)newDto;

		// An entity counts as new when it has no id or a NULL-like one.
		boolean beingAdded = (id == null) || id.isNull();
		verifyFreshState();
		CmSbmPayDtl_DTO oldDTO = null;
		/*
		 * Old value for DTO needed when modifying
		 */
		FrameworkSession frameworkSession = (FrameworkSession) getSession();
		// The old snapshot is taken only for a change with change handling enabled; otherwise
		// oldDTO stays null and is returned as null.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		
		/*
		 * Runs prepareAdd/prepareChange before any values are set
		 */
		performPrepareAddOrChange(beingAdded, this, newDto);
		PersistenceStrategy persistenceStrategy = this.getPersistenceStrategy();
		// The backend receives the DTO before the fields are copied, and freshness is checked
		// again afterwards.
		persistenceStrategy.updatePersistentBackendForChange(dto);
		verifyFreshState();
		CmSbmPayDtl_Id proposedId = dto.getId();

		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// Ids are validated only on add and only when the strategy copies values; a missing id
			// is validated as CmSbmPayDtl_Id.NULL.
			validateIdOnAdd(entityName(), proposedId==null?CmSbmPayDtl_Id.NULL:proposedId);
		}
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			// A NULL-like id is stored as null, so a DTO carrying CmSbmPayDtl_Id.NULL leaves the
			// entity still counting as new on the next call.
			this.id = (proposedId != null) && !proposedId.isNull() ? proposedId : null;
			this.checkDate = dto.getCheckDate();
			this.checkNo = dto.getCheckNo();
			this.chqBank = dto.getChqBank();
			this.chqMicrID = dto.getChqMicrID();
			this.payArrangeAmt = dto.getPayArrangeAmt();
			this.sbmPayAmt = dto.getSbmPayAmt();
			this.sbmPayDttm = dto.getSbmPayDttm();
			this.sbmPayID = dto.getSbmPayID();
			this.sbmUserID = dto.getSbmUserID();
			this.statusSbmFlg = dto.getStatusSbmFlg();
		}	
		return oldDTO;
	}
	
}
