/*
 * Describes a query page with four header fields and one list, CASESTATUS, whose rows have seven
 * fields, and routes each list callback from QueryPageMaintenance to a per-list hook. Each routing
 * method is final and compares the list name with the literal "CASESTATUS". On a match it calls
 * the matching _CASESTATUS hook, and for any other name it calls invalidList. The hooks do
 * nothing, or hand off to privateCopyList or privateCopyEntity, until a subclass overrides them.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

@SuppressWarnings("all")
abstract class CmCaseStatusEnquiry_Gen extends QueryPageMaintenance {
	
	/**
	 * Declares no members, so this page supplies no default values.
	 */
	public interface DEFAULTS {
	
		
	}
	
	/**
	 * Each constant wraps the field name given to its constructor, and those names are the keys
	 * used to read and write page data.
	 */
	public static interface STRUCTURE {
	
		/**
		 * Page-level query fields, as opposed to per-row fields. TO_DT and FROM_DT are plain
		 * dates, and REQ_TYPE and ACCT_ID are strings.
		 */
		public interface HEADER {
			
			final static StringHeaderField REQ_TYPE = new StringHeaderField ("REQ_TYPE");
			final static DateHeaderField TO_DT = new DateHeaderField ("TO_DT");
			final static DateHeaderField FROM_DT = new DateHeaderField ("FROM_DT");
			final static StringHeaderField ACCT_ID = new StringHeaderField ("ACCT_ID");
			
		}
		
		/**
		 * The name constant holds the same text as the "CASESTATUS" literal tested in every
		 * routing method below, so renaming one without the other sends calls to invalidList.
		 */
		interface list_CASESTATUS {
			final static ServiceListConstant name = new ServiceListConstant("CASESTATUS");
			
			final static StringField CC_ID = new StringField ("CC_ID");
			final static StringField COMMENT_LONG = new StringField ("COMMENT_LONG");
			final static StringField DESCR = new StringField ("DESCR");
			final static StringField ERR_MSG = new StringField ("ERR_MSG");
			/**
			 * The only date-time field among the row fields; the rest are strings.
			 */
			final static DateTimeField LOG_DTTM = new DateTimeField ("LOG_DTTM");
			final static StringField REMARK = new StringField ("REMARK");
			final static StringField STATUS_LBL = new StringField ("STATUS_LBL");
			
		}
		
	}
	
	/**
	 * Being final, this cannot be overridden; subclasses change behaviour through
	 * afterPopulateElement_CASESTATUS instead.
	 */
	protected final void afterPopulateElement(
		DataElement targetElement,
		String listName,
		BusinessEntity sourceEntity) {
		// The literal is on the left, so a null listName gives false rather than a
		// NullPointerException and falls through to invalidList.
		if ("CASESTATUS".equals(listName)) {
		
			afterPopulateElement_CASESTATUS(
				targetElement,
				sourceEntity);
		
			// Returning here keeps a matched list from also reaching invalidList below.
			return;
		}
		
		// Reached for every name other than "CASESTATUS", null included.
		invalidList(listName);
	}
	
	protected final void beforeChangeElement(
		DataElement element,
		String listName,
		DataTransferObject sourceDto,
		BusinessEntity originalEntity) {
		if ("CASESTATUS".equals(listName)) {
		
			beforeChangeElement_CASESTATUS(
				element,
				sourceDto,
				originalEntity);
		
			return;
		}
		
		invalidList(listName);
	}
	
	protected final void beforeAddElement(
		DataElement sourceElement,
		String listName,
		DataTransferObject newDto) {
		if ("CASESTATUS".equals(listName)) {
		
			beforeAddElement_CASESTATUS(
				sourceElement,
				newDto);
		
			return;
		}
		
		invalidList(listName);
	}
	
	protected final void afterChangeElement(
		DataElement element,
		String listName,
		BusinessEntity entity) {
		if ("CASESTATUS".equals(listName)) {
		
			afterChangeElement_CASESTATUS(
				element,
				entity);
		
			return;
		}
		
		invalidList(listName);
	}
	
	protected final void afterAddElement(
		DataElement sourceElement,
		String listName,
		BusinessEntity targetEntity) {
		if ("CASESTATUS".equals(listName)) {
		
			afterAddElement_CASESTATUS(
				sourceElement,
				targetEntity);
		
			return;
		}
		
		invalidList(listName);
	}
	
	protected final void aboutToDeleteElement(
		DataElement sourceElement,
		String listName,
		EntityId targetId) {
		if ("CASESTATUS".equals(listName)) {
		
			aboutToDeleteElement_CASESTATUS(
				sourceElement,
				targetId);
		
			return;
		}
		
		invalidList(listName);
	}
	
	protected final void afterPopulateList(
		String listName,
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
		if ("CASESTATUS".equals(listName)) {
		
			afterPopulateList_CASESTATUS(
				targetList,
				sourceList,
				sourceListParent);
		
			return;
		}
		
		invalidList(listName);
	}
	
	/**
	 * Routes query binding for the list; with the default hook, nothing is bound to the query.
	 */
	protected final void bindListQuery(
		String listName,
		BindableQuery query,
		BusinessEntity parentEntity) {
		if ("CASESTATUS".equals(listName)) {
		
			bindListQuery_CASESTATUS(
				query,
				parentEntity);
		
			return;
		}
		
		invalidList(listName);
	}
	
	/**
	 * Passes the owners and parent id fields through unchanged, and copyList_CASESTATUS decides
	 * how the entries are copied.
	 */
	protected final void copyList(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef,
		String listName) {
		if ("CASESTATUS".equals(listName)) {
		
			copyList_CASESTATUS(
				originalOwner,
				newOwner,
				parentIdFields,
				listDef);
		
			return;
		}
		
		invalidList(listName);
	}
	
	/**
	 * Returns whatever the hook returns, so a matched list yields the copied entity.
	 */
	protected final <E extends BusinessEntity>  E copyEntity(
		E original,
		Map<String, Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition,
		String listName) {
		if ("CASESTATUS".equals(listName)) {
		
			return copyEntity_CASESTATUS(
				original,
				newIdFields,
				newId,
				childDefinition);
		}
		
		invalidList(listName);
		// Reached only if invalidList returns rather than throwing, and the caller then gets null.
		return null;
		
	}
	
	protected final void afterSaveList(
		String listName,
		ItemList<DataElement> sourceList,
		SimpleEntityList entityList,
		BusinessEntity parentEntity) {
		
		invalidList(listName);
	}
	
	protected final void createList(
		ItemList<DataElement> itemList,
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef,
		ListLastInfo lastInfo) {
		// The list name comes from the ItemList itself rather than from a parameter, unlike the
		// other routing methods.
		String listName = itemList.getName();
		if ("CASESTATUS".equals(listName)) {
		
			createList_CASESTATUS(
				itemList,
				sourceParentElement,
				sourceParentEntity,
				elementDef,
				lastInfo);
		
			return;
		}
		
		invalidList(listName);
	}
	
	protected final void saveList(
		String listName,
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition childElementDef,
		ItemList<DataElement> theList) {
		if ("CASESTATUS".equals(listName)) {
		
			saveList_CASESTATUS(
				sourceParentElement,
				sourceParentEntity,
				childElementDef,
				theList);
		
			return;
		}
		
		invalidList(listName);
	}
	
	/**
	 * Empty by default; override to adjust the rows after the whole list is populated.
	 */
	protected void afterPopulateList_CASESTATUS(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {
	}
	
	/**
	 * Default copying hands the whole list to privateCopyList with the same arguments; override to
	 * filter or alter entries.
	 */
	protected void copyList_CASESTATUS(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String, Object> parentIdFields,
		ListDefinition listDef) {
	
		// copy all list entries for this list
		privateCopyList(
			originalOwner,
			newOwner,
			parentIdFields,
			listDef);
	}
	
	/**
	 * Empty by default; override to set extra fields on each row after it is filled from its
	 * entity.
	 */
	protected void afterPopulateElement_CASESTATUS(
		DataElement targetElement,
		BusinessEntity sourceEntity) {
	}
	
	protected void beforeChangeElement_CASESTATUS(
		DataElement sourceElement,
		DataTransferObject changedDto,
		BusinessEntity originalEntity) {
	}
	
	protected void beforeAddElement_CASESTATUS(
		DataElement sourceElement,
		DataTransferObject newDto) {
	}
	
	protected void afterChangeElement_CASESTATUS(
		DataElement sourceElement,
		BusinessEntity targetEntity) {
	}
	
	protected void afterAddElement_CASESTATUS(
		DataElement sourceElement,
		BusinessEntity targetEntity) {
	}
	
	/**
	 * Default copy delegates to privateCopyEntity; an override must still return an entity of type
	 * E, because copyEntity returns it directly.
	 */
	protected< E extends BusinessEntity >
			E copyEntity_CASESTATUS(
				E original,
				Map<String, Object> newIdFields,
				EntityId<E> newId,
				DataElementDefinition childDefinition) {
	
		return privateCopyEntity(
			original,
			newIdFields,
			newId,
			childDefinition);
	}
	
	/**
	 * Called before the entity identified by targetId is deleted; does nothing by default.
	 */
	protected void aboutToDeleteElement_CASESTATUS(
		DataElement sourceElement,
		EntityId targetId) {
	}
	
	protected void bindListQuery_CASESTATUS(
		BindableQuery query,
		BusinessEntity parentEntity) {
	}
	
	/**
	 * This five-argument form is the one createList calls, so it is the one to override to build
	 * the list.
	 */
	protected void createList_CASESTATUS(
		ItemList<DataElement> itemList,
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef,
		ListLastInfo lastInfo) {
	}
	
	/**
	 * Final and empty, and never called by createList, so it cannot be overridden and has no
	 * effect.
	 */
	@Deprecated
	protected final void createList_CASESTATUS(
		ItemList<DataElement> itemList,
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition elementDef) {
	}
	
	/**
	 * Empty by default, so saveList stores nothing for this list unless a subclass overrides this.
	 */
	protected void saveList_CASESTATUS(
		DataElement sourceParentElement,
		BusinessEntity sourceParentEntity,
		DataElementDefinition childElementDef,
		ItemList<DataElement> theList) {
	}
}
