/*
 * Describes the installment detail entity cmInstDtl, keyed by a parent installment header and a
 * bill id, as a read-only interface plus a metadata holder for building conditions.
 * EntityProperties creates one typed property per column of CM_INST_DTL, collects them in a fixed
 * array, and lets a path continue into the parent header through instId. The shared root holder is
 * the static properties field, while holders created with a referencing property describe the same
 * columns as reached from another entity. Getters mirror the property fields, getId returns a
 * CmInstDtl_Id, and getDTO hands out the field values as a CmInstDtl_DTO.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Installments History
 */ 
public interface CmInstDtl extends CompositeKeyedBusinessEntity<CmInstDtl>, SessionManagedEntity {
  
  /**
   * Each property field passes SinglePropertyStaticMetadata this holder, its Java name, the table
   * and column names (space-padded exactly as written), a flag, and two sizes. billId is the only
   * simple property built with true in the flag slot, and it is also the only simple component of
   * CmInstDtl_Id.
   */
  public class EntityProperties extends PropertyHolder<CmInstDtl> {
    /**
     * Follows the pattern lookOnParentInst uses for CmInstHdr.EntityProperties: the passed
     * reference becomes the referencing property of this holder.
     */
    public EntityProperties(Property<CmInstDtl> referencingProperty) {
      super(referencingProperty);
    }
    
    /**
     * Root holder with no referencing property; in this code only the static properties field is
     * created this way.
     */
    private EntityProperties() {
      super(null);
    }
    
    public String getEntityName() {
      // Must stay equal to CmInstDtl_DTO.entityName and CmInstDtl_Id.getEntityName, which return
      // the same literal.
      return "cmInstDtl";
    }
    
    public final Property[] getAllProperties() {
      // Returns a shallow copy, so callers cannot reorder or replace entries of the shared array;
      // the Property objects themselves are the same instances.
      return (Property[])ALL_PROPERTIES.clone();
    }
    
    /**
  	 * Account ID
  	 */
    public final StringProperty accountId = new StringProperty(
        new SinglePropertyStaticMetadata(
            this, "accountId", "CM_INST_DTL                   ", "ACCT_ID                       ", false, 10, 0));
    
    /**
  	 * Adjustment ID
  	 */
    public final StringProperty adjustmentId = new StringProperty(
        new SinglePropertyStaticMetadata(
            this, "adjustmentId", "CM_INST_DTL                   ", "ADJ_ID                        ", false, 12, 0));
    
    /**
  	 * Adjustment Type
  	 */
    public final StringProperty adjustmentType = new StringProperty(
        new SinglePropertyStaticMetadata(
            this, "adjustmentType", "CM_INST_DTL                   ", "ADJ_TYPE_CD                   ", false, 8, 0));
    
    /**
  	 * Bill Cycle
  	 */
    public final StringProperty billCycle = new StringProperty(
        new SinglePropertyStaticMetadata(
            this, "billCycle", "CM_INST_DTL                   ", "BILL_CYC_CD                   ", false, 4, 0));
    
    /**
  	 * Business Object Data Area
  	 */
    public final StringProperty businessObjectDataArea = new StringProperty(
        new SinglePropertyStaticMetadata(
            this, "businessObjectDataArea", "CM_INST_DTL                   ", "BO_DATA_AREA                  ", false, 1073741824, 0));
    
    /**
  	 * Closing Switch
  	 */
    public final StringProperty closingSw = new StringProperty(
        new SinglePropertyStaticMetadata(
            this, "closingSw", "CM_INST_DTL                   ", "CLOSING_SW                    ", false, 1, 0));
    
    /**
  	 * Comments
  	 */
    public final StringProperty comments = new StringProperty(
        new SinglePropertyStaticMetadata(
            this, "comments", "CM_INST_DTL                   ", "COMMENTS                      ", false, 254, 0));
    
    /**
  	 * Date/Time of Creation/Modification
  	 */
    public final DateTimeProperty creationDateTime = new DateTimeProperty(
        new SinglePropertyStaticMetadata(
            this, "creationDateTime", "CM_INST_DTL                   ", "CRE_DTTM                      ", false, 26, 0));
    
    /**
  	 * Exception Message
  	 */
    public final StringProperty excpMsg = new StringProperty(
        new SinglePropertyStaticMetadata(
            this, "excpMsg", "CM_INST_DTL                   ", "EXCP_MSG                      ", false, 2000, 0));
    
    /**
  	 * Installment Amount
  	 */
    public final DecimalProperty instAmt = new DecimalProperty(
        new SinglePropertyStaticMetadata(
            this, "instAmt", "CM_INST_DTL                   ", "INST_AMT                      ", false, 15, 2));
    
    /**
  	 * Installment Flag
  	 */
    public final StringProperty instFlag = new StringProperty(
        new SinglePropertyStaticMetadata(
            this, "instFlag", "CM_INST_DTL                   ", "INST_FLG                      ", false, 1, 0));
    
    /**
  	 * Installment Sequence
  	 */
    public final IntegerProperty instSeq = new IntegerProperty(
        new SinglePropertyStaticMetadata(
            this, "instSeq", "CM_INST_DTL                   ", "INST_SEQ                      ", false, 2, 0));
    
    /**
  	 * PreCheck ID
  	 */
    public final StringProperty preChkID = new StringProperty(
        new SinglePropertyStaticMetadata(
            this, "preChkID", "CM_INST_DTL                   ", "PRE_CHK_ID                    ", false, 12, 0));
    
    /**
  	 * Service Agreement ID
  	 */
    public final StringProperty serviceAgreement = new StringProperty(
        new SinglePropertyStaticMetadata(
            this, "serviceAgreement", "CM_INST_DTL                   ", "SA_ID                         ", false, 10, 0));
    
    /**
  	 * The table CM_INST_DTL defines the identifying characteristics of the entity cmInstDtl.
  	 */
    public final IdProperty<CmInstDtl> id = new IdProperty(
            this, "CM_INST_DTL                   ", "CMINSTDTL   ", "CM  ");
    
    /**
  	 * Bill ID
  	 */
    public final StringProperty billId = new StringProperty(
        new SinglePropertyStaticMetadata(
            this, "billId", "CM_INST_DTL                   ", "BILL_ID                       ", true, 12, 0));
    
    /**
     * Reference to a cmInstDtl row as seen from a holder that points here. Both isEqualTo
     * overloads build a Condition through privateEqualTo, one against another reference and one
     * against a fixed CmInstDtl_Id.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmInstDtl> {
        public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }
        
        public Condition isEqualTo(ReferencePropertyValue other) {
            return privateEqualTo(other);
        }
        
        public Condition isEqualTo(CmInstDtl_Id id) {
            return privateEqualTo(id);
        }
    }
    
    /**
     * Adds change detection: this object stands for the new value and pairs itself with an
     * old-value twin built from the same holder, names, owner and key flags.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
        private ReferencePropertyValue oldValue;
        
        public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional) {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
        }
        
        public ReferencePropertyValue getOldValue() {
            // The twin is built lazily on first request and cached, so repeated calls and
            // wasChanged compare against the same old-value object.
            if (this.oldValue == null) {
                this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
            }
            return this.oldValue;
        }
        
        public Condition wasChanged() {
            // getOldValue returns a ReferencePropertyValue, so this picks the reference overload
            // of isEqualTo; the condition holds when the new and old references differ.
            return isEqualTo(getOldValue()).not();
        }
        
        /**
         * These fixed answers mark this object as the new side. The cached twin is a plain
         * ReferencePropertyValue and takes its answers from ManyToOnePropertyValue.
         */
        public boolean isOldVersion() {
            return false;
        }
        
        public boolean isNewVersion() {
            return true;
        }
    }
    
    /**
     * Creates a fresh CmInstHdr holder on each call, rooted at instId, so header properties can be
     * used in conditions on a detail row.
     */
    public final CmInstHdr.EntityProperties lookOnParentInst() {
        return new CmInstHdr.EntityProperties(this.instId);
    }
    
    /**
     * Many-to-one link to the parent header, built with the same argument shape as
     * ReferenceProperty above and flags true and false. It is the instId component listed by
     * CmInstDtl_Id.getManyToOneProperties.
     */
    public final CmInstHdr.EntityProperties.ReferenceProperty instId = new CmInstHdr.EntityProperties.ReferenceProperty(
                this,
                "instId",
                "CM_INST_DTL                   ", "CMINSTDTLF  ", "CM  ", true, false);
    
    /**
     * Instance fields initialize in textual order, so this array must stay below every field it
     * lists; placed higher, it would capture nulls. It holds 17 entries: the 14 non-key columns,
     * then billId, instId and id.
     */
    private final Property[] ALL_PROPERTIES = {
      accountId,
      adjustmentId,
      adjustmentType,
      billCycle,
      businessObjectDataArea,
      closingSw,
      comments,
      creationDateTime,
      excpMsg,
      instAmt,
      instFlag,
      instSeq,
      preChkID,
      serviceAgreement,
      billId,
      instId,
      id,
    };
  }
  
  /**
   * Interface fields are implicitly static and final, so this one root holder is shared by every
   * user of the interface.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  /**
   * Composite key of the parent header id and the bill id; CmInstDtl_Id upper-cases the bill id.
   */
  public CmInstDtl_Id getId();
  
  /**
   * The return types match the two key components that CmInstDtl_Id exposes through getInst and
   * getBillId.
   */
  public CmInstHdr fetchIdInst();
  
  public String fetchIdBillId();
  
  /**
   * Account ID
   */
  public String getAccountId();
  
  /**
   * Adjustment ID
   */
  public String getAdjustmentId();
  
  /**
   * Adjustment Type
   */
  public String getAdjustmentType();
  
  /**
   * Bill Cycle
   */
  public String getBillCycle();
  
  /**
   * Business Object Data Area
   */
  public String getBusinessObjectDataArea();
  
  /**
   * Closing Switch
   */
  public String getClosingSw();
  
  /**
   * Comments
   */
  public String getComments();
  
  /**
   * Date/Time of Creation/Modification
   */
  public DateTime getCreationDateTime();
  
  /**
   * Exception Message
   */
  public String getExcpMsg();
  
  /**
   * Installment Amount
   */
  public BigDecimal getInstAmt();
  
  /**
   * Installment Flag
   */
  public String getInstFlag();
  
  /**
   * Installment Sequence
   */
  public BigInteger getInstSeq();
  
  /**
   * PreCheck ID
   */
  public String getPreChkID();
  
  /**
   * Service Agreement ID
   */
  public String getServiceAgreement();
  
  /**
   * CmInstDtl_DTO carries the same non-key fields with setters. Its comments and excpMsg setters
   * pass values through modifyVarCharString with limits 254 and 2000, the same sizes given to
   * those properties here.
   */
  public CmInstDtl_DTO getDTO();
}
