/*
 * Defines the field layout and list-callback routing for a query page maintenance service about
 * customer contacts: header fields such as account, badge number, email or SMS content and
 * subject, and a contact-method lookup; top-level fields for email, contact id, status label and
 * error text; and one list, PHONENUMTYP, with phone fields. Each final lifecycle method compares
 * the list name with the literal "PHONENUMTYP" and forwards to the matching overridable hook. Any
 * other name is passed to invalidList. The hooks do nothing by default, except the two copy hooks,
 * which delegate to the inherited private copy helpers.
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

abstract class CmCreateCustContact_Gen extends QueryPageMaintenance {

	public interface DEFAULTS {
	}

	public interface STRUCTURE {

		/**
		 * The ServiceListConstant name must stay equal to the "PHONENUMTYP" literal in every
		 * dispatcher below; if the two differ, calls for this list reach invalidList instead of
		 * its hooks.
		 */
		public interface list_PHONENUMTYP {
			public static final ServiceListConstant name = new ServiceListConstant("PHONENUMTYP");

			public static final StringField PHONE = new StringField("PHONE");

			public static final StringField PHONES_LBL = new StringField("PHONES_LBL");
		}

		/**
		 * Top-level fields of the page element, outside the header and outside the phone list.
		 */
		public static final StringField EMAILID = new StringField("EMAILID");

		public static final StringField CC_ID = new StringField("CC_ID");

		public static final StringField STATUS_LBL = new StringField("STATUS_LBL");

		public static final StringField ERROR_DESCR = new StringField("ERROR_DESCR");

		public interface HEADER {

			public static final StringHeaderField BADGE_NBR = new StringHeaderField("BADGE_NBR");

			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

			public static final StringHeaderField CM_EMAILSMS_CONTENT = new StringHeaderField("CM_EMAILSMS_CONTENT");

			public static final StringHeaderField CM_EMAIL_SUBJECT = new StringHeaderField("CM_EMAIL_SUBJECT");

			public static final StringHeaderField EXT_REFERENCE_WRK = new StringHeaderField("EXT_REFERENCE_WRK");

			public static final DateTimeHeaderField CC_DTTM = new DateTimeHeaderField("CC_DTTM");

			/**
			 * Both type parameters are ContactMethodLookup, so the header value is read and
			 * written as that lookup type rather than as a plain string.
			 */
			public static final LookupHeaderField<ContactMethodLookup, ContactMethodLookup> CONTACT_METH_FLG = new LookupHeaderField<>(
					"CONTACT_METH_FLG");

			public static final StringHeaderField REQ_TYPE = new StringHeaderField("REQ_TYPE");

			public static final StringHeaderField SP_ID = new StringHeaderField("SP_ID");

			public static final StringHeaderField CC_TYPE_CD = new StringHeaderField("CC_TYPE_CD");

			public static final StringHeaderField CC_CL_CD = new StringHeaderField("CC_CL_CD");
		}
	}

	/**
	 * The dispatchers in this file follow one pattern: an exact, case-sensitive match on
	 * "PHONENUMTYP" calls the list-specific hook without the listName argument, and any other
	 * name, including null, goes to invalidList.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName,
			BusinessEntity sourceEntity) {
		if ("PHONENUMTYP".equals(listName)) {
			afterPopulateElement_PHONENUMTYP(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		if ("PHONENUMTYP".equals(listName)) {
			beforeChangeElement_PHONENUMTYP(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("PHONENUMTYP".equals(listName)) {
			beforeAddElement_PHONENUMTYP(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("PHONENUMTYP".equals(listName)) {
			afterChangeElement_PHONENUMTYP(element, entity);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("PHONENUMTYP".equals(listName)) {
			afterAddElement_PHONENUMTYP(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("PHONENUMTYP".equals(listName)) {
			aboutToDeleteElement_PHONENUMTYP(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("PHONENUMTYP".equals(listName)) {
			afterPopulateList_PHONENUMTYP(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("PHONENUMTYP".equals(listName)) {
			bindListQuery_PHONENUMTYP(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("PHONENUMTYP".equals(listName)) {
			copyList_PHONENUMTYP(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * This is the only dispatcher that returns a value: the copied entity for PHONENUMTYP, or null
	 * if invalidList returns normally for another name.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("PHONENUMTYP".equals(listName)) {
			return copyEntity_PHONENUMTYP(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		return null;
	}

	/**
	 * There is no PHONENUMTYP branch here, so every list name, including PHONENUMTYP, is passed to
	 * invalidList.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * Unlike the other dispatchers, this one takes the list name from itemList.getName() rather
	 * than from a separate argument.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if ("PHONENUMTYP".equals(listName)) {
			createList_PHONENUMTYP(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			invalidList(listName);
		}
	}

	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("PHONENUMTYP".equals(listName)) {
			saveList_PHONENUMTYP(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

	protected void afterPopulateList_PHONENUMTYP(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	/**
	 * By default the list is copied through the inherited privateCopyList; an override replaces
	 * that copy entirely unless it calls the helper itself.
	 */
	protected void copyList_PHONENUMTYP(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentidFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentidFields, listDef);
	}

	protected void afterPopulateElement_PHONENUMTYP(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_PHONENUMTYP(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_PHONENUMTYP(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_PHONENUMTYP(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_PHONENUMTYP(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * The helper's result is cast back to the caller's entity type E without a check, so it must
	 * return an instance of the same class as original.
	 */
	protected <E extends BusinessEntity> E copyEntity_PHONENUMTYP(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_PHONENUMTYP(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_PHONENUMTYP(BindableQuery query, BusinessEntity parentEntity) {
	}

	/**
	 * This five-argument hook, which takes lastInfo, is the one the createList dispatcher calls;
	 * the deprecated four-argument overload below is final, empty and not reached from that
	 * dispatcher.
	 */
	protected void createList_PHONENUMTYP(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	/**
	 * @deprecated Use
	 *             createList_PHONENUMTYP(ItemList<DataElement>,DataElement,BusinessEntity,DataElementDefinition,ListLastInfo).
	 */
	@Deprecated
	protected final void createList_PHONENUMTYP(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * saveList routes PHONENUMTYP here, and the default body is empty, so no phone rows are
	 * written unless a subclass overrides this hook.
	 */
	protected void saveList_PHONENUMTYP(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}
}
