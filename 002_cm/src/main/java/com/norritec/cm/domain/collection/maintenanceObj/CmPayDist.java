/*
 * Read-only contract for a payment distribution entity. It exposes the id, payment and bill
 * references, the amount, three option strings, the financial-year flag, the service agreement,
 * the status and a getDTO copy. The nested EntityProperties holds one typed property per field,
 * each built from table CM_PAY_DIST, a space-padded column name and fixed numbers, and a single
 * shared instance is published as properties. ReferenceProperty and ReferencePropertyValue
 * describe many-to-one links to this entity. They build equality conditions, and ReferenceProperty
 * also keeps a lazily built old value for its wasChanged check.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CmPayDist extends SimpleKeyedBusinessEntity<CmPayDist>,SessionManagedEntity {
  public abstract CmPayDist_Id getId();
  public abstract String getPaymentId();
  public abstract String getBillId();
  public abstract Money getPaymentAmount();
  public abstract String getCharOpt1();
  public abstract String getCharOpt2();
  public abstract String getCharOpt3();
  public abstract String getFinYear();
  public abstract String getServiceAgreement();
  public abstract String getDistStatus();
  public abstract CmPayDist_DTO getDTO();

  /**
   * Shared holder built through the private constructor, so it has no referencing property.
   * Holders for a reference from another entity use the public constructor.
   */
  public static final EntityProperties properties = new EntityProperties();

  public static class EntityProperties extends PropertyHolder<CmPayDist> {
    public String getEntityName() {
      return "cmPayDist";
    }

    /**
     * Returns a clone, so callers cannot replace or reorder entries in the array that every use of
     * this holder shares.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Each metadata call passes the holder, the property name, the padded table and column names,
     * a false flag and a trailing number pair. Here the pair is 12,0 for both ids; below it is
     * 15,2 for the amount, 50,0 for the options and 1,0 for the flag and status columns.
     */
    public final StringProperty
      paymentId = new StringProperty(new SinglePropertyStaticMetadata(this,"paymentId","CM_PAY_DIST                   ","PAY_ID                        ",false,12,0)),
      billId = new StringProperty(new SinglePropertyStaticMetadata(this,"billId","CM_PAY_DIST                   ","BILL_ID                       ",false,12,0));
    public final MoneyProperty
      paymentAmount = new MoneyProperty(new SinglePropertyStaticMetadata(this,"paymentAmount","CM_PAY_DIST                   ","PAY_AMT                       ",false,15,2));
    public final StringProperty
      charOpt1 = new StringProperty(new SinglePropertyStaticMetadata(this,"charOpt1","CM_PAY_DIST                   ","CHAR_OPT1                     ",false,50,0)),
      charOpt2 = new StringProperty(new SinglePropertyStaticMetadata(this,"charOpt2","CM_PAY_DIST                   ","CHAR_OPT2                     ",false,50,0)),
      charOpt3 = new StringProperty(new SinglePropertyStaticMetadata(this,"charOpt3","CM_PAY_DIST                   ","CHAR_OPT3                     ",false,50,0)),
      finYear = new StringProperty(new SinglePropertyStaticMetadata(this,"finYear","CM_PAY_DIST                   ","FIN_YEAR_FLAG                 ",false,1,0)),
      serviceAgreement = new StringProperty(new SinglePropertyStaticMetadata(this,"serviceAgreement","CM_PAY_DIST                   ","SA_ID                         ",false,10,0)),
      distStatus = new StringProperty(new SinglePropertyStaticMetadata(this,"distStatus","CM_PAY_DIST                   ","DIST_STATUS                   ",false,1,0));
    /**
     * Key property, built from the padded table name and two further padded values rather than
     * from single-column metadata.
     */
    public final IdProperty<CmPayDist> id = new IdProperty(this, "CM_PAY_DIST                   ","PK_DIST     ","CM  ");

    /**
     * Used when another entity refers to a payment distribution; the referencing property is
     * passed on to PropertyHolder.
     */
    public EntityProperties(Property<CmPayDist> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    /**
     * Marks itself as the new side of a comparison: isNewVersion returns true and isOldVersion
     * returns false.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      public ReferencePropertyValue getOldValue() {
        // The old-value counterpart is built on first use from this property's own metadata, then
        // cached in oldValue and reused on later calls.
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
        }
        return this.oldValue; }

      /**
       * The condition is true when the current reference differs from the cached old value, so it
       * depends on getOldValue having the same metadata.
       */
      public Condition wasChanged() {
        return (isEqualTo(getOldValue())).not(); }

      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder referencingPropertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(referencingPropertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public boolean isOldVersion()
      {
        return false; }

      public boolean isNewVersion()
      {
        return true; }

    }

    /**
     * Both isEqualTo overloads delegate to privateEqualTo. One compares against another reference
     * value; the other compares against a concrete CmPayDist_Id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmPayDist> {
      public Condition isEqualTo(ReferencePropertyValue otherBOP) {
        return privateEqualTo(otherBOP);
      }

      public Condition isEqualTo(CmPayDist_Id id)
      {
        return privateEqualTo(id);
      }

      public ReferencePropertyValue(PropertyHolder referencingPropertyHolder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
      {
        super(referencingPropertyHolder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
    }

    /**
     * Instance initializers run in textual order, so all ten fields above are already set when
     * this array is built. Moving this line above them would fill the array with nulls.
     */
    private final Property[] ALL_PROPERTIES = { this.paymentId, this.billId, this.paymentAmount, this.charOpt1, this.charOpt2, this.charOpt3, this.finYear, this.serviceAgreement, this.distStatus, this.id };
  }
}
