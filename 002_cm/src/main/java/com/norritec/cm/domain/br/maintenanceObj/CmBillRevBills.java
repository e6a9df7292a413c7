/*
 * Declares the contract for a child entity owned by a CmBillRev, keyed by the parent's
 * CmBillRev_Id plus a bill id, with dates, a bill type, an extra text column and a version. The
 * nested EntityProperties holder maps each property to a table and column and is the source from
 * which conditions are built. Its ReferenceProperty and ReferencePropertyValue types compare a
 * many-to-one reference to this entity against an old value or a key.
 */
package com.norritec.cm.domain.br.maintenanceObj;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Combines a composite key, ownership by a parent entity and versioning; CmBillRevBills_Per holds
 * the actual state behind these getters.
 */
public interface CmBillRevBills extends CompositeKeyedBusinessEntity<CmBillRevBills>, OwnedChildEntity<CmBillRevBills>,
        Versioned {
    /**
     * Root holder built through the private constructor with a null referencing property. Holders
     * made through the public constructor are tied to a reference property instead, as
     * lookOnParentBillRevision_ does for the parent.
     */
    public static final EntityProperties properties = new EntityProperties();

    public CmBillRevBills_Id getId();

    /**
     * Both fetch methods read through getId(), so the key must be set before calling them.
     */
    public CmBillRev fetchIdBillRevision_();

    public String fetchIdBillId();

    public String getBillType();

    public Date getStartDate();

    public String getBillRevBillsEx1();

    public Date getEndDate();

    public CmBillRevBills_DTO getDTO();

    public static class EntityProperties extends
            PropertyHolder<CmBillRevBills> {
        public EntityProperties(Property<CmBillRevBills> referencingProperty) {
            super(referencingProperty);
        }

        public String getEntityName() {
            return "cmBillRevBills";
        }

        private EntityProperties() {
            super(null);
        }

        /**
         * Returns a copy so callers cannot replace or reorder entries in the holder's own array.
         */
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * In these metadata entries the first boolean is true only for billId, the simple part of
         * the composite key, and false for the plain columns.
         */
        public final StringProperty billRevBillsEx1 = new StringProperty(
                new SinglePropertyStaticMetadata(this,
                        "billRevBillsEx1",
                        "CM_BREV_BILLS                 ",
                        "BREV_BILLS_EX1                ",
                        false,
                        12, 0));

        public final DateProperty startDate = new DateProperty(
                new SinglePropertyStaticMetadata(this,
                        "startDate",
                        "CM_BREV_BILLS                 ",
                        "START_DT                      ",
                        false,
                        10, 0));

        public final StringProperty billType = new StringProperty(
                new SinglePropertyStaticMetadata(this,
                        "billType",
                        "CM_BREV_BILLS                 ",
                        "BILL_TYPE                     ",
                        false,
                        2, 0));

        public final DateProperty endDate = new DateProperty(
                new SinglePropertyStaticMetadata(this,
                        "endDate",
                        "CM_BREV_BILLS                 ",
                        "END_DT                        ",
                        false,
                        10, 0));

        /**
         * Many-to-one reference to the parent CmBillRev, which together with billId forms the
         * composite key; lookOnParentBillRevision_ builds on it.
         */
        public final CmBillRev.EntityProperties.ReferenceProperty billRevision_Id = 
                new CmBillRev.EntityProperties.ReferenceProperty(this,
                        "billRevision_Id",
                        "CM_BREV_BILLS                 ",
                        "CM_BRV_BL_FK",
                        "CM  ",
                        true,
                        false);

        public final StringProperty billId = new StringProperty(
                new SinglePropertyStaticMetadata(this,
                        "billId",
                        "CM_BREV_BILLS                 ",
                        "BILL_ID                       ",
                        true,
                        12, 0));

        public final IdProperty<CmBillRevBills> id = new IdProperty(
                this,
                "CM_BREV_BILLS                 ",
                "BREV_BIL_PK ",
                "CM  ");

        public final VersionProperty version = new VersionProperty(
                this, "CM_BREV_BILLS                 ");

        /**
         * Must stay below the property fields: instance initializers run in textual order, so
         * moving this array above them would fill it with nulls.
         */
        private final Property[] ALL_PROPERTIES = new Property[] { this.billType,
                this.startDate, this.billRevBillsEx1, this.endDate, 
                this.billId, this.billRevision_Id, this.id,
                this.version };

        /**
         * Builds a new CmBillRev holder on each call, tied to billRevision_Id, so its properties
         * describe the parent reached through this reference.
         */
        public final CmBillRev.EntityProperties lookOnParentBillRevision_() {
            return new CmBillRev.EntityProperties(
                    this.billRevision_Id);
        }

        /**
         * Current-value side of a reference to this entity; it keeps a separate old-value twin so
         * it can report whether the reference changed.
         */
        public static class ReferenceProperty
                extends
                    CmBillRevBills.EntityProperties.ReferencePropertyValue {
            public ReferenceProperty(
                    PropertyHolder propertyHolder,
                    String propertyName,
                    String persistentClassPropertyName,
                    String databasePropertyName, String dbType,
                    boolean isProperty1ForeignKey,
                    boolean isOptionalForeignKey) {
                super(propertyHolder, propertyName,
                        persistentClassPropertyName,
                        databasePropertyName, dbType,
                        isProperty1ForeignKey, isOptionalForeignKey);
            }

            /**
             * Created on the first getOldValue call and reused after that, so repeated wasChanged
             * calls compare against the same object.
             */
            private ReferencePropertyValue oldValue = null;

            public ReferencePropertyValue getOldValue() {
                if (this.oldValue == null) {
                    // Built from this property's own metadata so that the old and the current
                    // value describe the same reference.
                    this.oldValue = 
                            new ReferencePropertyValue(
                                    getPropertyHolder(),
                                    getPropertyName(),
                                    getTableName(),
                                    getDbName(),
                                    getOwner(),
                                    isPKForeignKeyProperty(),
                                    isOptionalFKProperty());
                }
                return this.oldValue;
            }

            /**
             * This object always stands for the current value: isOldVersion returns false and
             * isNewVersion returns true.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }

            /**
             * Builds isEqualTo(old value) and negates it; the result is a Condition object rather
             * than a boolean.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();
            }
        }

        public static class ReferencePropertyValue
                extends
                    ManyToOnePropertyValue<CmBillRevBills> {
            public ReferencePropertyValue(
                    PropertyHolder propertyHolder,
                    String propertyName,
                    String persistentClassPropertyName,
                    String databasePropertyName, String dbType,
                    boolean isProperty1ForeignKey,
                    boolean isOptionalForeignKey) {
                super(propertyHolder, propertyName,
                        persistentClassPropertyName,
                        databasePropertyName, dbType,
                        isProperty1ForeignKey, isOptionalForeignKey);
            }

            /**
             * Both overloads delegate to the inherited privateEqualTo. Their parameter types limit
             * comparison to another reference value or a CmBillRevBills_Id.
             */
            public Condition isEqualTo(
                    ReferencePropertyValue p) {
                return privateEqualTo(p);
            }

            public Condition isEqualTo(CmBillRevBills_Id id) {
                return privateEqualTo(id);
            }
        }
    }
}
