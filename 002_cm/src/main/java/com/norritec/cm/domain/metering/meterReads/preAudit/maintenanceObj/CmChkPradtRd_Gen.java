package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;

import java.util.List;

/**
 * Meter Reading
 */
@SuppressWarnings({"unused","rawtypes", "serial"})
public abstract class CmChkPradtRd_Gen extends AbstractBusinessEntity<CmChkPradtRd> {
  
  // Casts to the entity interface. The cast succeeds only when the running instance also
  // implements CmChkPradtRd; otherwise it throws ClassCastException.
  protected CmChkPradtRd thisEntity() {
    return (CmChkPradtRd) this;
  }
 
  /**
   * 
   * A unique key for the table. Includes a pre check id and meter read
   * 
   * Returns the value of the 'Meter Key' field.
   */
  public CmChkPradtRd_Id getId() {
    // Every accessor in this class throws UnsupportedOperationException, so an instance that does
    // not override a method fails when it is called rather than returning null. The key combines
    // the pre-audit header id and a read id, as CmChkPradtRd_Id shows.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * 
   * Bill Status of the related account.
   * 
   * Returns the value of the 'Bill Status' field.
   */
  public String getBillStatus() {
    // Bill status is held as plain text, not as a lookup, so nothing here checks it against a
    // fixed set of values.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * 
   * Date and time row was created in database
   * 
   * Returns the value of the 'Creation Date Time' field.
   */
  public DateTime getCreationDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Meter Read Id' field.
   */
  public String getMeterReadId() {
    // This read id is a separate field from the read id inside the key, and nothing here keeps the
    // two equal.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Pre Audit Status' field.
   */
  public PreAuditStatusLookup getPreAuditStatus() {
    // The entity types this field as PreAuditStatusLookup, while the POJO holds the same field as
    // a HibernatePOJOLookup.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * 
   * The value of the pre audit kvah criteria
   * 
   * Returns the value of the 'Pre Adt Crit Kvah' field.
   */
  public String getPreAdtCritKvah() {
    // Criteria values are returned as String, not as numbers, so comparing one with the low or
    // high limit needs a conversion first.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * 
   * The value of the pre audit kwh criteria
   * 
   * Returns the value of the 'Pre Adt Crit Kwh' field.
   */
  public String getPreAdtCritKwh() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * 
   * FK to the pre audit criteria for this read.
   * 
   * Returns the value of the 'Pre Adt Crit Rd' field.
   */
  public String getPreAdtCritRd() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Reg Rd Kvah ID' field.
   */
  public String getRegRdKvahId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Reg Read Kwh Id' field.
   */
  public String getRegReadKwhId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Low Limit' field.
   */
  public BigDecimal getLowLimit() {
    // The limits use com.ibm.icu.math.BigDecimal, not java.math.BigDecimal. Passing a limit to
    // code that expects the JDK type needs a conversion.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'High Limit' field.
   */
  public BigDecimal getHighLimit() {
    // This holds the upper bound that goes with getLowLimit. Nothing in this class checks that the
    // low limit does not exceed the high one.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Dt Failure Crt' field.
   */
  public String getDtFailureCrt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
 
  /**
   * Returns the value of the 'Reg Read Kwh Tod 1 Id' field.
   */
  public String getRegReadKwhTod1Id() {
    // Time-of-day slots run from 1 to 8 for both Kwh and Kvah. The register read id of slot n
    // pairs by number with getPreAdtCritKwhTodN or getPreAdtCritKvahTodN. The four slot 8 getters
    // come after all the others.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Reg Read Kwh Tod 2 Id' field.
   */
  public String getRegReadKwhTod2Id() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Reg Read Kwh Tod 3 Id' field.
   */
  public String getRegReadKwhTod3Id() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Reg Read Kwh Tod 4 Id' field.
   */
  public String getRegReadKwhTod4Id() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Reg Read Kwh Tod 5 Id' field.
   */
  public String getRegReadKwhTod5Id() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Reg Read Kwh Tod 6 Id' field.
   */
  public String getRegReadKwhTod6Id() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Reg Read Kwh Tod 7 Id' field.
   */
  public String getRegReadKwhTod7Id() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Pre Adt Crit Kwh Tod 1' field.
   */
  public String getPreAdtCritKwhTod1() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Pre Adt Crit Kwh Tod 2' field.
   */
  public String getPreAdtCritKwhTod2() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Pre Adt Crit Kwh Tod 3' field.
   */
  public String getPreAdtCritKwhTod3() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Pre Adt Crit Kwh Tod 4' field.
   */
  public String getPreAdtCritKwhTod4() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Pre Adt Crit Kwh Tod 5' field.
   */
  public String getPreAdtCritKwhTod5() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Pre Adt Crit Kwh Tod 6' field.
   */
  public String getPreAdtCritKwhTod6() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns the value of the 'Pre Adt Crit Kwh Tod 7' field.
   */
  public String getPreAdtCritKwhTod7() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  
  /**
   * Returns the value of the 'Pre Adt Crit Kvah Tod 1' field.
   */
	
  public String getPreAdtCritKvahTod1() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Returns the value of the 'Reg Read Kvah Tod 1 Id' field.
   */
	
  public String getRegReadKvahTod1Id() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Returns the value of the 'Pre Adt Crit Kvah Tod 2' field.
   */
	
  public String getPreAdtCritKvahTod2() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Returns the value of the 'Reg Read Kvah Tod 2 Id' field.
   */
	
  public String getRegReadKvahTod2Id() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Returns the value of the 'Pre Adt Crit Kvah Tod 3' field.
   */
	
  public String getPreAdtCritKvahTod3() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Returns the value of the 'Reg Read Kvah Tod 3 Id' field.
   */
	
  public String getRegReadKvahTod3Id() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Returns the value of the 'Pre Adt Crit Kvah Tod 4' field.
   */
	
  public String getPreAdtCritKvahTod4() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Returns the value of the 'Reg Read Kvah Tod 4 Id' field.
   */
	
  public String getRegReadKvahTod4Id() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Returns the value of the 'Pre Adt Crit Kvah Tod 5' field.
   */
	
  public String getPreAdtCritKvahTod5() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Returns the value of the 'Reg Read Kvah Tod 5 Id' field.
   */
	
  public String getRegReadKvahTod5Id() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Returns the value of the 'Pre Adt Crit Kvah Tod 6' field.
   */
	
  public String getPreAdtCritKvahTod6() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Returns the value of the 'Reg Read Kvah Tod 6 Id' field.
   */
	
  public String getRegReadKvahTod6Id() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Returns the value of the 'Pre Adt Crit Kvah Tod 7' field.
   */
	
  public String getPreAdtCritKvahTod7() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  /**
   * Returns the value of the 'Reg Read Kvah Tod 7 Id' field.
   */
	
  public String getRegReadKvahTod7Id() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  
  /**
   * Returns the value of the 'Pre Adt Crit Kvah Tod 8' field.
   */
  public String getPreAdtCritKvahTod8() {
		// Slot 8 of both Kvah and Kwh starts here. A further slot would need its own criteria
		// getter and register read id getter for each unit, both here and in the POJO.
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  
  /**
   * Returns the value of the 'Pre Adt Crit Kwh Tod 8' field.
   */
	
  public String getPreAdtCritKwhTod8() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  
  /**
   * Returns the value of the 'Reg Read Kvah Tod 8 Id' field.
   */
	
  public String getRegReadKvahTod8Id() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
  
  /**
   * Returns the value of the 'Reg Read Kwh Tod 8 Id' field.
   */
	
  public String getRegReadKwhTod8Id() {
		throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	}
      
 
/**
  * 
  * Returns the value of the 'Service Point Id' association.
  */
 public ServicePoint getServicePoint() {
   // Association getters return the related entity, unlike getBillId, which returns only the key.
   throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
 }
      
 
/**
  * 
  * Returns the value of the 'Meter Configuration Id' association.
  */
 public MeterConfiguration getMeterConfiguration() {
   throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
 }
      
 
/**
  * 
  * Returns the value of the 'Bill Cycle' association.
  */
 public BillCycle getBillCycle() {
   // BillCycle has no import, so it resolves to a type in this package, as BillCycle_POJO does in
   // the POJO.
   throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
 }
      
 
/**
  * 
  * Returns the value of the 'Account Id' association.
  */
 public Account getAccount() {
   throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
 }
      
 
/**
  * 
  * Returns the value of the 'Bill Id' association.
  */
 public Bill_Id getBillId() {
   // This returns only the bill key; fetchBill gives the Bill entity itself.
   throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
 }
      
   
  // Returns the Bill for getBillId. Like the other accessors, it throws until it is overridden.
  public Bill fetchBill() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
 
  
  // Overloads are chosen by the argument's declared type at compile time. A reference typed as
  // CmChkPradtRd_DTO selects this method, and one typed as DataTransferObject selects the setDTO
  // below. Both must be overridden.
  public void setDTO(CmChkPradtRd_DTO lowestDto) {
	 throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns a data transfer object for the CmChkPradtRd business entity.
   */
  @Override
public CmChkPradtRd_DTO getDTO() {
    // The @Override annotation means a matching getDTO must exist in a supertype; removing it
    // there stops this class from compiling.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
   
  public void setDTO(DataTransferObject<CmChkPradtRd> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Returns a list of owning lists for this entity.
   */
  public List<SimpleEntityList<CmChkPradtRd>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
}
