/*
 * Defines field-name constants and list-callback routing for a query-maintained page with four
 * named lists: the plain and XML attribute-correction lists and the plain and XML register lists.
 * Nested STRUCTURE interfaces hold typed field constants, with each list's `name` constant
 * matching the string the dispatchers compare against. Every final dispatcher receives a framework
 * callback together with a list name, picks one of four per-list hooks by exact string match, and
 * sends any other name to invalidList. The hooks are empty except copyList and copyEntity, which
 * forward to the inherited privateCopyList and privateCopyEntity. A subclass changes behaviour by
 * overriding hooks, since the routing itself is final.
 */
package com.norritec.cm.domain.newConnection.attributeCorrection.businessService;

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
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.ccb.api.lookup.ConsumptionTypeLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The class is abstract, so it only takes effect through a subclass. The dispatchers are final and
 * cannot be rerouted, while every five-argument or shorter per-list hook is overridable. Many hook
 * parameters go unused in the empty default bodies.
 */
@SuppressWarnings({"unused"})
abstract class CmPostAttrCorrDataToCaseService_Gen
	extends
		QueryPageMaintenance {
	
	
	/**
	 * Mutable fields on this page
	 *
	 */
	public interface STRUCTURE {
	
		/**
		 * Declares no members. The header-level field constants sit directly in STRUCTURE after
		 * the four list interfaces, not inside this interface.
		 */
		public interface HEADER {
		}
		/**
		 * The `name` value must stay identical to the literal "CM_ATT_CORR_LIST" used in every
		 * dispatcher below. Renaming only one side would send this list's callbacks to
		 * invalidList.
		 */
		public interface list_CM_ATT_CORR_LIST {
			static final ServiceListConstant name = new ServiceListConstant("CM_ATT_CORR_LIST");
			static final StringField CM_ATTR_NAME  = new StringField("CM_ATTR_NAME");
			static final StringField CM_ATTR_TYPE  = new StringField("CM_ATTR_TYPE");
			static final StringField CM_NEW_VAL  = new StringField("CM_NEW_VAL");
			static final StringField CM_OLD_VAL  = new StringField("CM_OLD_VAL");
			static final StringField DESCR  = new StringField("DESCR");
		}
		/**
		 * Holds the same five string fields as CM_ATT_CORR_LIST, plus CM_EFFDT_NEW and
		 * CM_EFFDT_OLD. Those two are declared as StringField, so any date handling of them
		 * happens outside these constants.
		 */
		public interface list_CM_ATT_CORR_LIST_XML {
			static final ServiceListConstant name = new ServiceListConstant("CM_ATT_CORR_LIST_XML");
			static final StringField CM_ATTR_NAME  = new StringField("CM_ATTR_NAME");
			static final StringField CM_ATTR_TYPE  = new StringField("CM_ATTR_TYPE");
			static final StringField CM_EFFDT_NEW  = new StringField("CM_EFFDT_NEW");
			static final StringField CM_EFFDT_OLD  = new StringField("CM_EFFDT_OLD");
			static final StringField CM_NEW_VAL  = new StringField("CM_NEW_VAL");
			static final StringField CM_OLD_VAL  = new StringField("CM_OLD_VAL");
			static final StringField DESCR  = new StringField("DESCR");
		}
		/**
		 * The only list whose fields are not all strings. It mixes a lookup field, a
		 * BigDecimalField and two BigIntegerFields with plain strings, so readers of its rows get
		 * typed values for those four columns.
		 */
		public interface list_CM_REG_LIST {
			static final ServiceListConstant name = new ServiceListConstant("CM_REG_LIST");
			/**
			 * Generic over ConsumptionTypeLookup, so values read through this constant are typed
			 * as that lookup rather than as raw strings.
			 */
			static final LookupField<ConsumptionTypeLookup> CONSUM_SUB_FLG  = new LookupField<ConsumptionTypeLookup>("CONSUM_SUB_FLG");
			static final BigDecimalField FULL_SCALE  = new BigDecimalField("FULL_SCALE");
			static final BigIntegerField NBR_OF_DGTS_LFT  = new BigIntegerField("NBR_OF_DGTS_LFT");
			static final BigIntegerField NBR_OF_DGTS_RGT  = new BigIntegerField("NBR_OF_DGTS_RGT");
			static final StringField PROTOCOL_CD  = new StringField("PROTOCOL_CD");
			static final StringField REG_ID  = new StringField("REG_ID");
			static final StringField UOM_CD  = new StringField("UOM_CD");
		}
		/**
		 * Shares CM_ATTR_NAME, CM_ATTR_TYPE, CM_NEW_VAL, CM_OLD_VAL and DESCR with
		 * CM_ATT_CORR_LIST and adds REG_ID. REG_ID is also a field of CM_REG_LIST, but there it
		 * sits among typed numeric fields while here it sits among string fields.
		 */
		public interface list_CM_REG_LIST_XML {
			static final ServiceListConstant name = new ServiceListConstant("CM_REG_LIST_XML");
			static final StringField CM_ATTR_NAME  = new StringField("CM_ATTR_NAME");
			static final StringField CM_ATTR_TYPE  = new StringField("CM_ATTR_TYPE");
			static final StringField CM_NEW_VAL  = new StringField("CM_NEW_VAL");
			static final StringField CM_OLD_VAL  = new StringField("CM_OLD_VAL");
			static final StringField DESCR  = new StringField("DESCR");
			static final StringField REG_ID  = new StringField("REG_ID");
		}
		/**
		 * The constants from here to the end of STRUCTURE are not inside any list interface. Every
		 * one of them is a StringField, whatever its value looks like.
		 */
		static final StringField ACCT_ID  = new StringField("ACCT_ID");
		static final StringField CASE_ID  = new StringField("CASE_ID");
		/**
		 * CM_ATTR_NAME and CM_ATTR_TYPE reuse the same field-name strings as the list-level
		 * constants of the same names. They are separate constant objects in separate interfaces,
		 * so qualify them by interface when both are in scope.
		 */
		static final StringField CM_ATTR_NAME  = new StringField("CM_ATTR_NAME");
		static final StringField CM_ATTR_TYPE  = new StringField("CM_ATTR_TYPE");
		/**
		 * Several of these fields come as _OLD/_NEW pairs (category, ID type, kVAh bill option,
		 * load, phase, usage type, voltage). Both halves of a pair are strings, so comparing old
		 * and new is a string comparison unless callers convert them.
		 */
		static final StringField CM_CAT_NEW  = new StringField("CM_CAT_NEW");
		static final StringField CM_CAT_OLD  = new StringField("CM_CAT_OLD");
		static final StringField CM_ERROR_CD  = new StringField("CM_ERROR_CD");
		static final StringField CM_ID_TYPE_NEW  = new StringField("CM_ID_TYPE_NEW");
		static final StringField CM_ID_TYPE_OLD  = new StringField("CM_ID_TYPE_OLD");
		static final StringField CM_MTR_RNT_COM  = new StringField("CM_MTR_RNT_COM");
		static final StringField KVAH_BILL_OPT_NEW  = new StringField("KVAH_BILL_OPT_NEW");
		static final StringField KVAH_BILL_OPT_OLD  = new StringField("KVAH_BILL_OPT_OLD");
		static final StringField LOAD_NEW  = new StringField("LOAD_NEW");
		static final StringField LOAD_OLD  = new StringField("LOAD_OLD");
		static final StringField LOAD_UNIT  = new StringField("LOAD_UNIT");
		static final StringField MTRL_FLG  = new StringField("MTRL_FLG");
		static final StringField MTR_CONFIG_ID  = new StringField("MTR_CONFIG_ID");
		static final StringField MTR_ID  = new StringField("MTR_ID");
		static final StringField ONLOADFLG  = new StringField("ONLOADFLG");
		static final StringField PER_ID  = new StringField("PER_ID");
		static final StringField PHASE_NEW  = new StringField("PHASE_NEW");
		static final StringField PHASE_OLD  = new StringField("PHASE_OLD");
		static final StringField PREM_ID  = new StringField("PREM_ID");
		/**
		 * The three ROW_COUNT fields are declared as StringField, not numeric fields, so any code
		 * reading them as counts must parse the string and deal with blank values itself.
		 */
		static final StringField ROW_COUNT_FOR_BADGE  = new StringField("ROW_COUNT_FOR_BADGE");
		static final StringField ROW_COUNT_MTR_MAKE  = new StringField("ROW_COUNT_MTR_MAKE");
		static final StringField ROW_COUNT_SRL_NBR  = new StringField("ROW_COUNT_SRL_NBR");
		static final StringField SP_ID  = new StringField("SP_ID");
		static final StringField USAGE_TYPE_NEW  = new StringField("USAGE_TYPE_NEW");
		static final StringField USAGE_TYPE_OLD  = new StringField("USAGE_TYPE_OLD");
		static final StringField VOLTAGE_NEW  = new StringField("VOLTAGE_NEW");
		static final StringField VOLTAGE_OLD  = new StringField("VOLTAGE_OLD");
	}
	/**
	 * Fields that may supply default values on this page
	 *
	 */
	public interface DEFAULTS {
	}
	
	/**
	 * Dispatch each list callback to the method for the named list.
	 */
	protected final void afterPopulateElement(DataElement targetMessageElement, String elementName,
			BusinessEntity entity) {
		// The literal is the receiver of equals, so a null elementName evaluates false in every
		// branch and reaches invalidList instead of throwing a NullPointerException here.
		if ("CM_ATT_CORR_LIST".equals(elementName)) {
			afterPopulateElement_CM_ATT_CORR_LIST(targetMessageElement, entity);
		}
		else if ("CM_ATT_CORR_LIST_XML".equals(elementName)) {
			afterPopulateElement_CM_ATT_CORR_LIST_XML(targetMessageElement, entity);
		}
		else if ("CM_REG_LIST".equals(elementName)) {
			afterPopulateElement_CM_REG_LIST(targetMessageElement, entity);
		}
		else if ("CM_REG_LIST_XML".equals(elementName)) {
			afterPopulateElement_CM_REG_LIST_XML(targetMessageElement, entity);
		}
		else {
			// Matching is exact and case-sensitive, so a name such as "cm_reg_list", or one with
			// surrounding spaces, falls to invalidList. The same rule holds in every dispatcher
			// below.
			invalidList(elementName);
		}
	}
	
	// Forwards both the incoming DTO and the existing entity. The per-list hook receives the DTO
	// under the parameter name targetElementData.
	protected final void beforeChangeElement(DataElement targetMessageElement, String elementName,
			DataTransferObject sourceDto, BusinessEntity entity) {
		if ("CM_ATT_CORR_LIST".equals(elementName)) {
			beforeChangeElement_CM_ATT_CORR_LIST(targetMessageElement, sourceDto, entity);
		}
		else if ("CM_ATT_CORR_LIST_XML".equals(elementName)) {
			beforeChangeElement_CM_ATT_CORR_LIST_XML(targetMessageElement, sourceDto, entity);
		}
		else if ("CM_REG_LIST".equals(elementName)) {
			beforeChangeElement_CM_REG_LIST(targetMessageElement, sourceDto, entity);
		}
		else if ("CM_REG_LIST_XML".equals(elementName)) {
			beforeChangeElement_CM_REG_LIST_XML(targetMessageElement, sourceDto, entity);
		}
		else {
			invalidList(elementName);
		}
	}
	
	// Unlike the change path, only the DTO being added is forwarded, with no BusinessEntity
	// argument. A beforeAdd hook therefore has only the DTO and the message element to work with.
	protected final void beforeAddElement(DataElement targetMessageElement, String elementName,
			DataTransferObject dtoToAdd) {
		if ("CM_ATT_CORR_LIST".equals(elementName)) {
			beforeAddElement_CM_ATT_CORR_LIST(targetMessageElement, dtoToAdd);
		}
		else if ("CM_ATT_CORR_LIST_XML".equals(elementName)) {
			beforeAddElement_CM_ATT_CORR_LIST_XML(targetMessageElement, dtoToAdd);
		}
		else if ("CM_REG_LIST".equals(elementName)) {
			beforeAddElement_CM_REG_LIST(targetMessageElement, dtoToAdd);
		}
		else if ("CM_REG_LIST_XML".equals(elementName)) {
			beforeAddElement_CM_REG_LIST_XML(targetMessageElement, dtoToAdd);
		}
		else {
			invalidList(elementName);
		}
	}
	
	// Runs the same four-way match as the other dispatchers. The hook receives the message element
	// and the entity, with the list name dropped from the call.
	protected final void afterChangeElement(DataElement targetMessageElement, String elementName,
			BusinessEntity entity) {
		if ("CM_ATT_CORR_LIST".equals(elementName)) {
			afterChangeElement_CM_ATT_CORR_LIST(targetMessageElement, entity);
		}
		else if ("CM_ATT_CORR_LIST_XML".equals(elementName)) {
			afterChangeElement_CM_ATT_CORR_LIST_XML(targetMessageElement, entity);
		}
		else if ("CM_REG_LIST".equals(elementName)) {
			afterChangeElement_CM_REG_LIST(targetMessageElement, entity);
		}
		else if ("CM_REG_LIST_XML".equals(elementName)) {
			afterChangeElement_CM_REG_LIST_XML(targetMessageElement, entity);
		}
		else {
			invalidList(elementName);
		}
	}
	
	// Forwards only the message element and the entity. The list name is consumed here to pick the
	// hook and is not passed on.
	protected final void afterAddElement(DataElement targetMessageElement, String elementName,
			BusinessEntity entity) {
		if ("CM_ATT_CORR_LIST".equals(elementName)) {
			afterAddElement_CM_ATT_CORR_LIST(targetMessageElement, entity);
		}
		else if ("CM_ATT_CORR_LIST_XML".equals(elementName)) {
			afterAddElement_CM_ATT_CORR_LIST_XML(targetMessageElement, entity);
		}
		else if ("CM_REG_LIST".equals(elementName)) {
			afterAddElement_CM_REG_LIST(targetMessageElement, entity);
		}
		else if ("CM_REG_LIST_XML".equals(elementName)) {
			afterAddElement_CM_REG_LIST_XML(targetMessageElement, entity);
		}
		else {
			invalidList(elementName);
		}
	}
	
	// Passes the EntityId of the row rather than a loaded entity. A hook that needs the entity's
	// data would have to obtain it from that id.
	protected final void aboutToDeleteElement(DataElement targetMessageElement, String elementName,
			EntityId targetEntityId) {
		if ("CM_ATT_CORR_LIST".equals(elementName)) {
			aboutToDeleteElement_CM_ATT_CORR_LIST(targetMessageElement, targetEntityId);
		}
		else if ("CM_ATT_CORR_LIST_XML".equals(elementName)) {
			aboutToDeleteElement_CM_ATT_CORR_LIST_XML(targetMessageElement, targetEntityId);
		}
		else if ("CM_REG_LIST".equals(elementName)) {
			aboutToDeleteElement_CM_REG_LIST(targetMessageElement, targetEntityId);
		}
		else if ("CM_REG_LIST_XML".equals(elementName)) {
			aboutToDeleteElement_CM_REG_LIST_XML(targetMessageElement, targetEntityId);
		}
		else {
			invalidList(elementName);
		}
	}
	
	// Drops the element name and forwards the message list, the persisted entity list and the
	// parent entity in that order to the per-list hook.
	protected final void afterPopulateList(String elementName, ItemList<DataElement> list,
			SimpleEntityList entityList, BusinessEntity entity) {
		if ("CM_ATT_CORR_LIST".equals(elementName)) {
			afterPopulateList_CM_ATT_CORR_LIST(list, entityList, entity);
		}
		else if ("CM_ATT_CORR_LIST_XML".equals(elementName)) {
			afterPopulateList_CM_ATT_CORR_LIST_XML(list, entityList, entity);
		}
		else if ("CM_REG_LIST".equals(elementName)) {
			afterPopulateList_CM_REG_LIST(list, entityList, entity);
		}
		else if ("CM_REG_LIST_XML".equals(elementName)) {
			afterPopulateList_CM_REG_LIST_XML(list, entityList, entity);
		}
		else {
			invalidList(elementName);
		}
	}
	
	// Gives each list's hook the BindableQuery together with the page's entity. Since every
	// default bindListQuery hook is empty, nothing is bound unless a subclass overrides the hook
	// for that list.
	protected final void bindListQuery(String elementName, BindableQuery bindableQuery,
			BusinessEntity entity) {
		if ("CM_ATT_CORR_LIST".equals(elementName)) {
			bindListQuery_CM_ATT_CORR_LIST(bindableQuery, entity);
		}
		else if ("CM_ATT_CORR_LIST_XML".equals(elementName)) {
			bindListQuery_CM_ATT_CORR_LIST_XML(bindableQuery, entity);
		}
		else if ("CM_REG_LIST".equals(elementName)) {
			bindListQuery_CM_REG_LIST(bindableQuery, entity);
		}
		else if ("CM_REG_LIST_XML".equals(elementName)) {
			bindListQuery_CM_REG_LIST_XML(bindableQuery, entity);
		}
		else {
			invalidList(elementName);
		}
	}
	
	// Here elementName is the last parameter, while in most dispatchers it comes first. Keep that
	// order in mind when calling or changing this signature.
	protected final void copyList(BusinessEntity originalEntity,
			BusinessEntity targetEntity, Map<String, Object> originalKeyToTargetValue,
			ListDefinition listToCopy, String elementName) {
		if ("CM_ATT_CORR_LIST".equals(elementName)) {
			copyList_CM_ATT_CORR_LIST(originalEntity, targetEntity, originalKeyToTargetValue, listToCopy);
		}
		else if ("CM_ATT_CORR_LIST_XML".equals(elementName)) {
			copyList_CM_ATT_CORR_LIST_XML(originalEntity, targetEntity, originalKeyToTargetValue, listToCopy);
		}
		else if ("CM_REG_LIST".equals(elementName)) {
			copyList_CM_REG_LIST(originalEntity, targetEntity, originalKeyToTargetValue, listToCopy);
		}
		else if ("CM_REG_LIST_XML".equals(elementName)) {
			copyList_CM_REG_LIST_XML(originalEntity, targetEntity, originalKeyToTargetValue, listToCopy);
		}
		else {
			invalidList(elementName);
		}
	}
	
	// Returns whatever the chosen hook returns. The generic type E is carried from originalEntity
	// through newEntityId to the result.
	protected final <E extends BusinessEntity> E copyEntity(E originalEntity,
			Map<String, Object> originalKeyToTargetValue, EntityId<E> newEntityId,
			DataElementDefinition definition, String elementName) {
		if ("CM_ATT_CORR_LIST".equals(elementName)) {
			return copyEntity_CM_ATT_CORR_LIST(originalEntity, originalKeyToTargetValue, newEntityId,
					definition);
		}
		else if ("CM_ATT_CORR_LIST_XML".equals(elementName)) {
			return copyEntity_CM_ATT_CORR_LIST_XML(originalEntity, originalKeyToTargetValue, newEntityId,
					definition);
		}
		else if ("CM_REG_LIST".equals(elementName)) {
			return copyEntity_CM_REG_LIST(originalEntity, originalKeyToTargetValue, newEntityId,
					definition);
		}
		else if ("CM_REG_LIST_XML".equals(elementName)) {
			return copyEntity_CM_REG_LIST_XML(originalEntity, originalKeyToTargetValue, newEntityId,
					definition);
		}
		else {
			invalidList(elementName);
		}
		// Reached only when no name matched and the call to invalidList returned, in which case
		// the caller receives null.
		return null;
	}
	
	// Every name, including the four known lists, goes to invalidList. There are no per-list
	// afterSave hooks to override.
	protected final void afterSaveList(String elementName, ItemList<DataElement> listToSave,
			SimpleEntityList entityListToSaveInto, BusinessEntity entityToSaveListFor) {
		invalidList(elementName);
	}
	
	protected final void createList(ItemList<DataElement> emptyList,
			DataElement messageElementToAddListTo, BusinessEntity entityToCreateListFor,
			DataElementDefinition elementDefinition, ListLastInfo listLastInfo) {
		// The list name comes from emptyList.getName() instead of a parameter, so the list object
		// itself decides which createList hook runs.
		String name = emptyList.getName();
		if ("CM_ATT_CORR_LIST".equals(name)) {
			// Always calls the five-argument hook that takes listLastInfo. The deprecated
			// four-argument overloads are never reached from this dispatcher.
			createList_CM_ATT_CORR_LIST(emptyList, messageElementToAddListTo, entityToCreateListFor,
					elementDefinition, listLastInfo);
		}
		else if ("CM_ATT_CORR_LIST_XML".equals(name)) {
			createList_CM_ATT_CORR_LIST_XML(emptyList, messageElementToAddListTo, entityToCreateListFor,
					elementDefinition, listLastInfo);
		}
		else if ("CM_REG_LIST".equals(name)) {
			createList_CM_REG_LIST(emptyList, messageElementToAddListTo, entityToCreateListFor,
					elementDefinition, listLastInfo);
		}
		else if ("CM_REG_LIST_XML".equals(name)) {
			createList_CM_REG_LIST_XML(emptyList, messageElementToAddListTo, entityToCreateListFor,
					elementDefinition, listLastInfo);
		}
		else {
			invalidList(name);
		}
	}
	
	// Routes to the per-list saveList hook. Each default hook is empty, so a list is saved only
	// when its subclass overrides the matching hook.
	protected final void saveList(String elementName, DataElement messageElement, BusinessEntity entity,
			DataElementDefinition elementDefinition, ItemList<DataElement> listToSave) {
		if ("CM_ATT_CORR_LIST".equals(elementName)) {
			saveList_CM_ATT_CORR_LIST(messageElement, entity, elementDefinition, listToSave);
		}
		else if ("CM_ATT_CORR_LIST_XML".equals(elementName)) {
			saveList_CM_ATT_CORR_LIST_XML(messageElement, entity, elementDefinition, listToSave);
		}
		else if ("CM_REG_LIST".equals(elementName)) {
			saveList_CM_REG_LIST(messageElement, entity, elementDefinition, listToSave);
		}
		else if ("CM_REG_LIST_XML".equals(elementName)) {
			saveList_CM_REG_LIST_XML(messageElement, entity, elementDefinition, listToSave);
		}
		else {
			invalidList(elementName);
		}
	}
	
	/**
	 * Business rule methods for the lists on this page.  Implementors should override the relevant method
	 * on the Impl class to implement desired business logic.
	 */
	protected  void afterPopulateList_CM_ATT_CORR_LIST(ItemList<DataElement> targetMessageList,
			SimpleEntityList persistedEntityList, BusinessEntity parentEntity) {
	}

	// The default passes all four arguments unchanged to privateCopyList. An override that skips
	// that call replaces the copying of this list entirely.
	protected  void copyList_CM_ATT_CORR_LIST(BusinessEntity originalEntity,
			BusinessEntity targetEntity, Map<String, Object> originalKeyToNewValue,
			ListDefinition listToCopy) {
		privateCopyList(originalEntity, targetEntity, originalKeyToNewValue, listToCopy);
	}

	// Empty default, so populated rows of this list go out exactly as the framework filled them
	// unless a subclass overrides this hook.
	protected  void afterPopulateElement_CM_ATT_CORR_LIST(DataElement targetMessageElement,
			BusinessEntity entity) {
	}

	protected  void beforeChangeElement_CM_ATT_CORR_LIST(DataElement targetMessageElement,
			DataTransferObject targetElementData, BusinessEntity entity) {
	}

	protected  void beforeAddElement_CM_ATT_CORR_LIST(DataElement targetMessageElement,
			DataTransferObject targetElementData) {
	}

	protected  void afterChangeElement_CM_ATT_CORR_LIST(DataElement targetMessageElement,
			BusinessEntity entity) {
	}

	protected  void afterAddElement_CM_ATT_CORR_LIST(DataElement targetMessageElement,
			BusinessEntity entity) {
	}

	// The (E) cast is unchecked. Because of erasure, a result of the wrong runtime type does not
	// fail here but only where the caller uses it as E.
	protected  <E extends BusinessEntity> E copyEntity_CM_ATT_CORR_LIST(E originalEntity,
			Map<String, Object> originalKeyToNewValue, EntityId<E> newEntityId,
			DataElementDefinition listDef) {
		return (E) privateCopyEntity(originalEntity, originalKeyToNewValue, newEntityId, listDef);
	}

	// Receives only the EntityId of the row being deleted. The empty default adds no checks before
	// deletion.
	protected  void aboutToDeleteElement_CM_ATT_CORR_LIST(DataElement targetMessageElement,
			EntityId entityToDelete) {
	}

	protected  void bindListQuery_CM_ATT_CORR_LIST(BindableQuery bindableQuery,
			BusinessEntity entity) {
	}

	// This is the overload the createList dispatcher calls. Override this one, not the deprecated
	// four-argument form.
	protected  void createList_CM_ATT_CORR_LIST(ItemList<DataElement> emptyList,
			DataElement messageElementToAddListTo, BusinessEntity entityToCreateListFor,
			DataElementDefinition elementDefinition, ListLastInfo listLastInfo) {
	}

	// Final and empty, so it cannot be overridden, and calling it does nothing. The dispatcher
	// never calls it.
	@Deprecated
	protected final void createList_CM_ATT_CORR_LIST(ItemList<DataElement> emptyList,
			DataElement messageElementToAddListTo, BusinessEntity entityToCreateListFor,
			DataElementDefinition elementDefinition) {
	}

	// Empty by default, so saveList on this list does nothing unless a subclass overrides this
	// hook.
	protected  void saveList_CM_ATT_CORR_LIST(DataElement messageElement, BusinessEntity entity,
			DataElementDefinition elementDefinition, ItemList<DataElement> listToSave) {
	}

	// Same hook set as the plain attribute-correction list. Each default body is the same empty or
	// delegating body as its CM_ATT_CORR_LIST counterpart.
	protected  void afterPopulateList_CM_ATT_CORR_LIST_XML(ItemList<DataElement> targetMessageList,
			SimpleEntityList persistedEntityList, BusinessEntity parentEntity) {
	}

	// Forwards to privateCopyList like the other lists. The only difference is the parameter name,
	// listDef instead of listToCopy.
	protected  void copyList_CM_ATT_CORR_LIST_XML(BusinessEntity originalEntity,
			BusinessEntity targetEntity, Map<String, Object> originalKeyToNewValue,
			ListDefinition listDef) {
		privateCopyList(originalEntity, targetEntity, originalKeyToNewValue, listDef);
	}

	protected  void afterPopulateElement_CM_ATT_CORR_LIST_XML(DataElement targetMessageElement,
			BusinessEntity entity) {
	}

	protected  void beforeChangeElement_CM_ATT_CORR_LIST_XML(DataElement targetMessageElement,
			DataTransferObject targetElementData, BusinessEntity entity) {
	}

	protected  void beforeAddElement_CM_ATT_CORR_LIST_XML(DataElement targetMessageElement,
			DataTransferObject targetElementData) {
	}

	protected  void afterChangeElement_CM_ATT_CORR_LIST_XML(DataElement targetMessageElement,
			BusinessEntity entity) {
	}

	protected  void afterAddElement_CM_ATT_CORR_LIST_XML(DataElement targetMessageElement,
			BusinessEntity entity) {
	}

	protected  <E extends BusinessEntity> E copyEntity_CM_ATT_CORR_LIST_XML(E originalEntity,
			Map<String, Object> originalKeyToNewValue, EntityId<E> newEntityId,
			DataElementDefinition listDef) {
		// Same unchecked cast as the other copyEntity hooks, with the same type risk deferred to
		// the caller.
		return (E) privateCopyEntity(originalEntity, originalKeyToNewValue, newEntityId, listDef);
	}

	protected  void aboutToDeleteElement_CM_ATT_CORR_LIST_XML(DataElement targetMessageElement,
			EntityId entityToDelete) {
	}

	protected  void bindListQuery_CM_ATT_CORR_LIST_XML(BindableQuery bindableQuery,
			BusinessEntity entity) {
	}

	// This is the overload the dispatcher calls for the XML attribute-correction list, since it is
	// the one taking listLastInfo.
	protected  void createList_CM_ATT_CORR_LIST_XML(ItemList<DataElement> emptyList,
			DataElement messageElementToAddListTo, BusinessEntity entityToCreateListFor,
			DataElementDefinition elementDefinition, ListLastInfo listLastInfo) {
	}

	// Final and empty, so it cannot be overridden, and calling it does nothing. The dispatcher
	// calls the five-argument overload instead.
	@Deprecated
	protected final void createList_CM_ATT_CORR_LIST_XML(ItemList<DataElement> emptyList,
			DataElement messageElementToAddListTo, BusinessEntity entityToCreateListFor,
			DataElementDefinition elementDefinition) {
	}

	protected  void saveList_CM_ATT_CORR_LIST_XML(DataElement messageElement, BusinessEntity entity,
			DataElementDefinition elementDefinition, ItemList<DataElement> listToSave) {
	}

	// Hooks for the register list whose fields include typed numeric and lookup columns. Each
	// default body here is empty or forwards to the private copy helpers.
	protected  void afterPopulateList_CM_REG_LIST(ItemList<DataElement> targetMessageList,
			SimpleEntityList persistedEntityList, BusinessEntity parentEntity) {
	}

	// Delegates unchanged to privateCopyList. An override must call that method itself if the
	// default copy should still happen.
	protected  void copyList_CM_REG_LIST(BusinessEntity originalEntity, BusinessEntity targetEntity,
			Map<String, Object> originalKeyToNewValue, ListDefinition listDef) {
		privateCopyList(originalEntity, targetEntity, originalKeyToNewValue, listDef);
	}

	protected  void afterPopulateElement_CM_REG_LIST(DataElement targetMessageElement,
			BusinessEntity entity) {
	}

	protected  void beforeChangeElement_CM_REG_LIST(DataElement targetMessageElement,
			DataTransferObject targetElementData, BusinessEntity entity) {
	}

	protected  void beforeAddElement_CM_REG_LIST(DataElement targetMessageElement,
			DataTransferObject targetElementData) {
	}

	protected  void afterChangeElement_CM_REG_LIST(DataElement targetMessageElement,
			BusinessEntity entity) {
	}

	protected  void afterAddElement_CM_REG_LIST(DataElement targetMessageElement,
			BusinessEntity entity) {
	}

	// Returns the result of privateCopyEntity cast to E. A subclass overriding this hook decides
	// what entity the copyEntity dispatcher returns for CM_REG_LIST.
	protected  <E extends BusinessEntity> E copyEntity_CM_REG_LIST(E originalEntity,
			Map<String, Object> originalKeyToNewValue, EntityId<E> newEntityId,
			DataElementDefinition listDef) {
		return (E) privateCopyEntity(originalEntity, originalKeyToNewValue, newEntityId, listDef);
	}

	protected  void aboutToDeleteElement_CM_REG_LIST(DataElement targetMessageElement,
			EntityId entityToDelete) {
	}

	// Empty by default, so no query parameters are bound for this list unless a subclass overrides
	// the hook.
	protected  void bindListQuery_CM_REG_LIST(BindableQuery bindableQuery,
			BusinessEntity entity) {
	}

	// Receives the empty list, the message element to attach it to, the owning entity, the element
	// definition and listLastInfo. The default leaves the list empty.
	protected  void createList_CM_REG_LIST(ItemList<DataElement> emptyList,
			DataElement messageElementToAddListTo, BusinessEntity entityToCreateListFor,
			DataElementDefinition elementDefinition, ListLastInfo listLastInfo) {
	}

	// Final and empty, so it cannot be overridden, and calling it does nothing. The dispatcher
	// never calls it.
	@Deprecated
	protected final void createList_CM_REG_LIST(ItemList<DataElement> emptyList,
			DataElement messageElementToAddListTo, BusinessEntity entityToCreateListFor,
			DataElementDefinition elementDefinition) {
	}

	// Empty by default, so rows of this list are not saved by this class unless a subclass
	// overrides this hook.
	protected  void saveList_CM_REG_LIST(DataElement messageElement, BusinessEntity entity,
			DataElementDefinition elementDefinition, ItemList<DataElement> listToSave) {
	}

	// First of the XML register list hooks. Each default body is the same empty or delegating body
	// as its counterpart for the other lists.
	protected  void afterPopulateList_CM_REG_LIST_XML(
			ItemList<DataElement> targetMessageList, SimpleEntityList persistedEntityList,
			BusinessEntity parentEntity) {
	}

	// Passes its arguments unchanged to privateCopyList, the same default as the other three
	// lists.
	protected  void copyList_CM_REG_LIST_XML(BusinessEntity originalEntity,
			BusinessEntity targetEntity, Map<String, Object> originalKeyToNewValue,
			ListDefinition listDef) {
		privateCopyList(originalEntity, targetEntity, originalKeyToNewValue, listDef);
	}

	protected  void afterPopulateElement_CM_REG_LIST_XML(DataElement targetMessageElement,
			BusinessEntity entity) {
	}

	protected  void beforeChangeElement_CM_REG_LIST_XML(DataElement targetMessageElement,
			DataTransferObject targetElementData, BusinessEntity entity) {
	}

	protected  void beforeAddElement_CM_REG_LIST_XML(DataElement targetMessageElement,
			DataTransferObject targetElementData) {
	}

	protected  void afterChangeElement_CM_REG_LIST_XML(DataElement targetMessageElement,
			BusinessEntity entity) {
	}

	protected  void afterAddElement_CM_REG_LIST_XML(DataElement targetMessageElement,
			BusinessEntity entity) {
	}

	// Same unchecked cast as the other copyEntity hooks, deferring any type mismatch to the
	// caller.
	protected  <E extends BusinessEntity> E copyEntity_CM_REG_LIST_XML(E originalEntity,
			Map<String, Object> originalKeyToNewValue, EntityId<E> newEntityId,
			DataElementDefinition listDef) {
		return (E) privateCopyEntity(originalEntity, originalKeyToNewValue, newEntityId, listDef);
	}

	protected  void aboutToDeleteElement_CM_REG_LIST_XML(DataElement targetMessageElement,
			EntityId entityToDelete) {
	}

	protected  void bindListQuery_CM_REG_LIST_XML(BindableQuery bindableQuery,
			BusinessEntity entity) {
	}

	// This is the overload the dispatcher calls for CM_REG_LIST_XML. Its empty default leaves the
	// list empty.
	protected  void createList_CM_REG_LIST_XML(ItemList<DataElement> emptyList,
			DataElement messageElementToAddListTo, BusinessEntity entityToCreateListFor,
			DataElementDefinition elementDefinition, ListLastInfo listLastInfo) {
	}

	// Final and empty, so it cannot be overridden, and calling it does nothing. The dispatcher
	// calls the five-argument overload instead.
	@Deprecated
	protected final void createList_CM_REG_LIST_XML(ItemList<DataElement> emptyList,
			DataElement messageElementToAddListTo, BusinessEntity entityToCreateListFor,
			DataElementDefinition elementDefinition) {
	}

	// Empty default, so saving the XML register list does nothing here unless a subclass overrides
	// this hook.
	protected  void saveList_CM_REG_LIST_XML(DataElement messageElement, BusinessEntity entity,
			DataElementDefinition elementDefinition, ItemList<DataElement> listToSave) {
	}
}
