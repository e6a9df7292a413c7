/*
 * Declares the machine master-data entity: read accessors for division, town, vendor, start date
 * and machine user id, plus the three-part key. A shared EntityProperties holder describes each
 * value as a typed property bound to a CM_SBM_MACHINE column. Code builds conditions against these
 * property objects, for example through ReferencePropertyValue.isEqualTo, rather than against
 * column names. The key parts discom, machineId and effEndDt are read either through getId() or
 * through the fetchId methods.
 */
package com.norritec.cm.domain.machine.sbmMachine;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Entity that holds Machine Master Data
 */
public interface SbmMachine extends CompositeKeyedBusinessEntity<SbmMachine>, SessionManagedEntity {
  /**
   * Interface fields are implicitly static and final, so every caller shares this one root holder,
   * built through the private constructor with no referencing property.
   */
  EntityProperties properties = new EntityProperties();

  SbmMachine_Id getId();

  String fetchIdDiscom();

  String fetchIdMachineId();

  Date fetchIdEffEndDt();

  String getDivCode();

  String getDivName();

  String getTown();

  Date getEffStrtDate();

  String getVendor();

  String getMachineUserId();

  /**
   * SbmMachine_Per builds a new SbmMachine_DTO on each call from its current field values.
   */
  SbmMachine_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<SbmMachine> {

    public EntityProperties(Property<SbmMachine> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "sbmMachine";
    }

    /**
     * Returns a copy of the array so callers cannot reorder or replace entries in the shared list.
     */
    public final Property[] getAllProperties() {
      return (Property[]) ALL_PROPERTIES.clone();
    }

    /**
     * In each metadata call, the boolean is true only for the three key columns (discom,
     * machineId, effEndDt). The length matches the limits that the DTO and SbmMachine_Id enforce:
     * 50 here and 10 for discom.
     */
    public final StringProperty divCode = new StringProperty(
      new SinglePropertyStaticMetadata(this, "divCode", "CM_SBM_MACHINE                ", "DIVCODE                       ",
        false, 50, 0));

    public final StringProperty divName = new StringProperty(
      new SinglePropertyStaticMetadata(this, "divName", "CM_SBM_MACHINE                ", "DIVNAME                       ",
        false, 50, 0));

    public final StringProperty town = new StringProperty(
      new SinglePropertyStaticMetadata(this, "town", "CM_SBM_MACHINE                ", "TOWN                          ",
        false, 50, 0));

    public final DateProperty effStrtDate = new DateProperty(
      new SinglePropertyStaticMetadata(this, "effStrtDate", "CM_SBM_MACHINE                ",
        "EFF_STRT_DT                   ", false, 10, 0));

    public final StringProperty vendor = new StringProperty(
      new SinglePropertyStaticMetadata(this, "vendor", "CM_SBM_MACHINE                ", "VENDOR                        ",
        false, 50, 0));

    public final StringProperty machineUserId = new StringProperty(
      new SinglePropertyStaticMetadata(this, "machineUserId", "CM_SBM_MACHINE                ",
        "MACHINE_USER_ID               ", false, 50, 0));

    public final IdProperty<SbmMachine> id = new IdProperty(this, "CM_SBM_MACHINE                ",
      "DISCOM_M_PK ", "CM  ");

    public final StringProperty discom = new StringProperty(
      new SinglePropertyStaticMetadata(this, "discom", "CM_SBM_MACHINE                ", "DISCOM                        ",
        true, 10, 0));

    public final StringProperty machineId = new StringProperty(
      new SinglePropertyStaticMetadata(this, "machineId", "CM_SBM_MACHINE                ",
        "MACHINE_ID                    ", true, 50, 0));

    public final DateProperty effEndDt = new DateProperty(
      new SinglePropertyStaticMetadata(this, "effEndDt", "CM_SBM_MACHINE                ", "EFF_END_DT                    ",
        true, 10, 0));

    /**
     * Must stay declared after every property it lists. Instance fields initialise in source
     * order, so a property declared below this line would be stored here as null.
     */
    private final Property[] ALL_PROPERTIES = { divCode, divName, town, effStrtDate, vendor, machineUserId, discom,
        machineId, effEndDt, id };

    /**
     * Current-value side of a reference to a machine; it lazily pairs itself with a
     * ReferencePropertyValue built from the same metadata to stand for the previous value.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName,
        String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        // Built on first use and then reused, so repeated calls compare against the same old-value
        // property.
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(),
            getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }

        return this.oldValue;
      }

      /**
       * Yields a condition that holds when the current reference differs from the old one, the
       * negation of their equality.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<SbmMachine> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName,
        String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(SbmMachine_Id id) {
        return privateEqualTo(id);
      }

      public String getReferencedTableName() {
        return "CM_SBM_MACHINE";
      }
    }
  }
}
