/*
 * Declares the data layout of a query-style page maintenance service and routes each list callback
 * it overrides from QueryPageMaintenance to a per-list hook. STRUCTURE holds the top-level fields,
 * the HEADER fields that come in as page input, and one repeating list, PHONENUMTYP, with two
 * fields per row. Each dispatch method compares the incoming list name with "PHONENUMTYP" and
 * calls the matching _PHONENUMTYP method; any other name is passed to invalidList. The hooks are
 * either empty or delegate to the superclass's private copy helpers, so a subclass changes list
 * behaviour by overriding the hooks, never the final dispatchers.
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
import com.norritec.base.support.service.constants.DateTimeHeaderField;
import com.norritec.base.support.service.constants.layout001.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Subclasses supply the page logic; because every dispatcher here is final, list handling can only
 * be customised through the protected _PHONENUMTYP hooks.
 */
abstract class CmCreateCCandUpdateSpStatusReconSMPostPaid_Gen extends QueryPageMaintenance {
   public interface DEFAULTS {
   }

   /**
    * Names of the top-level fields in the service's data area; each constant wraps the element
    * name used to put or read a value on a DataElement.
    */
   public interface STRUCTURE {
      StringField ACCT_ID = new StringField("ACCT_ID");
      StringField ARREARS = new StringField("ARREARS");
      StringField CC_ID = new StringField("CC_ID");
      StringField ERROR_DESCR = new StringField("ERROR_DESCR");
      StringField STATUS_LBL = new StringField("STATUS_LBL");

      /**
       * Input fields carried in the page header rather than in the body.
       */
      public interface HEADER {
         StringHeaderField BADGE_NBR = new StringHeaderField("BADGE_NBR");
         StringHeaderField CM_EMAILSMS_CONTENT = new StringHeaderField("CM_EMAILSMS_CONTENT");
         StringHeaderField CM_EMAIL_SUBJECT = new StringHeaderField("CM_EMAIL_SUBJECT");
         StringHeaderField EXT_REFERENCE_WRK = new StringHeaderField("EXT_REFERENCE_WRK");
         DateTimeHeaderField CC_DTTM = new DateTimeHeaderField("CC_DTTM");
         /**
          * The field is read as a ContactMethodLookup value, the type given in both type
          * parameters.
          */
         LookupHeaderField<ContactMethodLookup, ContactMethodLookup> CONTACT_METH_FLG = new LookupHeaderField("CONTACT_METH_FLG");
         StringHeaderField REQ_TYPE = new StringHeaderField("REQ_TYPE");
         StringHeaderField CC_TYPE_CD = new StringHeaderField("CC_TYPE_CD");
         StringHeaderField CC_CL_CD = new StringHeaderField("CC_CL_CD");
         StringHeaderField CHAR_FLD2 = new StringHeaderField("CHAR_FLD2");
         StringHeaderField CHAR_FLD3 = new StringHeaderField("CHAR_FLD3");
         StringHeaderField REMARK = new StringHeaderField("REMARK");
      }

      /**
       * The only repeating list this service routes: name is the list name matched by the
       * dispatchers below, and PHONE and PHONES_LBL are the fields of each row.
       */
      public interface list_PHONENUMTYP {
         ServiceListConstant name = new ServiceListConstant("PHONENUMTYP");
         StringField PHONE = new StringField("PHONE");
         StringField PHONES_LBL = new StringField("PHONES_LBL");
      }
   }


	/**
	 * Every dispatcher follows one pattern: the constant "PHONENUMTYP" is compared with listName
	 * using constant-first equals, so a null listName falls through to invalidList instead of
	 * throwing a NullPointerException.
	 */
	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("PHONENUMTYP".equals(listName)) {
			this.afterPopulateElement_PHONENUMTYP(targetElement, sourceEntity);
		} else {
			this.invalidList(listName);
		}

	}

	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("PHONENUMTYP".equals(listName)) {
			this.beforeChangeElement_PHONENUMTYP(element, sourceDto, originalEntity);
		} else {
			this.invalidList(listName);
		}

	}

	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("PHONENUMTYP".equals(listName)) {
			this.beforeAddElement_PHONENUMTYP(sourceElement, newDto);
		} else {
			this.invalidList(listName);
		}

	}

	@Override
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("PHONENUMTYP".equals(listName)) {
			this.afterChangeElement_PHONENUMTYP(element, entity);
		} else {
			this.invalidList(listName);
		}

	}

	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("PHONENUMTYP".equals(listName)) {
			this.afterAddElement_PHONENUMTYP(sourceElement, targetEntity);
		} else {
			this.invalidList(listName);
		}

	}

	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("PHONENUMTYP".equals(listName)) {
			this.aboutToDeleteElement_PHONENUMTYP(sourceElement, targetId);
		} else {
			this.invalidList(listName);
		}

	}

	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("PHONENUMTYP".equals(listName)) {
			this.afterPopulateList_PHONENUMTYP(targetList, sourceList, sourceListParent);
		} else {
			this.invalidList(listName);
		}

	}

	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("PHONENUMTYP".equals(listName)) {
			this.bindListQuery_PHONENUMTYP(query, parentEntity);
		} else {
			this.invalidList(listName);
		}

	}

	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("PHONENUMTYP".equals(listName)) {
			this.copyList_PHONENUMTYP(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			this.invalidList(listName);
		}

	}

	/**
	 * Unlike the void dispatchers, this one must return something: for PHONENUMTYP it returns the
	 * hook's copy, and for any other name it calls invalidList and, if that call returns normally,
	 * yields null.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("PHONENUMTYP".equals(listName)) {
			return this.copyEntity_PHONENUMTYP(original, newIdFields, newId, childDefinition);
		}
		this.invalidList(listName);
		return null;
	}

	/**
	 * No list is routed here: every name, PHONENUMTYP included, goes to invalidList, and there is
	 * no afterSaveList hook for a subclass to override.
	 */
	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		this.invalidList(listName);
	}

	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// The list name comes from the ItemList itself rather than a parameter, so routing depends
		// on itemList.getName().
		String listName = itemList.getName();
		if ("PHONENUMTYP".equals(listName)) {
			this.createList_PHONENUMTYP(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			this.invalidList(listName);
		}

	}

	@Override
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("PHONENUMTYP".equals(listName)) {
			this.saveList_PHONENUMTYP(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			this.invalidList(listName);
		}

	}

	/**
	 * This and the other after/before hooks below do nothing by default; overriding one lets a
	 * subclass adjust a PHONENUMTYP row or entity at that point without touching the routing
	 * above.
	 */
	protected void afterPopulateList_PHONENUMTYP(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	/**
	 * Default copy passes the same arguments, minus the list name, to the superclass's
	 * privateCopyList.
	 */
	protected void copyList_PHONENUMTYP(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_PHONENUMTYP(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_PHONENUMTYP(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_PHONENUMTYP(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_PHONENUMTYP(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_PHONENUMTYP(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * Casts the result of privateCopyEntity back to E; with generic erasure the cast is unchecked,
	 * so the object's type is not verified at this point.
	 */
	protected <E extends BusinessEntity> E copyEntity_PHONENUMTYP(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) this.privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_PHONENUMTYP(DataElement sourceElement, EntityId targetId) {
	}

	/**
	 * Adds no bind values by default; an override can restrict the PHONENUMTYP query using the
	 * parent entity.
	 */
	protected void bindListQuery_PHONENUMTYP(BindableQuery query, BusinessEntity parentEntity) {
	}

	/**
	 * This four-argument form is final and empty, so it cannot be overridden; createList only ever
	 * calls the five-argument variant that also takes ListLastInfo.
	 */
	@Deprecated
	protected final void createList_PHONENUMTYP(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	protected void createList_PHONENUMTYP(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * Empty by default, so this hook writes nothing for PHONENUMTYP unless a subclass overrides
	 * it.
	 */
	protected void saveList_PHONENUMTYP(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}
}
