/*
 * Declares the field keys of a query page and routes the page framework's per-list callbacks to
 * list-specific hook methods. The STRUCTURE constants name the header key ACCT_ID, the top-level
 * result fields and the row fields of the one child list, REG_LIST. Apart from afterSaveList, each
 * final dispatcher compares the list name it receives with "REG_LIST". On a match it calls the
 * matching _REG_LIST hook; any other name goes to invalidList. The hooks are protected and mostly
 * empty, so a subclass overrides only those it needs, while the two copy hooks default to the
 * inherited privateCopyList and privateCopyEntity.
 */
package com.norritec.cm.domain.meterReplacement;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.layout001.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Abstract and package-private, so only a concrete subclass in this package can be instantiated.
 * The dispatchers are final, so behaviour changes go into overrides of the _REG_LIST hooks.
 */
abstract class CmOldMeterDetailSearchService_Gen extends
        QueryPageMaintenance {
    /**
     * Declares no default values.
     */
    public interface DEFAULTS {
    }

    /**
     * Every constant wraps the exact string key it is named after. Fields of these nested
     * interfaces are implicitly public, static and final even where those modifiers are omitted.
     */
    public interface STRUCTURE {

        public interface HEADER {
            public static final StringHeaderField ACCT_ID = new StringHeaderField(
                    "ACCT_ID");
        }

        /**
         * The string in name must equal the "REG_LIST" literal that the dispatchers below compare
         * against; otherwise every callback for this list falls through to invalidList.
         */
        public interface list_REG_LIST {
            static final ServiceListConstant name = new ServiceListConstant(
                    "REG_LIST");

            StringField FINALREAD_TLBL = new StringField("FINALREAD_TLBL");

            /**
             * READ_SEQ is typed as a BigIntegerField, so its values are handled as big integers,
             * unlike the string-typed fields beside it.
             */
            BigIntegerField READ_SEQ = new BigIntegerField("READ_SEQ");

            StringField REG_ID = new StringField("REG_ID");

            StringField TOU_CD = new StringField("TOU_CD");

            StringField UOM_CD = new StringField("UOM_CD");

        }

        /**
         * Top-level fields, outside both the header and REG_LIST; each is a StringField except
         * MTR_STATUS_FLG and the two DateFields.
         */
        public static final StringField BADGE_NBR = new StringField("BADGE_NBR");

        public static final StringField DISP_GRP_CD = new StringField(
                "DISP_GRP_CD");

        public static final StringField ENTITY_NAME = new StringField(
                "ENTITY_NAME");

        public static final StringField MFG_CD = new StringField("MFG_CD");

        public static final StringField MODEL_CD = new StringField("MODEL_CD");

        public static final StringField MR_ID = new StringField("MR_ID");

        public static final StringField MR_SOURCE_CD = new StringField(
                "MR_SOURCE_CD");

        public static final StringField MTR_CONFIG_ID = new StringField(
                "MTR_CONFIG_ID");

        public static final StringField MTR_CONFIG_TY_CD = new StringField(
                "MTR_CONFIG_TY_CD");

        public static final StringField MTR_ID = new StringField("MTR_ID");

        /**
         * Typed with two lookup classes that share the simple name MeterStatusLookup: the imported
         * one from the ccb api package and the one from the cm api package, which must therefore
         * be written fully qualified.
         */
        public static final LookupField<MeterStatusLookup, com.norritec.cm.api.lookup.MeterStatusLookup> MTR_STATUS_FLG = new LookupField(
                "MTR_STATUS_FLG");

        public static final StringField MTR_TYPE_CD = new StringField(
                "MTR_TYPE_CD");

        public static final DateField READ_DT = new DateField("READ_DT");

        public static final DateField RECEIVE_DT = new DateField("RECEIVE_DT");

        public static final StringField SERIAL_NBR = new StringField("SERIAL_NBR");

        public static final StringField SP_ID = new StringField("SP_ID");

        public static final StringField STK_LOC_CD = new StringField("STK_LOC_CD");

    }

    /**
     * The dispatchers from here down follow one pattern: an exact, case-sensitive match of
     * listName against "REG_LIST" selects the hook. Putting the literal first means a null
     * listName does not throw here and goes to invalidList like any other unmatched name.
     */
    protected final void afterPopulateElement(final DataElement targetElement,
            final String listName, final BusinessEntity sourceEntity) {
        if ("REG_LIST".equals(listName)) {
            this.afterPopulateElement_REG_LIST(targetElement, sourceEntity);
        } else
            invalidList(listName);
    }

    protected final void beforeChangeElement(final DataElement element,
            final String listName, final DataTransferObject sourceDto,
            final BusinessEntity originalEntity) {
        if ("REG_LIST".equals(listName)) {
            this.beforeChangeElement_REG_LIST(element, sourceDto,
                    originalEntity);
        } else
            invalidList(listName);
    }

    protected final void beforeAddElement(final DataElement sourceElement,
            final String listName, final DataTransferObject newDto) {
        if ("REG_LIST".equals(listName)) {
            this.beforeAddElement_REG_LIST(sourceElement, newDto);
        } else
            invalidList(listName);
    }

    protected final void afterChangeElement(final DataElement element,
            final String listName, final BusinessEntity entity) {
        if ("REG_LIST".equals(listName)) {
            this.afterChangeElement_REG_LIST(element, entity);
        } else
            invalidList(listName);
    }

    protected final void afterAddElement(final DataElement sourceElement,
            final String listName, final BusinessEntity targetEntity) {
        if ("REG_LIST".equals(listName)) {
            this.afterAddElement_REG_LIST(sourceElement, targetEntity);
        } else
            invalidList(listName);
    }

    protected final void aboutToDeleteElement(final DataElement sourceElement,
            final String listName, final EntityId targetId) {
        if ("REG_LIST".equals(listName)) {
            this.aboutToDeleteElement_REG_LIST(sourceElement, targetId);
        } else
            invalidList(listName);
    }

    protected final void afterPopulateList(final String listName,
            final ItemList<DataElement> targetList,
            final SimpleEntityList sourceList,
            final BusinessEntity sourceListParent) {
        if ("REG_LIST".equals(listName)) {
            this.afterPopulateList_REG_LIST(targetList, sourceList,
                    sourceListParent);
        } else
            invalidList(listName);
    }

    protected final void bindListQuery(final String listName,
            final BindableQuery query, final BusinessEntity parentEntity) {
        if ("REG_LIST".equals(listName)) {
            this.bindListQuery_REG_LIST(query, parentEntity);
        } else
            invalidList(listName);
    }

    /**
     * For REG_LIST the copy ends, unless copyList_REG_LIST is overridden, in the inherited
     * privateCopyList.
     */
    protected final void copyList(final BusinessEntity originalOwner,
            final BusinessEntity newOwner,
            final Map<String, Object> parentIdFields,
            final ListDefinition listDef, final String listName) {
        if ("REG_LIST".equals(listName)) {
            this.copyList_REG_LIST(originalOwner, newOwner, parentIdFields,
                    listDef);
        } else
            invalidList(listName);
    }

    /**
     * For an unmatched name this calls invalidList. If that call returns, execution falls through
     * to return null, so a caller then gets null instead of a copied entity.
     */
    protected final <E extends BusinessEntity> E copyEntity(final E original,
            final Map<String, Object> newIdFields, final EntityId<E> newId,
            final DataElementDefinition childDefinition, final String listName) {
        if ("REG_LIST".equals(listName)) {
            return this.copyEntity_REG_LIST(original, newIdFields, newId,
                    childDefinition);
        } else
            invalidList(listName);
        return null;
    }

    /**
     * There is no per-list hook here, so every name, REG_LIST included, is passed straight to
     * invalidList.
     */
    protected final void afterSaveList(final String listName,
            final ItemList<DataElement> sourceList,
            final SimpleEntityList entityList, final BusinessEntity parentEntity) {
        invalidList(listName);
    }

    /**
     * Unlike the other dispatchers, this one reads the list name from itemList.getName() instead
     * of taking it as a parameter, so the item list's own name decides which hook runs.
     */
    protected final void createList(final ItemList<DataElement> itemList,
            final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity,
            final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
        final String listName = itemList.getName();
        if ("REG_LIST".equals(listName)) {
            this.createList_REG_LIST(itemList, sourceParentElement,
                    sourceParentEntity, elementDef, lastInfo);
        } else
            invalidList(listName);
    }

    protected final void saveList(final String listName,
            final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity,
            final DataElementDefinition childElementDef,
            final ItemList<DataElement> theList) {
        if ("REG_LIST".equals(listName)) {
            this.saveList_REG_LIST(sourceParentElement, sourceParentEntity,
                    childElementDef, theList);
        } else
            invalidList(listName);
    }

    /**
     * The empty hooks start here. Each does nothing unless a subclass overrides it, so by default
     * the dispatchers add no behaviour to populating, changing, adding, deleting, binding,
     * creating or saving REG_LIST rows.
     */
    protected void afterPopulateList_REG_LIST(
            final ItemList<DataElement> targetList,
            final SimpleEntityList sourceList,
            final BusinessEntity sourceListParent) {
    }

    protected void copyList_REG_LIST(final BusinessEntity originalOwner,
            final BusinessEntity newOwner,
            final Map<String, Object> parentIdFields,
            final ListDefinition listDef) {
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
    }

    protected void afterPopulateElement_REG_LIST(
            final DataElement targetElement, final BusinessEntity sourceEntity) {
    }

    protected void beforeChangeElement_REG_LIST(
            final DataElement sourceElement, final DataTransferObject changedDto,
            final BusinessEntity originalEntity) {
    }

    protected void beforeAddElement_REG_LIST(final DataElement sourceElement,
            final DataTransferObject newDto) {
    }

    protected void afterChangeElement_REG_LIST(
            final DataElement sourceElement, final BusinessEntity targetEntity) {
    }

    protected void afterAddElement_REG_LIST(final DataElement sourceElement,
            final BusinessEntity targetEntity) {
    }

    protected <E extends BusinessEntity> E copyEntity_REG_LIST(final E original,
            final Map<String, Object> newIdFields, final EntityId<E> newId,
            final DataElementDefinition childDefinition) {
        // The result of privateCopyEntity is cast to E. Because of erasure the cast is unchecked
        // at this point, so a wrong type would only fail where the caller uses the returned
        // entity.
        return (E) privateCopyEntity(original, newIdFields, newId,
                childDefinition);
    }

    protected void aboutToDeleteElement_REG_LIST(
            final DataElement sourceElement, final EntityId targetId) {
    }

    protected void bindListQuery_REG_LIST(final BindableQuery query,
            final BusinessEntity parentEntity) {
    }

    /**
     * createList dispatches to this five-argument overload. The four-argument overload below is
     * final and empty, so it cannot be overridden and is not called from createList.
     */
    protected void createList_REG_LIST(final ItemList<DataElement> itemList,
            final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity,
            final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    }

    /**
     * @deprecated
     */
    @Deprecated
    protected final void createList_REG_LIST(
            final ItemList<DataElement> itemList,
            final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity,
            final DataElementDefinition elementDef) {
    }

    /**
     * Empty by default, so the saveList dispatch does nothing more for REG_LIST unless a subclass
     * overrides this.
     */
    protected void saveList_REG_LIST(final DataElement sourceParentElement,
            final BusinessEntity sourceParentEntity,
            final DataElementDefinition childElementDef,
            final ItemList<DataElement> theList) {
    }
}
