/*
 * Base class for a query page service that exposes customer and account data as one structure: a
 * header key ACCT_ID, a set of flat fields, and five nested lists (BILLING_ADDR, PHONENUMTYP,
 * PREMISE_ADDR, PREMISE_ALT_ADDR, SA_DETAILS). The framework calls each list-level hook with a
 * list name. The hook compares that name against the five literals and forwards to the matching
 * per-list protected method, and passes any other name to invalidList. The per-list methods are
 * empty by default, except copyList_* and copyEntity_*, which delegate to privateCopyList and
 * privateCopyEntity. A subclass adds behaviour by overriding the per-list methods, because the
 * dispatchers are final.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so it is used only through a concrete subclass in this package
 * that overrides the per-list hooks it needs.
 */
abstract class CMGetCustomerInfoDCRC_Gen extends QueryPageMaintenance
{
	/**
	 * Declares no constants, so the structure carries no default field values.
	 */
	public interface DEFAULTS
	{
	}

	/**
	 * Field and list constants that name each element of the service's data structure by its
	 * string key. Each nested list interface holds a name constant whose string must equal the
	 * literal the dispatchers below compare against.
	 */
	public interface STRUCTURE
	{
		public interface list_BILLING_ADDR
		{
			/**
			 * "BILLING_ADDR" here and the literal in every dispatcher must stay identical.
			 * Renaming only one side sends that list to invalidList.
			 */
			public ServiceListConstant name = new ServiceListConstant("BILLING_ADDR");
			public StringField ADDRESS1 = new StringField("ADDRESS1");
			public StringField ADDRESS2 = new StringField("ADDRESS2");
			public StringField ADDRESS3 = new StringField("ADDRESS3");
			public StringField ADDRESS4 = new StringField("ADDRESS4");
			public StringField CITY = new StringField("CITY");
			public StringField COUNTRY = new StringField("COUNTRY");
			public StringField POSTAL = new StringField("POSTAL");
		}
		/**
		 * Two string fields per row: a number and its type.
		 */
		public interface list_PHONENUMTYP
		{
			public ServiceListConstant name = new ServiceListConstant("PHONENUMTYP");
			public StringField PHONE = new StringField("PHONE");
			public StringField PHONE_TYPE = new StringField("PHONE_TYPE");
		}
		/**
		 * Same seven address fields as BILLING_ADDR under a separate list name, so each list has
		 * its own hooks.
		 */
		public interface list_PREMISE_ADDR
		{
			public ServiceListConstant name = new ServiceListConstant("PREMISE_ADDR");
			public StringField ADDRESS1 = new StringField("ADDRESS1");
			public StringField ADDRESS2 = new StringField("ADDRESS2");
			public StringField ADDRESS3 = new StringField("ADDRESS3");
			public StringField ADDRESS4 = new StringField("ADDRESS4");
			public StringField CITY = new StringField("CITY");
			public StringField COUNTRY = new StringField("COUNTRY");
			public StringField POSTAL = new StringField("POSTAL");
		}
		/**
		 * Repeats the address fields of PREMISE_ADDR and adds STATE, the only address list that
		 * carries it.
		 */
		public interface list_PREMISE_ALT_ADDR
		{
			public ServiceListConstant name = new ServiceListConstant("PREMISE_ALT_ADDR");
			public StringField ADDRESS1 = new StringField("ADDRESS1");
			public StringField ADDRESS2 = new StringField("ADDRESS2");
			public StringField ADDRESS3 = new StringField("ADDRESS3");
			public StringField ADDRESS4 = new StringField("ADDRESS4");
			public StringField CITY = new StringField("CITY");
			public StringField COUNTRY = new StringField("COUNTRY");
			public StringField POSTAL = new StringField("POSTAL");
			public StringField STATE = new StringField("STATE");
		}
		/**
		 * The widest list: nineteen fields, of which only three are numeric and the rest strings.
		 */
		public interface list_SA_DETAILS
		{
			public ServiceListConstant name = new ServiceListConstant("SA_DETAILS");
			public StringField DIVNAME = new StringField("DIVNAME");
			public StringField DIV_CHAR_VAL = new StringField("DIV_CHAR_VAL");
			public StringField GEO_VAL = new StringField("GEO_VAL");
			public StringField LOCATION_LBL = new StringField("LOCATION_LBL");
			public StringField MTR_BADGE = new StringField("MTR_BADGE");
			public StringField MTR_TYPE_CD = new StringField("MTR_TYPE_CD");
			public StringField PUR_SUP_CHAR_VAL = new StringField("PUR_SUP_CHAR_VAL");
			/**
			 * Declared as BigDecimalField rather than StringField, so these three values are
			 * carried as decimals, not text.
			 */
			public BigDecimalField SANCLDBHP = new BigDecimalField("SANCLDBHP");
			public BigDecimalField SANCLDKVA = new BigDecimalField("SANCLDKVA");
			public BigDecimalField SANCLDKW = new BigDecimalField("SANCLDKW");
			public StringField SA_TYPE_CD = new StringField("SA_TYPE_CD");
			public StringField SDO = new StringField("SDO");
			public StringField SDO_CHAR_VAL = new StringField("SDO_CHAR_VAL");
			public StringField SERVICE_TYPE = new StringField("SERVICE_TYPE");
			public StringField SP_STATUS = new StringField("SP_STATUS");
			public StringField SUP_TYPE_CHAR_VAL = new StringField("SUP_TYPE_CHAR_VAL");
			public StringField TCONP_CHAR_VAL = new StringField("TCONP_CHAR_VAL");
			public StringField TPLC_CHAR_VAL = new StringField("TPLC_CHAR_VAL");
			public StringField TYPE_PHASE_CHAR_VAL = new StringField("TYPE_PHASE_CHAR_VAL");
		}
		/**
		 * ACCT_ID is the single header field and uses StringHeaderField rather than StringField.
		 */
		public interface HEADER
		{
			/**
			 * The only header key in the structure, so any query this page serves is identified by
			 * this one string.
			 */
			public StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		}
		/**
		 * Flat top-level fields follow, one value each per structure, unlike the repeating rows of
		 * the list interfaces above.
		 */
		public StringField ACCT_INFO = new StringField("ACCT_INFO");
		public StringField BILL_RTE_TYPE_CD = new StringField("BILL_RTE_TYPE_CD");
		public StringField CIS_DIVISION = new StringField("CIS_DIVISION");
		public StringField CM_CONSUMER_TYPE = new StringField("CM_CONSUMER_TYPE");
		public StringField CM_FATHER_NAME = new StringField("CM_FATHER_NAME");
		public StringField CM_HUSBAND_NAME = new StringField("CM_HUSBAND_NAME");
		public StringField CM_MOTHER_NAME = new StringField("CM_MOTHER_NAME");
		public StringField CUST_CL_CD = new StringField("CUST_CL_CD");
		public StringField DOB_CHAR_VAL = new StringField("DOB_CHAR_VAL");
		public StringField EMAILID = new StringField("EMAILID");
		public StringField ENTITY_NAME = new StringField("ENTITY_NAME");
		public StringField PER_ID = new StringField("PER_ID");
		/**
		 * The three totals use MoneyField; every other top-level field is a string.
		 */
		public MoneyField TOT_AMT_DUE = new MoneyField("TOT_AMT_DUE");
		public MoneyField TOT_DCRC = new MoneyField("TOT_DCRC");
		public MoneyField TOT_TO_BILL_AMT = new MoneyField("TOT_TO_BILL_AMT");
		public StringField TYP_CONN_CHAR_VAL = new StringField("TYP_CONN_CHAR_VAL");
	}

	/**
	 * Routes a populated element to its list's hook. The string literal is the receiver of equals,
	 * so a null listName matches nothing and reaches invalidList instead of throwing
	 * NullPointerException. For example, "SA_DETAILS" fails four comparisons and calls
	 * afterPopulateElement_SA_DETAILS, while "BILLING" matches none and goes to invalidList.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity)
	{
		if ("BILLING_ADDR".equals(listName)) {
			afterPopulateElement_BILLING_ADDR(targetElement, sourceEntity);
		} else if ("PHONENUMTYP".equals(listName)) {
			afterPopulateElement_PHONENUMTYP(targetElement, sourceEntity);
		} else if ("PREMISE_ADDR".equals(listName)) {
			afterPopulateElement_PREMISE_ADDR(targetElement, sourceEntity);
		} else if ("PREMISE_ALT_ADDR".equals(listName)) {
			afterPopulateElement_PREMISE_ALT_ADDR(targetElement, sourceEntity);
		} else if ("SA_DETAILS".equals(listName)) {
			afterPopulateElement_SA_DETAILS(targetElement, sourceEntity);
		} else {
			// Reached for any name outside the five lists, including null. Names are matched
			// exactly and case-sensitively, so "billing_addr" lands here too.
			invalidList(listName);
		}
	}
	/**
	 * Dispatches before a list row is changed, passing the incoming DTO and the entity as it
	 * stood. Like every dispatcher here it is final, so per-list behaviour changes only by
	 * overriding the beforeChangeElement_* methods.
	 */
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity)
	{
		if ("BILLING_ADDR".equals(listName)) {
			beforeChangeElement_BILLING_ADDR(element, sourceDto, originalEntity);
		} else if ("PHONENUMTYP".equals(listName)) {
			beforeChangeElement_PHONENUMTYP(element, sourceDto, originalEntity);
		} else if ("PREMISE_ADDR".equals(listName)) {
			beforeChangeElement_PREMISE_ADDR(element, sourceDto, originalEntity);
		} else if ("PREMISE_ALT_ADDR".equals(listName)) {
			beforeChangeElement_PREMISE_ALT_ADDR(element, sourceDto, originalEntity);
		} else if ("SA_DETAILS".equals(listName)) {
			beforeChangeElement_SA_DETAILS(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Dispatches before a row is added, with the element and the DTO that will create the new
	 * entity.
	 */
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto)
	{
		if ("BILLING_ADDR".equals(listName)) {
			beforeAddElement_BILLING_ADDR(sourceElement, newDto);
		} else if ("PHONENUMTYP".equals(listName)) {
			beforeAddElement_PHONENUMTYP(sourceElement, newDto);
		} else if ("PREMISE_ADDR".equals(listName)) {
			beforeAddElement_PREMISE_ADDR(sourceElement, newDto);
		} else if ("PREMISE_ALT_ADDR".equals(listName)) {
			beforeAddElement_PREMISE_ALT_ADDR(sourceElement, newDto);
		} else if ("SA_DETAILS".equals(listName)) {
			beforeAddElement_SA_DETAILS(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Dispatches after a row change has been applied to its entity, forwarding both the element
	 * and the changed entity.
	 */
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity)
	{
		if ("BILLING_ADDR".equals(listName)) {
			afterChangeElement_BILLING_ADDR(element, entity);
		} else if ("PHONENUMTYP".equals(listName)) {
			afterChangeElement_PHONENUMTYP(element, entity);
		} else if ("PREMISE_ADDR".equals(listName)) {
			afterChangeElement_PREMISE_ADDR(element, entity);
		} else if ("PREMISE_ALT_ADDR".equals(listName)) {
			afterChangeElement_PREMISE_ALT_ADDR(element, entity);
		} else if ("SA_DETAILS".equals(listName)) {
			afterChangeElement_SA_DETAILS(element, entity);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Dispatches after a row has been added, with the element and the entity it produced.
	 */
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity)
	{
		if ("BILLING_ADDR".equals(listName)) {
			afterAddElement_BILLING_ADDR(sourceElement, targetEntity);
		} else if ("PHONENUMTYP".equals(listName)) {
			afterAddElement_PHONENUMTYP(sourceElement, targetEntity);
		} else if ("PREMISE_ADDR".equals(listName)) {
			afterAddElement_PREMISE_ADDR(sourceElement, targetEntity);
		} else if ("PREMISE_ALT_ADDR".equals(listName)) {
			afterAddElement_PREMISE_ALT_ADDR(sourceElement, targetEntity);
		} else if ("SA_DETAILS".equals(listName)) {
			afterAddElement_SA_DETAILS(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Dispatches before a row is deleted. Only the target's EntityId is passed, not the entity
	 * itself.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId)
	{
		if ("BILLING_ADDR".equals(listName)) {
			aboutToDeleteElement_BILLING_ADDR(sourceElement, targetId);
		} else if ("PHONENUMTYP".equals(listName)) {
			aboutToDeleteElement_PHONENUMTYP(sourceElement, targetId);
		} else if ("PREMISE_ADDR".equals(listName)) {
			aboutToDeleteElement_PREMISE_ADDR(sourceElement, targetId);
		} else if ("PREMISE_ALT_ADDR".equals(listName)) {
			aboutToDeleteElement_PREMISE_ALT_ADDR(sourceElement, targetId);
		} else if ("SA_DETAILS".equals(listName)) {
			aboutToDeleteElement_SA_DETAILS(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Dispatches once per list after the whole list is filled, giving the element list, the source
	 * entity list and their parent entity.
	 */
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
	{
		if ("BILLING_ADDR".equals(listName)) {
			afterPopulateList_BILLING_ADDR(targetList, sourceList, sourceListParent);
		} else if ("PHONENUMTYP".equals(listName)) {
			afterPopulateList_PHONENUMTYP(targetList, sourceList, sourceListParent);
		} else if ("PREMISE_ADDR".equals(listName)) {
			afterPopulateList_PREMISE_ADDR(targetList, sourceList, sourceListParent);
		} else if ("PREMISE_ALT_ADDR".equals(listName)) {
			afterPopulateList_PREMISE_ALT_ADDR(targetList, sourceList, sourceListParent);
		} else if ("SA_DETAILS".equals(listName)) {
			afterPopulateList_SA_DETAILS(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Lets a subclass bind parameters on the query that loads a list, using the parent entity.
	 * Every default bindListQuery_* is empty, so no binding happens unless a subclass overrides
	 * it.
	 */
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity)
	{
		if ("BILLING_ADDR".equals(listName)) {
			bindListQuery_BILLING_ADDR(query, parentEntity);
		} else if ("PHONENUMTYP".equals(listName)) {
			bindListQuery_PHONENUMTYP(query, parentEntity);
		} else if ("PREMISE_ADDR".equals(listName)) {
			bindListQuery_PREMISE_ADDR(query, parentEntity);
		} else if ("PREMISE_ALT_ADDR".equals(listName)) {
			bindListQuery_PREMISE_ALT_ADDR(query, parentEntity);
		} else if ("SA_DETAILS".equals(listName)) {
			bindListQuery_SA_DETAILS(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Dispatches list copying from one owner entity to another. By default all five per-list
	 * methods call privateCopyList with unchanged arguments, so copying follows one common path
	 * unless a subclass overrides.
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName)
	{
		if ("BILLING_ADDR".equals(listName)) {
			copyList_BILLING_ADDR(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("PHONENUMTYP".equals(listName)) {
			copyList_PHONENUMTYP(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("PREMISE_ADDR".equals(listName)) {
			copyList_PREMISE_ADDR(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("PREMISE_ALT_ADDR".equals(listName)) {
			copyList_PREMISE_ALT_ADDR(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("SA_DETAILS".equals(listName)) {
			copyList_SA_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Returns whatever the matched per-list copyEntity_* returns. For an unknown name it calls
	 * invalidList and then, if that returns normally, falls through and yields null.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName)
	{
		if ("BILLING_ADDR".equals(listName)) {
			return copyEntity_BILLING_ADDR(original, newIdFields, newId, childDefinition);
		} else if ("PHONENUMTYP".equals(listName)) {
			return copyEntity_PHONENUMTYP(original, newIdFields, newId, childDefinition);
		} else if ("PREMISE_ADDR".equals(listName)) {
			return copyEntity_PREMISE_ADDR(original, newIdFields, newId, childDefinition);
		} else if ("PREMISE_ALT_ADDR".equals(listName)) {
			return copyEntity_PREMISE_ALT_ADDR(original, newIdFields, newId, childDefinition);
		} else if ("SA_DETAILS".equals(listName)) {
			return copyEntity_SA_DETAILS(original, newIdFields, newId, childDefinition);
		} else {
			invalidList(listName);
		}
		// Reached only after invalidList for an unmatched name. The five known names all return
		// inside their branch.
		return null;
	}
	/**
	 * Unlike the other dispatchers, this one does no name matching. It calls invalidList for every
	 * listName, the five known lists included, and there are no afterSaveList_* hooks to override.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity)
	{
		invalidList(listName);
	}
	
	/**
	 * Dispatches list creation and forwards the ListLastInfo to the five-argument per-list
	 * methods.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
	DataElementDefinition elementDef, ListLastInfo lastInfo)
	{
		// The name comes from the item list itself, not from a parameter as in the other
		// dispatchers, so a list whose getName differs from the five literals goes to invalidList.
		String listName = itemList.getName();

		if ("BILLING_ADDR".equals(listName)) {
			createList_BILLING_ADDR(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("PHONENUMTYP".equals(listName)) {
			createList_PHONENUMTYP(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("PREMISE_ADDR".equals(listName)) {
			createList_PREMISE_ADDR(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("PREMISE_ALT_ADDR".equals(listName)) {
			createList_PREMISE_ALT_ADDR(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("SA_DETAILS".equals(listName)) {
			createList_SA_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			invalidList(listName);
		}

	}

	/**
	 * Dispatches saving of a list's rows under a parent element and entity. The default saveList_*
	 * methods are all empty, so nothing is saved per list unless a subclass overrides.
	 */
	protected final void saveList(String listName, DataElement sourceParentElement,
	BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
	ItemList<DataElement> theList)
	{

		if ("BILLING_ADDR".equals(listName)) {
			saveList_BILLING_ADDR(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("PHONENUMTYP".equals(listName)) {
			saveList_PHONENUMTYP(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("PREMISE_ADDR".equals(listName)) {
			saveList_PREMISE_ADDR(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("PREMISE_ALT_ADDR".equals(listName)) {
			saveList_PREMISE_ALT_ADDR(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("SA_DETAILS".equals(listName)) {
			saveList_SA_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}
	/**
	 * Empty hook called by afterPopulateList once the BILLING_ADDR list is filled. Override it to
	 * adjust the rows after population.
	 */
	protected void afterPopulateList_BILLING_ADDR(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
	{
	}
	/**
	 * Default copy for BILLING_ADDR. An override that does not call privateCopyList replaces this
	 * common copy for that list.
	 */
	protected void copyList_BILLING_ADDR(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
	{
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	protected void afterPopulateElement_BILLING_ADDR(DataElement targetElement, BusinessEntity sourceEntity)
	{
	}
	protected void beforeChangeElement_BILLING_ADDR(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
	{
	}
	protected void beforeAddElement_BILLING_ADDR(DataElement sourceElement, DataTransferObject newDto)
	{
	}
	protected void afterChangeElement_BILLING_ADDR(DataElement sourceElement, BusinessEntity targetEntity)
	{
	}
	protected void afterAddElement_BILLING_ADDR(DataElement sourceElement, BusinessEntity targetEntity)
	{
	}
	/**
	 * Generic per-row copy that returns the new entity typed as E.
	 */
	protected <E extends BusinessEntity> E copyEntity_BILLING_ADDR(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
	{
		// The cast to E is unchecked and erased at runtime. A wrong type from privateCopyEntity
		// would only fail later, at the caller's use of the result.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	protected void aboutToDeleteElement_BILLING_ADDR(DataElement sourceElement, EntityId targetId)
	{
	}
	protected void bindListQuery_BILLING_ADDR(BindableQuery query, BusinessEntity parentEntity)
	{
	}
	/**
	 * Empty hook that createList calls for BILLING_ADDR, with the parent element, the parent
	 * entity, the element definition and the ListLastInfo.
	 */
	protected void createList_BILLING_ADDR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
	DataElementDefinition elementDef, ListLastInfo lastInfo)
	{

	}
	/**
	 * Four-argument overload without ListLastInfo. It is final and empty, and createList never
	 * calls it, so it has no effect and cannot be overridden.
	 */
	@Deprecated
	protected final void createList_BILLING_ADDR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
	DataElementDefinition elementDef)
	{
	}

	/**
	 * Empty hook called by saveList for BILLING_ADDR rows. A subclass must override it for any
	 * rows of this list to be written.
	 */
	protected void saveList_BILLING_ADDR(DataElement sourceParentElement,
	BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
	ItemList<DataElement> theList)
	{
	}
	/**
	 * Empty post-population hook for the PHONENUMTYP list, which has two string fields per row.
	 */
	protected void afterPopulateList_PHONENUMTYP(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
	{
	}
	/**
	 * Default PHONENUMTYP copy, identical to the other lists: delegates straight to
	 * privateCopyList.
	 */
	protected void copyList_PHONENUMTYP(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
	{
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	protected void afterPopulateElement_PHONENUMTYP(DataElement targetElement, BusinessEntity sourceEntity)
	{
	}
	protected void beforeChangeElement_PHONENUMTYP(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
	{
	}
	protected void beforeAddElement_PHONENUMTYP(DataElement sourceElement, DataTransferObject newDto)
	{
	}
	protected void afterChangeElement_PHONENUMTYP(DataElement sourceElement, BusinessEntity targetEntity)
	{
	}
	protected void afterAddElement_PHONENUMTYP(DataElement sourceElement, BusinessEntity targetEntity)
	{
	}
	protected <E extends BusinessEntity> E copyEntity_PHONENUMTYP(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
	{
		// Same unchecked cast as the other copyEntity_* methods. The result type is not verified
		// here.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	protected void aboutToDeleteElement_PHONENUMTYP(DataElement sourceElement, EntityId targetId)
	{
	}
	protected void bindListQuery_PHONENUMTYP(BindableQuery query, BusinessEntity parentEntity)
	{
	}
	/**
	 * Empty creation hook for PHONENUMTYP. This is the overload createList actually calls.
	 */
	protected void createList_PHONENUMTYP(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
	DataElementDefinition elementDef, ListLastInfo lastInfo)
	{

	}
	/**
	 * Final, empty and not called by createList. Overriding createList means the five-argument
	 * version above.
	 */
	@Deprecated
	protected final void createList_PHONENUMTYP(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
	DataElementDefinition elementDef)
	{
	}

	/**
	 * Empty save hook for PHONENUMTYP. Without an override, the rows passed here are not
	 * processed.
	 */
	protected void saveList_PHONENUMTYP(DataElement sourceParentElement,
	BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
	ItemList<DataElement> theList)
	{
	}
	/**
	 * Empty post-population hook for PREMISE_ADDR. It runs after the per-element
	 * afterPopulateElement_PREMISE_ADDR calls for the list.
	 */
	protected void afterPopulateList_PREMISE_ADDR(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
	{
	}
	/**
	 * Default PREMISE_ADDR copy via privateCopyList, with the same owner, new owner, parent id
	 * fields and list definition.
	 */
	protected void copyList_PREMISE_ADDR(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
	{
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	protected void afterPopulateElement_PREMISE_ADDR(DataElement targetElement, BusinessEntity sourceEntity)
	{
	}
	protected void beforeChangeElement_PREMISE_ADDR(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
	{
	}
	protected void beforeAddElement_PREMISE_ADDR(DataElement sourceElement, DataTransferObject newDto)
	{
	}
	protected void afterChangeElement_PREMISE_ADDR(DataElement sourceElement, BusinessEntity targetEntity)
	{
	}
	protected void afterAddElement_PREMISE_ADDR(DataElement sourceElement, BusinessEntity targetEntity)
	{
	}
	protected <E extends BusinessEntity> E copyEntity_PREMISE_ADDR(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
	{
		// Unchecked cast of the copied entity to E, as in every copyEntity_* method.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	protected void aboutToDeleteElement_PREMISE_ADDR(DataElement sourceElement, EntityId targetId)
	{
	}
	/**
	 * Empty, so the PREMISE_ADDR load query gets no extra bindings from the parent entity unless
	 * overridden.
	 */
	protected void bindListQuery_PREMISE_ADDR(BindableQuery query, BusinessEntity parentEntity)
	{
	}
	/**
	 * Empty creation hook for PREMISE_ADDR, reached from createList when the item list's name is
	 * PREMISE_ADDR.
	 */
	protected void createList_PREMISE_ADDR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
	DataElementDefinition elementDef, ListLastInfo lastInfo)
	{

	}
	/**
	 * Final, empty and unreachable from createList, like the other four-argument overloads.
	 */
	@Deprecated
	protected final void createList_PREMISE_ADDR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
	DataElementDefinition elementDef)
	{
	}

	/**
	 * Empty save hook for PREMISE_ADDR rows.
	 */
	protected void saveList_PREMISE_ADDR(DataElement sourceParentElement,
	BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
	ItemList<DataElement> theList)
	{
	}
	/**
	 * Empty post-population hook for PREMISE_ALT_ADDR, the address list that also carries STATE.
	 */
	protected void afterPopulateList_PREMISE_ALT_ADDR(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
	{
	}
	/**
	 * Default PREMISE_ALT_ADDR copy through privateCopyList. Override it only if this list needs
	 * copying that differs from the common path.
	 */
	protected void copyList_PREMISE_ALT_ADDR(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
	{
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	protected void afterPopulateElement_PREMISE_ALT_ADDR(DataElement targetElement, BusinessEntity sourceEntity)
	{
	}
	protected void beforeChangeElement_PREMISE_ALT_ADDR(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
	{
	}
	protected void beforeAddElement_PREMISE_ALT_ADDR(DataElement sourceElement, DataTransferObject newDto)
	{
	}
	protected void afterChangeElement_PREMISE_ALT_ADDR(DataElement sourceElement, BusinessEntity targetEntity)
	{
	}
	protected void afterAddElement_PREMISE_ALT_ADDR(DataElement sourceElement, BusinessEntity targetEntity)
	{
	}
	protected <E extends BusinessEntity> E copyEntity_PREMISE_ALT_ADDR(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
	{
		// Unchecked cast to E of the entity privateCopyEntity returns.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	protected void aboutToDeleteElement_PREMISE_ALT_ADDR(DataElement sourceElement, EntityId targetId)
	{
	}
	/**
	 * Empty query-binding hook for PREMISE_ALT_ADDR.
	 */
	protected void bindListQuery_PREMISE_ALT_ADDR(BindableQuery query, BusinessEntity parentEntity)
	{
	}
	/**
	 * Empty creation hook for PREMISE_ALT_ADDR, called with the ListLastInfo from createList.
	 */
	protected void createList_PREMISE_ALT_ADDR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
	DataElementDefinition elementDef, ListLastInfo lastInfo)
	{

	}
	/**
	 * Final, empty four-argument overload that createList never reaches.
	 */
	@Deprecated
	protected final void createList_PREMISE_ALT_ADDR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
	DataElementDefinition elementDef)
	{
	}

	/**
	 * Empty save hook for PREMISE_ALT_ADDR rows.
	 */
	protected void saveList_PREMISE_ALT_ADDR(DataElement sourceParentElement,
	BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
	ItemList<DataElement> theList)
	{
	}
	/**
	 * Empty post-population hook for SA_DETAILS, the list holding the three decimal fields.
	 */
	protected void afterPopulateList_SA_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
	{
	}
	/**
	 * Default SA_DETAILS copy, delegating to privateCopyList like every other list.
	 */
	protected void copyList_SA_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
	{
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	protected void afterPopulateElement_SA_DETAILS(DataElement targetElement, BusinessEntity sourceEntity)
	{
	}
	protected void beforeChangeElement_SA_DETAILS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
	{
	}
	protected void beforeAddElement_SA_DETAILS(DataElement sourceElement, DataTransferObject newDto)
	{
	}
	protected void afterChangeElement_SA_DETAILS(DataElement sourceElement, BusinessEntity targetEntity)
	{
	}
	protected void afterAddElement_SA_DETAILS(DataElement sourceElement, BusinessEntity targetEntity)
	{
	}
	protected <E extends BusinessEntity> E copyEntity_SA_DETAILS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
	{
		// Unchecked cast to E. A type mismatch would surface only at the caller.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	protected void aboutToDeleteElement_SA_DETAILS(DataElement sourceElement, EntityId targetId)
	{
	}
	/**
	 * Empty, so the SA_DETAILS query is bound with nothing extra from the parent entity by
	 * default.
	 */
	protected void bindListQuery_SA_DETAILS(BindableQuery query, BusinessEntity parentEntity)
	{
	}
	/**
	 * Empty creation hook for SA_DETAILS, reached when createList finds that name on the item
	 * list.
	 */
	protected void createList_SA_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
	DataElementDefinition elementDef, ListLastInfo lastInfo)
	{

	}
	/**
	 * Final, empty and never called by createList. Only the five-argument form takes part in list
	 * creation.
	 */
	@Deprecated
	protected final void createList_SA_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, 
	DataElementDefinition elementDef)
	{
	}

	/**
	 * Empty save hook for SA_DETAILS, the last per-list method. Like the others, it writes nothing
	 * unless a subclass overrides it.
	 */
	protected void saveList_SA_DETAILS(DataElement sourceParentElement,
	BusinessEntity sourceParentEntity, DataElementDefinition childElementDef,
	ItemList<DataElement> theList)
	{
	}
}
