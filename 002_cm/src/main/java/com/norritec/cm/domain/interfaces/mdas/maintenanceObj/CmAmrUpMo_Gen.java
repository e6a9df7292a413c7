/*
 * Adapts a generic page-maintenance base, typed on the header entity CmAmrUpHdr, to one header and
 * one child list named CM_AMR_UP_DTLS. The framework calls the final methods with loosely typed
 * arguments (BusinessEntity, DataTransferObject, EntityId, SimpleEntityList). Each final method
 * casts them to the concrete header or detail types and forwards to a protected overload of the
 * same or a suffixed name. Those overloads are empty, or delegate to privateCopyEntity or
 * privateCopyList, so a subclass changes behaviour by overriding them. List-level callbacks test
 * the list name against "CM_AMR_UP_DTLS" and pass any other name to invalidList. The STRUCTURE
 * constants name the header row fields, the header key and the detail list's fields.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalRowField;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract, so a concrete subclass must extend it. The final methods fix the cast-and-forward
 * routing, and the non-final protected hooks are the only points meant to carry custom logic.
 */
abstract class CmAmrUpMo_Gen extends EntityPageMaintenance<CmAmrUpHdr> {
	/**
	 * Each constant wraps the field name as a string that matches its Java identifier one to one.
	 * Renaming either side breaks that pairing.
	 */
	public interface STRUCTURE {
		// General Properties
		StringRowField BILL_CYC_CD = new StringRowField( "BILL_CYC_CD" );
		/**
		 * CRE_DTTM carries date and time, while WIN_START_DT and WIN_END_DT further down are
		 * date-only fields.
		 */
		DateTimeRowField CRE_DTTM = new DateTimeRowField( "CRE_DTTM" );
		StringRowField DWNLD_ID = new StringRowField( "DWNLD_ID" );
		StringRowField GRP_CD = new StringRowField( "GRP_CD" );
		StringRowField OPER_NAME = new StringRowField( "OPER_NAME" );
		StringRowField OUTMSG_ID = new StringRowField( "OUTMSG_ID" );
		StringRowField PRE_CHK_ID = new StringRowField( "PRE_CHK_ID" );
		/**
		 * Typed as BigInteger, so this field holds whole numbers only, unlike the BigDecimal
		 * reading fields in the detail list.
		 */
		BigIntegerRowField TOTAMR_REC_UP = new BigIntegerRowField( "TOTAMR_REC_UP" );
		StringRowField UPD_STATUS = new StringRowField( "UPD_STATUS" );
		StringRowField UPLD_ID = new StringRowField( "UPLD_ID" );
		DateRowField WIN_END_DT = new DateRowField( "WIN_END_DT" );
		DateRowField WIN_START_DT = new DateRowField( "WIN_START_DT" );
		
		/**
		 * UPLD_ID appears here as a header field and also as a row field above. They are distinct
		 * constants of different field types sharing one name string.
		 */
		interface HEADER {
			StringHeaderField UPLD_ID = new StringHeaderField( "UPLD_ID" );
		}

		/**
		 * The name constant holds the same literal that every dispatch method compares against.
		 * Renaming the list means changing this constant and each of those string tests together.
		 */
		interface list_CM_AMR_UP_DTLS {
			ServiceListConstant name = new ServiceListConstant( "CM_AMR_UP_DTLS" );
			
			// General Properties
			StringRowField ACCT_ID = new StringRowField( "ACCT_ID" );
			StringRowField A_M_FLAG = new StringRowField( "A_M_FLAG" );
			StringRowField BADGE_NBR = new StringRowField( "BADGE_NBR" );
			/**
			 * CRE_DTTM, OPER_NAME, UPD_STATUS and UPLD_ID reuse names from the outer STRUCTURE.
			 * These are separate constants scoped to the detail rows and are reached through this
			 * interface.
			 */
			DateTimeRowField CRE_DTTM = new DateTimeRowField( "CRE_DTTM" );
			/**
			 * Time-of-day slots run from 1 to 8 as string fields, with a matching START_TIME_TOD
			 * set below. Each slot number lines up with the same-numbered KVA, KVAH and KWH
			 * reading fields.
			 */
			StringRowField END_TIME_TOD1 = new StringRowField( "END_TIME_TOD1" );
			StringRowField END_TIME_TOD2 = new StringRowField( "END_TIME_TOD2" );
			StringRowField END_TIME_TOD3 = new StringRowField( "END_TIME_TOD3" );
			StringRowField END_TIME_TOD4 = new StringRowField( "END_TIME_TOD4" );
			StringRowField END_TIME_TOD5 = new StringRowField( "END_TIME_TOD5" );
			StringRowField END_TIME_TOD6 = new StringRowField( "END_TIME_TOD6" );
			StringRowField END_TIME_TOD7 = new StringRowField( "END_TIME_TOD7" );
			StringRowField END_TIME_TOD8 = new StringRowField( "END_TIME_TOD8" );
			StringRowField MFG_CD = new StringRowField( "MFG_CD" );
			StringRowField MR_SOURCE_CD = new StringRowField( "MR_SOURCE_CD" );
			/**
			 * A BigInteger field, whole numbers only, like TOTAMR_REC_UP on the header.
			 */
			BigIntegerRowField MR_STAGE_UP_ID = new BigIntegerRowField( "MR_STAGE_UP_ID" );
			StringRowField MTR_ID = new StringRowField( "MTR_ID" );
			StringRowField OPER_NAME = new StringRowField( "OPER_NAME" );
			StringRowField READER_REM_CD = new StringRowField( "READER_REM_CD" );
			DateTimeRowField READ_DTTM = new DateTimeRowField( "READ_DTTM" );
			/**
			 * Reading values use BigDecimal, so fractional quantities keep exact decimal scale.
			 * Each of KVA, KVAH and KWH has a total field plus eight TOD fields.
			 */
			BigDecimalRowField REG_READ_KVA = new BigDecimalRowField( "REG_READ_KVA" );
			BigDecimalRowField REG_READ_KVAH = new BigDecimalRowField( "REG_READ_KVAH" );
			BigDecimalRowField REG_READ_KVAH_TOD1 = new BigDecimalRowField( "REG_READ_KVAH_TOD1" );
			BigDecimalRowField REG_READ_KVAH_TOD2 = new BigDecimalRowField( "REG_READ_KVAH_TOD2" );
			BigDecimalRowField REG_READ_KVAH_TOD3 = new BigDecimalRowField( "REG_READ_KVAH_TOD3" );
			BigDecimalRowField REG_READ_KVAH_TOD4 = new BigDecimalRowField( "REG_READ_KVAH_TOD4" );
			BigDecimalRowField REG_READ_KVAH_TOD5 = new BigDecimalRowField( "REG_READ_KVAH_TOD5" );
			BigDecimalRowField REG_READ_KVAH_TOD6 = new BigDecimalRowField( "REG_READ_KVAH_TOD6" );
			BigDecimalRowField REG_READ_KVAH_TOD7 = new BigDecimalRowField( "REG_READ_KVAH_TOD7" );
			BigDecimalRowField REG_READ_KVAH_TOD8 = new BigDecimalRowField( "REG_READ_KVAH_TOD8" );
			BigDecimalRowField REG_READ_KVA_TOD1 = new BigDecimalRowField( "REG_READ_KVA_TOD1" );
			BigDecimalRowField REG_READ_KVA_TOD2 = new BigDecimalRowField( "REG_READ_KVA_TOD2" );
			BigDecimalRowField REG_READ_KVA_TOD3 = new BigDecimalRowField( "REG_READ_KVA_TOD3" );
			BigDecimalRowField REG_READ_KVA_TOD4 = new BigDecimalRowField( "REG_READ_KVA_TOD4" );
			BigDecimalRowField REG_READ_KVA_TOD5 = new BigDecimalRowField( "REG_READ_KVA_TOD5" );
			BigDecimalRowField REG_READ_KVA_TOD6 = new BigDecimalRowField( "REG_READ_KVA_TOD6" );
			BigDecimalRowField REG_READ_KVA_TOD7 = new BigDecimalRowField( "REG_READ_KVA_TOD7" );
			BigDecimalRowField REG_READ_KVA_TOD8 = new BigDecimalRowField( "REG_READ_KVA_TOD8" );
			BigDecimalRowField REG_READ_KW = new BigDecimalRowField( "REG_READ_KW" );
			BigDecimalRowField REG_READ_KWH = new BigDecimalRowField( "REG_READ_KWH" );
			BigDecimalRowField REG_READ_KWH_TOD1 = new BigDecimalRowField( "REG_READ_KWH_TOD1" );
			BigDecimalRowField REG_READ_KWH_TOD2 = new BigDecimalRowField( "REG_READ_KWH_TOD2" );
			BigDecimalRowField REG_READ_KWH_TOD3 = new BigDecimalRowField( "REG_READ_KWH_TOD3" );
			BigDecimalRowField REG_READ_KWH_TOD4 = new BigDecimalRowField( "REG_READ_KWH_TOD4" );
			BigDecimalRowField REG_READ_KWH_TOD5 = new BigDecimalRowField( "REG_READ_KWH_TOD5" );
			BigDecimalRowField REG_READ_KWH_TOD6 = new BigDecimalRowField( "REG_READ_KWH_TOD6" );
			BigDecimalRowField REG_READ_KWH_TOD7 = new BigDecimalRowField( "REG_READ_KWH_TOD7" );
			BigDecimalRowField REG_READ_KWH_TOD8 = new BigDecimalRowField( "REG_READ_KWH_TOD8" );
			StringRowField REMARK = new StringRowField( "REMARK" );
			StringRowField REQ_ID = new StringRowField( "REQ_ID" );
			StringRowField SERIAL_NBR = new StringRowField( "SERIAL_NBR" );
			StringRowField SP_ID = new StringRowField( "SP_ID" );
			StringRowField START_TIME_TOD1 = new StringRowField( "START_TIME_TOD1" );
			StringRowField START_TIME_TOD2 = new StringRowField( "START_TIME_TOD2" );
			StringRowField START_TIME_TOD3 = new StringRowField( "START_TIME_TOD3" );
			StringRowField START_TIME_TOD4 = new StringRowField( "START_TIME_TOD4" );
			StringRowField START_TIME_TOD5 = new StringRowField( "START_TIME_TOD5" );
			StringRowField START_TIME_TOD6 = new StringRowField( "START_TIME_TOD6" );
			StringRowField START_TIME_TOD7 = new StringRowField( "START_TIME_TOD7" );
			StringRowField START_TIME_TOD8 = new StringRowField( "START_TIME_TOD8" );
			StringRowField UPD_STATUS = new StringRowField( "UPD_STATUS" );
			StringRowField UPLD_ID = new StringRowField( "UPLD_ID" );
		}
		
	}
	
	/**
	 * Declares no constants.
	 */
	public interface DEFAULTS {
		
	}
	
	/**
	 * The cast throws ClassCastException if the framework passes an entity that is not a
	 * CmAmrUpHdr. Because this method is final, the typed overload below is the only override
	 * point.
	 */
	protected final void afterReadRoot(DataElement targetElement, BusinessEntity sourceEntity)
	{
		afterReadRoot(targetElement, (CmAmrUpHdr) sourceEntity);
	}
	/**
	 * Both the DTO and the original entity are cast before forwarding, so the typed hook receives
	 * the proposed new values alongside the entity as it stood before the change.
	 */
	protected final void beforeChangeRoot(DataElement sourceElement, DataTransferObject newDTO, BusinessEntity originalEntity)
	{
		beforeChangeRoot(sourceElement, (CmAmrUpHdr_DTO) newDTO, (CmAmrUpHdr) originalEntity);
	}

	protected final void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity)
	{
		afterChangeRoot(sourceElement, (CmAmrUpHdr) targetEntity);
	}

	protected final void beforeAddRoot(DataElement sourceElement, DataTransferObject newDTO)
	{
		beforeAddRoot(sourceElement, (CmAmrUpHdr_DTO) newDTO);
	}

	protected final void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity)
	{
		afterAddRoot(sourceElement, (CmAmrUpHdr) newEntity);
	}

	protected final void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity)
	{
		aboutToDeleteRoot(sourceElement, (CmAmrUpHdr) targetEntity);
	}
	/**
	 * Overload resolution sends the call below to the protected CmAmrUpHdr_Id version, because the
	 * cast argument is narrower than EntityId. Without the cast this method would call itself.
	 */
	protected final CmAmrUpHdr copyEntityRoot(CmAmrUpHdr original, java.util.Map<String, Object> newIdFields, EntityId<? super CmAmrUpHdr> newId,
		DataElementDefinition childDefinition)
	{
		return copyEntityRoot(original, newIdFields, (CmAmrUpHdr_Id) newId, childDefinition);
	}
	
	/**
	 * This hook and the five that follow are empty no-ops by default. Overriding one adds
	 * behaviour at that point of the read, change, add or delete cycle without touching the
	 * routing.
	 */
	protected void afterReadRoot(DataElement targetElement, CmAmrUpHdr sourceCmAmrUpHdr)
	{
	}
	
	protected void beforeChangeRoot(DataElement sourceElement, CmAmrUpHdr_DTO newDTO, CmAmrUpHdr originalCmAmrUpHdr)
	{
	}

	protected void afterChangeRoot(DataElement sourceElement, CmAmrUpHdr targetCmAmrUpHdr)
	{
	}

	protected void beforeAddRoot(DataElement sourceElement, CmAmrUpHdr_DTO newDTO)
	{
	}

	protected void afterAddRoot(DataElement sourceElement, CmAmrUpHdr newCmAmrUpHdr)
	{
	}

	protected void aboutToDeleteRoot(DataElement sourceElement, CmAmrUpHdr targetCmAmrUpHdr)
	{
	}

	/**
	 * The default copy delegates to the base class's privateCopyEntity with the new id and id
	 * fields. An override must still return the copied header, because the final wrapper above
	 * returns its result unchanged.
	 */
	protected CmAmrUpHdr copyEntityRoot(CmAmrUpHdr originalCmAmrUpHdr, Map<String, Object> newIdFields, CmAmrUpHdr_Id newId,
		DataElementDefinition childDefinition)
	{
		return privateCopyEntity(originalCmAmrUpHdr, newIdFields, newId, childDefinition);
	}
	/**
	 * Only the detail list name is recognised. Each list-level method below follows the same
	 * pattern: match, forward, return early, otherwise report the name through invalidList.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity)
	{
		// The literal is the receiver of equals, so a null listName does not throw here and falls
		// through to invalidList.
		if ("CM_AMR_UP_DTLS".equals(listName))
		{
			afterPopulateElement_CM_AMR_UP_DTLS(targetElement, sourceEntity);
			return;
		}
		// The early return above keeps this call from running after a successful dispatch.
		invalidList(listName);
		return;
	}
	
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity)
	{
		if ("CM_AMR_UP_DTLS".equals(listName))
		{
			beforeChangeElement_CM_AMR_UP_DTLS(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
		return;
	}
	
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto)
	{
		if ("CM_AMR_UP_DTLS".equals(listName))
		{
			beforeAddElement_CM_AMR_UP_DTLS(sourceElement, newDto);
			return;
		}
		invalidList(listName);
		return;
	}
	
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity)
	{
		if ("CM_AMR_UP_DTLS".equals(listName))
		{
			afterChangeElement_CM_AMR_UP_DTLS(element, entity);
			return;
		}
		invalidList(listName);
		return;
	}
	
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity)
	{
		if ("CM_AMR_UP_DTLS".equals(listName))
		{
			afterAddElement_CM_AMR_UP_DTLS(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
		return;
	}
	
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId)
	{
		if ("CM_AMR_UP_DTLS".equals(listName))
		{
			aboutToDeleteElement_CM_AMR_UP_DTLS(sourceElement, targetId);
			return;
		}
		invalidList(listName);
		return;
	}
	
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
	{
		if ("CM_AMR_UP_DTLS".equals(listName))
		{
			afterPopulateList_CM_AMR_UP_DTLS(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
		return;
	}
	
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity)
	{
		if ("CM_AMR_UP_DTLS".equals(listName))
		{
			bindListQuery_CM_AMR_UP_DTLS(query, parentEntity);
			return;
		}
		invalidList(listName);
		return;
	}
	
	/**
	 * Dispatches list copying with the original and new owners and the parent's id fields for the
	 * child copies.
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, java.util.Map<String, Object> parentIdFields, ListDefinition listDef,
		String listName)
	{
		if ("CM_AMR_UP_DTLS".equals(listName))
		{
			copyList_CM_AMR_UP_DTLS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
		return;
	}
	
	/**
	 * Generic in E so callers get back the type they passed in.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, java.util.Map<String, Object> newIdFields, EntityId<E> newId,
		DataElementDefinition childDefinition, String listName)
	{
		if ("CM_AMR_UP_DTLS".equals(listName))
		{
			return copyEntity_CM_AMR_UP_DTLS(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		// Null is returned for an unknown list name if invalidList returns normally, so callers of
		// copyEntity can receive null.
		return null;
	}
	
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity)
	{
		if ("CM_AMR_UP_DTLS".equals(listName))
		{
			afterSaveList_CM_AMR_UP_DTLS(sourceList, entityList, parentEntity);
			return;
		}
		invalidList(listName);
		return;
	}
	
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef, ListLastInfo lastInfo)
	{
		// This class rebuilds no lists here, so any name reaching this point is rejected.
		String listName = itemList.getName();
		invalidList(listName);
	}
	
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
		ItemList<DataElement> theList)
	{
		// This class saves no lists here, so any name reaching this point is rejected.
		invalidList(listName);
	}
	/**
	 * A private bridge: it casts the generic entity list to CmAmrUpHdrCmAmrUpDtls and the parent
	 * to CmAmrUpHdr, then resolves to the protected overload by argument types.
	 */
	private void afterPopulateList_CM_AMR_UP_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
	{
		afterPopulateList_CM_AMR_UP_DTLS(targetList, (CmAmrUpHdrCmAmrUpDtls) sourceList, (CmAmrUpHdr) sourceListParent);
	}
	
	/**
	 * Receives the filled display list, the source detail entities and their owning header. Empty
	 * by default.
	 */
	protected void afterPopulateList_CM_AMR_UP_DTLS(ItemList<DataElement> targetList, CmAmrUpHdrCmAmrUpDtls cmAmrUpDtls,
		CmAmrUpHdr sourceCmAmrUpHdr)
	{
	}
	
	private void copyList_CM_AMR_UP_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
	{
		copyList_CM_AMR_UP_DTLS((CmAmrUpHdr) originalOwner, (CmAmrUpHdr) newOwner, parentIdFields, listDef);
	}
	
	/**
	 * The default delegates to privateCopyList. An override that skips this call leaves the new
	 * header without copied details.
	 */
	protected void copyList_CM_AMR_UP_DTLS(CmAmrUpHdr originalOwner, CmAmrUpHdr newOwner, Map<String, Object> parentIdFields,
		ListDefinition listDef)
	{
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	
	private void afterPopulateElement_CM_AMR_UP_DTLS(DataElement targetElement, BusinessEntity sourceEntity)
	{
		afterPopulateElement_CM_AMR_UP_DTLS(targetElement, (CmAmrUpDtl) sourceEntity);
	}
	
	/**
	 * Casts the changed DTO to CmAmrUpDtl_DTO and the original to CmAmrUpDtl. A mismatched type
	 * from the caller raises ClassCastException here.
	 */
	private void beforeChangeElement_CM_AMR_UP_DTLS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
	{
		beforeChangeElement_CM_AMR_UP_DTLS(sourceElement, (CmAmrUpDtl_DTO) changedDto, (CmAmrUpDtl) originalEntity);
	}
	
	private void beforeAddElement_CM_AMR_UP_DTLS(DataElement sourceElement, DataTransferObject newDto)
	{
		beforeAddElement_CM_AMR_UP_DTLS(sourceElement, (CmAmrUpDtl_DTO) newDto);
	}
	
	private void afterChangeElement_CM_AMR_UP_DTLS(DataElement sourceElement, BusinessEntity targetEntity)
	{
		afterChangeElement_CM_AMR_UP_DTLS(sourceElement, (CmAmrUpDtl) targetEntity);
	}
	
	private void afterAddElement_CM_AMR_UP_DTLS(DataElement sourceElement, BusinessEntity targetEntity)
	{
		afterAddElement_CM_AMR_UP_DTLS(sourceElement, (CmAmrUpDtl) targetEntity);
	}
	
	/**
	 * The cast of the typed result back to E is unchecked, so it is not verified at runtime here.
	 * A mismatch would surface where the caller uses the returned value.
	 */
	private <E extends BusinessEntity> E copyEntity_CM_AMR_UP_DTLS(E original, java.util.Map<String, Object> newIdFields, EntityId<E> newId,
		DataElementDefinition childDefinition)
	{
		return (E) copyEntity_CM_AMR_UP_DTLS((CmAmrUpDtl) original, newIdFields, (CmAmrUpDtl_Id) newId, childDefinition);
	}
	
	/**
	 * Empty per-detail hooks. Like the header hooks, they run only through the private casting
	 * bridges above.
	 */
	protected void afterPopulateElement_CM_AMR_UP_DTLS(DataElement targetDataElement, CmAmrUpDtl sourceCmAmrUpDtl)
	{
	}

	protected void beforeChangeElement_CM_AMR_UP_DTLS(DataElement sourceDataElement, CmAmrUpDtl_DTO changedDTO,
		CmAmrUpDtl originalCmAmrUpDtl)
	{
	}

	protected void beforeAddElement_CM_AMR_UP_DTLS(DataElement sourceDataElement, CmAmrUpDtl_DTO newCmAmrUpDtlDTO)
	{
	}

	protected void afterChangeElement_CM_AMR_UP_DTLS(DataElement sourceDataElement, CmAmrUpDtl targetCmAmrUpDtl)
	{
	}
	protected void afterAddElement_CM_AMR_UP_DTLS(DataElement sourceDataElement, CmAmrUpDtl targetCmAmrUpDtl)
	{
	}
	
	/**
	 * The default delegates to privateCopyEntity. The return value flows back through the generic
	 * copyEntity to the framework.
	 */
	protected CmAmrUpDtl copyEntity_CM_AMR_UP_DTLS(CmAmrUpDtl originalCmAmrUpDtl, Map<String, Object> newIdFields, CmAmrUpDtl_Id newId,
		DataElementDefinition childDefinition)
	{
		return privateCopyEntity(originalCmAmrUpDtl, newIdFields, newId, childDefinition);
	}
	/**
	 * Deletion passes only an id, not the entity, so the bridge casts it to CmAmrUpDtl_Id.
	 */
	private void aboutToDeleteElement_CM_AMR_UP_DTLS(DataElement sourceElement, EntityId targetId)
	{
		aboutToDeleteElement_CM_AMR_UP_DTLS(sourceElement, (CmAmrUpDtl_Id) targetId);
	}
	
	/**
	 * Receives the detail's id rather than a loaded CmAmrUpDtl, so any check that needs entity
	 * fields must fetch it first.
	 */
	protected void aboutToDeleteElement_CM_AMR_UP_DTLS(DataElement sourceElement, CmAmrUpDtl_Id targetCmAmrUpDtlId)
	{
	}
	
	private void bindListQuery_CM_AMR_UP_DTLS(BindableQuery query, BusinessEntity parentEntity)
	{
		bindListQuery_CM_AMR_UP_DTLS(query, (CmAmrUpHdr) parentEntity);
	}
	
	/**
	 * Gets the query used to load the detail list together with its parent header. The default
	 * binds nothing, so the query runs with whatever the base class supplied.
	 */
	protected void bindListQuery_CM_AMR_UP_DTLS(BindableQuery query, CmAmrUpHdr parentCmAmrUpHdr)
	{
	}
	
	private void afterSaveList_CM_AMR_UP_DTLS(ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity)
	{
		// Casts the saved entity list and its parent before forwarding, mirroring the populate
		// bridge.
		afterSaveList_CM_AMR_UP_DTLS(sourceList, (CmAmrUpHdrCmAmrUpDtls) entityList, (CmAmrUpHdr) parentEntity);
	}
	
	/**
	 * Runs after the detail list has been saved, with both the display rows and the entity list
	 * available. Empty by default.
	 */
	protected void afterSaveList_CM_AMR_UP_DTLS(ItemList<DataElement> sourceList, CmAmrUpHdrCmAmrUpDtls cmAmrUpDtls,
		CmAmrUpHdr parentCmAmrUpHdr)
	{
	}

}
