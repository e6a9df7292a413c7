/*
 * Supplies every BillRevisionMeterRead accessor as a placeholder that throws
 * UnsupportedOperationException. Any call that reaches one of these bodies without an override
 * therefore fails at runtime instead of returning a value. The generic AbstractBusinessEntity base
 * is typed to BillRevisionMeterRead, and thisEntity narrows the instance to that interface for
 * code that needs the typed view.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;

import java.util.List;

/**
 * Base class of the bill revision meter read entity; its methods are overridden by generated persistence code.
 */
public abstract class BillRevisionMeterRead_Gen extends AbstractBusinessEntity<BillRevisionMeterRead>{

/**
 * Succeeds only if the runtime object implements BillRevisionMeterRead; otherwise the cast throws
 * ClassCastException.
 */
protected BillRevisionMeterRead thisEntity(){
return (BillRevisionMeterRead)this;
}
public BillRevisionMeterRead_Id getId(){
throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}
public String getMeterBadgeNumber(){
throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}
public String getUnitOfMeasure(){
throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}
public String getRegisterReading(){
throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}
public String getMeterReadId(){
throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}
public String getTimeOfUse(){
throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}
public BigDecimal getFullScale(){
throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}
public RegisterRead_Id getRegisterReadingId(){
throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}
public RegisterRead fetchRegisterReading(){
throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}
/**
 * Overload for the typed DTO. A call whose argument is statically a BillRevisionMeterRead_DTO
 * binds here, while one typed as DataTransferObject binds to the generic version below, so both
 * must be overridden to cover every caller.
 */
public void setDTO(BillRevisionMeterRead_DTO lowestDto){
throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}
@Override
public BillRevisionMeterRead_DTO getDTO(){
throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}
public void setDTO(DataTransferObject<BillRevisionMeterRead>dto){
throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}
/**
 * Returns a list of lists, one SimpleEntityList per owning list, and like the other accessors here
 * it throws until overridden.
 */
public List<SimpleEntityList<BillRevisionMeterRead>> getOwningLists(){
throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
}
}
