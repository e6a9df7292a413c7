/*
 * Holds the stored values of one binder detail row, keyed by CmBinderDetail_Id, and moves them to
 * and from CmBinderDetail_DTO. Every getter except getId calls verifyFreshState before returning
 * its field, while the setters assign without that check. getDTO copies all fields into a new DTO.
 * setAbstractDTOValues runs the change path in a fixed order: take the old snapshot, prepare, send
 * the DTO to the persistence backend, check freshness again, then copy the DTO into the fields
 * when the strategy allows. getOwningLists ties the row to the binder detail list of the bill
 * cycle held in its id.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.FrameworkBusinessEntity;
import com.norritec.base.support.api.PersistenceStrategy;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.cm.api.lookup.BinderMonthLookup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked", "serial"})
public abstract class CmBinderDetail_Per extends CmBinderDetail_Impl
	implements CmBinderDetail, FrameworkBusinessEntity<CmBinderDetail> {

	// Static, so it is shared by every instance of this class: the first getPersistenceStrategy
	// call resolves it and all later calls reuse it.
	private static PersistenceStrategy _persistenceStrategy;
	
	// Composite key. A null id, or one whose isNull() is true, marks the row as not yet added,
	// which is how setAbstractDTOValues decides between add and change.
	private CmBinderDetail_Id id;
	private String category;
	private String binderType;
	private String sdoID;
	private String preAuditFlg;
	private String groupCd;
	private String binderDisc1;
	private String binderDesc2;
	private String binderDesc3;
	private String binderDesc4;
	private String binderDesc5;
	private String binderDesc6;
	private String binderDesc7;
	private String binderDesc8;
	private String binderDesc9;
	private String binderDesc10;
	private BinderMonthLookup bindermonth;

	public CmBinderDetail_Per() {
		
		// Records freshness info when the object is built, so the verifyFreshState calls in the
		// getters have something to check against.
		storePersistentFreshnessInfo(this);
	}	

	// Lazy lookup: the first call on any instance asks determinePersistenceStrategy using that
	// instance, and every later call on any instance returns the cached strategy.
	public PersistenceStrategy getPersistenceStrategy() {
		if (_persistenceStrategy==null) {
			_persistenceStrategy = determinePersistenceStrategy(this);
		}
		return _persistenceStrategy;
	}

	// Reads the key without calling verifyFreshState, unlike the field getters below.
	public CmBinderDetail_Id getId() {
		return id;
	}

	public void setId(CmBinderDetail_Id newId) {
		id = newId;
	}
	public String getCategory() {
		verifyFreshState();
		return category;
	}
	// Setters such as this one assign the field directly, with no freshness check and no
	// validation.
	public void setCategory(String value) {
		
		category = value;
	}
	public String getBinderType() {
		verifyFreshState();
		return binderType;
	}
	public void setBinderType(String value) {
		
		binderType = value;
	}
	public String getSdoID() {
		verifyFreshState();
		return sdoID;
	}
	public void setSdoID(String value) {
		
		sdoID = value;
	}
	public String getPreAuditFlg() {
		verifyFreshState();
		return preAuditFlg;
	}
	public void setPreAuditFlg(String value) {
		
		preAuditFlg = value;
	}
	public String getGroupCd() {
		verifyFreshState();
		return groupCd;
	}
	public void setGroupCd(String value) {
		
		groupCd = value;
	}
	public String getBinderDisc1() {
		verifyFreshState();
		return binderDisc1;
	}
	public void setBinderDisc1(String value) {
		
		binderDisc1 = value;
	}
	public String getBinderDesc2() {
		verifyFreshState();
		return binderDesc2;
	}
	public void setBinderDesc2(String value) {
		
		binderDesc2 = value;
	}
	public String getBinderDesc3() {
		verifyFreshState();
		return binderDesc3;
	}
	public void setBinderDesc3(String value) {
		
		binderDesc3 = value;
	}
	public String getBinderDesc4() {
		verifyFreshState();
		return binderDesc4;
	}
	public void setBinderDesc4(String value) {
		
		binderDesc4 = value;
	}
	public String getBinderDesc5() {
		verifyFreshState();
		return binderDesc5;
	}
	public void setBinderDesc5(String value) {
		
		binderDesc5 = value;
	}
	public String getBinderDesc6() {
		verifyFreshState();
		return binderDesc6;
	}
	public void setBinderDesc6(String value) {
		
		binderDesc6 = value;
	}
	public String getBinderDesc7() {
		verifyFreshState();
		return binderDesc7;
	}
	public void setBinderDesc7(String value) {
		
		binderDesc7 = value;
	}
	public String getBinderDesc8() {
		verifyFreshState();
		return binderDesc8;
	}
	public void setBinderDesc8(String value) {
	
		binderDesc8 = value;
	}
	public String getBinderDesc9() {
		verifyFreshState();
		return binderDesc9;
	}
	public void setBinderDesc9(String value) {
		
		binderDesc9 = value;
	}
	public String getBinderDesc10() {
		verifyFreshState();
		return binderDesc10;
	}
	public void setBinderDesc10(String value) {	
		
		binderDesc10 = value;
	}
	public BinderMonthLookup getBindermonth() {
		verifyFreshState();
		return bindermonth;
	}
	public void setBindermonth(BinderMonthLookup value) {
		
		bindermonth = value;
	}	
	// Passes the DTO to setDTOEtc instead of copying fields here.
	public void setDTO(DataTransferObject<CmBinderDetail> dto) {
		setDTOEtc(dto);
	}
	// Checks freshness once, then copies the id and all sixteen value fields into a fresh DTO;
	// setAbstractDTOValues uses this DTO as the pre-change snapshot.
	public CmBinderDetail_DTO getDTO() {
		verifyFreshState();	
		CmBinderDetail_DTO dto = new CmBinderDetail_DTO();
		
		dto.setId(id);
		dto.setCategory(category);
		dto.setBinderType(binderType);
		dto.setSdoID(sdoID);
		dto.setPreAuditFlg(preAuditFlg);
		dto.setGroupCd(groupCd);
		dto.setBinderDisc1(binderDisc1);
		dto.setBinderDesc2(binderDesc2);
		dto.setBinderDesc3(binderDesc3);
		dto.setBinderDesc4(binderDesc4);
		dto.setBinderDesc5(binderDesc5);
		dto.setBinderDesc6(binderDesc6);
		dto.setBinderDesc7(binderDesc7);
		dto.setBinderDesc8(binderDesc8);
		dto.setBinderDesc9(binderDesc9);
		dto.setBinderDesc10(binderDesc10);
		dto.setBindermonth(bindermonth);
		
		return dto;
	}
	
	// Name passed to validateIdOnAdd when the id of a new row is checked.
	public String entityName() {
	
		return "cmBinderDetail";
	}

	// Needs a non-null id, because it reads the bill cycle straight from the composite key.
	public com.norritec.ccb.domain.admin.billCycle.entity.BillCycle fetchIdBillCycle() {
		return this.getId().getBillCycle();
	}

	// Returns at most one list: the bill cycle's binder detail list, or an empty list when the key
	// holds no bill cycle. Needs a non-null id.
	public final List<com.norritec.base.api.SimpleEntityList<CmBinderDetail>> getOwningLists() {
		
		List<com.norritec.base.api.SimpleEntityList<CmBinderDetail>> owners = 
			new java.util.ArrayList<com.norritec.base.api.SimpleEntityList<CmBinderDetail>>();

		BillCycle myBillCycle = (BillCycle) getId().getBillCycle();
		if (myBillCycle != null) {
			owners.add((com.norritec.base.api.SimpleEntityList<CmBinderDetail>) myBillCycle.getCmBinderDetails());
		}

		return owners;
	}

	// Applies a new DTO to this row and returns the snapshot taken before the change. It returns
	// null when adding, and also when the session has change handling disabled. Example: with id
	// null, beingAdded is true, oldDTO stays null, and validateIdOnAdd checks the proposed id,
	// using CmBinderDetail_Id.NULL if the DTO has none.
	public DataTransferObject<CmBinderDetail> setAbstractDTOValues(DataTransferObject<CmBinderDetail> newDto) {
		CmBinderDetail_DTO dto = (CmBinderDetail_DTO) (Object) newDto;
		// A row is new when it has no id yet or its id is the null id.
		boolean beingAdded = id == null || id.isNull();

		verifyFreshState();
		CmBinderDetail_DTO oldDTO = null;
		FrameworkSession frameworkSession = (FrameworkSession)getSession();	    
		// The snapshot is taken before performPrepareAddOrChange and the backend update, so it
		// still holds the values from before this change.
		if (!beingAdded && !frameworkSession.isChangeHandlingDisabled()) {
			oldDTO = getDTO();
		}
		
		performPrepareAddOrChange(beingAdded, this, newDto);
	
		// Now do the actual work of changing the data
		PersistenceStrategy persistenceStrategy = getPersistenceStrategy();	
		// The backend receives the DTO before the in-memory fields change, and the freshness check
		// that follows runs against that updated state.
		persistenceStrategy.updatePersistentBackendForChange(dto);
		
		// Verify no other thread has changed this row
		verifyFreshState();
	
		CmBinderDetail_Id proposedId = dto.getId();
		// The id is only validated on add; on a change the proposed id is copied without this
		// check.
		if (beingAdded && persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			validateIdOnAdd(entityName(), proposedId == null ? CmBinderDetail_Id.NULL : proposedId);
		}
		// When the strategy says no, the fields keep their old values and only the backend has
		// seen the new DTO.
		if (persistenceStrategy.shouldSetInternalValuesFromSetDto()) {
			
			// Turns a null-valued id into a Java null, so beingAdded treats both forms the same on
			// the next call.
			id = proposedId == null || proposedId.isNull() ? null : proposedId;
			category = dto.getCategory();
			binderType = dto.getBinderType();
			sdoID = dto.getSdoID();
			preAuditFlg = dto.getPreAuditFlg();
			groupCd = dto.getGroupCd();
			binderDisc1 = dto.getBinderDisc1();
			binderDesc2 = dto.getBinderDesc2();
			binderDesc3 = dto.getBinderDesc3();
			binderDesc4 = dto.getBinderDesc4();
			binderDesc5 = dto.getBinderDesc5();
			binderDesc6 = dto.getBinderDesc6();
			binderDesc7 = dto.getBinderDesc7();
			binderDesc8 = dto.getBinderDesc8();
			binderDesc9 = dto.getBinderDesc9();
			binderDesc10 = dto.getBinderDesc10();
			bindermonth = dto.getBindermonth();
			
		}
		return oldDTO;
	}
}
