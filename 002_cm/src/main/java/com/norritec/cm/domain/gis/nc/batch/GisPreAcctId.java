/*
 * Declares the read-only view of one row of the CM_GIS_PRE_ACCTID table, keyed by a
 * GisPreAcctId_Id, with one getter per column and a getDTO for copying values out. The shared
 * properties holder describes each column: its Java property name, table, database column, maximum
 * length and one further number. Query conditions are built from these descriptors.
 * ReferenceProperty lets another entity refer to this one and build conditions on its key, such as
 * wasChanged, which compares the current value with the earlier one.
 */
package com.norritec.cm.domain.gis.nc.batch;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface GisPreAcctId extends SimpleKeyedBusinessEntity<GisPreAcctId>, SessionManagedEntity {
    /**
     * A single shared holder, built through the private constructor with a null referencing
     * property; the public constructor is the one that takes a referencing property.
     */
    EntityProperties properties = new EntityProperties();

    GisPreAcctId_Id getId();

    String getAction();

    String getBookno();

    String getBuildingId();

    String getCinNumber();

    String getDivision();

    String getDivisionCode();

    String getDtNumber();

    String getDtrName();

    String getFeederCode();

    String getGroupCd();

    String getKNO();

    Date getMigrationDate();

    /**
     * Spelled ploeNumber here and in the holder, DTO and POJO, while the database column is
     * POLENUMBER; renaming it means changing every one of those places together.
     */
    String getPloeNumber();

    String getRemark();

    String getServiceConnNo();

    String getServicePointId();

    /**
     * Backed by the STATUS column, not by a column named after the property.
     */
    String getAliasStatusDescr();

    String getSubDivisionCode();

    String getSubStationCode();

    GisPreAcctId_DTO getDTO();

    /**
     * Each descriptor below wraps SinglePropertyStaticMetadata with the property name, the table
     * name and the column name (both space-padded to a fixed width), false, the maximum length,
     * and a last number that is 6 only for remark.
     */
    public static class EntityProperties extends PropertyHolder<GisPreAcctId> {
        public EntityProperties(Property<GisPreAcctId> referencingProperty) {
            super(referencingProperty);
        }

        private EntityProperties() {
            super((Property)null);
        }

        public String getEntityName() {
            return "gisPreAcctId";
        }

        /**
         * Returns a shallow copy, so callers cannot reorder or overwrite the shared array, though
         * the Property objects inside are the same instances.
         */
        public final Property[] getAllProperties() {
            return (Property[])this.ALL_PROPERTIES.clone();
        }

        /**
         * Most columns are the property name in upper case, but division, groupCd, ploeNumber,
         * serviceConnNo, servicePointId and aliasStatusDescr map to CIS_DIVISION, GRP_CD,
         * POLENUMBER, SCNO, SP_ID and STATUS; check here when writing SQL by hand.
         */
        public final StringProperty action = new StringProperty(new SinglePropertyStaticMetadata(this, "action", "CM_GIS_PRE_ACCTID             ", "ACTION                        ", false, 16, 0));
        public final StringProperty bookno = new StringProperty(new SinglePropertyStaticMetadata(this, "bookno", "CM_GIS_PRE_ACCTID             ", "BOOKNO                        ", false, 15, 0));
        public final StringProperty buildingId = new StringProperty(new SinglePropertyStaticMetadata(this, "buildingId", "CM_GIS_PRE_ACCTID             ", "BUILDINGID                    ", false, 75, 0));
        public final StringProperty cinNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "cinNumber", "CM_GIS_PRE_ACCTID             ", "CINNUMBER                     ", false, 75, 0));
        public final StringProperty division = new StringProperty(new SinglePropertyStaticMetadata(this, "division", "CM_GIS_PRE_ACCTID             ", "CIS_DIVISION                  ", false, 5, 0));
        public final StringProperty divisionCode = new StringProperty(new SinglePropertyStaticMetadata(this, "divisionCode", "CM_GIS_PRE_ACCTID             ", "DIVISIONCODE                  ", false, 9, 0));
        public final StringProperty dtNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "dtNumber", "CM_GIS_PRE_ACCTID             ", "DTNUMBER                      ", false, 75, 0));
        public final StringProperty dtrName = new StringProperty(new SinglePropertyStaticMetadata(this, "dtrName", "CM_GIS_PRE_ACCTID             ", "DTRNAME                       ", false, 50, 0));
        public final StringProperty feederCode = new StringProperty(new SinglePropertyStaticMetadata(this, "feederCode", "CM_GIS_PRE_ACCTID             ", "FEEDERCODE                    ", false, 50, 0));
        public final StringProperty groupCd = new StringProperty(new SinglePropertyStaticMetadata(this, "groupCd", "CM_GIS_PRE_ACCTID             ", "GRP_CD                        ", false, 254, 0));
        public final StringProperty KNO = new StringProperty(new SinglePropertyStaticMetadata(this, "KNO", "CM_GIS_PRE_ACCTID             ", "KNO                           ", false, 100, 0));
        /**
         * A date column with a declared length of 8; apart from the id, it is the only property
         * that is not a string.
         */
        public final DateProperty migrationDate = new DateProperty(new SinglePropertyStaticMetadata(this, "migrationDate", "CM_GIS_PRE_ACCTID             ", "MIGRATIONDATE                 ", false, 8, 0));
        public final StringProperty ploeNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "ploeNumber", "CM_GIS_PRE_ACCTID             ", "POLENUMBER                    ", false, 50, 0));
        public final StringProperty remark = new StringProperty(new SinglePropertyStaticMetadata(this, "remark", "CM_GIS_PRE_ACCTID             ", "REMARK                        ", false, 254, 6));
        public final StringProperty serviceConnNo = new StringProperty(new SinglePropertyStaticMetadata(this, "serviceConnNo", "CM_GIS_PRE_ACCTID             ", "SCNO                          ", false, 15, 0));
        public final StringProperty servicePointId = new StringProperty(new SinglePropertyStaticMetadata(this, "servicePointId", "CM_GIS_PRE_ACCTID             ", "SP_ID                         ", false, 10, 0));
        public final StringProperty aliasStatusDescr = new StringProperty(new SinglePropertyStaticMetadata(this, "aliasStatusDescr", "CM_GIS_PRE_ACCTID             ", "STATUS                        ", false, 60, 0));
        public final StringProperty subDivisionCode = new StringProperty(new SinglePropertyStaticMetadata(this, "subDivisionCode", "CM_GIS_PRE_ACCTID             ", "SUBDIVISIONCODE               ", false, 7, 0));
        public final StringProperty subStationCode = new StringProperty(new SinglePropertyStaticMetadata(this, "subStationCode", "CM_GIS_PRE_ACCTID             ", "SUBSTATIONCODE                ", false, 50, 0));
        /**
         * Key descriptor on ACCT_ID, the same column GisPreAcctId_Id names; no length is given
         * here, because the ten-character size lives in GisPreAcctId_Id.FIELD_SIZE.
         */
        public final IdProperty<GisPreAcctId> id = new IdProperty(this, "CM_GIS_PRE_ACCTID             ", "ACCT_ID     ", "CM  ");
        /**
         * Must stay after every field it lists, because instance initializers run in textual
         * order; moved higher, it would be filled with nulls. It holds all 20 properties with the
         * id last, and a new property must be added here too or getAllProperties will leave it
         * out.
         */
        private final Property[] ALL_PROPERTIES = {action, bookno, buildingId, cinNumber, division, divisionCode, dtNumber, dtrName, feederCode, groupCd, KNO, migrationDate, ploeNumber, remark, serviceConnNo, servicePointId, aliasStatusDescr, subDivisionCode, subStationCode, id};

        /**
         * A foreign-key value pointing at this entity; both isEqualTo overloads build their
         * condition through privateEqualTo, one against another reference and one against a
         * concrete key.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue<GisPreAcctId> {
            public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            public Condition isEqualTo(GisPreAcctId.EntityProperties.ReferencePropertyValue other) {
                return this.privateEqualTo(other);
            }

            public Condition isEqualTo(GisPreAcctId_Id other) {
                return this.privateEqualTo(other);
            }
        }

        public static class ReferenceProperty extends ReferencePropertyValue {
            private GisPreAcctId.EntityProperties.ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
                super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
            }

            /**
             * Creates, on the first call only, a ReferencePropertyValue with the same holder,
             * names, key flag and optional flag, then caches it, so later calls return that same
             * object.
             */
            public GisPreAcctId.EntityProperties.ReferencePropertyValue getOldValue() {
                if (this.oldValue == null) {
                    this.oldValue = new GisPreAcctId.EntityProperties.ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
                }

                return this.oldValue;
            }

            /**
             * Gives a condition that holds when the current reference differs from its old value,
             * by negating the equality with getOldValue.
             */
            public Condition wasChanged() {
                return this.isEqualTo(this.getOldValue()).not();
            }

            /**
             * Fixed flags mark this property as the new version and never the old one.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }
        }
    }
}
