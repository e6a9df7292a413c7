/*
 * Declares the abstract entity base for cmAmrDwnDtl, typed through
 * AbstractBusinessEntity<CmAmrDwnDtl>. It offers one getter per stored value, a composite key from
 * getId, DTO get and set, and the lists that own the row. Every method except thisEntity throws
 * UnsupportedOperationException, so each accessor works only where a subclass overrides it. The
 * values form account and meter fields, customer fields, a reading group, an ok-prefixed reading
 * group and the RegReadDtl whole numbers. CmAmrDwnDtl_POJO holds the same set as plain fields.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;

import java.math.BigInteger;
import java.util.List;

/**
 * This class corresponds to the main table for the cmAmrDwnDtl entity.
 */
public abstract class CmAmrDwnDtl_Gen extends AbstractBusinessEntity<CmAmrDwnDtl> {
  
  /**
   * Narrows this to the entity interface so shared base code can hand back the typed entity. The
   * cast succeeds only when the concrete object implements CmAmrDwnDtl; otherwise it throws
   * ClassCastException.
   */
  protected CmAmrDwnDtl thisEntity() {
    return (CmAmrDwnDtl) this;
  }
  
  /**
   * Returns the two-part key, a CmAmrDwnHdr_Id plus a ServicePoint_Id, as laid out in
   * CmAmrDwnDtl_Id.
   */
  public CmAmrDwnDtl_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getAccountId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getMeter() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getBadgeNumber() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getManufacturer() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getSerialNumber() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getMeterConfigurationId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getMeterConfigurationType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getBinderMrSeq() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns a typed lookup value, while the POJO holds the same value as a raw
   * HibernatePOJOLookup.
   */
  public MeterStatusLookup getMeterStatus() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getIdType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getPersonIdNumber() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getEntityName() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getAddress1() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public DateTime getReadDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Readings here use com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, so mixing them with
   * java.math values needs an explicit conversion. This name spells KWH in upper case, against Kwh
   * in getOkRegReadKwh.
   */
  public BigDecimal getRegReadKWH() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public BigDecimal getRegReadKvah() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public BigDecimal getRegReadKva() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public BigDecimal getRegReadKw() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getMeterReaderRemark() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * This is the second typed lookup, stored in the POJO as a HibernatePOJOLookup like meterStatus.
   */
  public ServicePointStatusLookup getServicePointStatus() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getBinderInitName() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getMeterReadSource() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * The ok-prefixed getters form a second read set parallel to readDateTime, the four RegRead
   * values, meterReaderRemark and meterReadId. Callers must pick the group explicitly, since
   * nothing here relates one to the other.
   */
  public DateTime getOkReadDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public BigDecimal getOkRegReadKwh() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public BigDecimal getOkRegReadKw() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public BigDecimal getOkRegReadKvah() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public BigDecimal getOkRegReadKva() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getOkMeterReaderRemark() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getMeterReadId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * The RegReadDtl values are java.math.BigInteger whole numbers, unlike the decimal RegRead
   * values of the same units.
   */
  public BigInteger getRegReadDtlKwh() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public BigInteger getRegReadDtlKw() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public BigInteger getRegReadDtlKva() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public BigInteger getRegReadDtlKvah() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getOkMeterReadId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public DateTime getCreationDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * There are two setDTO overloads, and Java picks this one only when the argument's static type
   * is CmAmrDwnDtl_DTO. A reference typed as DataTransferObject<CmAmrDwnDtl> goes to the other
   * overload, even when it holds a CmAmrDwnDtl_DTO.
   */
  public void setDTO(CmAmrDwnDtl_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  @Override
  public CmAmrDwnDtl_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public void setDTO(DataTransferObject<CmAmrDwnDtl> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Each element is a SimpleEntityList of CmAmrDwnDtl; like the other bodies here, it throws
   * unless overridden.
   */
  public List<SimpleEntityList<CmAmrDwnDtl>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
