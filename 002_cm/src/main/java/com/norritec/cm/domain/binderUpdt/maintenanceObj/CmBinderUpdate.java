/*
 * Describes the stored shape of a binder update record: a read-only view with one getter per
 * column, with paired old and new values for binder, group code, meter read cycle, rate code, rate
 * sequence, read sequence, SDO and town. Edits go through the DTO that getDTO returns. The nested
 * EntityProperties holds one property object per column and maps each name to the CM_BINDER_UPDATE
 * table, its column and its length. The reference property classes build equality and change
 * conditions for fields that point to a binder update.
 */
package com.norritec.cm.domain.binderUpdt.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Being an interface, it offers only reads; changes go through the DTO returned by getDTO, whose
 * setters cover every getter here.
 */
public abstract interface CmBinderUpdate extends SimpleKeyedBusinessEntity<CmBinderUpdate>, SessionManagedEntity {
  /**
   * Interface fields are implicitly static and final, so this one EntityProperties instance, built
   * with a null referencing property, is shared by all users of the entity.
   */
  CmBinderUpdate.EntityProperties properties = new CmBinderUpdate.EntityProperties();

  CmBinderUpdate_Id getId();

  String getDtGisId();

  String getFeederId();

  String getSubStnId();

  String getAccountId();

  String getAccessGroup();

  String getAcctStatusFlag();

  String getBinderNew();

  String getOldBinder();

  /**
   * Stored in the DATE_PROC column through a DateProperty, using the framework Date type rather
   * than java.util.Date.
   */
  Date getDate();

  String getErrorFlag();

  String getGrpCdNew();

  String getGrpCdOld();

  String getMrCycCdNew();

  String getMrCycCdOld();

  /**
   * The two rate sequence values are BigInteger here but are backed by an IntegerProperty of
   * length 8; the DTO defaults them to zero.
   */
  BigInteger getMrCycRateSeqNew();

  BigInteger getMrCycRateSeqOld();

  String getMrRateCdNew();

  String getMrRateCdOld();

  String getMrSeqNew();

  String getMrSeqOld();

  String getSdoNew();

  String getSdoOld();

  String getTownNew();

  String getTownOld();

  String getUserField10();

  String getUserField5();

  String getUserField6();

  String getUserField7();

  String getUserField8();

  String getUserField9();

  /**
   * Returns the editable copy, which can also create a new entity through
   * CmBinderUpdate_DTO.newEntity.
   */
  CmBinderUpdate_DTO getDTO();

  /**
   * The public constructor takes the property that refers to this entity; the private one passes
   * null and is used only by the shared properties field.
   */
  public static class EntityProperties extends PropertyHolder<CmBinderUpdate> {
    public EntityProperties(Property<CmBinderUpdate> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super((Property)null);
    }

    /**
     * Returns the same name as CmBinderUpdate_DTO.entityName, which ties the metadata and the DTO
     * to one entity.
     */
    public String getEntityName() {
      return "cmBinderUpdate";
    }

    /**
     * Returns a copy of the array so a caller can't replace or reorder entries in ALL_PROPERTIES;
     * the Property objects inside are shared, not copied.
     */
    public final Property[] getAllProperties() {
      return (Property[])this.ALL_PROPERTIES.clone();
    }

    /**
     * Each metadata call gives the Java property name, the table and column names padded with
     * trailing spaces, a false flag, the column length and 0. The length, 50 here, is the same
     * limit the DTO setter passes to modifyVarCharString.
     */
    public final StringProperty dtGisId = new StringProperty(new SinglePropertyStaticMetadata(this, "dtGisId", "CM_BINDER_UPDATE              ", "DT_GIS_ID                     ", false, 50, 0));
    public final StringProperty feederId = new StringProperty(new SinglePropertyStaticMetadata(this, "feederId", "CM_BINDER_UPDATE              ", "FEEDER_ID                     ", false, 50, 0));
    /**
     * Column names don't always follow the property names: subStnId maps to SUB_STATION_ID,
     * oldBinder to BINDER_OLD, date to DATE_PROC and sdoNew to SDONEW.
     */
    public final StringProperty subStnId = new StringProperty(new SinglePropertyStaticMetadata(this, "subStnId", "CM_BINDER_UPDATE              ", "SUB_STATION_ID                ", false, 50, 0));
    public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId", "CM_BINDER_UPDATE              ", "ACCT_ID                       ", false, 10, 0));
    public final StringProperty accessGroup = new StringProperty(new SinglePropertyStaticMetadata(this, "accessGroup", "CM_BINDER_UPDATE              ", "ACCESS_GRP_CD                 ", false, 12, 0));
    public final StringProperty acctStatusFlag = new StringProperty(new SinglePropertyStaticMetadata(this, "acctStatusFlag", "CM_BINDER_UPDATE              ", "ACCT_STATUS_FLG               ", false, 10, 0));
    public final StringProperty binderNew = new StringProperty(new SinglePropertyStaticMetadata(this, "binderNew", "CM_BINDER_UPDATE              ", "BINDER_NEW                    ", false, 4, 0));
    public final StringProperty oldBinder = new StringProperty(new SinglePropertyStaticMetadata(this, "oldBinder", "CM_BINDER_UPDATE              ", "BINDER_OLD                    ", false, 4, 0));
    public final DateProperty date = new DateProperty(new SinglePropertyStaticMetadata(this, "date", "CM_BINDER_UPDATE              ", "DATE_PROC                     ", false, 10, 0));
    public final StringProperty errorFlag = new StringProperty(new SinglePropertyStaticMetadata(this, "errorFlag", "CM_BINDER_UPDATE              ", "ERROR_FLG                     ", false, 10, 0));
    public final StringProperty grpCdNew = new StringProperty(new SinglePropertyStaticMetadata(this, "grpCdNew", "CM_BINDER_UPDATE              ", "GRP_CD_NEW                    ", false, 256, 0));
    public final StringProperty grpCdOld = new StringProperty(new SinglePropertyStaticMetadata(this, "grpCdOld", "CM_BINDER_UPDATE              ", "GRP_CD_OLD                    ", false, 256, 0));
    public final StringProperty mrCycCdNew = new StringProperty(new SinglePropertyStaticMetadata(this, "mrCycCdNew", "CM_BINDER_UPDATE              ", "MR_CYC_CD_NEW                 ", false, 4, 0));
    public final StringProperty mrCycCdOld = new StringProperty(new SinglePropertyStaticMetadata(this, "mrCycCdOld", "CM_BINDER_UPDATE              ", "MR_CYC_CD_OLD                 ", false, 4, 0));
    public final IntegerProperty mrCycRateSeqNew = new IntegerProperty(new SinglePropertyStaticMetadata(this, "mrCycRateSeqNew", "CM_BINDER_UPDATE              ", "MR_CYC_RTE_SEQ_NEW            ", false, 8, 0));
    public final IntegerProperty mrCycRateSeqOld = new IntegerProperty(new SinglePropertyStaticMetadata(this, "mrCycRateSeqOld", "CM_BINDER_UPDATE              ", "MR_CYC_RTE_SEQ_OLD            ", false, 8, 0));
    public final StringProperty mrRateCdNew = new StringProperty(new SinglePropertyStaticMetadata(this, "mrRateCdNew", "CM_BINDER_UPDATE              ", "MR_RTE_CD_NEW                 ", false, 8, 0));
    public final StringProperty mrRateCdOld = new StringProperty(new SinglePropertyStaticMetadata(this, "mrRateCdOld", "CM_BINDER_UPDATE              ", "MR_RTE_CD_OLD                 ", false, 8, 0));
    public final StringProperty mrSeqNew = new StringProperty(new SinglePropertyStaticMetadata(this, "mrSeqNew", "CM_BINDER_UPDATE              ", "MR_SEQ_NEW                    ", false, 254, 0));
    public final StringProperty mrSeqOld = new StringProperty(new SinglePropertyStaticMetadata(this, "mrSeqOld", "CM_BINDER_UPDATE              ", "MR_SEQ_OLD                    ", false, 254, 0));
    public final StringProperty sdoNew = new StringProperty(new SinglePropertyStaticMetadata(this, "sdoNew", "CM_BINDER_UPDATE              ", "SDONEW                        ", false, 50, 0));
    public final StringProperty sdoOld = new StringProperty(new SinglePropertyStaticMetadata(this, "sdoOld", "CM_BINDER_UPDATE              ", "SDOOLD                        ", false, 50, 0));
    public final StringProperty townNew = new StringProperty(new SinglePropertyStaticMetadata(this, "townNew", "CM_BINDER_UPDATE              ", "TOWN_NEW                      ", false, 16, 0));
    public final StringProperty townOld = new StringProperty(new SinglePropertyStaticMetadata(this, "townOld", "CM_BINDER_UPDATE              ", "TOWN_OLD                      ", false, 16, 0));
    public final StringProperty userField10 = new StringProperty(new SinglePropertyStaticMetadata(this, "userField10", "CM_BINDER_UPDATE              ", "USER_FIELD10                  ", false, 10, 0));
    public final StringProperty userField5 = new StringProperty(new SinglePropertyStaticMetadata(this, "userField5", "CM_BINDER_UPDATE              ", "USER_FIELD5                   ", false, 10, 0));
    public final StringProperty userField6 = new StringProperty(new SinglePropertyStaticMetadata(this, "userField6", "CM_BINDER_UPDATE              ", "USER_FIELD6                   ", false, 10, 0));
    public final StringProperty userField7 = new StringProperty(new SinglePropertyStaticMetadata(this, "userField7", "CM_BINDER_UPDATE              ", "USER_FIELD7                   ", false, 10, 0));
    public final StringProperty userField8 = new StringProperty(new SinglePropertyStaticMetadata(this, "userField8", "CM_BINDER_UPDATE              ", "USER_FIELD8                   ", false, 10, 0));
    public final StringProperty userField9 = new StringProperty(new SinglePropertyStaticMetadata(this, "userField9", "CM_BINDER_UPDATE              ", "USER_FIELD9                   ", false, 10, 0));
    /**
     * The key property is built differently from the others: it takes the table name, a key string
     * and a short code instead of single-property metadata.
     */
    public final IdProperty<CmBinderUpdate> id = new IdProperty(this, "CM_BINDER_UPDATE              ", "BINDERUPDATE", "CM  ");
    /**
     * Java runs field initializers in textual order, so this array must stay below every property
     * field; placed earlier, it would capture nulls. It holds 31 entries, the 30 columns and id,
     * and getAllProperties hands out copies of it.
     */
    private final Property[] ALL_PROPERTIES = new Property[]{dtGisId, feederId, subStnId, accountId, accessGroup, acctStatusFlag, binderNew, oldBinder, date, errorFlag, grpCdNew, grpCdOld, mrCycCdNew, mrCycCdOld, mrCycRateSeqNew, mrCycRateSeqOld, mrRateCdNew, mrRateCdOld, mrSeqNew, mrSeqOld, sdoNew, sdoOld, townNew, townOld, userField10, userField5, userField6, userField7, userField8, userField9, id};

    /**
     * Value side of a many-to-one reference to a binder update, used to build conditions. Both
     * isEqualTo overloads delegate to privateEqualTo: one compares against another reference value
     * and the other against a concrete id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmBinderUpdate> {
      public ReferencePropertyValue(PropertyHolder _propertyHolder, String _propertyName, String _primaryTableName, String _primaryFieldName, String _secondaryTableName, boolean _keyPart, boolean _mandatory) {
        super(_propertyHolder, _propertyName, _primaryTableName, _primaryFieldName, _secondaryTableName, _keyPart, _mandatory);
      }

      public Condition isEqualTo(ReferencePropertyValue right) {
        return this.privateEqualTo(right);
      }

      public Condition isEqualTo(CmBinderUpdate_Id id) {
        return this.privateEqualTo(id);
      }
    }

    /**
     * The current value of a reference; it reports itself as the new version and supplies a
     * matching old value for change checks.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder _propertyHolder, String _propertyName, String _primaryTableName, String _primaryFieldName, String _secondaryTableName, boolean _keyPart, boolean _mandatory) {
        super(_propertyHolder, _propertyName, _primaryTableName, _primaryFieldName, _secondaryTableName, _keyPart, _mandatory);
      }

      /**
       * On the first call, creates the old-value counterpart from this property's holder, name,
       * table, field, owner and key flags. Later calls return the same cached instance.
       */
      public ReferencePropertyValue getOldValue() {
        if(this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        }

        return this.oldValue;
      }

      /**
       * True when the current value differs from the old one: equality against getOldValue,
       * negated.
       */
      public Condition wasChanged() {
        return this.isEqualTo(this.getOldValue()).not();
      }

      /**
       * Together with isNewVersion this marks the instance as the new side; the old side is the
       * plain ReferencePropertyValue from getOldValue.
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
