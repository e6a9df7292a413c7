/*
 * Lays out the fields and three row lists (BINDER_GRP, IND_ACCT, IND_BINDER) of a due-date
 * extension page, and routes the per-list callbacks of QueryPageMaintenance to one hook per list.
 * Each routing callback compares the incoming list name against the three literals in turn, calls
 * the hook with the matching suffix and returns; any other name goes to invalidList. The hooks are
 * empty, except the copy hooks, which delegate to privateCopyList and privateCopyEntity. A
 * concrete subclass changes behaviour by overriding a hook, since the routing methods are final.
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
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.DateTimeHeaderField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.cm.api.lookup.DueDateExtentionFlagLookup;
import com.norritec.cm.api.lookup.DueDateExtentionStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and without an access modifier, so only a class in this package can extend it and
 * supply the per-list hooks.
 */
@SuppressWarnings("unused")
abstract class CmDueDateExtBs_Gen extends QueryPageMaintenance {
    /**
     * Field-name constants for the page's top-level data; each constant wraps the exact name
     * string it is built with. Nested interface members are implicitly public static final, so
     * they can be referenced as STRUCTURE.NEW_DUE_DT from anywhere.
     */
    public interface STRUCTURE {
        StringField APPROVED_BY = new StringField("APPROVED_BY");

        DateTimeField COMPLETE_DTTM = new DateTimeField("COMPLETE_DTTM");

        StringField CREATED_BY = new StringField("CREATED_BY");

        DateTimeField CRE_DTTM = new DateTimeField("CRE_DTTM");

        /**
         * The type argument ties the status field to DueDateExtentionStatusLookup, while
         * DDEX_TYPE_FLG below is tied to DueDateExtentionFlagLookup; a mix-up of the two is caught
         * only if callers use the typed constant rather than the raw name string.
         */
        LookupField<DueDateExtentionStatusLookup> DDEX_STATUS_FLG = new LookupField("DDEX_STATUS_FLG");

        LookupField<DueDateExtentionFlagLookup> DDEX_TYPE_FLG = new LookupField("DDEX_TYPE_FLG");

        StringField GRP_CD = new StringField("GRP_CD");

        StringField HIDDEN_ACCT_ID = new StringField("HIDDEN_ACCT_ID");

        StringField HIDDEN_BILL_ID = new StringField("HIDDEN_BILL_ID");

        StringField HIDDEN_BINDER_ID = new StringField("HIDDEN_BINDER_ID");

        StringField HIDDEN_DDX_ID = new StringField("HIDDEN_DDX_ID");

        /**
         * A second date field, separate from NEW_DUE_DT, so code that reads or writes the new due
         * date must pick the intended one of the two.
         */
        DateField HIDDEN_NEW_DUE_DT = new DateField("HIDDEN_NEW_DUE_DT");

        StringField NARRATION = new StringField("NARRATION");

        DateField NEW_DUE_DT = new DateField("NEW_DUE_DT");

        DateField OLD_DUE_DT = new DateField("OLD_DUE_DT");

        StringField REJECT_REASON = new StringField("REJECT_REASON");

        /**
         * Ten of the sixteen top-level names again, as header-field types. HIDDEN_ACCT_ID,
         * HIDDEN_BILL_ID, HIDDEN_DDX_ID, HIDDEN_NEW_DUE_DT, NARRATION and OLD_DUE_DT have no entry
         * here.
         */
        interface HEADER {
            LookupHeaderField<DueDateExtentionFlagLookup> DDEX_TYPE_FLG = new LookupHeaderField("DDEX_TYPE_FLG");

            StringHeaderField GRP_CD = new StringHeaderField("GRP_CD");

            StringHeaderField APPROVED_BY = new StringHeaderField("APPROVED_BY");

            LookupHeaderField<DueDateExtentionStatusLookup> DDEX_STATUS_FLG = new LookupHeaderField("DDEX_STATUS_FLG");

            DateTimeHeaderField CRE_DTTM = new DateTimeHeaderField("CRE_DTTM");

            DateTimeHeaderField COMPLETE_DTTM = new DateTimeHeaderField("COMPLETE_DTTM");

            StringHeaderField CREATED_BY = new StringHeaderField("CREATED_BY");

            StringHeaderField REJECT_REASON = new StringHeaderField("REJECT_REASON");

            StringHeaderField HIDDEN_BINDER_ID = new StringHeaderField("HIDDEN_BINDER_ID");

            DateHeaderField NEW_DUE_DT = new DateHeaderField("NEW_DUE_DT");
        }

        /**
         * Constants for the BINDER_GRP list; name holds the same string that the routing methods
         * compare against as a literal. Because the routing uses the literal and not this
         * constant, renaming the list means changing both places, or rows fall through to
         * invalidList.
         */
        interface list_BINDER_GRP {
            ServiceListConstant name = new ServiceListConstant("BINDER_GRP");

            StringField BINDER_ID = new StringField("BINDER_ID");

            DateField ISSUE_DATE = new DateField("ISSUE_DATE");

            StringField SELECT_LBL = new StringField("SELECT_LBL");
        }

        /**
         * Row fields of the IND_ACCT list; each row carries ACCT_ID and BILL_ID plus the DDEX_ID,
         * CURRENT_DUE_DT and NEW_DUE_DT fields it shares with IND_BINDER.
         */
        interface list_IND_ACCT {
            ServiceListConstant name = new ServiceListConstant("IND_ACCT");

            StringField ACCT_ID = new StringField("ACCT_ID");

            StringField BILL_ID = new StringField("BILL_ID");

            DateField CURRENT_DUE_DT = new DateField("CURRENT_DUE_DT");

            StringField DDEX_ID = new StringField("DDEX_ID");

            DateField NEW_DUE_DT = new DateField("NEW_DUE_DT");
        }

        /**
         * Row fields of the IND_BINDER list; same shape as IND_ACCT except that BINDER_ID takes
         * the place of ACCT_ID and BILL_ID.
         */
        interface list_IND_BINDER {
            ServiceListConstant name = new ServiceListConstant("IND_BINDER");

            StringField BINDER_ID = new StringField("BINDER_ID");

            DateField CURRENT_DUE_DT = new DateField("CURRENT_DUE_DT");

            StringField DDEX_ID = new StringField("DDEX_ID");

            DateField NEW_DUE_DT = new DateField("NEW_DUE_DT");
        }
    }

    /**
     * Holds no constants.
     */
    public interface DEFAULTS {
    }

    /**
     * Routes a just-populated element to its list hook. For example, listName "IND_ACCT" fails the
     * first test, matches the second, runs afterPopulateElement_IND_ACCT and returns before
     * invalidList.
     */
    @Override
    protected final void afterPopulateElement(final DataElement targetElement, final String listName,
            final BusinessEntity sourceEntity) {
        // The literal is the receiver of equals, so a null listName fails all three tests and
        // reaches invalidList instead of throwing NullPointerException.
        if ("BINDER_GRP".equals(listName)) {
            afterPopulateElement_BINDER_GRP(targetElement, sourceEntity);

            // Without this return, control would fall through to invalidList even after a matched
            // hook has run.
            return;
        }

        else if ("IND_ACCT".equals(listName)) {
            afterPopulateElement_IND_ACCT(targetElement, sourceEntity);

            return;
        }

        else if ("IND_BINDER".equals(listName)) {
            afterPopulateElement_IND_BINDER(targetElement, sourceEntity);

            return;
        }
        // Reached only when no literal matched. The comparison is case-sensitive, so "ind_acct"
        // also ends here.
        invalidList(listName);
    }

    /**
     * The sourceDto argument becomes the hook's changedDto parameter; originalEntity is passed
     * unchanged, so a hook can compare the incoming values with the stored ones.
     */
    @Override
    protected final void beforeChangeElement(final DataElement element, final String listName,
            final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
        if ("BINDER_GRP".equals(listName)) {
            beforeChangeElement_BINDER_GRP(element, sourceDto, originalEntity);

            return;
        }

        else if ("IND_ACCT".equals(listName)) {
            beforeChangeElement_IND_ACCT(element, sourceDto, originalEntity);

            return;
        }

        else if ("IND_BINDER".equals(listName)) {
            beforeChangeElement_IND_BINDER(element, sourceDto, originalEntity);

            return;
        }
        invalidList(listName);
    }

    /**
     * Routes the new DTO to a per-list hook before the element is added; the hook receives it as
     * newDto and can fill or adjust it.
     */
    @Override
    protected final void beforeAddElement(final DataElement sourceElement, final String listName,
            final DataTransferObject newDto) {
        if ("BINDER_GRP".equals(listName)) {
            beforeAddElement_BINDER_GRP(sourceElement, newDto);

            return;
        }

        else if ("IND_ACCT".equals(listName)) {
            beforeAddElement_IND_ACCT(sourceElement, newDto);

            return;
        }

        else if ("IND_BINDER".equals(listName)) {
            beforeAddElement_IND_BINDER(sourceElement, newDto);

            return;
        }
        invalidList(listName);
    }

    /**
     * Routes the changed element and its entity to the per-list after-change hook, using the same
     * three-way test and fallback.
     */
    @Override
    protected final void afterChangeElement(final DataElement element, final String listName,
            final BusinessEntity entity) {
        if ("BINDER_GRP".equals(listName)) {
            afterChangeElement_BINDER_GRP(element, entity);

            return;
        }

        else if ("IND_ACCT".equals(listName)) {
            afterChangeElement_IND_ACCT(element, entity);

            return;
        }

        else if ("IND_BINDER".equals(listName)) {
            afterChangeElement_IND_BINDER(element, entity);

            return;
        }
        invalidList(listName);
    }

    /**
     * Routes the added element and its target entity to the per-list after-add hook.
     */
    @Override
    protected final void afterAddElement(final DataElement sourceElement, final String listName,
            final BusinessEntity targetEntity) {
        if ("BINDER_GRP".equals(listName)) {
            afterAddElement_BINDER_GRP(sourceElement, targetEntity);

            return;
        }

        else if ("IND_ACCT".equals(listName)) {
            afterAddElement_IND_ACCT(sourceElement, targetEntity);

            return;
        }

        else if ("IND_BINDER".equals(listName)) {
            afterAddElement_IND_BINDER(sourceElement, targetEntity);

            return;
        }
        invalidList(listName);
    }

    /**
     * Passes the id of the entity about to be removed, not the entity itself, to the matching
     * per-list hook.
     */
    @Override
    protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName,
            final EntityId targetId) {
        if ("BINDER_GRP".equals(listName)) {
            aboutToDeleteElement_BINDER_GRP(sourceElement, targetId);

            return;
        }

        else if ("IND_ACCT".equals(listName)) {
            aboutToDeleteElement_IND_ACCT(sourceElement, targetId);

            return;
        }

        else if ("IND_BINDER".equals(listName)) {
            aboutToDeleteElement_IND_BINDER(sourceElement, targetId);

            return;
        }
        invalidList(listName);
    }

    /**
     * Gives the hook both the built element list and the source entity list with their parent, so
     * a hook can reconcile the two after population.
     */
    @Override
    protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList,
            final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
        if ("BINDER_GRP".equals(listName)) {
            afterPopulateList_BINDER_GRP(targetList, sourceList, sourceListParent);

            return;
        }

        else if ("IND_ACCT".equals(listName)) {
            afterPopulateList_IND_ACCT(targetList, sourceList, sourceListParent);

            return;
        }

        else if ("IND_BINDER".equals(listName)) {
            afterPopulateList_IND_BINDER(targetList, sourceList, sourceListParent);

            return;
        }
        invalidList(listName);
    }

    /**
     * Lets a per-list hook bind parameters on the query that loads that list; the default hooks
     * bind nothing.
     */
    @Override
    protected final void bindListQuery(final String listName, final BindableQuery query,
            final BusinessEntity parentEntity) {
        if ("BINDER_GRP".equals(listName)) {
            bindListQuery_BINDER_GRP(query, parentEntity);

            return;
        }

        else if ("IND_ACCT".equals(listName)) {
            bindListQuery_IND_ACCT(query, parentEntity);

            return;
        }

        else if ("IND_BINDER".equals(listName)) {
            bindListQuery_IND_BINDER(query, parentEntity);

            return;
        }
        invalidList(listName);
    }

    /**
     * The listName argument is used only for routing and is not forwarded; the hook receives the
     * owners, parent id fields and list definition.
     */
    @Override
    protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner,
            final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {
        if ("BINDER_GRP".equals(listName)) {
            copyList_BINDER_GRP(originalOwner, newOwner, parentIdFields, listDef);

            return;
        }

        else if ("IND_ACCT".equals(listName)) {
            copyList_IND_ACCT(originalOwner, newOwner, parentIdFields, listDef);

            return;
        }

        else if ("IND_BINDER".equals(listName)) {
            copyList_IND_BINDER(originalOwner, newOwner, parentIdFields, listDef);

            return;
        }
        invalidList(listName);
    }

    /**
     * Each branch returns the hook's copy directly, so no return statement follows a match.
     */
    @Override
    protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields,
            final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {
        if ("BINDER_GRP".equals(listName)) {
            return copyEntity_BINDER_GRP(original, newIdFields, newId, childDefinition);
        }

        else if ("IND_ACCT".equals(listName)) {
            return copyEntity_IND_ACCT(original, newIdFields, newId, childDefinition);
        }

        else if ("IND_BINDER".equals(listName)) {
            return copyEntity_IND_BINDER(original, newIdFields, newId, childDefinition);
        }
        invalidList(listName);

        // Reached only after invalidList for an unknown name; if invalidList returns normally, the
        // caller gets null rather than a copy.
        return null;
    }

    @Override
    protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList,
            final SimpleEntityList entityList, final BusinessEntity parentEntity) {
        invalidList(listName);
    }

    /**
     * Takes the list name from itemList.getName() rather than a parameter, then hands all five
     * arguments, lastInfo included, to the five-argument hook.
     */
    @Override
    protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
        final String listName = itemList.getName();

        if ("BINDER_GRP".equals(listName)) {
            createList_BINDER_GRP(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);

            return;
        }

        else if ("IND_ACCT".equals(listName)) {
            createList_IND_ACCT(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);

            return;
        }

        else if ("IND_BINDER".equals(listName)) {
            createList_IND_BINDER(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);

            return;
        }
        invalidList(listName);
    }

    /**
     * Routes saving of the item list to the per-list save hook, passing the parent element, the
     * parent entity and the child definition along with the list.
     */
    @Override
    protected final void saveList(final String listName, final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
            final ItemList<DataElement> theList) {
        if ("BINDER_GRP".equals(listName)) {
            saveList_BINDER_GRP(sourceParentElement, sourceParentEntity, childElementDef, theList);

            return;
        }

        else if ("IND_ACCT".equals(listName)) {
            saveList_IND_ACCT(sourceParentElement, sourceParentEntity, childElementDef, theList);

            return;
        }

        else if ("IND_BINDER".equals(listName)) {
            saveList_IND_BINDER(sourceParentElement, sourceParentEntity, childElementDef, theList);

            return;
        }
        invalidList(listName);
    }

    /**
     * Empty by default; a subclass overrides it to adjust BINDER_GRP elements after the whole list
     * is built.
     */
    protected void afterPopulateList_BINDER_GRP(final ItemList<DataElement> targetList,
            final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
    }

    /**
     * Default copy behaviour for this list: forwards all four arguments to privateCopyList in the
     * base class.
     */
    protected void copyList_BINDER_GRP(final BusinessEntity originalOwner, final BusinessEntity newOwner,
            final Map<String, Object> parentIdFields, final ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_BINDER_GRP(final DataElement targetElement, final BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_BINDER_GRP(final DataElement sourceElement, final DataTransferObject changedDto,
            final BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_BINDER_GRP(final DataElement sourceElement, final DataTransferObject newDto) {
    }

    protected void afterChangeElement_BINDER_GRP(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }

    protected void afterAddElement_BINDER_GRP(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }

    /**
     * The cast to E is unchecked because of erasure, hence the annotation; if privateCopyEntity
     * returned another type, the ClassCastException would surface at the caller's assignment, not
     * here.
     */
    @SuppressWarnings("unchecked")
    protected <E extends BusinessEntity> E copyEntity_BINDER_GRP(final E original,
            final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition) {
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    /**
     * Runs before a BINDER_GRP entity is removed; the default does nothing, so removal goes ahead
     * unless an override acts.
     */
    protected void aboutToDeleteElement_BINDER_GRP(final DataElement sourceElement, final EntityId targetId) {
    }

    /**
     * Default binds nothing on the BINDER_GRP query.
     */
    protected void bindListQuery_BINDER_GRP(final BindableQuery query, final BusinessEntity parentEntity) {
    }

    /**
     * The five-argument overload is the one createList calls; override this one to build
     * BINDER_GRP rows.
     */
    protected void createList_BINDER_GRP(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    }

    /**
     * Final and empty, and the routing never calls it, so the four-argument form cannot be
     * overridden and has no effect on list creation.
     */
    @Deprecated
    protected final void createList_BINDER_GRP(final ItemList<DataElement> itemList,
            final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
            final DataElementDefinition elementDef) {
    }

    /**
     * Empty by default; any save work for BINDER_GRP rows must come from an override.
     */
    protected void saveList_BINDER_GRP(final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
            final ItemList<DataElement> theList) {
    }

    /**
     * Hook for IND_ACCT after its whole element list is built; empty by default.
     */
    protected void afterPopulateList_IND_ACCT(final ItemList<DataElement> targetList,
            final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
    }

    /**
     * Same delegation as the other copy hooks; an override replaces the base list copy for
     * IND_ACCT only.
     */
    protected void copyList_IND_ACCT(final BusinessEntity originalOwner, final BusinessEntity newOwner,
            final Map<String, Object> parentIdFields, final ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Per-element counterpart of afterPopulateList_IND_ACCT, called once for each populated
     * element.
     */
    protected void afterPopulateElement_IND_ACCT(final DataElement targetElement, final BusinessEntity sourceEntity) {
    }

    /**
     * Receives the DTO from beforeChangeElement as changedDto, along with the stored entity.
     */
    protected void beforeChangeElement_IND_ACCT(final DataElement sourceElement, final DataTransferObject changedDto,
            final BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_IND_ACCT(final DataElement sourceElement, final DataTransferObject newDto) {
    }

    protected void afterChangeElement_IND_ACCT(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }

    protected void afterAddElement_IND_ACCT(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }

    /**
     * Same unchecked cast to E as the BINDER_GRP copy.
     */
    @SuppressWarnings("unchecked")
    protected <E extends BusinessEntity> E copyEntity_IND_ACCT(final E original,
            final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition) {
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    /**
     * Runs before an IND_ACCT entity with targetId is removed; empty by default.
     */
    protected void aboutToDeleteElement_IND_ACCT(final DataElement sourceElement, final EntityId targetId) {
    }

    /**
     * Override to bind parameters on the IND_ACCT load query.
     */
    protected void bindListQuery_IND_ACCT(final BindableQuery query, final BusinessEntity parentEntity) {
    }

    /**
     * The overload createList calls for IND_ACCT; lastInfo is available here and not in the
     * deprecated form below.
     */
    protected void createList_IND_ACCT(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    }

    /**
     * Final, empty and never called by the routing.
     */
    @Deprecated
    protected final void createList_IND_ACCT(final ItemList<DataElement> itemList,
            final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
            final DataElementDefinition elementDef) {
    }

    /**
     * Empty by default; saving IND_ACCT rows depends on an override.
     */
    protected void saveList_IND_ACCT(final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
            final ItemList<DataElement> theList) {
    }

    /**
     * Hook for IND_BINDER after its element list is built; empty by default.
     */
    protected void afterPopulateList_IND_BINDER(final ItemList<DataElement> targetList,
            final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
    }

    /**
     * Delegates to privateCopyList, as the other two lists do.
     */
    protected void copyList_IND_BINDER(final BusinessEntity originalOwner, final BusinessEntity newOwner,
            final Map<String, Object> parentIdFields, final ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    /**
     * Called for each IND_BINDER element after it is populated.
     */
    protected void afterPopulateElement_IND_BINDER(final DataElement targetElement, final BusinessEntity sourceEntity) {
    }

    /**
     * The changedDto comes from the sourceDto of beforeChangeElement.
     */
    protected void beforeChangeElement_IND_BINDER(final DataElement sourceElement, final DataTransferObject changedDto,
            final BusinessEntity originalEntity) {
    }

    /**
     * Runs before a new IND_BINDER element is added; the hook sees the new DTO.
     */
    protected void beforeAddElement_IND_BINDER(final DataElement sourceElement, final DataTransferObject newDto) {
    }

    /**
     * Runs after an IND_BINDER element's changes reach its entity.
     */
    protected void afterChangeElement_IND_BINDER(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }

    /**
     * Runs after a new IND_BINDER element has its entity.
     */
    protected void afterAddElement_IND_BINDER(final DataElement sourceElement, final BusinessEntity targetEntity) {
    }

    /**
     * Same unchecked cast to E as the other two copy hooks.
     */
    @SuppressWarnings("unchecked")
    protected <E extends BusinessEntity> E copyEntity_IND_BINDER(final E original,
            final Map<String, Object> newIdFields, final EntityId<E> newId, final DataElementDefinition childDefinition) {
        return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
    }

    /**
     * Runs before an IND_BINDER entity is removed; empty by default.
     */
    protected void aboutToDeleteElement_IND_BINDER(final DataElement sourceElement, final EntityId targetId) {
    }

    /**
     * Override to bind parameters on the IND_BINDER load query.
     */
    protected void bindListQuery_IND_BINDER(final BindableQuery query, final BusinessEntity parentEntity) {
    }

    /**
     * The overload createList calls for IND_BINDER.
     */
    protected void createList_IND_BINDER(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    }

    /**
     * Final, empty and never called by the routing.
     */
    @Deprecated
    protected final void createList_IND_BINDER(final ItemList<DataElement> itemList,
            final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
            final DataElementDefinition elementDef) {
    }

    /**
     * Empty by default; saving IND_BINDER rows depends on an override.
     */
    protected void saveList_IND_BINDER(final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
            final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
    }
}
