/*
 * Describes the CM_DUE_DATE_EXTENSION entity to the framework's change-handling layer. The nested
 * EntityProperties holds one typed property per table column, each built with static metadata,
 * plus an IdProperty for the key; getAllProperties hands out a copy of the array of all of them.
 * ReferenceProperty and ReferencePropertyValue let another entity point at a CmDueDtExt and build
 * conditions that compare that reference with its old value or with a given ID. The abstract
 * getters expose each column's value, typed to match its property, and getDTO returns the values
 * as a CmDueDtExt_DTO.
 */
package com.norritec.cm.domain.dueDateExtension.maintObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;

public interface CmDueDtExt
        extends SimpleKeyedBusinessEntity<CmDueDtExt>, SessionManagedEntity {

	/**
	 * Narrows the key type inherited from SimpleKeyedBusinessEntity to CmDueDtExt_Id.
	 */
	CmDueDtExt_Id getId();
	
	/**
	 * Interface fields are implicitly public static final, so this one instance is shared by all
	 * code that reads CmDueDtExt.properties. It is built with the private constructor and so has
	 * no referencing property.
	 */
	EntityProperties properties = new EntityProperties();
	
	public class EntityProperties
    extends com.norritec.base.support.changehandlers.PropertyHolder<CmDueDtExt> {
  /**
   * Used when these properties are reached through a property of another entity; that referencing
   * property is passed on to PropertyHolder.
   */
  public EntityProperties(Property<CmDueDtExt> referencingProperty) {
    super(referencingProperty);
  }

  /**
   * Private, so outside code cannot create a holder without a referencing property; only the
   * shared instance above uses this constructor.
   */
  private EntityProperties() {
    super(null);
  }

  /**
   * Returns the same string as CmDueDtExt_DTO.entityName.
   */
  public String getEntityName() {
    return "cmDueDtExt";
  }

  /**
   * Cloning the array means a caller that reorders or overwrites entries changes only its own
   * copy; the property objects themselves are shared.
   */
  public final Property[] getAllProperties() {
    return (Property[]) ALL_PROPERTIES.clone();
  }

  /**
   * Each property's metadata gives the Java property name, the table and column names padded with
   * spaces, then false, a number and 0. The padded table name is identical on every property.
   */
  public final StringProperty accountId = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "accountId", "CM_DUE_DATE_EXTENSION         ", "ACCT_ID                       ", false, 10, 0));


public final StringProperty approvedUserId = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "approvedUserId", "CM_DUE_DATE_EXTENSION         ", "APPROVED_USER_ID              ", false, 8, 0));


/**
 * The number 254 here is the same limit that CmDueDtExt_DTO.setApproverComments passes to
 * modifyVarCharString; the same holds for creatorComments and rejectorComments.
 */
public final StringProperty approverComments = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "approverComments", "CM_DUE_DATE_EXTENSION         ", "APPROVER_COMMENTS             ", false, 254, 0));


/**
 * Every DateTimeProperty in this holder is built with 26, and every DateProperty with 10.
 */
public final DateTimeProperty approveDateTime = new DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "approveDateTime", "CM_DUE_DATE_EXTENSION         ", "APPROV_DTTM                   ", false, 26, 0));


public final StringProperty batchControl = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "batchControl", "CM_DUE_DATE_EXTENSION         ", "BATCH_CD                      ", false, 8, 0));


public final StringProperty batchJobId = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "batchJobId", "CM_DUE_DATE_EXTENSION         ", "BATCH_JOB_ID                  ", false, 14, 0));


/**
 * This is an IntegerProperty, so getBatchNumber returns a BigInteger rather than a String.
 */
public final com.norritec.base.api.changehandling.IntegerProperty batchNumber = new com.norritec.base.api.changehandling.IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "batchNumber", "CM_DUE_DATE_EXTENSION         ", "BATCH_NBR                     ", false, 10, 0));


public final StringProperty billCycle = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "billCycle", "CM_DUE_DATE_EXTENSION         ", "BILL_CYC_CD                   ", false, 4, 0));


public final StringProperty billId = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "billId", "CM_DUE_DATE_EXTENSION         ", "BILL_ID                       ", false, 12, 0));

/**
 * Its number is far larger than that of any other column, and the DTO setter for this field stores
 * the value unchanged.
 */
public final StringProperty businessObjectDataArea = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "businessObjectDataArea", "CM_DUE_DATE_EXTENSION         ", "BO_DATA_AREA                  ", false, 1073741824, 0));

public final StringProperty createdUserId = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "createdUserId", "CM_DUE_DATE_EXTENSION         ", "CREATED_USER_ID               ", false, 8, 0));


public final StringProperty creatorComments = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "creatorComments", "CM_DUE_DATE_EXTENSION         ", "CREATE_COMMENTS               ", false, 254, 0));


public final DateTimeProperty creationDateTime = new DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "creationDateTime", "CM_DUE_DATE_EXTENSION         ", "CRE_DTTM                      ", false, 26, 0));


/**
 * dueDate and newDueDate map to separate columns, DUE_DT and NEW_DUE_DT, just as
 * latePaymentChargeDate and newLatePaymentChargeDate map to LATE_PAY_CHARGE_DT and
 * NEW_LATE_PAY_CHARGE_DT.
 */
public final com.norritec.base.api.changehandling.DateProperty dueDate = new com.norritec.base.api.changehandling.DateProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "dueDate", "CM_DUE_DATE_EXTENSION         ", "DUE_DT                        ", false, 10, 0));


/**
 * The number 20 matches the limit that CmDueDtExt_DTO.setErrorCode passes to modifyVarCharString.
 */
public final StringProperty errorCode = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "errorCode", "CM_DUE_DATE_EXTENSION         ", "ERROR_CODE                    ", false, 20, 0));


/**
 * The number 2000 matches the limit that CmDueDtExt_DTO.setExcpMsg passes to modifyVarCharString.
 */
public final StringProperty excpMsg = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "excpMsg", "CM_DUE_DATE_EXTENSION         ", "EXCP_MSG                      ", false, 2000, 0));


public final DateTimeProperty expirationDateTime = new DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "expirationDateTime", "CM_DUE_DATE_EXTENSION         ", "EXPIRE_DTTM                   ", false, 26, 0));


public final StringProperty extensionType = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "extensionType", "CM_DUE_DATE_EXTENSION         ", "EXTENSION_TYPE                ", false, 10, 0));


public final com.norritec.base.api.changehandling.DateProperty fromDate = new com.norritec.base.api.changehandling.DateProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "fromDate", "CM_DUE_DATE_EXTENSION         ", "FROM_DT                       ", false, 10, 0));


/**
 * The number 254 matches the limit that CmDueDtExt_DTO.setGroupCd passes to modifyVarCharString.
 */
public final StringProperty groupCd = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "groupCd", "CM_DUE_DATE_EXTENSION         ", "GRP_CD                        ", false, 254, 0));


public final com.norritec.base.api.changehandling.DateProperty latePaymentChargeDate = new com.norritec.base.api.changehandling.DateProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "latePaymentChargeDate", "CM_DUE_DATE_EXTENSION         ", "LATE_PAY_CHARGE_DT            ", false, 10, 0));


public final com.norritec.base.api.changehandling.DateProperty newDueDate = new com.norritec.base.api.changehandling.DateProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "newDueDate", "CM_DUE_DATE_EXTENSION         ", "NEW_DUE_DT                    ", false, 10, 0));


public final com.norritec.base.api.changehandling.DateProperty newLatePaymentChargeDate = new com.norritec.base.api.changehandling.DateProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "newLatePaymentChargeDate", "CM_DUE_DATE_EXTENSION         ", "NEW_LATE_PAY_CHARGE_DT        ", false, 10, 0));


public final StringProperty preChkID = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "preChkID", "CM_DUE_DATE_EXTENSION         ", "PRE_CHK_ID                    ", false, 12, 0));


public final StringProperty rejectorComments = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "rejectorComments", "CM_DUE_DATE_EXTENSION         ", "REJECTOR_COMMENTS             ", false, 254, 0));


public final DateTimeProperty rejectDttm = new DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "rejectDttm", "CM_DUE_DATE_EXTENSION         ", "REJECT_DTTM                   ", false, 26, 0));


public final StringProperty rejectedUserId = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "rejectedUserId", "CM_DUE_DATE_EXTENSION         ", "REJECT_USER_ID                ", false, 8, 0));


public final StringProperty sdoID = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sdoID", "CM_DUE_DATE_EXTENSION         ", "SDO_ID                        ", false, 10, 0));


/**
 * Built with 1, the smallest number of any text column here.
 */
public final StringProperty statusFlag = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "statusFlag", "CM_DUE_DATE_EXTENSION         ", "STATUS_FLG                    ", false, 1, 0));


public final com.norritec.base.api.changehandling.DateProperty toDate = new com.norritec.base.api.changehandling.DateProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "toDate", "CM_DUE_DATE_EXTENSION         ", "TO_DT                         ", false, 10, 0));

  /**
   * This is the key property. It takes the padded table name and two further fixed strings instead
   * of per-column metadata, and it is the last entry of ALL_PROPERTIES.
   */
  public final com.norritec.base.api.changehandling.IdProperty<CmDueDtExt> id =
      new IdProperty(this, "CM_DUE_DATE_EXTENSION         ", "CMDUEDTEXT  ", "CM  ");
 
  /**
   * Instance fields initialize in textual order, so this array must stay below every property it
   * lists; if moved above them, it would capture nulls. It holds 31 entries: the 30 column
   * properties in declaration order, followed by id.
   */
  private final Property[] ALL_PROPERTIES = new Property[] {accountId,
                                                            approvedUserId,
                                                            approverComments,
                                                            approveDateTime,
                                                            batchControl,
                                                            batchJobId,
                                                            batchNumber,
                                                            billCycle,
                                                            billId,
                                                            businessObjectDataArea,
                                                            createdUserId,
                                                            creatorComments,
                                                            creationDateTime,
                                                            dueDate,
                                                            errorCode,
                                                            excpMsg,
                                                            expirationDateTime,
                                                            extensionType,
                                                            fromDate,
                                                            groupCd,
                                                            latePaymentChargeDate,
                                                            newDueDate,
                                                            newLatePaymentChargeDate,
                                                            preChkID,
                                                            rejectorComments,
                                                            rejectDttm,
                                                            rejectedUserId,
                                                            sdoID,
                                                            statusFlag,
                                                            toDate,
                                                            
                                            id};
    /**
     * A property on another entity that refers to a CmDueDtExt. It stands for the current value
     * and keeps a matching old value for change detection.
     */
    public static class ReferenceProperty
    extends
      ReferencePropertyValue {
    /**
     * Created on first use by getOldValue and reused after that.
     */
    private ReferencePropertyValue oldValue;

    public ReferenceProperty(
      com.norritec.base.support.changehandlers.PropertyHolder propertyHolder,
      String propertyName, String tableName, String dbName, String owner,
      boolean isInPK, boolean isOptional) {
      super(propertyHolder, propertyName, tableName, dbName, owner, isInPK,
        isOptional);
    }

    public ReferencePropertyValue getOldValue() {
      // The first call builds an old-value object with this property's own holder, names, owner
      // and key flags. Later calls return that same object, so every condition built from it
      // refers to one old value.
      if (oldValue == null)
        oldValue =
            new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
              getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
              isOptionalFKProperty());
      return oldValue;
    }

    /**
     * Builds a Condition rather than a boolean; the condition holds when the current reference is
     * not equal to the cached old value.
     */
    public Condition wasChanged() {
      return isEqualTo(getOldValue()).not();
    }

    /**
     * These fixed answers mark this object as the new side of the comparison. The
     * ReferencePropertyValue returned by getOldValue does not override them, so it keeps whatever
     * its base class answers.
     */
    public boolean isOldVersion() {
      return false;
    }

    public boolean isNewVersion() {
      return true;
    }
  }

    /**
     * A many-to-one reference value to CmDueDtExt. Both isEqualTo overloads delegate to
     * privateEqualTo: one compares with another reference value, the other with a concrete key.
     */
    public static class ReferencePropertyValue
    extends
      com.norritec.base.api.changehandling.ManyToOnePropertyValue<CmDueDtExt> {

    public ReferencePropertyValue(
      com.norritec.base.support.changehandlers.PropertyHolder propertyHolder,
      String propertyName, String tableName, String dbName, String owner,
      boolean isInPK, boolean isOptional) {
      super(propertyHolder, propertyName, tableName, dbName, owner, isInPK,
        isOptional);
    }

    public Condition isEqualTo(ReferencePropertyValue value) {
      return privateEqualTo(value);
    }

    public Condition isEqualTo(CmDueDtExt_Id id) {
      return privateEqualTo(id);
    }

  }
}
  /**
   * Each getter returns the value of the column with the matching property above. The return type
   * follows the property class: String for StringProperty, Date for DateProperty, DateTime for
   * DateTimeProperty, and BigInteger for the IntegerProperty batchNumber.
   */
  public abstract String getAccountId();
  public abstract String getApprovedUserId();
  public abstract String getApproverComments();
  public abstract DateTime getApproveDateTime();
  public abstract String getBatchControl();
  public abstract String getBatchJobId();
  public abstract BigInteger getBatchNumber();
  public abstract String getBillCycle();
  public abstract String getBillId();
  public abstract String getBusinessObjectDataArea();
  public abstract String getCreatedUserId();
  public abstract String getCreatorComments();
  public abstract DateTime getCreationDateTime();
  public abstract Date getDueDate();
  public abstract String getErrorCode();
  public abstract String getExcpMsg();
  public abstract DateTime getExpirationDateTime();
  public abstract String getExtensionType();
  public abstract Date getFromDate();
  public abstract String getGroupCd();
  public abstract Date getLatePaymentChargeDate();
  public abstract Date getNewDueDate();
  public abstract Date getNewLatePaymentChargeDate();
  public abstract String getPreChkID();
  public abstract String getRejectorComments();
  public abstract DateTime getRejectDttm();
  public abstract String getRejectedUserId();
  public abstract String getSdoID();
  public abstract String getStatusFlag();
  public abstract Date getToDate();
  
  
  
  /**
   * Returns the entity's values in a CmDueDtExt_DTO, whose fields mirror these getters one for
   * one.
   */
  public abstract CmDueDtExt_DTO getDTO();
  
}
