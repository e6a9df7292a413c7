/*
 * Getter-only interface of the gisPreKno entity stored in table CM_GIS_PRE_KNO and keyed by the
 * KNO column, together with the metadata object that describes its columns. The shared properties
 * constant holds one typed property per column, naming the table, the blank-padded column name,
 * whether the column is in the primary key and its length. getAllProperties returns these
 * properties in a fixed order. Nested reference property types let change-handling code compare a
 * reference to GisPreKno against its old value or against a given GisPreKno_Id.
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

public interface GisPreKno extends SimpleKeyedBusinessEntity< GisPreKno >, SessionManagedEntity {

    /**
     * Interface fields are implicitly public static final, so this single metadata instance is
     * shared by every user; it is built with the private constructor and therefore has no
     * referencing property.
     */
    GisPreKno.EntityProperties properties = new GisPreKno.EntityProperties();

    /**
     * The id wraps the KNO primary-key column, which is why there is no separate KNO getter among
     * the others.
     */
    GisPreKno_Id getId();
    String getAccountId();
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
    Date getMigrationDate();
    String getPloeNumber();
    String getRemark();
    String getServiceConnNo();
    String getServicePointId();
    String getAliasStatusDescr();
    String getSubDivisionCode();
    String getSubStationCode();

    GisPreKno_DTO getDTO();




    /**
     * Each metadata field passes the owner (this), the property name, the table and column names
     * padded with blanks to 30 characters, false for not in the primary key, the column length,
     * and a further number that is 0 for every column except remark; the id alone uses IdProperty
     * with the table, the column and a third string.
     */
    public static class EntityProperties
            extends PropertyHolder< GisPreKno > {

        /**
         * Used when these properties are reached through a property of another entity; the
         * referencing property is handed on to PropertyHolder.
         */
        public EntityProperties( Property< GisPreKno > referencingProperty ) {
            super( referencingProperty );
        }

        /**
         * Used by the properties constant; it passes null because that top-level holder is not
         * reached through any other property.
         */
        private EntityProperties() { super(null); }

        /**
         * Must match GisPreKno_DTO.entityName, which also returns gisPreKno.
         */
        public String getEntityName() {
            return "gisPreKno";
        }

        /**
         * Returns a clone so callers can reorder or overwrite the returned array without touching
         * ALL_PROPERTIES; the Property objects inside are still the shared instances.
         */
        public final Property[] getAllProperties() {
            return (Property[]) ALL_PROPERTIES.clone();
        }

        /** Type: string; Column: ACCT_ID; Not part of primary key. */
        public final StringProperty accountId = new StringProperty(
            new SinglePropertyStaticMetadata( this, "accountId",
            "CM_GIS_PRE_KNO                ",
            "ACCT_ID                       ",
            false,
            10,
            0 ));

        /** Type: string; Column: ACTION; Not part of primary key. */
        public final StringProperty action = new StringProperty(
            new SinglePropertyStaticMetadata( this, "action",
            "CM_GIS_PRE_KNO                ",
            "ACTION                        ",
            false,
            16,
            0 ));

        /** Type: string; Column: BOOKNO; Not part of primary key. */
        public final StringProperty bookno = new StringProperty(
            new SinglePropertyStaticMetadata( this, "bookno",
            "CM_GIS_PRE_KNO                ",
            "BOOKNO                        ",
            false,
            15,
            0 ));

        /** Type: string; Column: BUILDINGID; Not part of primary key. */
        public final StringProperty buildingId = new StringProperty(
            new SinglePropertyStaticMetadata( this, "buildingId",
            "CM_GIS_PRE_KNO                ",
            "BUILDINGID                    ",
            false,
            75,
            0 ));

        /** Type: string; Column: CINNUMBER; Not part of primary key. */
        public final StringProperty cinNumber = new StringProperty(
            new SinglePropertyStaticMetadata( this, "cinNumber",
            "CM_GIS_PRE_KNO                ",
            "CINNUMBER                     ",
            false,
            75,
            0 ));

        /** Type: string; Column: CIS_DIVISION; Not part of primary key. */
        public final StringProperty division = new StringProperty(
            new SinglePropertyStaticMetadata( this, "division",
            "CM_GIS_PRE_KNO                ",
            "CIS_DIVISION                  ",
            false,
            5,
            0 ));

        /** Type: string; Column: DIVISIONCODE; Not part of primary key. */
        public final StringProperty divisionCode = new StringProperty(
            new SinglePropertyStaticMetadata( this, "divisionCode",
            "CM_GIS_PRE_KNO                ",
            "DIVISIONCODE                  ",
            false,
            9,
            0 ));

        /** Type: string; Column: DTNUMBER; Not part of primary key. */
        public final StringProperty dtNumber = new StringProperty(
            new SinglePropertyStaticMetadata( this, "dtNumber",
            "CM_GIS_PRE_KNO                ",
            "DTNUMBER                      ",
            false,
            75,
            0 ));

        /** Type: string; Column: DTRNAME; Not part of primary key. */
        public final StringProperty dtrName = new StringProperty(
            new SinglePropertyStaticMetadata( this, "dtrName",
            "CM_GIS_PRE_KNO                ",
            "DTRNAME                       ",
            false,
            50,
            0 ));

        /** Type: string; Column: FEEDERCODE; Not part of primary key. */
        public final StringProperty feederCode = new StringProperty(
            new SinglePropertyStaticMetadata( this, "feederCode",
            "CM_GIS_PRE_KNO                ",
            "FEEDERCODE                    ",
            false,
            50,
            0 ));

        /** Type: string; Column: GRP_CD; Not part of primary key. */
        public final StringProperty groupCd = new StringProperty(
            new SinglePropertyStaticMetadata( this, "groupCd",
            "CM_GIS_PRE_KNO                ",
            "GRP_CD                        ",
            false,
            254,
            0 ));

        /** Type: date; Column: MIGRATIONDATE; Not part of primary key. */
        public final DateProperty migrationDate = new DateProperty(
            new SinglePropertyStaticMetadata( this, "migrationDate",
            "CM_GIS_PRE_KNO                ",
            "MIGRATIONDATE                 ",
            false,
            8,
            0 ));

        /** Type: string; Column: POLENUMBER; Not part of primary key. */
        public final StringProperty ploeNumber = new StringProperty(
            new SinglePropertyStaticMetadata( this, "ploeNumber",
            "CM_GIS_PRE_KNO                ",
            "POLENUMBER                    ",
            false,
            50,
            0 ));

        /** Type: string; Column: REMARK; Not part of primary key. */
        public final StringProperty remark = new StringProperty(
            new SinglePropertyStaticMetadata( this, "remark",
            "CM_GIS_PRE_KNO                ",
            "REMARK                        ",
            false,
            254,
            6 ));

        /** Type: string; Column: SCNO; Not part of primary key. */
        public final StringProperty serviceConnNo = new StringProperty(
            new SinglePropertyStaticMetadata( this, "serviceConnNo",
            "CM_GIS_PRE_KNO                ",
            "SCNO                          ",
            false,
            15,
            0 ));

        /** Type: string; Column: SP_ID; Not part of primary key. */
        public final StringProperty servicePointId = new StringProperty(
            new SinglePropertyStaticMetadata( this, "servicePointId",
            "CM_GIS_PRE_KNO                ",
            "SP_ID                         ",
            false,
            10,
            0 ));

        /** Type: string; Column: STATUS; Not part of primary key. */
        public final StringProperty aliasStatusDescr = new StringProperty(
            new SinglePropertyStaticMetadata( this, "aliasStatusDescr",
            "CM_GIS_PRE_KNO                ",
            "STATUS                        ",
            false,
            60,
            0 ));

        /** Type: string; Column: SUBDIVISIONCODE; Not part of primary key. */
        public final StringProperty subDivisionCode = new StringProperty(
            new SinglePropertyStaticMetadata( this, "subDivisionCode",
            "CM_GIS_PRE_KNO                ",
            "SUBDIVISIONCODE               ",
            false,
            7,
            0 ));

        /** Type: string; Column: SUBSTATIONCODE; Not part of primary key. */
        public final StringProperty subStationCode = new StringProperty(
            new SinglePropertyStaticMetadata( this, "subStationCode",
            "CM_GIS_PRE_KNO                ",
            "SUBSTATIONCODE                ",
            false,
            50,
            0 ));

        /** Type: id; Column: KNO; Is primary key. */
        public final IdProperty< GisPreKno > id = new IdProperty< GisPreKno >( this,
            "CM_GIS_PRE_KNO                ",
            "KNO         ",
            "CM  ");


        /**
         * New-version side of a many-to-one reference to GisPreKno, paired with a lazily built
         * old-version value so change handling can ask whether the reference changed.
         */
        public static class ReferenceProperty extends ReferencePropertyValue {
            public ReferenceProperty(PropertyHolder propertyHolder, String name, String tableName,
                        String columnName, String dbOwner, boolean isPartOfPK,
                        boolean optionalFKProperty) {
                super(propertyHolder,name,tableName,columnName,dbOwner,isPartOfPK,optionalFKProperty);
            }

            /**
             * Builds the old value on the first call from this property's own holder, name, table,
             * column, owner and key flags, then returns the same cached object on every later
             * call.
             */
            public ReferencePropertyValue getOldValue() {
                if (oldValue == null) {
                    oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
                }
                return oldValue;
            }

            /**
             * Builds a condition that holds when this value is not equal to its old value; because
             * getOldValue returns a ReferencePropertyValue, the reference overload of isEqualTo is
             * chosen.
             */
            public Condition wasChanged() {
                return isEqualTo(getOldValue()).not();    
            }

            /**
             * isOldVersion returns false and isNewVersion returns true, marking this object as the
             * current side of the comparison.
             */
            public boolean isOldVersion() {
                return false;
            }

            public boolean isNewVersion() {
                return true;
            }

            private ReferencePropertyValue oldValue;
        }

        /**
         * Typed wrapper over ManyToOnePropertyValue whose two isEqualTo overloads narrow the
         * comparison to another GisPreKno reference or to a concrete GisPreKno_Id; both delegate
         * to privateEqualTo.
         */
        public static class ReferencePropertyValue extends ManyToOnePropertyValue< GisPreKno > {
            public ReferencePropertyValue(PropertyHolder propertyHolder, String name, String tableName,
                        String columnName, String dbOwner, boolean isPartOfPK,
                        boolean optionalFKProperty) {
                super(propertyHolder,name,tableName,columnName,dbOwner,isPartOfPK,optionalFKProperty);
            }

            public Condition isEqualTo( GisPreKno.EntityProperties.ReferencePropertyValue newReference ) {
                return super.privateEqualTo(newReference);
            }

            public Condition isEqualTo( GisPreKno_Id newId ) {
                return super.privateEqualTo(newId);
            }
        }

        /**
         * Declared after every property field because Java runs instance field initializers in
         * textual order; moved above them, this array would be filled with nulls. Its 20 entries,
         * ending with id, give the order getAllProperties returns.
         */
        private final Property[] ALL_PROPERTIES = new Property[] {
            accountId, action, bookno, buildingId, cinNumber, division, divisionCode, dtNumber, dtrName, feederCode, groupCd, migrationDate, ploeNumber, remark, serviceConnNo, servicePointId, aliasStatusDescr, subDivisionCode, subStationCode, id };
    }
}
