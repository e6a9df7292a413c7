/*
 * Declares the deferral header entity's read-only interface and the metadata for its properties.
 * The interface exposes only getters plus getDTO, so changes are made through the CmDfrAmtHdr_DTO
 * it returns. The shared properties holder binds each property name to a table and column, and
 * binds the id to its key column. getAllProperties hands out a copy of that list. The nested
 * ReferenceProperty and ReferencePropertyValue types model a many-to-one link to a header, so
 * change-handling conditions can compare a reference with its earlier value or with a given
 * CmDfrAmtHdr_Id.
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

public interface CmDfrAmtHdr extends SimpleKeyedBusinessEntity<CmDfrAmtHdr>, SessionManagedEntity {

  /**
   * Because it is declared in an interface, this field is implicitly public static final. One
   * holder, built with the private constructor and a null referencing property, is therefore
   * shared by every use of CmDfrAmtHdr.properties.
   */
  EntityProperties properties = new EntityProperties();

  public CmDfrAmtHdr_Id getId();

  public String getAccountId();

  public String getApprovedUserId();

  public String getApproverComments();

  public DateTime getApproveDateTime();

  public String getCourtCaseNo();

  public String getCreatedUserId();

  public String getCreatorComments();

  public DateTime getCreationDateTime();

  public String getDeferStatusCd();

  public String getDfrTypeCd();

  public Money getNetDeferAmt();

  public String getRejectorComments();

  public DateTime getRejectDttm();

  public String getRejectedUserId();

  public String getSdoID();

  /**
   * Returns the typed CmDfrAmtHdr_DTO. This interface declares no setters, so field changes are
   * made on that object.
   */
  public CmDfrAmtHdr_DTO getDTO();

  class EntityProperties extends PropertyHolder<CmDfrAmtHdr> {

    /**
     * Passes the given referencing property up to PropertyHolder, unlike the private constructor
     * below, which passes null.
     */
    public EntityProperties(Property<CmDfrAmtHdr> referencingProperty) {
      super(referencingProperty);
    }

    private EntityProperties() {
      super(null);
    }

    public String getEntityName() {
      return "cmDfrAmtHdr";
    }

    /**
     * Returns a clone, so a caller that writes into the array cannot change ALL_PROPERTIES. The
     * Property objects inside are the same instances.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Table and column names are passed with their trailing spaces as they stand.
     */
    public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId", "CM_DFR_AMT_HDR                ", "ACCT_ID                       ", false, 10, 0));

    public final StringProperty approvedUserId = new StringProperty(new SinglePropertyStaticMetadata(this, "approvedUserId", "CM_DFR_AMT_HDR                ", "APPROVED_USER_ID              ", false, 8, 0));

    /**
     * The 254 here is the same limit that CmDfrAmtHdr_DTO.setApproverComments hands to
     * modifyVarCharString, as is 30 for courtCaseNo.
     */
    public final StringProperty approverComments = new StringProperty(new SinglePropertyStaticMetadata(this, "approverComments", "CM_DFR_AMT_HDR                ", "APPROVER_COMMENTS             ", false, 254, 0));

    public final DateTimeProperty approveDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "approveDateTime", "CM_DFR_AMT_HDR                ", "APPROV_DTTM                   ", false, 26, 0));

    public final StringProperty courtCaseNo = new StringProperty(new SinglePropertyStaticMetadata(this, "courtCaseNo", "CM_DFR_AMT_HDR                ", "COURT_CASE_NO                 ", false, 30, 0));

    public final StringProperty createdUserId = new StringProperty(new SinglePropertyStaticMetadata(this, "createdUserId", "CM_DFR_AMT_HDR                ", "CREATED_USER_ID               ", false, 8, 0));

    public final StringProperty creatorComments = new StringProperty(new SinglePropertyStaticMetadata(this, "creatorComments", "CM_DFR_AMT_HDR                ", "CREATE_COMMENTS               ", false, 254, 0));

    public final DateTimeProperty creationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime", "CM_DFR_AMT_HDR                ", "CRE_DTTM                      ", false, 26, 0));

    public final StringProperty deferStatusCd = new StringProperty(new SinglePropertyStaticMetadata(this, "deferStatusCd", "CM_DFR_AMT_HDR                ", "DFR_STATUS_CD                 ", false, 4, 0));

    public final StringProperty dfrTypeCd = new StringProperty(new SinglePropertyStaticMetadata(this, "dfrTypeCd", "CM_DFR_AMT_HDR                ", "DFR_TYPE_CD                   ", false, 10, 0));

    public final MoneyProperty netDeferAmt = new MoneyProperty(new SinglePropertyStaticMetadata(this, "netDeferAmt", "CM_DFR_AMT_HDR                ", "NET_DFR_AMT                   ", false, 15, 2));

    public final StringProperty rejectorComments = new StringProperty(new SinglePropertyStaticMetadata(this, "rejectorComments", "CM_DFR_AMT_HDR                ", "REJECTOR_COMMENTS             ", false, 254, 0));

    public final DateTimeProperty rejectDttm = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "rejectDttm", "CM_DFR_AMT_HDR                ", "REJECT_DTTM                   ", false, 26, 0));

    public final StringProperty rejectedUserId = new StringProperty(new SinglePropertyStaticMetadata(this, "rejectedUserId", "CM_DFR_AMT_HDR                ", "REJECT_USER_ID                ", false, 8, 0));

    public final StringProperty sdoID = new StringProperty(new SinglePropertyStaticMetadata(this, "sdoID", "CM_DFR_AMT_HDR                ", "SDO_ID                        ", false, 10, 0));

    /**
     * Unlike the other properties, the id takes the table, its key column and an owner code
     * directly rather than a SinglePropertyStaticMetadata.
     */
    public final IdProperty<CmDfrAmtHdr> id = new IdProperty(this, "CM_DFR_AMT_HDR                ", "DFRID       ", "CM  ");

    /**
     * Instance fields initialize in textual order, so this array must stay below the sixteen
     * properties it lists. If it were moved above them, it would capture nulls.
     */
    private final Property[] ALL_PROPERTIES = {
      accountId, approvedUserId, approverComments, approveDateTime, courtCaseNo, createdUserId, creatorComments, creationDateTime, deferStatusCd, dfrTypeCd, netDeferAmt, rejectorComments, rejectDttm, rejectedUserId, sdoID, id
    };

    /**
     * The current-value side of a reference to a header. It lazily pairs itself with a
     * ReferencePropertyValue built from the same metadata, which serves as the old value.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {

      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      public ReferencePropertyValue getOldValue() {
        // The old value is created on first use and then cached, so every call returns the same
        // object and all conditions built from it refer to one value.
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }

        return this.oldValue;
      }

      /**
       * Builds a condition that holds when this reference differs from its old value, by negating
       * the equality condition.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Fixed flags that mark this object as the new version of the reference.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmDfrAmtHdr> {

      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Both overloads delegate to privateEqualTo, so a reference can be compared with another
       * reference value or directly with a CmDfrAmtHdr_Id.
       */
      public Condition isEqualTo(ReferencePropertyValue other) {
        return privateEqualTo(other);
      }

      public Condition isEqualTo(CmDfrAmtHdr_Id id) {
        return privateEqualTo(id);
      }
    }
  }
}
