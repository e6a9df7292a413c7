/*
 * Generated base for the non-energy payment cancel page, declaring its field and list names and
 * routing the page-maintenance list callbacks. Each overridden callback compares the list name
 * with "CHEQUE_DETAILS" and calls the matching per-list hook, and any other name goes to
 * invalidList. The dispatchers are final, so a subclass changes list behaviour only by overriding
 * the per-list hooks. Those hooks are empty by default or call the private copy routines.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmCancelNonEnergyPayment_Gen extends QueryPageMaintenance {
    public static interface DEFAULTS {
    }
    
     /**
      * Field and list names for the page. PAY_EVENT_ID and PAY_EVENT_ID1 carry the result that the
      * subclass puts into its response element.
      */
     public static interface STRUCTURE {
    	 
    	public final static StringField ACCT_ID = new StringField("ACCT_ID");
    	public final static StringField PAY_EVENT_ID = new StringField("PAY_EVENT_ID");
    	/**
    	 * Holds the comma-joined event ids, while PAY_EVENT_ID holds a single id.
    	 */
    	public final static StringField PAY_EVENT_ID1 = new StringField("PAY_EVENT_ID1");
        
    	/**
    	 * Header versions of the two event id fields, keyed by the same names.
    	 */
    	public static interface HEADER {
            public final static StringHeaderField PAY_EVENT_ID = new StringHeaderField("PAY_EVENT_ID");
            public final static StringHeaderField PAY_EVENT_ID1 = new StringHeaderField("PAY_EVENT_ID1");
        }
    	
    	/**
    	 * Columns of the CHEQUE_DETAILS list. name must match the literal used in the dispatchers
    	 * below, or calls for this list reach invalidList.
    	 */
    	public static interface list_CHEQUE_DETAILS {
    		
    		public static final ServiceListConstant name = new ServiceListConstant("CHEQUE_DETAILS");
    		public static final StringField ACCT_ID = new StringField("ACCT_ID");
    		public static final StringField CHECK_NBR = new StringField("CHECK_NBR");
    		public static final StringField PAYMENT_AMT = new StringField("PAYMENT_AMT");
    		/**
    		 * Read by the subclass as a row's payment event id, though the field is named PAY_ID.
    		 */
    		public static final StringField PAY_ID = new StringField("PAY_ID");
    		/**
    		 * Row checkbox; the subclass cancels only rows where this is true.
    		 */
    		public static final BooleanField SELECT_PAY = new BooleanField("SELECT_PAY");
     }
    	
     }

    /**
     * Called after a list element is populated from an entity. For CHEQUE_DETAILS it forwards to
     * the hook and returns early so invalidList is not reached.
     */
    @Override
    protected final void afterPopulateElement(DataElement targetElement, String list, BusinessEntity entity) {
        if("CHEQUE_DETAILS".equals(list)) {
            afterPopulateElement_CHEQUE_DETAILS(targetElement, entity);
            return;
        } else {
            invalidList(list);
        }
    }

    /**
     * Runs before a changed row is applied to its new DTO, with the same dispatch on the list
     * name.
     */
    @Override
    protected final void beforeChangeElement(DataElement sourceElement, String list, DataTransferObject newDto, BusinessEntity originalEntity) {
        if("CHEQUE_DETAILS".equals(list)) {
            beforeChangeElement_CHEQUE_DETAILS(sourceElement, newDto, originalEntity);
            return;
        } else {
            invalidList(list);
        }
    }

    /**
     * Runs before an added row becomes a new entity; the hook receives the row and the DTO being
     * built.
     */
    @Override
    protected final void beforeAddElement(DataElement sourceElement, String list, DataTransferObject newDto) {
        if("CHEQUE_DETAILS".equals(list)) {
            beforeAddElement_CHEQUE_DETAILS(sourceElement, newDto);
            return;
        } else {
            invalidList(list);
        }
    }

    /**
     * Runs after a changed row has been saved to its entity.
     */
    @Override
    protected final void afterChangeElement(DataElement sourceElement, String list, BusinessEntity changedEntity) {
        if("CHEQUE_DETAILS".equals(list)) {
            afterChangeElement_CHEQUE_DETAILS(sourceElement, changedEntity);
            return;
        } else {
            invalidList(list);
        }
    }

    /**
     * Runs after an added row has produced a new entity.
     */
    @Override
    protected final void afterAddElement(DataElement sourceElement, String list, BusinessEntity addedEntity) {
        if("CHEQUE_DETAILS".equals(list)) {
            afterAddElement_CHEQUE_DETAILS(sourceElement, addedEntity);
            return;
        } else {
            invalidList(list);
        }
    }

    /**
     * Called before a row's entity is deleted, passing the entity id to the CHEQUE_DETAILS hook.
     */
    @Override
    protected final void aboutToDeleteElement(DataElement sourceElement, String list, EntityId entityId) {
        if("CHEQUE_DETAILS".equals(list)) {
            aboutToDeleteElement_CHEQUE_DETAILS(sourceElement, entityId);
            return;
        } else {
            invalidList(list);
        }
    }

    /**
     * Runs after the whole list has been filled from the source entity list.
     */
    @Override
    protected final void afterPopulateList(String list, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity entity) {
        if("CHEQUE_DETAILS".equals(list)) {
            afterPopulateList_CHEQUE_DETAILS(targetList, sourceList, entity);
            return;
        } else {
            invalidList(list);
        }
    }

    /**
     * Lets the list hook bind parameters on the list query for the given parent entity. The
     * default hook binds nothing.
     */
    @Override
    protected final void bindListQuery(String list, BindableQuery listQuery, BusinessEntity entity) {
        if("CHEQUE_DETAILS".equals(list)) {
            bindListQuery_CHEQUE_DETAILS(listQuery, entity);
            return;
        } else {
            invalidList(list);
        }
    }

    /**
     * Copies the child list when an entity is copied. The CHEQUE_DETAILS hook hands off to
     * privateCopyList by default.
     */
    @Override
    protected final void copyList(BusinessEntity original, BusinessEntity newEntity, Map<String, Object> primaryKeyFields, ListDefinition childDefinition, String list) {
        if("CHEQUE_DETAILS".equals(list)) {
            copyList_CHEQUE_DETAILS(original, newEntity, primaryKeyFields, childDefinition);
            return;
        } else {
            invalidList(list);
        }
    }

    /**
     * For CHEQUE_DETAILS this returns the hook's copied entity. For any other list it calls
     * invalidList and returns null if invalidList returns normally.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> primaryKeyFields, EntityId<E> newEntityId, DataElementDefinition childDefinition, String list) {
        if("CHEQUE_DETAILS".equals(list)) {
            return copyEntity_CHEQUE_DETAILS(original, primaryKeyFields, newEntityId, childDefinition);
        } else {
            invalidList(list);
            return null;
        }
    }

    /**
     * Unlike the other dispatchers, this one has no CHEQUE_DETAILS branch and passes every list
     * name, CHEQUE_DETAILS included, to invalidList.
     */
    @Override
    protected final void afterSaveList(String list, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity entity) {
        invalidList(list);
    }

    @Override
    @SuppressWarnings("deprecation")
    protected final void createList(ItemList<DataElement> itemList, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition itemElementDefinition, ListLastInfo listLastInfo) {
        String list = itemList.getName();
        if("CHEQUE_DETAILS".equals(list)) {
            createList_CHEQUE_DETAILS(itemList, parentElement, parentEntity, itemElementDefinition, listLastInfo);
            return;
        } else {
            invalidList(list);
        }
    }

    @Override
    protected final void saveList(String list, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition itemElementDefinition, ItemList<DataElement> itemList) {
        if("CHEQUE_DETAILS".equals(list)) {
            saveList_CHEQUE_DETAILS(parentElement, parentEntity, itemElementDefinition, itemList);
            return;
        } else {
            invalidList(list);
        }
    }

    /**
     * Empty defaults: without an override, the dispatchers above reach these and return without
     * changing anything.
     */
    protected void afterPopulateList_CHEQUE_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity entity) {
    }

    /**
     * The default copy calls the base class's privateCopyList with the same arguments.
     */
    protected void copyList_CHEQUE_DETAILS(BusinessEntity original, BusinessEntity newEntity, Map<String, Object> primaryKeyFields, ListDefinition childDefinition) {
        privateCopyList(original, newEntity, primaryKeyFields, childDefinition);
    }

    protected void afterPopulateElement_CHEQUE_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_CHEQUE_DETAILS(DataElement sourceElement, DataTransferObject newDto, BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_CHEQUE_DETAILS(DataElement sourceElement, DataTransferObject newDto) {
    }

    protected void afterChangeElement_CHEQUE_DETAILS(DataElement sourceElement, BusinessEntity changedEntity) {
    }

    protected void afterAddElement_CHEQUE_DETAILS(DataElement sourceElement, BusinessEntity addedEntity) {
    }

    /**
     * Casts the result of privateCopyEntity to the caller's entity type; the cast is unchecked.
     */
    protected <E extends BusinessEntity> E copyEntity_CHEQUE_DETAILS(E original, Map<String, Object> primaryKeyFields, EntityId<E> newEntityId, DataElementDefinition childDefinition) {
        return (E) privateCopyEntity(original, primaryKeyFields, newEntityId, childDefinition);
    }

    protected void aboutToDeleteElement_CHEQUE_DETAILS(DataElement sourceElement, EntityId entityId) {
    }

    protected void bindListQuery_CHEQUE_DETAILS(BindableQuery listQuery, BusinessEntity entity) {
    }

    protected void createList_CHEQUE_DETAILS(ItemList<DataElement> itemList, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition itemElementDefinition, ListLastInfo listLastInfo) {
    }

    /**
     * Final and empty, so this older four-argument hook can't be overridden, and createList above
     * never calls it.
     */
    @Deprecated
    protected final void createList_CHEQUE_DETAILS(ItemList<DataElement> itemList, DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition itemElementDefinition) {
    }

    /**
     * The default does nothing, so CHEQUE_DETAILS rows are not saved through this hook unless a
     * subclass overrides it.
     */
    protected void saveList_CHEQUE_DETAILS(DataElement parentElement, BusinessEntity parentEntity, DataElementDefinition itemElementDefinition, ItemList<DataElement> itemList) {
    }
}
