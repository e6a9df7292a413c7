/*
 * Declares the bank-statement business entity: read accessors for its id, statement date,
 * particulars, pay mode and amount, plus getDTO for a snapshot of the values. The nested
 * EntityProperties describes each property with its entity name, blank-padded table and column
 * names and size figures, and exposes them as property objects for change-handling conditions.
 * ReferenceProperty and ReferencePropertyValue describe a many-to-one reference to a bank
 * statement, including comparison with the earlier value.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.MoneyProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface CmBankStmt extends SimpleKeyedBusinessEntity<CmBankStmt>, SessionManagedEntity {
  /**
   * Interface fields are implicitly static and final, so this one holder is shared by everyone. It
   * is built with the private no-argument constructor and so has no referencing property.
   */
  EntityProperties properties = new EntityProperties();
  
  public CmBankStmt_Id getId();
  
  public Date getStmtDt();
  
  public String getParticulars();
  
  public String getPayMode();
  
  public Money getAmount();

  public CmBankStmt_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<CmBankStmt> {
    /**
     * Used when these properties are reached through another entity's property that refers to a
     * bank statement.
     */
    public EntityProperties(Property<CmBankStmt> referencingProperty){
      super(referencingProperty);
    }
    private EntityProperties(){
      super(null);
    }
    public String getEntityName(){
      return "cmBankStmt";
    }
    /**
     * Returns a copy of the array so callers cannot replace entries in the shared one; the
     * Property objects inside are the same instances.
     */
    public final Property[] getAllProperties() {
      return (Property[])ALL_PROPERTIES.clone();
    }
    /**
     * Table and column names are passed blank-padded to a fixed width; keep the padding exactly as
     * it is.
     */
    public final DateProperty stmtDt = new DateProperty(new SinglePropertyStaticMetadata(this, "stmtDt", "CM_BANK_STMNT                 ", "STMT_DT                       ", false, 10, 0));
    public final StringProperty particulars = new StringProperty(new SinglePropertyStaticMetadata(this, "particulars", "CM_BANK_STMNT                 ", "PARTICULARS                   ", false, 254, 0));
    public final StringProperty payMode = new StringProperty(new SinglePropertyStaticMetadata(this, "payMode", "CM_BANK_STMNT                 ", "PAY_MODE                      ", false, 254, 0));
    public final MoneyProperty amount = new MoneyProperty(new SinglePropertyStaticMetadata(this, "amount", "CM_BANK_STMNT                 ", "AMOUNT                        ", false, 15, 2));
    public final IdProperty<CmBankStmt> id = new IdProperty(this, "CM_BANK_STMNT                 ", "CMSTMTP0    ", "CM  ");
    /**
     * Must stay after the property fields. Instance fields initialise in textual order, so if this
     * array were moved above them it would hold nulls.
     */
    private final Property[] ALL_PROPERTIES = {stmtDt, particulars, payMode, amount, id, };
    public static class ReferenceProperty extends ReferencePropertyValue {
      public ReferenceProperty(final PropertyHolder holder, final String propertyName, final String tableName, final String dbName, final String owner, final boolean isInPK, final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      /**
       * Built lazily on the first call to getOldValue and reused after that.
       */
      private ReferencePropertyValue oldValue;
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        return oldValue;
      }
      /**
       * A condition that holds when the current reference differs from the earlier value.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }
      /**
       * Marks this object as the current side of the reference; the object from getOldValue is the
       * earlier side.
       */
      public boolean isOldVersion() {
        return false;
      }
      public boolean isNewVersion() {
        return true;
      }
    }
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmBankStmt> {
      public ReferencePropertyValue(final PropertyHolder holder, final String propertyName, final String tableName, final String dbName, final String owner, final boolean isInPK, final boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }
      /**
       * Both overloads delegate to the framework's privateEqualTo. One compares with another
       * reference value, the other with a fixed id.
       */
      public Condition isEqualTo(final ReferencePropertyValue other) {
        return privateEqualTo(other);
      }
      public Condition isEqualTo(final CmBankStmt_Id id) {
        return privateEqualTo(id);
      }
      /**
       * Unpadded, unlike the table names in the property metadata above.
       */
      public String getReferencedTableName() { return "CM_BANK_STMNT"; }
    }
  }
}
