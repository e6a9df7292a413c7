/*
 * Routes the per-list callbacks of a query page service to hooks for its single child list,
 * BINDER_DETAILS, and declares the field keys of its header, body and that list. Each list entry
 * point compares the list name it receives with the literal "BINDER_DETAILS". On a match it
 * forwards the remaining arguments to the method of the same name with a _BINDER_DETAILS suffix,
 * and any other name goes to invalidList. The hooks are empty, or for copying they delegate to
 * privateCopyList and privateCopyEntity, so a subclass changes behaviour by overriding the hooks
 * rather than the final dispatchers. The STRUCTURE constants hold the string keys used to read and
 * write those values.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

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
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmGetBindersInfoBS_Gen
extends QueryPageMaintenance {

    /**
     * The literal is the receiver of equals, so a null listName compares false and falls through
     * to invalidList instead of throwing a NullPointerException.
     */
    protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
        // This literal must stay equal to STRUCTURE.list_BINDER_DETAILS.name. If either one is
        // renamed alone, every callback for the list falls through to invalidList.
        if ("BINDER_DETAILS".equals(listName)) {
            this.afterPopulateElement_BINDER_DETAILS(targetElement, sourceEntity);
            return;
        }
        // Reached for any name other than BINDER_DETAILS, including null or a name that differs
        // only in case, because equals is case-sensitive.
        this.invalidList(listName);
    }

    /**
     * The sourceDto passed in here reaches the hook as its changedDto parameter, alongside the
     * entity as it was before the change.
     */
    protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
        if ("BINDER_DETAILS".equals(listName)) {
            this.beforeChangeElement_BINDER_DETAILS(element, sourceDto, originalEntity);
            return;
        }
        this.invalidList(listName);
    }

    protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
        if ("BINDER_DETAILS".equals(listName)) {
            this.beforeAddElement_BINDER_DETAILS(sourceElement, newDto);
            return;
        }
        this.invalidList(listName);
    }

    protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
        if ("BINDER_DETAILS".equals(listName)) {
            this.afterChangeElement_BINDER_DETAILS(element, entity);
            return;
        }
        this.invalidList(listName);
    }

    protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
        if ("BINDER_DETAILS".equals(listName)) {
            this.afterAddElement_BINDER_DETAILS(sourceElement, targetEntity);
            return;
        }
        this.invalidList(listName);
    }

    /**
     * Only the entity id is passed on, not the entity, so the hook sees the element and the id of
     * the row about to be deleted.
     */
    protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
        if ("BINDER_DETAILS".equals(listName)) {
            this.aboutToDeleteElement_BINDER_DETAILS(sourceElement, targetId);
            return;
        }
        this.invalidList(listName);
    }

    protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
        if ("BINDER_DETAILS".equals(listName)) {
            this.afterPopulateList_BINDER_DETAILS(targetList, sourceList, sourceListParent);
            return;
        }
        this.invalidList(listName);
    }

    /**
     * The hook receives the query and the parent entity, so it can bind parameters that depend on
     * the parent. The default hook binds nothing.
     */
    protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
        if ("BINDER_DETAILS".equals(listName)) {
            this.bindListQuery_BINDER_DETAILS(query, parentEntity);
            return;
        }
        this.invalidList(listName);
    }

    protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
        if ("BINDER_DETAILS".equals(listName)) {
            this.copyList_BINDER_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
            return;
        }
        this.invalidList(listName);
    }

    /**
     * The hook's result is returned unchanged. With the default hook, that is the object built by
     * privateCopyEntity.
     */
    protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
        if ("BINDER_DETAILS".equals(listName)) {
            return this.copyEntity_BINDER_DETAILS(original, newIdFields, newId, childDefinition);
        }
        this.invalidList(listName);
        // Only reached when invalidList returns normally for an unknown list name, and the caller
        // then gets null instead of a copied entity.
        return null;
    }

    /**
     * This method has no BINDER_DETAILS branch, so every list name, including BINDER_DETAILS, is
     * passed to invalidList.
     */
    protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
        this.invalidList(listName);
    }

    protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
        // Unlike the other dispatchers, this one takes the list name from the item list itself
        // rather than from a separate parameter.
        String listName = itemList.getName();
        if ("BINDER_DETAILS".equals(listName)) {
            // Calls the five-argument hook that takes lastInfo. The deprecated four-argument
            // overload is not called from this class.
            this.createList_BINDER_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
            return;
        }
        this.invalidList(listName);
    }

    protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
        if ("BINDER_DETAILS".equals(listName)) {
            this.saveList_BINDER_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
            return;
        }
        this.invalidList(listName);
    }

    /**
     * The empty hooks below are extension points. Leaving them as they are means the matching
     * callback does nothing extra for BINDER_DETAILS.
     */
    protected void afterPopulateList_BINDER_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    }

    protected void copyList_BINDER_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
        // Default copy behaviour delegates to the base class with the same owners, parent id
        // fields and list definition.
        this.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_BINDER_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_BINDER_DETAILS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_BINDER_DETAILS(DataElement sourceElement, DataTransferObject newDto) {
    }

    protected void afterChangeElement_BINDER_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected void afterAddElement_BINDER_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
    }

    protected <E extends BusinessEntity> E copyEntity_BINDER_DETAILS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
        // The result of privateCopyEntity is cast to E without a check. A copy of a different
        // entity type would only fail later, where the result is used as E.
        return (E)this.privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    protected void aboutToDeleteElement_BINDER_DETAILS(DataElement sourceElement, EntityId targetId) {
    }

    protected void bindListQuery_BINDER_DETAILS(BindableQuery query, BusinessEntity parentEntity) {
    }

    protected void createList_BINDER_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    }

    protected void saveList_BINDER_DETAILS(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    }

    /**
     * This overload is final and empty, so subclasses cannot override it and should put their work
     * in the five-argument createList_BINDER_DETAILS.
     */
    @Deprecated
    protected final void createList_BINDER_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
    }

    /**
     * Typed keys for the service's data: top-level body fields, header fields under HEADER, and
     * the child list's name and row fields under list_BINDER_DETAILS.
     */
    public static interface STRUCTURE {
        public static final StringField BINDER_TYPE = new StringField("BINDER_TYPE");
        public static final StringField CMFIELD1 = new StringField("CMFIELD1");
        public static final StringField CMFIELD2 = new StringField("CMFIELD2");
        public static final StringField CMFIELD3 = new StringField("CMFIELD3");
        public static final BigIntegerField CNT = new BigIntegerField("CNT");
        public static final DateField ISSUE_DATE = new DateField("ISSUE_DATE");

        public static interface HEADER {
            public static final StringHeaderField SP_ID = new StringHeaderField("SP_ID");
            public static final StringHeaderField BINDER_ID = new StringHeaderField("BINDER_ID");
            /**
             * A lookup-typed header key, so its value is read and written as a
             * PreAuditStatusLookup rather than a plain string.
             */
            public static final LookupHeaderField<PreAuditStatusLookup> PRE_AUDIT_STATUS = new LookupHeaderField("PRE_AUDIT_STATUS");
            public static final StringHeaderField FLDCHKFLG = new StringHeaderField("FLDCHKFLG");
            public static final StringHeaderField FLDCHKFLG2 = new StringHeaderField("FLDCHKFLG2");
            public static final StringHeaderField CMFIELD4 = new StringHeaderField("CMFIELD4");
            public static final StringHeaderField CMFIELD5 = new StringHeaderField("CMFIELD5");
        }

        /**
         * Row-level keys of the BINDER_DETAILS list. BINDER_ID is declared both here and in HEADER
         * as separate constants of different types.
         */
        public static interface list_BINDER_DETAILS {
            /**
             * The list name constant that the dispatchers match as a string literal.
             */
            public static final ServiceListConstant name = new ServiceListConstant("BINDER_DETAILS");
            public static final StringField ACCT_ID = new StringField("ACCT_ID");
            public static final StringField BINDER_ID = new StringField("BINDER_ID");
            public static final StringField DATE_FAILURE_CRT = new StringField("DATE_FAILURE_CRT");
            public static final StringField MR_ID = new StringField("MR_ID");
            public static final StringField PRE_CHK_RD_ID = new StringField("PRE_CHK_RD_ID");
            public static final StringField PR_ADT_CRIT_KVAH = new StringField("PR_ADT_CRIT_KVAH");
            public static final StringField PR_ADT_CRIT_KWH = new StringField("PR_ADT_CRIT_KWH");
            public static final StringField PR_ADT_CRIT_RD = new StringField("PR_ADT_CRIT_RD");
            public static final StringField READER_REM_CD = new StringField("READER_REM_CD");
            public static final BigDecimalField HI_LIMIT = new BigDecimalField("HI_LIMIT");
            public static final BigDecimalField LO_LIMIT = new BigDecimalField("LO_LIMIT");
            public static final DateField READ_DT = new DateField("READ_DT");
        }
    }

    /**
     * No default values are declared for this service.
     */
    public static interface DEFAULTS {
    }
}
