package com.norritec.cm.domain.billRevision.newBillRevision;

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
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract base for the register-details query page. Every framework hook dispatches on the list
 * name. REGISTER_DTLS is the only name recognized, and any other name goes to invalidList. The
 * subclass overrides none of the per-list hooks and builds the list itself in read().
 */
@SuppressWarnings("serial")
abstract class CmCompareMtrReadForBRUpdated_Gen extends QueryPageMaintenance {
	/**************************************************************************************************************************
	* BEGIN: Constants for the IDs.
	**************************************************************************************************************************/

	/**
	 * Defines the constants for the page structure.
	 */
	public interface STRUCTURE {
		
		/**
		 * Defines the constants for the header fields.
		 */
		public interface HEADER {
			/**
			 * read() passes MTR_ID through untrimmed. FACT_ID and BILL_ID are trimmed there.
			 */
			public StringHeaderField MTR_ID = new StringHeaderField("MTR_ID");
			public StringHeaderField FACT_ID = new StringHeaderField("FACT_ID");
			public StringHeaderField BILL_ID = new StringHeaderField("BILL_ID");
		}

		/**
		 * The id "REGISTER_DTLS" is repeated as a string literal in every dispatcher below.
		 * Renaming it here without changing those literals sends all calls to invalidList.
		 */
		public interface list_REGISTER_DTLS {
			/**
			 * Description: The constant for the item list id {@code list_REGISTER_DTLS}.
			 */
			public ServiceListConstant name = new ServiceListConstant("REGISTER_DTLS");

			/**
			 * Description: The constant for the field id {@code regId}.
			 */
			public StringField REG_ID = new StringField("REG_ID");

			/**
			 * Description: The constant for the field id {@code regReading}.
			 */
			public BigDecimalField REG_READING = new BigDecimalField("REG_READING");

			/**
			 * Description: The constant for the field id {@code seqNo}.
			 */
			public BigIntegerField SEQ_NO = new BigIntegerField("SEQ_NO");

			/**
			 * Description: The constant for the field id {@code touCd}.
			 */
			public StringField TOU_CD = new StringField("TOU_CD");

			/**
			 * Description: The constant for the field id {@code uomCd}.
			 */
			public StringField UOM_CD = new StringField("UOM_CD");

		}

	}
	
	/**
	 * Defines the constants for the defaults.
	 */
	public interface DEFAULTS { 
	}
	
	/**************************************************************************************************************************
	 * END: Constants for the IDs.
	 **************************************************************************************************************************/

	/**
	 * 
	 * This method is the superclass trigger for the after populate.
	 * <br/><br/>
	 * @param targetElement The {@code DataElement} that is being populated.
	 * @param listName The name of the list.
	 * @param sourceEntity The {@code BusinessEntity} in which the value is in.
	 */
	@Override
	protected final void afterPopulateElement(DataElement targetElement, String listName,
			BusinessEntity sourceEntity) {
		// Compares the literal list id rather than the name constant, so the two must be kept in
		// step.
		if ("REGISTER_DTLS".equals(listName)) {
			afterPopulateElement_REGISTER_DTLS(targetElement, sourceEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * 
	 * This method is the superclass trigger for the before change.
	 * <br/><br/>
	 * @param element The {@code DataElement} that is being changed.
	 * @param listName The name of the list.
	 * @param sourceDto The {@code DataTransferObject} that has the values to be changed.
	 * @param originalEntity The {@code BusinessEntity} that the value is on.
	 */
	@Override
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity) {
		// Changes to REGISTER_DTLS reach beforeChangeElement_REGISTER_DTLS, which is empty here.
		// An override can inspect the DTO before the entity is changed.
		if ("REGISTER_DTLS".equals(listName)) {
			beforeChangeElement_REGISTER_DTLS(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * 
	 * This method is the superclass trigger for the before add.
	 * <br/><br/>
	 * @param sourceElement The {@code DataElement} that is being added.
	 * @param listName The name of the list.
	 * @param newDto The {@code DataTransferObject} that has the values to be added.
	 */
	@Override
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		// Additions to REGISTER_DTLS reach an empty hook here. Overriding
		// beforeAddElement_REGISTER_DTLS is the place to adjust the DTO before it is added.
		if ("REGISTER_DTLS".equals(listName)) {
			beforeAddElement_REGISTER_DTLS(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * 
	 * This method is the superclass trigger for the after change.
	 * <br/><br/>
	 * @param element The {@code DataElement} that has the values.
	 * @param listName The name of the list.
	 * @param entity The {@code BusinessEntity} that has the values of the field.
	 */
	@Override
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("REGISTER_DTLS".equals(listName)) {
			afterChangeElement_REGISTER_DTLS(element, entity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * 
	 * This method is the superclass trigger for the after add.
	 * <br/><br/>
	 * @param sourceElement The {@code DataElement} that has the values.
	 * @param listName The name of the list.
	 * @param targetEntity The {@code BusinessEntity} that has the values of the field.
	 */
	@Override
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		// Called after the entity is added. The REGISTER_DTLS hook is empty, so nothing happens
		// unless a subclass overrides it.
		if ("REGISTER_DTLS".equals(listName)) {
			afterAddElement_REGISTER_DTLS(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * 
	 * This method is the superclass trigger for the about to delete.
	 * <br/><br/>
	 * @param sourceElement The {@code DataElement} that has the values.
	 * @param listName The name of the list.
	 * @param targetId The {@code EntityId} that represents the deleted values.
	 */
	@Override
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
			EntityId targetId) {
		// Deletions of REGISTER_DTLS rows pass the target id to an empty hook. Any other list name
		// goes to invalidList.
		if ("REGISTER_DTLS".equals(listName)) {
			aboutToDeleteElement_REGISTER_DTLS(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * 
	 * The following method is a trigger for populating the list.
	 * <br/><br/>
	 * @param listName The name of the list.
	 * @param targetList The {@code ItemList<DataElement>} that is being populated.
	 * @param sourceList The {@code SimpleEntityList} that contains the values to
	 * add to <code>targetList</code>.
	 * @param sourceListParent The {@code BusinessEntity} that represents
	 * the parent of the list.
	 */
	@Override
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		// Runs after the framework fills REGISTER_DTLS from entities. The hook is empty here and
		// leaves the list unchanged.
		if ("REGISTER_DTLS".equals(listName)) {
			afterPopulateList_REGISTER_DTLS(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * 
	 * The following method is a trigger for binding attributes to a query.
	 * <br/><br/>
	 * @param listName The name of the list.
	 * @param query The {@code BindableQuery} that is having attributes bound.
	 * @param parentEntity The {@code BusinessEntity} that is related to the
	 * list.
	 */
	@Override
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		// Lets a subclass bind extra parameters for the REGISTER_DTLS query. The default binds
		// nothing.
		if ("REGISTER_DTLS".equals(listName)) {
			bindListQuery_REGISTER_DTLS(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * 
	 * The following method is a trigger for copying a list.
	 * <br/><br/>
	 * @param originalOwner The {@code BusinessEntity} that owns the list originally.
	 * @param newOwner The {@code BusinessEntity} that owns the new list.
	 * @param parentIdFields The local ids of the parent.
	 * @param listDef The {@code ListDefinition} that defines the list.
	 * @param listName The name of the list.
	 */
	@Override
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		// REGISTER_DTLS copies delegate to privateCopyList by default. Other list names are
		// rejected.
		if ("REGISTER_DTLS".equals(listName)) {
			copyList_REGISTER_DTLS(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * 
	 * The following method is a trigger for copying an entity.
	 * <br/><br/>
	 * @param original The original entity to be copied.
	 * @param newIdFields The new id fields of the copied entity.
	 * @param newId The {@code EntityId} of the copied entity.
	 * @param childDefinition The {@code DataElementDefinition} that defines the list to
	 * which the entity belongs.
	 * @param listName The name of the list.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		// Only REGISTER_DTLS entities are copied. Their copies come from privateCopyEntity.
		if ("REGISTER_DTLS".equals(listName)) {
			return copyEntity_REGISTER_DTLS(original, newIdFields, newId, childDefinition);
		} else {
			invalidList(listName);
			// Reached only if invalidList returns normally. The method must return a value on
			// every path, so null is the result for an unknown list.
			return null;
		}
	}

	/**
	 * 
	 * The following method is a trigger for after saving a list.
	 * <br/><br/>
	 * @param listName The name of the list.
	 * @param sourceList The {@code ItemList<DataElement>} that the save is originating
	 * from.
	 * @param entityList The {@code SimpleEntityList} that contains the entities that need to be
	 * saved.
	 * @param parentEntity The {@code BusinessEntity} that represents
	 * the parent of the list.
	 */
	@Override
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList,
			SimpleEntityList entityList, BusinessEntity parentEntity) {
		// Has no REGISTER_DTLS branch, so every call goes to invalidList, including one for
		// REGISTER_DTLS.
		invalidList(listName);
	}

	/**
	 * 
	 * The following method is a trigger for creating the list.
	 * <br/><br/>
	 * @param itemList The {@code ItemList<DataElement>} that is being populated.
	 * @param sourceParentElement The {@code DataElement} that represents the parent of the list.
	 * @param sourceParentEntity The {@code BusinessEntity} of the parent.
	 * @param elementDef The {@code DataElementDefinition} of the list.
	 * @param lastInfo The {@code ListLastInfo} of the list.
	 */
	@Override
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		// The list name comes from the item list itself, unlike the other dispatchers, which
		// receive it as a parameter.
		String listName = itemList.getName();
		if ("REGISTER_DTLS".equals(listName)) {
			// Dispatches to the five-argument hook. The deprecated four-argument overload is final
			// and empty, so overriding it would have no effect.
			createList_REGISTER_DTLS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The following method is a trigger for saving the list to the database.
	 * <br/><br/>
	 * @param listName The name of the list.
	 * @param sourceParentElement The {@code DataElement} that represents the parent of the list.
	 * @param sourceParentEntity The {@code BusinessEntity} of the parent.
	 * @param childElementDef The {@code DataElementDefinition} of the list.
	 * @param theList The {@code ItemList<DataElement>} that will be saved to the
	 * database.
	 */
	@Override
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("REGISTER_DTLS".equals(listName)) {
			// The REGISTER_DTLS save hook is empty here, so nothing in this list is written unless
			// a subclass overrides it.
			saveList_REGISTER_DTLS(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * 
	 * This method is a trigger for the after populate.
	 * <br/><br/>
	 * @param targetList The {@code ItemList<DataElement>} that is being populated.
	 * @param sourceList The {@code SimpleEntityList} with the data to populate
	 * the <code>targetList</code>.
	 * @param sourceListParent The {@code BusinessEntity} that represents the parent of the list.
	 */
	protected void afterPopulateList_REGISTER_DTLS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	/**
	 * 
	 * This method is a trigger for the copy list.
	 * <br/><br/>
	 * @param originalOwner The {@code BusinessEntity} that owns the list.
	 * @param newOwner The {@code BusinessEntity} that will be the new owner of the list.
	 * @param parentIdFields The id fields to be passed to the copied list.
	 * @param listDef The {@code ListDefinition} that declares the list.
	 */
	protected void copyList_REGISTER_DTLS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		// The default copy delegates to privateCopyList with the same owners, parent ids and
		// definition.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * 
	 * This method is a trigger following the population of an element of the list.
	 * <br/><br/>
	 * @param targetElement The {@code DataElement} that has been populated with the
	 * values from the <code>sourceEntity</code>.
	 * @param sourceEntity The {@code BusinessEntity} that is
	 * the source of the element.
	 */
	protected void afterPopulateElement_REGISTER_DTLS(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	/**
	 * 
	 * This method is a trigger for before the change of an element of the list.
	 * <br/><br/>
	 * @param sourceElement The {@code DataElement} that will be changed.
	 * @param changedDto The {@code DataTransferObject} that has the values that
	 * will be changed.
	 * @param originalEntity The entity that the changes originated from.
	 */
	protected void beforeChangeElement_REGISTER_DTLS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	/**
	 * 
	 * This method is a trigger for before the addition of a new element to the list.
	 * <br/><br/>
	 * @param sourceElement The {@code DataElement} that is being added.
	 * @param newDto The {@code DataTransferObject} that has the values that
	 * will be added.
	 */
	protected void beforeAddElement_REGISTER_DTLS(DataElement sourceElement, DataTransferObject newDto) {
	}

	/**
	 * 
	 * This method is a trigger for following the change of an element in the list.
	 * <br/><br/>
	 * @param sourceElement The {@code DataElement} that has been changed.
	 * @param targetEntity The related {@code BusinessEntity}
	 * for the source element.
	 */
	protected void afterChangeElement_REGISTER_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * 
	 * This method is a trigger for following the addition of a new element in the list.
	 * <br/><br/>
	 * @param sourceElement The {@code DataElement} that has been added.
	 * @param targetEntity The related {@code BusinessEntity}
	 * for the source element.
	 */
	protected void afterAddElement_REGISTER_DTLS(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * 
	 * This method is a trigger for copying an entity in the list.
	 * <br/><br/>
	 * @param original The {@code BusinessEntity} to copy.
	 * @param newIdFields The parent {@code EntityId} fields that will be passed to 
	 * the newly copied entity.
	 * @param newId The {@code EntityId} to assign to the copy.
	 * @param childDefinition The {@code DataElementDefinition} for the specific list.
	 */
	protected <E extends BusinessEntity> E copyEntity_REGISTER_DTLS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		// The unchecked cast relies on privateCopyEntity returning an entity of the same type as
		// the original.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * 
	 * This method is a trigger for indicating that an entity in the list will be deleted.
	 * <br/><br/>
	 * @param sourceElement The {@code DataElement} of the entity to delete.
	 * @param targetId The {@code EntityId} that will be deleted.
	 */
	protected void aboutToDeleteElement_REGISTER_DTLS(DataElement sourceElement, EntityId targetId) {
	}

	/**
	 * 
	 * This method is a trigger for binding the query that reads the list.
	 * <br/><br/>
	 * @param query The {@code BindableQuery} that reads the entities from the
	 * database.
	 * @param parentEntity The {@code BusinessEntity}
	 * that is the parent of the list.
	 */
	protected void bindListQuery_REGISTER_DTLS(BindableQuery query, BusinessEntity parentEntity) {
	}

	/**
	 * 
	 * This method is a trigger for creating the list.
	 * <br/><br/>
	 * @param targetList The {@code ItemList<DataElement>} that is being populated.
	 * @param sourceListParent The {@code DataElement} that is the parent of the list.
	 * @param targetListParent The {@code BusinessEntity} that is the parent of the list.
	 * @param listName The {@code DataElementDefinition} of the list.
	 * @param lastInfo The last info for the list.
	 */
	protected void createList_REGISTER_DTLS(ItemList<DataElement> targetList, DataElement sourceListParent, BusinessEntity targetListParent, DataElementDefinition listName, ListLastInfo lastInfo) {
	}

	/**
	 * Description: The deprecated signature of the createList_REGISTER_DTLS method without the
	 * 		{@code ListLastInfo} parameter.
	 * <br/><br/>
	 * Note: The implementation is empty in the Gen class.
	 * @param targetList The {@link com.norritec.base.api.service.ItemList} that will hold the list items.
	 * @param sourceListParent The {@link com.norritec.base.api.service.DataElement} that is the parent of the list.
	 * @param targetListParent The {@link com.norritec.base.api.BusinessEntity} that is the
	 * 		parent of the list.
	 * @param listName The {@link com.norritec.shared.environ.DataElementDefinition} that defines the list.
	 */
	@Deprecated
	protected final void createList_REGISTER_DTLS(ItemList<DataElement> targetList, DataElement sourceListParent, BusinessEntity targetListParent, DataElementDefinition listName) {
	}

	/**
	 * The following method is a trigger for when a list of items will be saved
	 * to the database.
	 * <br/><br/> 
	 * @param sourceListEntity The source {@code DataElement} of the list.
	 * @param targetParentEntity The {@code BusinessEntity} that is 
	 * the parent of the list.
	 * @param listName The {@code DataElementDefinition} of the list about to be saved.
	 * @param sourceList The {@code ItemList<DataElement>} that represents the list.
	 */
	protected void saveList_REGISTER_DTLS(DataElement sourceListEntity, BusinessEntity targetParentEntity, DataElementDefinition listName, ItemList<DataElement> sourceList) {
	}
}
