/*
 * Defines the persistence contract for one deferred-amount detail row: its id, read-only getters
 * for each stored column, and a DTO view for changes. A single shared EntityProperties instance
 * holds one property object per column. Each property records its Java name, the table
 * CM_DFR_AMT_DTL and its column, and the framework builds query conditions from these. The nested
 * reference classes let another entity hold a many-to-one link to this one and compare its current
 * value with its old one. Nothing in the interface writes fields directly, so changes go through
 * the DTO returned by getDTO.
 */
package com.norritec.cm.domain.deferAmount.maintObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CmDfrAmtDtl extends SimpleKeyedBusinessEntity<CmDfrAmtDtl>, SessionManagedEntity {
  /**
   * Shared metadata instance built through the private no-argument constructor, so it has no
   * referencing property; code that filters on detail columns uses these fields.
   */
  static final EntityProperties properties = new EntityProperties();

  public CmDfrAmtDtl_Id getId();

  public String getAdjustmentId();

  public DateTime getCreationDateTime();

  public Money getCurrentAmount();

  public String getDfrStatusFlg();

  public String getDtlTypFlg();

  public String getParentId();

  public String getServiceAgreement();

  public String getSiblingId();

  public CmDfrAmtDtl_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<CmDfrAmtDtl> {
    /**
     * Used when another entity refers to this one, so conditions built from these properties are
     * reached through that reference.
     */
    public EntityProperties(Property<CmDfrAmtDtl> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "cmDfrAmtDtl";
    }

    /**
     * Returns a shallow copy of the array, so a caller who reorders or replaces its elements
     * leaves the shared list that every caller sees unchanged.
     */
    public final Property[] getAllProperties() {
      return (Property[])this.ALL_PROPERTIES.clone();
    }

    /**
     * Every property in this holder uses the same table name and pads each name with spaces to a
     * fixed width; keep that padding when adding columns so new names match the others.
     */
    public final StringProperty adjustmentId = new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
          "adjustmentId", 
          "CM_DFR_AMT_DTL                ", 
          "ADJ_ID                        ", 
          false, 
          12, 
          0));

    public final DateTimeProperty creationDateTime = new DateTimeProperty(
        new SinglePropertyStaticMetadata(
          this, 
          "creationDateTime", 
          "CM_DFR_AMT_DTL                ", 
          "CRE_DTTM                      ", 
          false, 
          26, 
          0));

    public final MoneyProperty currentAmount = new MoneyProperty(
        new SinglePropertyStaticMetadata(
          this, 
          "currentAmount", 
          "CM_DFR_AMT_DTL                ", 
          "CUR_AMT                       ", 
          false, 
          15, 
          2));

    public final StringProperty dfrStatusFlg = new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
          "dfrStatusFlg", 
          "CM_DFR_AMT_DTL                ", 
          "DFR_STATUS_FLG                ", 
          false, 
          2, 
          0));

    public final StringProperty dtlTypFlg = new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
          "dtlTypFlg", 
          "CM_DFR_AMT_DTL                ", 
          "DTL_TYPE_FLG                  ", 
          false, 
          4, 
          0));

    public final StringProperty parentId = new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
          "parentId", 
          "CM_DFR_AMT_DTL                ", 
          "PARENT_ID                     ", 
          false, 
          12, 
          0));

    public final StringProperty serviceAgreement = new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
          "serviceAgreement", 
          "CM_DFR_AMT_DTL                ", 
          "SA_ID                         ", 
          false, 
          10, 
          0));

    public final StringProperty siblingId = new StringProperty(
        new SinglePropertyStaticMetadata(
          this, 
          "siblingId", 
          "CM_DFR_AMT_DTL                ", 
          "SIBLING_ID                    ", 
          false, 
          12, 
          0));

    /**
     * The key property, with the table, column and owner code given as three strings instead of a
     * metadata object; it is listed last in ALL_PROPERTIES.
     */
    public final IdProperty<CmDfrAmtDtl>  id = 
      new IdProperty<CmDfrAmtDtl>(this, "CM_DFR_AMT_DTL                ", "DTLID       ", "CM  ");

    /**
     * Java runs instance initializers in the order they are written, so this array must stay below
     * the property fields; moved above them it would hold nulls.
     */
    private final Property[] ALL_PROPERTIES = { 
        this.adjustmentId, this.creationDateTime, this.currentAmount, this.dfrStatusFlg, 
        this.dtlTypFlg, this.parentId, this.serviceAgreement, this.siblingId, this.id };

    /**
     * The value of a many-to-one link from another entity to this one. Both isEqualTo overloads
     * hand off to privateEqualTo, one comparing with another reference and one with a fixed detail
     * id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmDfrAmtDtl> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public Condition isEqualTo(CmDfrAmtDtl.EntityProperties.ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(CmDfrAmtDtl_Id id) {
        return privateEqualTo(id);
      }
    }

    /**
     * Adds change tracking to a reference by pairing it with a second, plain
     * ReferencePropertyValue that stands for its prior value.
     */
    public static class ReferenceProperty extends CmDfrAmtDtl.EntityProperties.ReferencePropertyValue {
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      private CmDfrAmtDtl.EntityProperties.ReferencePropertyValue oldValue;

      public CmDfrAmtDtl.EntityProperties.ReferencePropertyValue getOldValue() {
        // The old-value object is built on first request from this property's own metadata and
        // then reused, so repeated wasChanged calls compare against the same instance.
        if (this.oldValue == null) {
          this.oldValue = new CmDfrAmtDtl.EntityProperties.ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      public Condition wasChanged() {
        // A change is expressed as the negation of an equality condition, giving one condition
        // object rather than a boolean checked here.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This object always stands for the current value; the separate old-value object returned by
       * getOldValue represents the prior one.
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
