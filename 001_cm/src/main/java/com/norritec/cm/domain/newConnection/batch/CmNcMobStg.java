/*
 * Defines the public contract of the staging entity: read-only getters for its six string columns
 * and its string id, plus a metadata holder, EntityProperties, that maps each Java property name
 * to its table column. The shared static properties instance is the root holder. ReferenceProperty
 * and ReferencePropertyValue model a many-to-one reference to this entity, so conditions such as
 * equality and change can be built against it. CmNcMobStg_Per implements the interface, and getDTO
 * returns a CmNcMobStg_DTO snapshot of its values.
 */
package com.norritec.cm.domain.newConnection.batch;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CmNcMobStg
    extends
    SimpleKeyedBusinessEntity<CmNcMobStg>, SessionManagedEntity {

  /**
   * Interface fields are implicitly public static final, so this one holder is shared by all
   * callers. It is built with the private constructor and has a null referencing property.
   */
  EntityProperties properties = new EntityProperties();

  public CmNcMobStg_Id getId();

  public String getAccountId();

  public String getToDoCaseId();

  public String getOrderId();

  public String getMeter();

  public String getAliasStatusDescr();

  public String getWssStatus();

  @Override
  public CmNcMobStg_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<CmNcMobStg> {

    /**
     * Used when the holder is reached through another property, which is passed up to
     * PropertyHolder; the root instance passes null instead.
     */
    public EntityProperties(final Property<CmNcMobStg> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "cmNcMobStg";
    }

    /**
     * Returns a copy of the array, so callers cannot replace or reorder the entries the holder
     * keeps.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Each property records its Java name, the table and column it maps to (given with trailing
     * spaces as shown) and a length, here ACCT_ID with length 10.
     */
    public final StringProperty accountId =
        new StringProperty(
            new SinglePropertyStaticMetadata(this, "accountId",
                "CM_NC_MOB_STG                 ", "ACCT_ID                       ",
                false, 10, 0));

    public final StringProperty toDoCaseId =
        new StringProperty(
            new SinglePropertyStaticMetadata(this, "toDoCaseId",
                "CM_NC_MOB_STG                 ", "CASE_ID                       ",
                false, 10, 0));

    public final StringProperty orderId =
        new StringProperty(
            new SinglePropertyStaticMetadata(this, "orderId",
                "CM_NC_MOB_STG                 ", "ENRL_ID                       ",
                false, 12, 0));

    public final StringProperty meter =
        new StringProperty(
            new SinglePropertyStaticMetadata(this, "meter",
                "CM_NC_MOB_STG                 ", "MTR_ID                        ",
                false, 10, 0));

    public final StringProperty aliasStatusDescr =
        new StringProperty(
            new SinglePropertyStaticMetadata(this, "aliasStatusDescr",
                "CM_NC_MOB_STG                 ", "STATUS                        ",
                false, 60, 0));

    public final StringProperty wssStatus =
        new StringProperty(
            new SinglePropertyStaticMetadata(this, "wssStatus",
                "CM_NC_MOB_STG                 ", "WSS_STATUS                    ",
                false, 20, 0));

    /**
     * The id is tied to the table's key named CMNCMOBSTGPK rather than to a plain column.
     */
    public final IdProperty<CmNcMobStg> id =
        new IdProperty(this, "CM_NC_MOB_STG                 ",
            "CMNCMOBSTGPK", "CM  ");

    /**
     * Instance initializers run in textual order, so this array must stay below the property
     * fields; moved above them, it would capture nulls.
     */
    private final Property[] ALL_PROPERTIES = {
        accountId, toDoCaseId, orderId, meter, aliasStatusDescr, wssStatus,
        id, };

    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Built on the first getOldValue call and reused afterwards.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(final PropertyHolder propertyHolder,
          final String propertyName, final String tableName,
          final String dbName, final String owner, final boolean isInPK,
          final boolean isOptional) {
        super(propertyHolder, propertyName, tableName, dbName, owner, isInPK,
            isOptional);
      }

      /**
       * Creates the old-value counterpart with the same holder, name, table, column, owner and key
       * flags as this property, so both sides of a comparison describe the same column.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue =
              new ReferencePropertyValue(getPropertyHolder(),
                  getPropertyName(), getTableName(), getDbName(), getOwner(),
                  isPKForeignKeyProperty(), isOptionalFKProperty());
        }

        return oldValue;
      }

      /**
       * Builds a condition that holds when the current value differs from the old one; it
       * evaluates nothing by itself.
       */
      public Condition wasChanged() {
        return this.isEqualTo(this.getOldValue()).not();
      }

      /**
       * This object stands for the new version; the old version is the separate object returned by
       * getOldValue.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue
        extends
        ManyToOnePropertyValue<CmNcMobStg> {
      public ReferencePropertyValue(final PropertyHolder propertyHolder,
          final String propertyName, final String tableName,
          final String dbName, final String owner, final boolean isInPK,
          final boolean isOptional) {
        super(propertyHolder, propertyName, tableName, dbName, owner, isInPK,
            isOptional);
      }

      /**
       * Both overloads delegate to privateEqualTo: this one compares against another reference
       * value, the next against a concrete id.
       */
      public Condition isEqualTo(final ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(final CmNcMobStg_Id value) {
        return privateEqualTo(value);
      }

      /**
       * Unlike the metadata strings, this table name has no trailing spaces.
       */
      public String getReferencedTableName() {
        return "CM_NC_MOB_STG";
      }
    }
  }
}
